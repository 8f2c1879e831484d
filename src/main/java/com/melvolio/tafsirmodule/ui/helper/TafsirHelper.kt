package com.melvolio.tafsirmodule.ui.helper

/**
 * Not referenced anywhere in this file.
 */
private const val TAG = "TafsirHelper"
