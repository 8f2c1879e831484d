/*
 * Callback with no arguments, called once some work has finished.
 */
package com.dorrovia.utils.completeListener;

public interface OnCompleteListener {
    void complete();
}
