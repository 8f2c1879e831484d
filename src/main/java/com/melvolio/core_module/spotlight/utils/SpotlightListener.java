package com.melvolio.core_module.spotlight.utils;

/**
 * The interface Spotlight listener.
 */
public interface SpotlightListener {
    /**
     * Receives a string describing the user's click.
     */
    void onUserClicked(String usageId);
}
