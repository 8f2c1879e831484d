package com.melvolio.core_module.core.util.extract

import android.content.Context
import android.util.Log
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

/**
 * Handles file type detection and delegates to appropriate extractor.
 */
class FileExtractor(private val context: Context) {

    private val TAG = "FileExtractor"
    private val zipExtractor = ZipExtractor()

    /**
     * Extract a file based on its format.
     *
     * @param sourcePath Path to the archive file
     * @param destinationPath Directory to extract to
     * @param deleteAfterExtraction Whether to delete source after success
     * @return Flow of extraction results
     */
    fun extract(
        sourcePath: String,
        destinationPath: String,
        deleteAfterExtraction: Boolean = false
    ): Flow<ExtractionResult> = flow {
        Log.d(TAG, "Extracting $sourcePath ->")
        Log.d(TAG, "Extracting to $destinationPath")
        Log.d(TAG, "Delete after extraction: $deleteAfterExtraction")

        val sourceFile = File(sourcePath)
        val destFile = File(destinationPath)

        if (!sourceFile.exists()) {
            Log.e(TAG, "Source file not found: $sourcePath")
            emit(ExtractionResult.Error(ExtractionConstants.ErrorCode.FILE_NOT_FOUND, "Source file not found: $sourcePath"))
            return@flow
        }

        // Lowercased so "ARCHIVE.ZIP" and "archive.zip" are treated alike; a file with no dot
        // gives an empty extension and is rejected.
        val extension = sourceFile.extension.lowercase()

        // "rar" passes this check, but only zip has an extractor, so rar reaches the Error
        // fallback below.
        if (!isSupportedFormat(extension)) {
            Log.e(TAG, "Unsupported format: $extension")
            emit(
                ExtractionResult.Error(
                    ExtractionConstants.ErrorCode.UNSUPPORTED_FORMAT,
                    "Unsupported format: .$extension. Supported: zip, rar"
                )
            )
            return@flow
        }

        val extractionFlow = when (extension) {
            ExtractionConstants.Format.ZIP -> zipExtractor.extract(sourceFile, destFile)

            else -> flow {
                emit(
                    ExtractionResult.Error(
                        ExtractionConstants.ErrorCode.UNSUPPORTED_FORMAT,
                        "Unsupported format: $extension"
                    )
                )
            }
        }

        // Results are forwarded in order; the source is deleted only after Success has been
        // emitted and only when requested.
        extractionFlow.collect { result ->
            emit(result)

            // Delete source after successful extraction
            if (result is ExtractionResult.Success && deleteAfterExtraction) {
                // The return value of delete is ignored, so a failed delete is not reported.
                sourceFile.delete()
            }
        }
    }.flowOn(Dispatchers.IO)

    /**
     * Extract a downloaded file.
     *
     * @param filePath Path to downloaded file
     * @param destinationPath Optional custom output directory
     * @param deleteAfterExtraction Whether to delete source after success
     * @return Flow of extraction results
     */
    fun extractDownload(
        filePath: String,
        destinationPath: String? = null,
        deleteAfterExtraction: Boolean = true
    ): Flow<ExtractionResult> {
        val sourceFile = File(filePath)
        // Defaults to the file's own folder; a path with no parent falls back to the path itself.
        val destDir = destinationPath ?: sourceFile.parent ?: filePath

        return extract(filePath, destDir, deleteAfterExtraction)
    }

    /**
     * Check if file format is supported.
     */
    fun isSupportedFormat(extension: String): Boolean {
        // Shares its rule with the check in extract, so needsExtraction agrees with it.
        return extension.lowercase() in listOf("zip", "rar")
    }

    /**
     * Check if file needs extraction.
     */
    fun needsExtraction(filePath: String): Boolean {
        val extension = File(filePath).extension
        return isSupportedFormat(extension)
    }
}
