/*
 * Generic callback that hands over a result of type R together with a second value of type T.
 */
package com.melvolio.alarm.utils.complete_listener;

public interface HadithDataReadListener<R,T> {
    void onComplete(R result, T t);
}
