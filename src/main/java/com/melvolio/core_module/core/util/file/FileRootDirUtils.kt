package com.melvolio.core_module.core.util.file

import com.melvolio.core_module.CoreApp
import com.melvolio.core_module.getStringPrefValue
import com.melvolio.core_module.setPrefValue
import java.io.File

/**
 * Returns the preferred root directory.
 * Priority: External > saved path > Internal (backup)
 */


fun getInternalRootFile(): File {
    val context = CoreApp.appContext
    // Get external files dir (preferred)
    val external: File? = context.getExternalFilesDir(null)
    // Get saved prev internal dir
    val savedInternalPath = context.getStringPrefValue("InternalRootDir", null)
    // The "InternalRootDir" key only ever stores the external path; when external is available,
    // the saved path is never checked.
    return if (external != null) {
        // Writes the preference only when the path changed, so repeat calls do no store writes.
        if (external.getAbsolutePath() != savedInternalPath) {
            context.setPrefValue("InternalRootDir", external.getAbsolutePath()) //store ext path
        }
        external //use ext data dir
    } else {
        var res: File
        // A saved path whose directory is now gone falls back to filesDir.
        if (savedInternalPath != null) {
            res = File(savedInternalPath)
            if (!res.exists()) { //res not found
                res = context.filesDir  //use default internal
            }
            res //use saved prev internal data
        } else { //not found
            res = context.filesDir //use default internal data
            res
        }
    }
}
