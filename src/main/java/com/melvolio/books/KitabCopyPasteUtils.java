/*
 * Copies a BOOKS directory tree one time, from the ISLAMI_JINDEGI folder under the storage root to
 * the SalatTime folder under the same root. copyKitabDirectoryAfterCheck is the entry point: it
 * checks and clears a stored boolean flag, then starts CopyDirectoryAsync on a background thread.
 * That task calls copyDirectory, which wraps the recursive copy and swallows its errors. The flag
 * is the only shared state between calls.
 */
package com.melvolio.books;

import android.os.AsyncTask;
import android.util.Log;

import com.melvolio.muslim_bangla.application.MuslimBanglaApp;
import com.dorrovia.tos.quran.necessary.Utils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class KitabCopyPasteUtils {

    /**
     * Prints and swallows any failure from the recursive copy, so whatever was copied before the
     * error stays in place and the caller is not told.
     */
    private static void copyDirectory(File source, File target) {
        try {
            copyDirectoryOneLocationToAnotherLocation(source, target);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Mirrors a file or directory recursively. A directory is created on the target side if
     * absent, and each child is copied under the same name. A plain file is streamed across in
     * 1024-byte chunks. Any IOException propagates to the caller.
     */
    private static void copyDirectoryOneLocationToAnotherLocation(File sourceLocation, File targetLocation) throws IOException {
        if (sourceLocation.isDirectory()) {
            if (!targetLocation.exists()) {
                targetLocation.mkdirs();
            }
            String[] children = sourceLocation.list();
            for (int i = 0; i < sourceLocation.listFiles().length; i++) {

                if (children != null) {
                    copyDirectoryOneLocationToAnotherLocation(new File(sourceLocation, children[i]), new File(targetLocation, children[i]));
                }
            }
        } else {
            InputStream in = new FileInputStream(sourceLocation);
            OutputStream out = new FileOutputStream(targetLocation);
            byte[] buf = new byte[1024];
            int len;
            // Copies until read reports end of stream, writing only the number of bytes actually
            // read each time.
            while ((len = in.read(buf)) > 0) {
                out.write(buf, 0, len);
            }
            in.close();
            out.close();
        }
    }

    /**
     * The flag defaults to true, so the first call copies. It is cleared before the copy starts,
     * so later calls skip even when the source is absent or the copy fails.
     */
    public static void copyKitabDirectoryAfterCheck() {
        try {
            boolean willCopyKitab = Utils.getBoolean(MuslimBanglaApp.muslimBanglaApp,"key_will_copy_kitab",true);
            Log.d("DREG_KITAB", "willCopyKitab: "+willCopyKitab);
            if (willCopyKitab) {
                Utils.putBoolean(MuslimBanglaApp.muslimBanglaApp,"key_will_copy_kitab",false);
                // Both paths share the root from com.utils.Utils.getRoot(); for a root of /x the
                // source is /x/ISLAMI_JINDEGI/BOOKS and the destination is /x/SalatTime/BOOKS.
                String rootPath = com.utils.Utils.getRoot() + "/ISLAMI_JINDEGI";
                File sourceDir = new File(rootPath + "/BOOKS");//source directory needed to copy
                Log.d("DREG_KITAB", "sourceDir: "+sourceDir.exists());
                File destDir = new File(com.utils.Utils.getRoot() + "/SalatTime/BOOKS");//destination directory needed to paste
                if (sourceDir.exists()) {
                    // Uses the shared thread pool rather than the serial default executor, so it
                    // does not queue behind other AsyncTasks; this method returns at once.
                    new CopyDirectoryAsync(sourceDir, destDir).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Background task that holds the two directories; it returns no result and reports no
     * completion.
     */
    private static class CopyDirectoryAsync extends AsyncTask<Void, Void, Void> {
        private final File sourceDir;
        private final File destDir;

        private CopyDirectoryAsync(File sourceDir, File destDir) {
            this.sourceDir = sourceDir;
            this.destDir = destDir;
        }

        @Override
        protected Void doInBackground(Void... voids) {
            copyDirectory(sourceDir, destDir);
            return null;
        }
    }

    /**
     * Deletes children before their parent because File.delete removes a directory only when it is
     * empty.
     */
    private static void deleteRecursive(File fileOrDirectory) {
        if (fileOrDirectory.isDirectory())
            for (File child : fileOrDirectory.listFiles())
                deleteRecursive(child);

        fileOrDirectory.delete();
    }

}
