package com.melvolio.resourcemodule;

/**
 * The Class R.
 */
public final class R {

    /**
     * Instantiates a new r.
     */
    private R() {
        // Empty constructor for final class
    }
}
