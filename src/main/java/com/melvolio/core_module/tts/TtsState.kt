/*
 * Three text-to-speech states: still initializing, speaking, or stopped.
 */
package com.melvolio.core_module.tts

enum class TtsState {
    INITIALIZING,
    SPEAKING,
    STOPPED
}
