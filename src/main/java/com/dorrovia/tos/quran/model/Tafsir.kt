/*
 * Describes one tafsir table with its language, size, related translation and version data; every
 * field is mutable and defaulted.
 */
package com.dorrovia.tos.quran.model

/**
 * By default the server version value (100.0) exceeds the saved one (0.0), and download_id starts
 * at -1.
 */
class Tafsir(
    var id: Int = 0,
    var tableName: String? = null,
    var tafsirName: String? = null,
    var langCode: String? = null,
    var langName: String? = null,
    var size: String? = null,
    var type: String? = null,
    var relatedTranslation: String? = null,
    var relatedTranslator: String? = null,
    var dbType: Int? = null,
    var savedVersion: String = "0.0.0",
    var savedVersionValue: Float = 0.0f,
    var serverVersion: String = "1.0.0",
    var serverVersionValue: Float = 100.0f,
    var download_id: Int = -1
)
