/*
 * Holds a video's counts as strings, each with a plain getter and setter and null until set. No
 * parsing or checking happens here, so a caller needing numbers must convert them and handle null
 * or non-numeric text.
 */
package com.melvolio.boyan.model;

/** A YouTube video's statistics (YouTube Data API "statistics"), as BoyanYouTubeActivity shows them. */
public class VideoInfo {
    /**
     * A String, like the counts in the YouTube statistics JSON, so a count is kept exactly as
     * sent.
     */
    private String viewCount;
    private String likeCount;
    private String dislikeCount;
    private String favoriteCount;
    private String commentCount;

    public String getViewCount() {
        return viewCount;
    }

    public void setViewCount(String viewCount) {
        this.viewCount = viewCount;
    }

    public String getLikeCount() {
        return likeCount;
    }

    public void setLikeCount(String likeCount) {
        this.likeCount = likeCount;
    }

    public String getDislikeCount() {
        return dislikeCount;
    }

    public void setDislikeCount(String dislikeCount) {
        this.dislikeCount = dislikeCount;
    }

    public String getFavoriteCount() {
        return favoriteCount;
    }

    public void setFavoriteCount(String favoriteCount) {
        this.favoriteCount = favoriteCount;
    }

    public String getCommentCount() {
        return commentCount;
    }

    public void setCommentCount(String commentCount) {
        this.commentCount = commentCount;
    }
}
