/*
 * Callback that hands a header value and a child value together.
 */
package com.utils.complete_listener;

public interface HadithDataReadListener<R,T> {
    void onComplete(R listDataHeader, T listDataChild);
}
