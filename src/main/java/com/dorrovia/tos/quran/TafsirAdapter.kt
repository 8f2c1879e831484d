package com.dorrovia.tos.quran

/**
 * Top-level mutable list shared across the process; callers must clear it themselves.
 */
var tafsirShareableTextList=ArrayList<Any>()
