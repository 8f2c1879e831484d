/*
 * Extensions on LayoutLogBinding drive an on-screen log panel: setupLog shows the panel and wires
 * the clear button, addLog appends timestamped, colored lines and scrolls down, and clearLogs
 * empties the panel. Every entry point first checks willShowLog.
 */
package com.utils.logs

import android.graphics.Color
import android.view.View
import com.melvolio.core_module.format
import com.melvolio.databinding.LayoutLogBinding
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

fun LayoutLogBinding.setupLog() {
    if (!willShowLog)
        return
    layoutLog.visibility = View.VISIBLE
    // Set up clear button
    tvClearLogs.setOnClickListener {
        clearLogs()
    }
    // Example initial log
    addLog("App started")
    addLog("Debug: Testing scrollable logs")
}

fun LayoutLogBinding.addLog(message: String, logColor: LogColor = LogColor.DEBUG) {
    if (!willShowLog)
        return
    // Uses local time for each entry, e.g. "14:05:09 - App started".
    val dateFormat = SimpleDateFormat("HH:mm:ss", Locale.getDefault())
    val timestamp = dateFormat.format(Date())
    val logEntry = "$timestamp - $message\n"
    // Color the log based on type
    val color = when (logColor) {
        LogColor.DEBUG -> Color.parseColor("#000000") // Black
        LogColor.INFO -> Color.parseColor("#2D6B2F") // Green
        LogColor.WARN -> Color.parseColor("#A4660A") // Yellow
        LogColor.ERROR -> Color.parseColor("#84270A") // Red
    }

    tvLog.append(
        logEntry.format(
            color = color
        )
    )
    // Auto-scroll to bottom
    svLog.post {
        svLog.fullScroll(View.FOCUS_DOWN)
    }
}

// Clear all logs
private fun LayoutLogBinding.clearLogs() {
    if (!willShowLog)
        return
    tvLog.text = ""
    // Logs the clear itself as an entry in the INFO color.
    addLog("Logs cleared", LogColor.INFO)
}

/**
 * Its getter returns false, so every function here exits at its first check.
 */
private val willShowLog: Boolean
    get() {
        return false
    }
