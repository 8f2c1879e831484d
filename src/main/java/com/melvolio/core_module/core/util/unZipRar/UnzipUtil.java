/*
 * Extracts a zip archive into a target folder with a streaming reader and returns the number of
 * bytes written. The constructor only makes sure the target folder exists; extraction happens when
 * unzip is called. Every entry path is checked against the target folder before it is created or
 * written.
 */
package com.melvolio.core_module.core.util.unZipRar;

import android.util.Log;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

public class UnzipUtil {
    private String zipFile;
    private String filePath;

    public UnzipUtil(String zipFile, String filePath) {
        this.zipFile = zipFile;
        this.filePath = filePath;
        // An empty name means the target folder itself is checked and created.
        dirChecker("");
    }
    
    /**
     * Returns the total bytes written across all file entries. If an exception occurs, extraction
     * stops, a log line is written, and the count so far is returned.
     */
    public int unzip() {
        int size = 0;
        try  {
            FileInputStream fin = new FileInputStream(zipFile);
            ZipInputStream zin = new ZipInputStream(fin);
            ZipEntry ze;
            while ((ze = zin.getNextEntry()) != null) {
                if (ze.isDirectory()) {
                    // Directory entries are checked, then created under filePath, which must end
                    // with a separator because the names are concatenated directly.
                    ensureInside(new File(filePath + ze.getName()));
                    dirChecker(ze.getName());
                } else {

                    // Parent folders of a file entry are created only by earlier directory
                    // entries, not here.
                    File outFile = new File(filePath + ze.getName());
                    ensureInside(outFile);
                    FileOutputStream fout = new FileOutputStream(outFile);
                    int blockSize = 8192;
                    byte[] buffer = new byte[blockSize];
                    int read = 0;
                    while ((read = zin.read(buffer)) != -1) {
                        fout.write(buffer, 0, read);
                        // For example, one 8192-byte read followed by one 100-byte read adds up to
                        // 8292.
                        size = (size + read);
                    }

                    fout.close();
                    zin.closeEntry();
                }

            }
            Log.d("Unzip", "Unzipping complete. path :  " + zipFile);
        } catch (Exception e) {
            Log.i("DREG", "UnzipUtil Exception");
        }
        return size;
    }

    /**
     * Same containment rule as UnZipper.ensureInside. The target must canonically equal filePath
     * or begin with filePath plus a separator.
     */
    private void ensureInside(File target) throws IOException {
        String base = new File(filePath).getCanonicalPath();
        String path = target.getCanonicalPath();
        String prefix = base.endsWith(File.separator) ? base : base + File.separator;
        if (!path.equals(base) && !path.startsWith(prefix)) {
            throw new IOException("Zip entry is outside of the target dir: " + target);
        }
    }

    private void dirChecker(String dir) {
        File f = new File(filePath + dir);

        if (!f.isDirectory()) {
            f.mkdirs();
        }
    }
}
