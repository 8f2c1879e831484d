package com.melvolio.alarm.alarm.util

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.Disposable

/** Subscribes so that an error reaches [onError] instead of the global handler. */
fun <T : Any> Observable<T>.safelySubscribe(onNext: (T) -> Unit, onError: (Throwable) -> Unit): Disposable =
    subscribe({ onNext(it) }, { onError(it) })
