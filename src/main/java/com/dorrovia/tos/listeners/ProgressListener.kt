/*
 * Download callbacks; only complete, progressUpdate and message must be implemented.
 */
package com.dorrovia.tos.listeners

interface ProgressListener {
    fun complete()
    fun downloadError(message: String) {}

    fun progressUpdate(progress: Int)
    fun startDownload() {}
    fun  message(message: String)
}
