/*
 * Severity levels for on-screen log entries; addLog maps each level to a text color.
 */
package com.utils.logs

enum class LogColor {
    DEBUG,
    INFO,
    WARN,
    ERROR
}
