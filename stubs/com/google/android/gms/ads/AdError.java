// Stand-in for Google Mobile Ads (play-services-ads), which the registry does not serve: no ad is
// ever served; every load ends in onAdFailedToLoad (no fill) on the main thread.
package com.google.android.gms.ads;

public class AdError {
    private final int code;
    private final String message;
    private final String domain;

    public AdError(int code, String message, String domain) {
        this.code = code;
        this.message = message;
        this.domain = domain;
    }

    public int getCode() { return code; }
    public String getMessage() { return message; }
    /** The underlying error; a stand-in error has none. */
    public AdError getCause() { return null; }

    @Override
    public String toString() {
        return "{ Code: " + code + ", Message: " + message + ", Domain: " + domain + " }";
    }
}
