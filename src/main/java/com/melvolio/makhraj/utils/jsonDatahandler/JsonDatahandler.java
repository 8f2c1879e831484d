/*
 * Reads a chapter's JSON from a stream on a background thread and turns each array entry into a
 * MakhrajDataModel. It then delivers the list, or null on any failure, to the listener on the main
 * thread. Like any AsyncTask, each instance can run only once.
 */
package com.melvolio.makhraj.utils.jsonDatahandler;

import android.os.AsyncTask;

import com.melvolio.makhraj.model.MakhrajDataModel;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;

/**
 * Reads a chapter file, a JSON array of {"name", "meaning", "time_start", "time_end"}, off the main
 * thread and hands the items to the listener; a file that cannot be read gives null.
 */
public class JsonDatahandler extends AsyncTask<Void, Void, ArrayList<MakhrajDataModel>> {

    private final InputStream inputStream;
    private final StringPassingListener listener;

    public JsonDatahandler(InputStream inputStream, StringPassingListener listener) {
        this.inputStream = inputStream;
        this.listener = listener;
    }

    @Override
    protected ArrayList<MakhrajDataModel> doInBackground(Void... voids) {
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int n;
            while ((n = inputStream.read(buffer)) != -1) out.write(buffer, 0, n);
            inputStream.close();
            JSONArray array = new JSONArray(out.toString(StandardCharsets.UTF_8.name()));
            ArrayList<MakhrajDataModel> items = new ArrayList<>();
            for (int i = 0; i < array.length(); i++) {
                JSONObject item = array.getJSONObject(i);
                // optString gives an empty string for a missing key. The times stay as text for
                // the player to parse.
                items.add(new MakhrajDataModel(item.optString("name"), item.optString("meaning"),
                        item.optString("time_start"), item.optString("time_end")));
            }
            return items;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    @Override
    protected void onPostExecute(ArrayList<MakhrajDataModel> items) {
        // Runs on the main thread. The listener must also handle null, which means the file could
        // not be read.
        listener.processComplete(items);
    }
}
