/*
 * Host callback that supplies the list of NamazItem entries, or null.
 */
package com.melvolio.alarm.application.callbacks.alarm_params

import com.melvolio.alarm.alarm.model.NamazItem

interface NamazItemCallback {
    fun getAllNamazItems(): ArrayList<NamazItem>?
}
