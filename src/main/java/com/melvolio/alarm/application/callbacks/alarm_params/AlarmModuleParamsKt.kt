/*
 * Process-wide slot for the callback holder. While it is null, every helper returns null or does
 * nothing.
 */
@file:JvmName("AlarmModuleParamsKt")

package com.melvolio.alarm.application.callbacks.alarm_params

var alarmModuleParams: AlarmModuleParams? = null
