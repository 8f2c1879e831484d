/*
 * Keeps widgets refreshed by listening for clock and screen events while the service runs.
 * onCreate registers one receiver for screen on/off and, if the screen is interactive, also for
 * minute ticks and time changes; the receiver forwards every intent to onStartCommand. There,
 * screen-off drops the clock listeners and screen-on restores them, while clock events call
 * Utils.updateWidgets. START_STICKY is returned on each path so the system restarts the service
 * after it is killed.
 */
package com.widget;

import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.IBinder;
import android.os.PowerManager;
import android.util.Log;

import com.utils.Utils;

public class WidgetService extends Service {
    private IntentFilter mScreenOnOffFilter;
    private IntentFilter mTimeTickFilter;
    private IntentFilter mTimeChangedFilter;

    /**
     * Any exception from starting the service is printed and swallowed, so callers get no failure
     * signal.
     */
    public static void start(Context c) {
        try {
            c.startService(new Intent(c, WidgetService.class));

            Log.e("TAGGGGG", "Service Start  ");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void onCreate() {
        super.onCreate();

        mScreenOnOffFilter = new IntentFilter();
        // Screen on/off stay registered for the whole life of the service so the clock listeners
        // can be switched by screen state.
        mScreenOnOffFilter.addAction(Intent.ACTION_SCREEN_OFF);
        mScreenOnOffFilter.addAction(Intent.ACTION_SCREEN_ON);
        try {
            registerReceiver(mBroadcastReceiver, mScreenOnOffFilter);
        } catch (Exception e) {
            e.printStackTrace();
        }

        mTimeChangedFilter = new IntentFilter();
        mTimeChangedFilter.addAction(Intent.ACTION_TIME_CHANGED);

        mTimeTickFilter = new IntentFilter();
        mTimeTickFilter.addAction(Intent.ACTION_TIME_TICK);

        // If the power service is unavailable or the screen is off, the clock listeners wait until
        // a SCREEN_ON broadcast registers them.
        PowerManager manager = (PowerManager) getSystemService(Context.POWER_SERVICE);
        boolean screenOn = false;
        if (manager != null) {
            screenOn = manager.isInteractive();
            if (screenOn) {
                try {
                    registerReceiver(mBroadcastReceiver, mTimeTickFilter);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                try {
                    registerReceiver(mBroadcastReceiver, mTimeChangedFilter);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Handles actions delivered by the service's broadcast receiver; a missing action counts as a time tick.
     */
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A sticky restart redelivers a null intent, which lands here and refreshes the widgets.
        String action = ((intent == null) ? null : intent.getAction());
        if (action == null) {
            action = Intent.ACTION_TIME_TICK;
        }
        switch (action) {
            // Tick, time-changed and user-present leave the switch and reach the widget update
            // below.
            case Intent.ACTION_TIME_TICK:
                break;
            case Intent.ACTION_TIME_CHANGED:
                break;
            case Intent.ACTION_USER_PRESENT:
                break;
            // Returns without refreshing the widgets.
            case Intent.ACTION_DATE_CHANGED:

                return START_STICKY;
            case Intent.ACTION_SCREEN_OFF:
                try {
                    // All three filters share one receiver, so unregistering drops them together;
                    // re-adding only screen on/off stops minute ticks while the screen is off.
                    unregisterReceiver(mBroadcastReceiver);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                try {
                    registerReceiver(mBroadcastReceiver, mScreenOnOffFilter);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return START_STICKY;
            case Intent.ACTION_SCREEN_ON:
                try {
                    // Same reset as screen-off, after which the clock filters are added back so
                    // ticks resume with the screen.
                    unregisterReceiver(mBroadcastReceiver);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                try {
                    registerReceiver(mBroadcastReceiver, mScreenOnOffFilter);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                try {
                    registerReceiver(mBroadcastReceiver, mTimeTickFilter);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                try {
                    registerReceiver(mBroadcastReceiver, mTimeChangedFilter);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return START_STICKY;
            default:
                // Any other action also refreshes the widgets.
                Utils.updateWidgets(WidgetService.this);
                return START_STICKY;
        }

        Utils.updateWidgets(WidgetService.this);

        return START_STICKY;
    } // end onCommand

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    /**
     * Initialised at construction, so it already exists when onCreate registers it.
     */
    private BroadcastReceiver mBroadcastReceiver = new BroadcastReceiver() {
        public void onReceive(Context c, Intent intent) {
            // Flags and start id are passed as zero, and the returned restart mode is ignored.
            onStartCommand(intent, 0, 0);
        }
    };
}
