/*
 * Captures List<SalatAlarm> as a Gson type token for generic deserialization.
 */
package com.melvolio.muslim_bangla.presentation.screen.prayer_times

import com.google.gson.reflect.TypeToken
import com.melvolio.alarm.alarm.presenter.SalatAlarm

class SalatAlarmTypeToken: TypeToken<List<SalatAlarm>>()
