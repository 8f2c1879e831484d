package com.melvolio.core_module.core.util.unZipRar;

import android.os.AsyncTask;
import android.util.Log;

import com.github.junrar.Junrar;
import com.melvolio.core_module.core.util.listener.CoreOnProgressListenerRar;

import java.io.File;

/**
 * Extracts the rar at fileName into unRarFolder on a background thread (junrar) and reports start,
 * success or error to the listener. On success the rar is deleted.
 */
public class UnRar extends AsyncTask<String, Integer, Long> {

    private final String fileName, databaseName, unRarFolder;
    private final CoreOnProgressListenerRar onProgressListenerRar;
    private boolean isUnRarSuccess = true;
    private String errMessage = "";

    public UnRar(String fileName, String databaseName, String unRarFolder,
                 CoreOnProgressListenerRar onProgressListenerRar) {
        this.fileName = fileName;
        this.databaseName = databaseName;
        this.unRarFolder = unRarFolder;
        this.onProgressListenerRar = onProgressListenerRar;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        // The old database is removed first so a stale file is not mistaken for the new one.
        File oldDb = new File(unRarFolder + databaseName + ".db");
        if (oldDb.exists())
            oldDb.delete();
        onProgressListenerRar.unRarStart();
    }

    @Override
    protected Long doInBackground(String... strings) {
        try {
            File target = new File(unRarFolder);
            if (!target.isDirectory())
                target.mkdirs();
            Junrar.extract(new File(fileName), target);
            Log.d("UnRar", "UnRar complete. path :  " + unRarFolder);
        } catch (Exception e) {
            isUnRarSuccess = false;
            errMessage = "" + e.getMessage();
            e.printStackTrace();
        }
        return null;
    }

    @Override
    protected void onPostExecute(Long result) {
        super.onPostExecute(result);
        if (isUnRarSuccess) {
            File rarFile = new File(fileName);
            if (rarFile.exists())
                rarFile.delete();
            onProgressListenerRar.unRarSuccess();
        } else {
            onProgressListenerRar.unRarError(errMessage);
        }
    }
}
