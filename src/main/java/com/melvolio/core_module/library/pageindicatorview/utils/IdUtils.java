/*
 * Hands out view IDs. The public method delegates to View.generateViewId. The private generateId
 * keeps its own atomic counter, which starts at 1.
 */
package com.melvolio.core_module.library.pageindicatorview.utils;

import android.view.View;

import java.util.concurrent.atomic.AtomicInteger;

public class IdUtils {
    private static final AtomicInteger nextGeneratedId = new AtomicInteger(1);
    public static int generateViewId() {
        return View.generateViewId();
    }

    private static int generateId() {
        // This is a compare-and-set retry loop: if another thread changes the counter between get
        // and compareAndSet, it reads again. It returns the value before the increment, so
        // starting from 1 the first call returns 1 and stores 2.
        for (;;) {
            final int result = nextGeneratedId.get();
            // Clamp to the range up to 0x00FFFFFF.
            int newValue = result + 1;
            if (newValue > 0x00FFFFFF) newValue = 1; // Roll over to 1, not 0.
            if (nextGeneratedId.compareAndSet(result, newValue)) {
                return result;
            }
        }
    }
}
