package com.melvolio.makhraj.model;

/**
 * One item of a lesson chapter (json_files/makhraj/&lt;chapter&gt;.json): the Arabic text, its
 * Bangla reading, and where it lies in the chapter's recording, in seconds.
 */
public class MakhrajDataModel {
    private String name;
    private String meaning;
    private String timeStart;
    private String timeEnd;

    public MakhrajDataModel(String name, String meaning, String timeStart, String timeEnd) {
        this.name = name;
        this.meaning = meaning;
        this.timeStart = timeStart;
        this.timeEnd = timeEnd;
    }

    public String getName() {
        return name;
    }

    public String getMeaning() {
        return meaning;
    }

    public String getTimeStart() {
        return timeStart;
    }

    public String getTimeEnd() {
        return timeEnd;
    }
}
