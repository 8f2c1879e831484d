/*
 * Plain data holder pairing a page number with a starting sura and verse, all kept as strings, so
 * callers must parse them before doing arithmetic.
 */
package com.dorrovia.tos.hafizi_quran.media;

public class AudioInfo {
    private String pageNo;
    private String suraNoStart;
    private String verseNoStart;

    /**
     * Leaves all three fields null until the setters are called.
     */
    public AudioInfo() {
    }

    /**
     * Stores the values unchecked, so null or non-numeric text is kept as given.
     */
    public AudioInfo(String pageNo, String suraNoStart, String verseNoStart) {
        this.pageNo = pageNo;
        this.suraNoStart = suraNoStart;
        this.verseNoStart = verseNoStart;
    }

    public String getPageNo() {
        return pageNo;
    }

    public void setPageNo(String pageNo) {
        this.pageNo = pageNo;
    }

    public String getSuraNoStart() {
        return suraNoStart;
    }

    public void setSuraNoStart(String suraNoStart) {
        this.suraNoStart = suraNoStart;
    }

    public String getVerseNoStart() {
        return verseNoStart;
    }

    public void setVerseNoStart(String verseNoStart) {
        this.verseNoStart = verseNoStart;
    }
}
