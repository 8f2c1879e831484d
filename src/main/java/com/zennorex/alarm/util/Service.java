/*
 * Base Android service whose final onBind always returns null, so subclasses cannot be bound.
 */
package com.zennorex.alarm.util;

import android.content.Intent;
import android.os.IBinder;

public class Service extends android.app.Service {
    public Service() {
    }

    @Override
    public final IBinder onBind(Intent intent) {
        return null;
    }
}
