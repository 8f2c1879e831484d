package com.melvolio.model;

/**
 * The version service's answer for a downloadable database: data holds the current version
 * (e.g. "1.1.25").
 */
public class DatabaseModel {

    private String data;

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }
}
