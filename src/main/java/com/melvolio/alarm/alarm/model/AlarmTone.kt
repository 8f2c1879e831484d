package com.melvolio.alarm.alarm.model

/**
 * What an alarm plays: the system's default alarm sound, or a sound file / uri.
 */
sealed class AlarmTone {
    abstract fun persistedString(): String

    class Default : AlarmTone() {
        override fun persistedString() = DEFAULT
        override fun equals(other: Any?) = other is Default
        override fun hashCode() = 0
        override fun toString() = "Default"
    }

    data class Sound(val uriString: String) : AlarmTone() {
        override fun persistedString() = uriString
    }

    companion object {
        private const val DEFAULT = "default"

        fun fromString(string: String?): AlarmTone =
            if (string.isNullOrEmpty() || string == DEFAULT) Default() else Sound(string)
    }
}
