/*
 * Argument-free callback, invoked to signal that some work has completed.
 */
package com.utils.completeListner;

public interface OnCompleteListener {
    void complete();
}
