/*
 * Holds FINDING_NEMO, the prefix AudioHighlightMediator puts on its log messages.
 */
@file:JvmName("AudioHighlightMediatorKt")

package com.dorrovia.tos.hafizi_quran.sz.library.audioPlayer

private const val TAG = "AudioHighlightMediator"
const val FINDING_NEMO = "finding_nemo "
