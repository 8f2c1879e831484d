package com.melvolio.alarm.alarm.presenter

import com.melvolio.alarm.R

/** Picks each alarm screen's theme by the screen's class name: the list brings its own toolbar, the others use the action bar. */
class DynamicThemeHandler {
    fun getIdForName(name: String): Int = when (name) {
        AlarmsListActivity::class.java.name -> R.style.AppTheme
        else -> R.style.AlarmListActionBarTheme
    }
}
