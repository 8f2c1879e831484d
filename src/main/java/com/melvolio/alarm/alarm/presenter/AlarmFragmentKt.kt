/*
 * Holds the shared alarmFragment reference that AlarmFragment sets in onCreateView.
 */
@file:JvmName("AlarmFragmentKt")

package com.melvolio.alarm.alarm.presenter

lateinit var alarmFragment:AlarmFragment
