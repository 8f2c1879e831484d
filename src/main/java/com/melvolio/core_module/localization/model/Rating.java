/*
 * A Gson model for the text of a rating prompt: five per-star labels, a title and message,
 * feedback and store-rating button labels, a generic rate label and a previously-rated notice.
 * Each field is a String read from the JSON key in its @SerializedName, with a getter and setter.
 * A missing key leaves its field null.
 */
package com.melvolio.core_module.localization.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Rating {


    /**
     * rate1 through rate5 map to keys rate_1 through rate_5. Choosing which label goes with which
     * star is up to the caller, because nothing here indexes them.
     */
    @SerializedName("rate_1")
    @Expose
    private String rate1;
    @SerializedName("rate_2")
    @Expose
    private String rate2;
    @SerializedName("rate_3")
    @Expose
    private String rate3;
    @SerializedName("rate_4")
    @Expose
    private String rate4;
    @SerializedName("rate_5")
    @Expose
    private String rate5;
    @SerializedName("rating_title")
    @Expose
    private String ratingTitle;
    @SerializedName("rating_msg")
    @Expose
    private String ratingMsg;
    @SerializedName("send_feedback")
    @Expose
    private String sendFeedback;
    /**
     * The field name follows the JSON key rate_on_google_play; only the annotation string decides
     * what Gson reads.
     */
    @SerializedName("rate_on_google_play")
    @Expose
    private String rateOnGooglePlay;

    /**
     * This plain rate key is separate from rate_1 to rate_5 and is not derived from them.
     */
    @SerializedName("rate")
    @Expose
    private String rate;

    /**
     * This is filled only from the previously_rated key and is never set from the other rating
     * fields.
     */
    @SerializedName("previously_rated")
    @Expose
    private String previouslyRated;

    public String getRate1() {
        return rate1;
    }

    public void setRate1(String rate1) {
        this.rate1 = rate1;
    }

    public String getRate2() {
        return rate2;
    }

    public void setRate2(String rate2) {
        this.rate2 = rate2;
    }

    public String getRate3() {
        return rate3;
    }

    public void setRate3(String rate3) {
        this.rate3 = rate3;
    }

    public String getRate4() {
        return rate4;
    }

    public void setRate4(String rate4) {
        this.rate4 = rate4;
    }

    public String getRate5() {
        return rate5;
    }

    public void setRate5(String rate5) {
        this.rate5 = rate5;
    }

    public String getRatingTitle() {
        return ratingTitle;
    }

    public void setRatingTitle(String ratingTitle) {
        this.ratingTitle = ratingTitle;
    }

    public String getRatingMsg() {
        return ratingMsg;
    }

    public void setRatingMsg(String ratingMsg) {
        this.ratingMsg = ratingMsg;
    }

    public String getSendFeedback() {
        return sendFeedback;
    }

    public void setSendFeedback(String sendFeedback) {
        this.sendFeedback = sendFeedback;
    }

    public String getRateOnGooglePlay() {
        return rateOnGooglePlay;
    }

    public void setRateOnGooglePlay(String rateOnGooglePlay) {
        this.rateOnGooglePlay = rateOnGooglePlay;
    }

    public String getRate() {
        return rate;
    }

    public void setRate(String rate) {
        this.rate = rate;
    }

    public String getPreviouslyRated() {
        return previouslyRated;
    }

    /**
     * As with the other setters, the value is stored without any check, so a null here replaces
     * whatever Gson parsed.
     */
    public void setPreviouslyRated(String previouslyRated) {
        this.previouslyRated = previouslyRated;
    }
}
