/*
 * A Gson model for in-app purchase text, with each field filled from the JSON key named in its
 * @SerializedName. A key that is missing from the JSON leaves its field null. Only UnlockBannerAd
 * has a setter; the other fields can only be read after parsing.
 */
package com.melvolio.core_module.localization.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class InAppPurchase {

    /**
     * Gson matches the JSON key in the annotation, not the capitalized Java name, so renaming a
     * field does not change parsing but editing the annotation does.
     */
    @SerializedName("buy_ad_free_message")
    @Expose
    private String BuyAdFreeMessage;


    @SerializedName("free")
    @Expose
    private String Free;


    public String getBuyAdFreeMessage() {
        return BuyAdFreeMessage;
    }

    public String getRemoveAds() {
        return RemoveAds;
    }

    public String getUnlockInterstialAd() {
        return UnlockInterstialAd;
    }

    @SerializedName("remove_ads")
    @Expose
    private String RemoveAds;

    /**
     * Buy, Explore and AppAlreadyPurchased are exposed through getters only, so code outside this
     * class cannot change them.
     */
    @SerializedName("buy")
    @Expose
    private String Buy;
    @SerializedName("explore")
    @Expose
    private String Explore;
    @SerializedName("app_already_purchased")
    @Expose
    private String AppAlreadyPurchased;
    @SerializedName("unlock_interstial_ad")
    @Expose
    private String UnlockInterstialAd;

    @SerializedName("unlock_banner_ad")
    @Expose
    private String UnlockBannerAd;

    public String getFree() {
        return Free;
    }

    public String getBuy() {
        return Buy;
    }

    public String getExplore() {
        return Explore;
    }

    public String getAppAlreadyPurchased() {
        return AppAlreadyPurchased;
    }

    public String getUnlockBannerAd() {
        return UnlockBannerAd;
    }

    public void setUnlockBannerAd(String unlockBannerAd) {
        UnlockBannerAd = unlockBannerAd;
    }
}
