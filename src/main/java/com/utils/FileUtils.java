/*
 * Reports whether a file exists under core_module's DUA_FOLDER, joined by plain string
 * concatenation.
 */
package com.utils;

import java.io.File;

public class FileUtils {

    public static boolean fileExists(String fileName) {
        File file = new File(com.melvolio.core_module.Constants.DUA_FOLDER + fileName);
        return file.exists();
    }
}
