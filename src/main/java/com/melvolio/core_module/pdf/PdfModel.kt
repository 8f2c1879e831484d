/*
 * Serializable bundle of display and file-location settings handed to the PDF screen under an
 * intent extra.
 */
package com.melvolio.core_module.pdf

import java.io.Serializable

data class PdfModel(
    val toolbarTitle: String? = null,
    val toolbarSubTitle: String? = null,
    val pdfFolder: String = "",
    val pdfName: String = "",
    val bookKey: String = "",
    val thumbnail: String? = null,
    val willShowShareButton: Boolean = false
) : Serializable
