/*
 * Listener with a single no-argument call made when processing finishes.
 */
package com.melvolio.hadith_api.hadiths.adapters.item_view.details.hadith_view_dialog;

public interface Callback {
    void onProcessComplete();
}
