package com.melvolio.alarm.alarm.model

/** A bundled adhan the app lists: its sound file's name and its Bangla and English titles. */
data class RingtoneItem(val ringToneName: String, val titleBn: String, val titleEn: String)
