/*
 * Host callback that supplies the list of RingtoneItem entries, or null.
 */
package com.melvolio.alarm.application.callbacks.alarm_params

import com.melvolio.alarm.alarm.model.RingtoneItem

interface RingtoneItemCallback {
    fun getRingtoneItems(): ArrayList<RingtoneItem>?
}
