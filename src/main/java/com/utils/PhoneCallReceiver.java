package com.utils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.telephony.TelephonyManager;
import android.util.Log;

import java.util.Date;

/**
 * Turns raw phone-state broadcasts into call start, end and missed events.
 */
public class PhoneCallReceiver extends BroadcastReceiver {
    private Handler handler;
    private Runnable runnable;

    @Override
    public void onReceive(Context context, Intent intent) {
        //We listen to two intents.  The new outgoing call only tells us of an outgoing call.  We use it to get the number.
        if (intent.getAction().equals("android.intent.action.NEW_OUTGOING_CALL")) {
            // The outgoing-call broadcast only supplies the number; it is stored for the state
            // change that follows.
            savedNumber = intent.getExtras().getString("android.intent.extra.PHONE_NUMBER");
        } else {
            String stateStr = intent.getExtras().getString(TelephonyManager.EXTRA_STATE);
            String number = intent.getExtras().getString(TelephonyManager.EXTRA_INCOMING_NUMBER);
            // A missing or unrecognised state string falls back to 0, the same value as
            // CALL_STATE_IDLE, so it is handled as idle.
            int state = 0;
            if (stateStr != null) {
                if (stateStr.equals(TelephonyManager.EXTRA_STATE_IDLE))
                    state = TelephonyManager.CALL_STATE_IDLE;
                else if (stateStr.equals(TelephonyManager.EXTRA_STATE_OFFHOOK))
                    state = TelephonyManager.CALL_STATE_OFFHOOK;
                else if (stateStr.equals(TelephonyManager.EXTRA_STATE_RINGING))
                    state = TelephonyManager.CALL_STATE_RINGING;
            }
            onCallStateChanged(context, state, number);
        }
    }

    private void removeCallbacks() {
        if (handler != null && runnable != null) {
            handler.removeCallbacks(runnable);
        }
    }

    //Derived classes should override these to respond to specific events of interest
    protected void onIncomingCallStarted(Context ctx, String number, Date start) {
        playPauseAudio(false, 0);
    }

    protected void onOutgoingCallStarted(Context ctx, String number, Date start) {
        playPauseAudio(false, 0);
    }

    protected void onIncomingCallEnded(Context ctx, String number, Date start, Date end) {
        playPauseAudio(true, 3000);
    }

    protected void onOutgoingCallEnded(Context ctx, String number, Date start, Date end) {
        playPauseAudio(true, 3000);
    }

    protected void onMissedCall(Context ctx, String number, Date start) {
        playPauseAudio(true, 2000);
    }

    /**
     * Cancels any pending action first, so the latest call event wins; e.g. a missed call's 2000
     * ms resume is dropped if a new ring arrives before it fires.
     */
    private void playPauseAudio(final boolean willPlay, int afterMilliseconds) {
        removeCallbacks();
        handler = new Handler();
        runnable = () -> playPauseAudio(willPlay);
        handler.postDelayed(runnable, afterMilliseconds);
    }

    private void playPauseAudio(boolean willPlay) {
        try {
            Log.e("CallReceiver", "Pause Audio File");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //Deals with actual events
    public void onCallStateChanged(Context context, int state, String number) {
        // Repeated broadcasts with an unchanged state are ignored. State lives in static fields
        // because a new receiver instance may handle each broadcast.
        if (lastState == state) {
            //No change, debounce extras
            return;
        }
        switch (state) {
            case TelephonyManager.CALL_STATE_RINGING:
                isIncoming = true;
                callStartTime = new Date();
                savedNumber = number;
                onIncomingCallStarted(context, number, callStartTime);
                break;
            case TelephonyManager.CALL_STATE_OFFHOOK:
                //Transition of ringing->offhook are pickups of incoming calls.  Nothing done on them
                if (lastState != TelephonyManager.CALL_STATE_RINGING) {
                    isIncoming = false;
                    callStartTime = new Date();
                    onOutgoingCallStarted(context, savedNumber, callStartTime);
                }
                break;
            case TelephonyManager.CALL_STATE_IDLE:
                //Went to idle-  this is the end of a call.  What type depends on previous state(s)
                if (lastState == TelephonyManager.CALL_STATE_RINGING) {
                    //Ring but no pickup-  a miss
                    onMissedCall(context, savedNumber, callStartTime);
                } else if (isIncoming) {
                    onIncomingCallEnded(context, savedNumber, callStartTime, new Date());
                } else {
                    onOutgoingCallEnded(context, savedNumber, callStartTime, new Date());
                }
                break;
        }
        lastState = state;
    }

    //The outgoing number is only sent via a separate intent, so we need to store it out of band
    private static String savedNumber;

    //The start time is set whenever a call state goes to RINGING or OFFHOOK, depending on incoming or outgoing
    private static Date callStartTime;

    //Set to true when a call starts ringing and to false when an outgoing call starts
    private static boolean isIncoming;

    //Last state seen on a state change.  Used to detect missed calls and to debounce events
    private static int lastState = TelephonyManager.CALL_STATE_IDLE;

}
