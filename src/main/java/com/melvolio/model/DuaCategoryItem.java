package com.melvolio.model;

import java.io.Serializable;

/**
 * One dua category as the dua database's categories table holds it (total_duas and thumbnail are
 * its columns); Serializable so lists of it travel in Bundles.
 */
public class DuaCategoryItem implements Serializable {

    private String id;
    private String title;
    private int total_duas;
    private String thumbnail;

    public DuaCategoryItem() {
    }

    public DuaCategoryItem(String id, String title, int total_duas, String thumbnail) {
        this.id = id;
        this.title = title;
        this.total_duas = total_duas;
        this.thumbnail = thumbnail;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getTotal_duas() {
        return total_duas;
    }

    public void setTotal_duas(int total_duas) {
        this.total_duas = total_duas;
    }

    public String getThumbnail() {
        return thumbnail;
    }

    public void setThumbnail(String thumbnail) {
        this.thumbnail = thumbnail;
    }
}
