/*
 * Callback that delivers a response object and its data together.
 */
package com.dorrovia.utils.completeListener;

public interface HadithDataReadListener<R, T> {
    void onComplete(R response, T data);
}
