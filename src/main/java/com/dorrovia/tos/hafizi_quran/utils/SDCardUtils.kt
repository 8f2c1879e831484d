package com.dorrovia.tos.hafizi_quran.utils

import android.content.Context
import android.content.res.AssetManager
import android.util.Log
import java.io.File
import java.io.FileOutputStream

/**
 * Utility class for managing Quran page files on the SD card.
 * Handles checking file existence and copying assets between locations.
 *
 * @param context The application context for file operations
 */
class SDCardUtils(val context: Context) {
    /**
     * Checks if Quran page images exist in the given directory.
     * Checks for page images with either .png or .jpg extensions.
     *
     * @param destination The directory path to check for images
     * @param pageNumber The page number to check
     * @return true if the image exists in either PNG or JPG format
     */
    fun isImagesExistsOnSdCard(destination: String, pageNumber: Int): Boolean {
        // Paths are joined with "/", so destination should not end with a separator, though a
        // doubled one still resolves.
        val filePng = File("$destination/qm$pageNumber.png")
        val fileJpg = File("$destination/qm$pageNumber.jpg")
        Log.e("DREG", "filePng: $filePng")
        Log.e("DREG", "fileJpg: $fileJpg")
        // True if either format is present; it does not check that the file is complete or
        // readable.
        return filePng.exists() || fileJpg.exists()
    }

    /**
     * Recursively copies files and directories from assets to the file system.
     * If the source is a file, it copies it directly.
     * If the source is a directory, it recursively copies all contents.
     * Deletes the target first.
     *
     * @param assetManager The AssetManager to access asset files
     * @param fullAssetPath The full path of the asset to copy
     * @param fileToCopy The destination File where the asset should be copied
     */
    private fun copyRecursively(
        assetManager: AssetManager,
        fullAssetPath: String,
        fileToCopy: File
    ) {
        // AssetManager.list returns an empty array for a plain file and also for an empty folder,
        // so an empty asset folder is copied as a file here.
        val assetManagerFiles = assetManager.list(fullAssetPath)

        // If list is empty - the asset is a file rather than a dir
        if (assetManagerFiles?.isEmpty() == true) {
            // Opening fails with an exception when the path is really an empty folder or does not
            // exist.
            assetManager.open(fullAssetPath).use { inputStream ->
                val newFileName = fileToCopy.absolutePath
                FileOutputStream(newFileName).use {  output ->
                    inputStream.copyTo(output)
                    output.flush()
                }
            }
        } else {
            // File.delete removes only a file or an empty folder, so a target folder that still
            // has files is not cleared before mkdir.
            fileToCopy.delete()
            fileToCopy.mkdir()
            assetManagerFiles?.forEach { fileName ->
                val filePath = "$fullAssetPath/$fileName"
                val childFile = File(fileToCopy, fileName)
                // Recursing keeps the asset layout the same under fileToCopy.
                copyRecursively(assetManager, filePath, childFile)
            }
        }

    }

    /**
     * Companion object providing utility functions for file operations.
     */
    companion object {
        /**
         * Deletes all files and subdirectories in the specified directory.
         * Executes a callback function after completion.
         *
         * @param directory The path to the directory to delete
         * @param afterDelete Function to call after deletion completes
         */
        fun deleteDirectoryFiles(directory: String, afterDelete: () -> Unit) {
            // The callback runs after the attempt even if some files could not be deleted, because
            // failures are not reported.
            deleteDirectoryFiles(File(directory))
            afterDelete()
        }

        /**
         * Recursively deletes all files and subdirectories.
         *
         * @param fileOrDirectory The file or directory to delete
         */
        private fun deleteDirectoryFiles(fileOrDirectory: File) {
            // Children are removed first because File.delete does not remove a folder that still
            // has contents.
            if (fileOrDirectory.isDirectory)
                // listFiles can return null on an IO error, which is treated here as having no
                // children.
                for (child in fileOrDirectory.listFiles() ?: emptyArray())
                    deleteDirectoryFiles(child)

            fileOrDirectory.delete()
        }
    }
}
