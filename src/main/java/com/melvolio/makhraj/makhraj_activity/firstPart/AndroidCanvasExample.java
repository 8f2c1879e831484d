/*
 * Shows a full-screen tracing board for one letter picture at a time and wires its buttons to the
 * CanvasView in the layout. The optional "draw" char extra is copied into the static draw_char
 * before the layout is inflated. Next and Previous step the board through its letters, each with a
 * zoom animation, and leaving the screen ends the activity.
 */
package com.melvolio.makhraj.makhraj_activity.firstPart;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.melvolio.R;
import com.melvolio.makhraj.utils.Constants;

public class AndroidCanvasExample extends Activity {
    public static char draw_char;
    Activity activity;

    private CanvasView customCanvas;
    ImageView dust;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Android rejects a window feature request made after setContentView with an exception, so
        // these window calls must come first.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            draw_char = bundle.getChar("draw");
            Log.e("Now", "" + draw_char);
        }

        setContentView(R.layout.m_drawing_screen);

        activity = this;
        dust = findViewById(R.id.button34);
        // The eraser button starts hidden; its listener below would clear the traced strokes
        // through clearScreen.
        dust.setVisibility(View.INVISIBLE);

        customCanvas = (CanvasView)findViewById(R.id.signature_canvas);
        customCanvas.setBackgroundResource(R.drawable.m_board);

        findViewById(R.id.btnNext).setOnClickListener(v -> {
            Animation rotateZommInOut = AnimationUtils.loadAnimation(AndroidCanvasExample.this, R.anim.zooming);
            v.startAnimation(rotateZommInOut);
            customCanvas.next();
        });

        dust.setOnClickListener(v -> {
            Animation rotateZommInOut = AnimationUtils.loadAnimation(AndroidCanvasExample.this, R.anim.zooming);

            v.startAnimation(rotateZommInOut);
            customCanvas.clearScreen();
        });

        findViewById(R.id.btnPrevious).setOnClickListener(v -> {
            Animation rotateZommInOut = AnimationUtils.loadAnimation(AndroidCanvasExample.this, R.anim.zooming);

            v.startAnimation(rotateZommInOut);
            customCanvas.back();
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        FirebaseAnalytics.getInstance(activity).setCurrentScreen(activity, "Makhraj", null);
    }

    public void next(View view)
    {
        customCanvas.next();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Finishing in onStop removes the board once another screen covers it, so a later visit
        // builds a fresh CanvasView.
        finish();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Resetting DRAWING_ID makes the next CanvasView built from it start at index 0, the first
        // letter.
        Constants.DRAWING_ID = 0;
    }
}
