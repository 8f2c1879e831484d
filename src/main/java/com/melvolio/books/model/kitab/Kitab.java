/*
 * Gson target for the top level of a kitab response, whose "data" object maps to KitabDataObj and
 * is null when missing.
 */
package com.melvolio.books.model.kitab;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Kitab {

    @SerializedName("data")
    @Expose
    private KitabDataObj kitabDataObj;

    public KitabDataObj getKitabDataObj() {
        return kitabDataObj;
    }

    public void setKitabDataObj(KitabDataObj kitabDataObj) {
        this.kitabDataObj = kitabDataObj;
    }

}
