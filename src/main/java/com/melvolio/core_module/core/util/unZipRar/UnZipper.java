/*
 * Extracts a zip archive into a folder on a background thread and reports start, success or error
 * to a CoreOnProgressListenerFile. onPreExecute removes older .db and .pdf outputs and signals the
 * start. doInBackground runs unzipDatabase, and onPostExecute reports the outcome and, on success,
 * deletes the zip. Extraction failures are recorded in isUnZipSuccess and errMessage instead of
 * being thrown, so the outcome is only known once the background work ends. Each entry's path is
 * checked to stay inside the target folder before anything is created.
 */
package com.melvolio.core_module.core.util.unZipRar;

import android.os.AsyncTask;
import android.util.Log;

import com.melvolio.core_module.core.util.listener.CoreOnProgressListenerFile;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Enumeration;
import java.util.Objects;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;
import java.util.zip.ZipInputStream;

public class UnZipper extends AsyncTask<String, Integer, Long> {

    private final String fileName, databaseName, unzipFolder;
    private final CoreOnProgressListenerFile onProgressListenerFile;
    /**
     * Written on the background thread and read in onPostExecute. AsyncTask makes the writes from
     * doInBackground visible there.
     */
    private boolean isUnZipSuccess = true;
    private String errMessage = "";


    public UnZipper(String fileName, String databaseName, String unzipFolder,
                    CoreOnProgressListenerFile onProgressListenerFile) {
        this.fileName = fileName;
        this.databaseName = databaseName;
        this.unzipFolder = unzipFolder;
        this.onProgressListenerFile = onProgressListenerFile;
    }

    @Override
    protected Long doInBackground(String... strings) {
        // The execute arguments are ignored; the paths come from the constructor.
        unzipDatabase(fileName, unzipFolder);
        return null;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();

        // Clears unzipFolder + databaseName + ".db" and ".pdf" so that stale outputs don't survive
        // a new extraction.
        String[] extentions = {"db", "pdf"};
        for (String extention : extentions) {
            String localVersionPath = unzipFolder + databaseName + "." + extention;
            File localVersionFile = new File(localVersionPath);
            if (localVersionFile.exists())
                localVersionFile.delete();
        }

        onProgressListenerFile.unZipStart();
    }

    @Override
    protected void onPostExecute(Long result) {
        super.onPostExecute(result);

        // If several errors happened, errMessage holds the last one recorded.
        if (isUnZipSuccess) {
            onProgressListenerFile.unZipSuccess();

            //on success unzip delete database zip file
            File zipFile = new File(unzipFolder + databaseName +".zip");
            if (zipFile.exists())
                zipFile.delete();
        } else {
            onProgressListenerFile.unZipError(errMessage);
        }
    }

