package com.melvolio.tafsirmodule.ui.adapter

/**
 * File-level log tag, private to this file.
 */
private const val TAG = "VerseListAdapter"
