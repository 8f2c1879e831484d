package com.dorrovia.utils.fuzzy_search

import java.io.File
import java.io.FileOutputStream
import java.util.zip.ZipFile

/**
 * Extracts a zip file into the given output directory.
 * @param zipFile The zip file to extract.
 * @param extractTo The directory to extract the contents to.
 * @param extractHere If true, extracts into extractTo directly. Otherwise, creates a subfolder based on zip file name.
 * @return extractTo on success, or null on failure.
 */
fun extractZipFile(
    zipFile: File,
    extractTo: File,
    extractHere: Boolean = false
): File? {
    // With extractHere false, entries land in a subfolder named after the zip, e.g. "pages.zip"
    // extracts under extractTo/pages.
    val outputDir = if (extractHere) extractTo else File(extractTo, zipFile.nameWithoutExtension)

    return try {
        ZipFile(zipFile).use { zip ->
            for (entry in zip.entries()) {
                // Entries whose canonical path falls outside outputDir, such as "../x", are
                // skipped rather than written.
                val target = resolveEntryFile(outputDir, entry.name) ?: continue
                zip.getInputStream(entry).use { input ->
                    if (entry.isDirectory) {
                        val dir = target
                        if (!dir.exists()) dir.mkdirs()
                    } else {
                        val outFile = target
                        outFile.parentFile?.let {
                            if (!it.exists()) it.mkdirs()
                        } ?: outFile.parentFile?.mkdirs()

                        FileOutputStream(outFile).use { output ->
                            input.copyTo(output)
                        }
                    }
                }
            }
        }
        // The return value is extractTo even when entries went into the zip-named subfolder.
        extractTo
    } catch (e: Exception) {
        // Any failure, including a partly written extraction, yields null; files already extracted
        // stay on disk.
        e.printStackTrace()
        null
    }
}

private fun resolveEntryFile(outputDir: File, entryName: String): File? {
    val base = outputDir.canonicalFile
    val target = File(base, entryName).canonicalFile
    // The separator is appended so a sibling like "/out/pages2" does not pass as inside
    // "/out/pages".
    val prefix = if (base.path.endsWith(File.separator)) base.path else base.path + File.separator
    // The base itself is accepted so a directory entry naming the root resolves to outputDir.
    return if (target == base || target.path.startsWith(prefix)) target else null
}
