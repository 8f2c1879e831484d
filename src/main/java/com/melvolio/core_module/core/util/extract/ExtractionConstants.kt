/*
 * Holds the shared settings for archive extraction: a copy buffer size, a progress update
 * interval, format extension keys and the numeric error codes carried by extraction errors.
 */
package com.melvolio.core_module.core.util.extract

/**
 * Configuration constants.
 */
object ExtractionConstants {
    const val BUFFER_SIZE = 8192
    const val PROGRESS_UPDATE_INTERVAL_MS = 300L

    // Supported formats
    object Format {
        const val ZIP = "zip"
        const val RAR = "rar"
        const val DB = "db"
    }

    // Error codes
    object ErrorCode {
        /**
         * The codes run consecutively from 2001 to 2006, so each one is distinct.
         */
        const val UNSUPPORTED_FORMAT = 2001
        const val EXTRACTION_FAILED = 2002
        const val DESTINATION_ERROR = 2003
        const val FILE_NOT_FOUND = 2004
        const val INSUFFICIENT_SPACE = 2005
        const val CORRUPTED_FILE = 2006
    }
}
