/*
 * Pairs a volume level with whether vibration is enabled.
 */
package com.melvolio.alarm.do_not_disturb.dnd

data class VolumeState(val level: Int, val vibrationEnabled: Boolean)