    private void unzipDatabase(String filePath, String unzipFolder) {

        // Archives whose path ends with audio-image.zip are first processed entry by entry through
        // ZipFile. The streaming pass below then runs for them too, as it does for every archive.
        if (filePath.endsWith("audio-image.zip")) {
            File f = new File(filePath);
            try {
                ZipFile zipFile = new ZipFile(f);
                Enumeration<? extends ZipEntry> entries = zipFile.entries();
                while (entries.hasMoreElements()) {
                    unzipEntry(zipFile, entries.nextElement(), unzipFolder);

                }
                // The UnzipUtil constructor makes sure unzipFolder exists as a directory.
                new UnzipUtil(filePath, unzipFolder);
            } catch (Exception e) {
                passErrorMessage(e);
                e.printStackTrace();
            }
        }

        // In this loop the first exception, such as an entry outside the folder or a folder that
        // can't be created, stops extraction and marks the whole run as failed.
        try {
            FileInputStream fin = new FileInputStream(filePath);
            ZipInputStream zin = new ZipInputStream(fin);
            ZipEntry ze;
            while ((ze = zin.getNextEntry()) != null) {
                if (ze.isDirectory()) {
                    // Directory paths join unzipFolder and the entry name with no separator, so
                    // unzipFolder must end with one.
                    ensureInside(unzipFolder, new File(unzipFolder + ze.getName()));
                    handleDirectory(unzipFolder, ze.getName());
                } else {
                    // File paths add "/", for example "/data/out/" + "/" + "a/b.txt". java.io.File
                    // folds the doubled slash, so this resolves to "/data/out/a/b.txt".
                    File outFile = new File(unzipFolder + "/" + ze.getName());
                    ensureInside(unzipFolder, outFile);
                    createDir(outFile.getParentFile());
                    FileOutputStream fout = new FileOutputStream(outFile);
                    BufferedOutputStream bufout = new BufferedOutputStream(fout);
                    byte[] buffer = new byte[1024];
                    int read = 0;
                    while ((read = zin.read(buffer)) != -1) {
                        bufout.write(buffer, 0, read);
                    }

                    // Closing the entry moves the ZipInputStream to the next entry; the output
                    // streams are closed separately for each file.
                    zin.closeEntry();
                    bufout.close();
                    fout.close();
                }

            }
            zin.close();
            Log.d("Unzip", "Unzipping complete. path :  " + unzipFolder);
        } catch (Exception e) {
            passErrorMessage(e);
            e.printStackTrace();
        }
    }

    /**
     * Records a failure instead of throwing it. A null message becomes the text "null".
     */
    private void passErrorMessage(Exception e) {
        isUnZipSuccess = false;
        errMessage = "" + e.getMessage();
    }

    /**
     * Resolves both paths canonically, then requires the target to be the base folder itself or to
     * lie under base plus a separator. With base "/data/out", the entry "../x" gives "/data/x" and
     * is rejected. "/data/outside/f" is rejected as well, though a plain startsWith on "/data/out"
     * would have let it through.
     */
    private static void ensureInside(String baseDir, File target) throws IOException {
        String base = new File(baseDir).getCanonicalPath();
        String path = target.getCanonicalPath();
        String prefix = base.endsWith(File.separator) ? base : base + File.separator;
        if (!path.equals(base) && !path.startsWith(prefix)) {
            throw new IOException("Zip entry is outside of the target dir: " + target);
        }
    }

    /**
     * Like the streaming directory branch, this joins dir and subDir with no separator.
     */
    private void handleDirectory(String dir, String subDir) {

        File f = new File(dir + subDir);
        if (!f.isDirectory()) {
            f.mkdirs();
        }
    }

    /**
     * Handles one ZipFile entry. Directories are created. For files, the parent folder is created
     * if missing, and streams are opened on the entry and on the output path and then closed.
     * Errors are caught here, so the caller's loop moves on to the next entry.
     */
    private void unzipEntry(ZipFile zipfile, ZipEntry entry, String outputDir) throws IOException {
        try {
            if (entry.isDirectory()) {
                File dir = new File(outputDir, entry.getName());
                ensureInside(outputDir, dir);
                createDir(dir);
                return;
            }
            File outputFile = new File(outputDir, entry.getName());
            ensureInside(outputDir, outputFile);
            // A File built from a folder and a name always has a parent, so requireNonNull is not
            // expected to throw here.
            if (!Objects.requireNonNull(outputFile.getParentFile()).exists()) {
                createDir(outputFile.getParentFile());
            }
            BufferedInputStream inputStream = new BufferedInputStream(zipfile.getInputStream(entry));
            BufferedOutputStream outputStream = new BufferedOutputStream(new FileOutputStream(outputFile));

            outputStream.flush();
            outputStream.close();
            inputStream.close();
        } catch (Exception e) {
            passErrorMessage(e);
        }
    }

    /**
     * Does nothing when the path already exists. Otherwise a failed mkdirs throws a
     * RuntimeException, which the callers' catch blocks record as an error.
     */
    private void createDir(File dir) {
        if (dir.exists()) {
            return;
        }
        if (!dir.mkdirs()) {
            throw new RuntimeException("Can not create dir " + dir);
        }
    }

}
