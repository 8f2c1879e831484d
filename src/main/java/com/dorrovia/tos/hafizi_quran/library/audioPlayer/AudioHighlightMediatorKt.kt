/*
 * Defines log constants; FINDING_NEMO prefixes the audio mediator's log messages.
 */
package com.dorrovia.tos.hafizi_quran.library.audioPlayer

private const val TAG = "AudioHighlightMediator"

const val FINDING_NEMO = "finding_nemo "
