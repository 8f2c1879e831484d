/*
 * Generic completion callback delivering a result and data of implementer-chosen types.
 */
package com.utils.completeListner;

public interface HadithDataReadListner<R, T> {
    void onComplete(R result, T data);
}
