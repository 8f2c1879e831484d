/*
 * Callback with one no-argument method that signals some work has ended; it carries no result and
 * no error.
 */
package com.melvolio.alarm.utils.complete_listener;

public interface OnCompleteListener {
    void complete();
}
