/*
 * Models the values an extraction flow emits: progress updates, a success carrying the output path
 * and extracted file names, or an error with a code and optional cause.
 */
package com.melvolio.core_module.core.util.extract

sealed class ExtractionResult {

    data class Success(
        val destinationPath: String,
        val extractedFiles: List<String>
    ) : ExtractionResult()

    data class Progress(
        val percent: Int,
        val extractedBytes: Long,
        val totalBytes: Long,
        val currentFile: String = ""
    ) : ExtractionResult()

    data class Error(
        val code: Int,
        val message: String,
        val exception: Throwable? = null
    ) : ExtractionResult()

    /**
     * These flags check the runtime subtype, so callers can branch without a when over the
     * subclasses.
     */
    val isSuccess: Boolean get() = this is Success
    val isError: Boolean get() = this is Error
    val isProgress: Boolean get() = this is Progress
}
