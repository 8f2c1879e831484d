/*
 * Builds request parameter maps. Each call returns a new map that the caller may add to before
 * sending.
 */
package com.utils.retrofit.utility;

import android.util.Log;

import java.util.HashMap;

public class HashMapParams {

    public static HashMap<String, Object> getSearchParams(int fromLogId) {
        HashMap<String, Object> hadithJsonParams = new HashMap<>();
        Log.d("DB", "fromLogId: " + fromLogId);
        hadithJsonParams.put("from", fromLogId);
        return hadithJsonParams;
    }

    public static HashMap<String, Object> getSpeakersParams() {
        HashMap<String, Object> speakersJson = new HashMap<>();
        // Fixes the speaker list to ascending order by "sequence", under the keys "order" and
        // "derection".
        speakersJson.put("order", "sequence");
        speakersJson.put("derection", "asc");
        Log.d("RETROFIT", "order: sequence");
        return speakersJson;
    }
}
