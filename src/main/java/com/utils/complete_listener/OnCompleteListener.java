/*
 * Single-method callback that signals a task has finished, carrying no data.
 */
package com.utils.complete_listener;

public interface OnCompleteListener {
    void complete();
}
