/*
 * A single no-argument signal that some processing has finished; it carries no result.
 */
package com.melvolio.hadith_module;

public interface Callback {
    void onProcessComplete();
}
