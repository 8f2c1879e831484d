/*
 * Draws a draggable page handle on an edge of the PDFView and shows the page number on it and in a
 * page toast taken from the hosting activity's layout. The PDFView calls setScroll, setPageNum and
 * hideDelayed while the document scrolls. Dragging the handle moves it and sets the viewer's
 * position offset. The handle coordinate and relativeHandlerMiddle together map between pixels and
 * document fraction, so setPosition and calculateMiddle must stay paired. setupLayout stores the
 * viewer that the later calls read, so it must run first.
 */
package com.melvolio.pdf.necessary.pdf;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;

import com.github.barteksc.pdfviewer.PDFView;
import com.github.barteksc.pdfviewer.scroll.ScrollHandle;
import com.github.barteksc.pdfviewer.util.Util;
import com.melvolio.core_module.KotlinHelperKt;
import com.melvolio.pdf.R;
import com.melvolio.pdf.pdf_utils.UtilsKt;

public class CustomPdfScrollHandler extends RelativeLayout implements ScrollHandle {

    private static final int DEFAULT_TEXT_SIZE = 16;
    /**
     * Sizes in dp, converted by Util.getDP. In both orientations the short side lies along the
     * scroll axis, which is what the clamp in setPosition relies on.
     */
    private static final int HANDLE_LONG = 65;
    private static final int HANDLE_SHORT = 40;

    protected TextView textView;
    protected Activity activity;

    private Handler handler = new Handler(Looper.getMainLooper());
    /**
     * A single instance is kept so that removeCallbacks can cancel a hide that is already queued.
     */
    private Runnable hidePageScrollerRunnable = this::hide;
    private PDFView pdfView;
    /**
     * Distance along the scroll axis from the handle's edge to the finger, taken at ACTION_DOWN,
     * so the handle keeps its grip point instead of jumping.
     */
    private float currentPos;
    private boolean inverted;
    /**
     * An offset in handle pixels that setPosition subtracts and calculateMiddle rebuilds from the
     * current handle coordinate.
     */
    private float relativeHandlerMiddle = 0;
    private TextView tvPageNo, tvOutOf;
    /**
     * The toast handler and runnable stay null until the first drag ends.
     */
    private Runnable toastRunnable;
    private Handler toastHandler;
    private LinearLayout toastLayout;
    private String langCode;

    public CustomPdfScrollHandler(Activity activity) {
        this(activity, false);
    }

    public CustomPdfScrollHandler(Activity activity, boolean inverted) {
        super(activity);
        this.activity = activity;
        this.inverted = inverted;
        textView = new TextView(activity);
        // The handle starts hidden and first appears on setScroll.
        setVisibility(INVISIBLE);
        setTextColor(Color.BLACK);
        setTextSize(DEFAULT_TEXT_SIZE);
        // The activity's content view must already hold toastLayout, tvPageNo and tvOutOf, because
        // setVisibility is called on the view found here.
        initToastLayout(activity);
    }

    private void initToastLayout(Activity activity) {
        toastLayout = activity.findViewById(R.id.toastLayout);
        tvPageNo = activity.findViewById(R.id.tvPageNo);
        tvOutOf = activity.findViewById(R.id.tvOutOf);
        toastLayout.setVisibility(GONE);
    }

    @Override
    public void setupLayout(PDFView pdfView) {
        int align, width, height;
        Drawable background;

        // For vertical swipe the handle sits on the right edge, or the left when inverted, and is
        // wider than tall. Horizontal swipe puts it on the bottom, or the top when inverted.
        if (pdfView.isSwipeVertical()) {
            width = HANDLE_LONG;
            height = HANDLE_SHORT;
            if (inverted) {
                align = RelativeLayout.ALIGN_PARENT_LEFT;
                background = AppCompatResources.getDrawable(activity, com.github.barteksc.pdfviewer.R.drawable.default_scroll_handle_left);
            } else {
                align = RelativeLayout.ALIGN_PARENT_RIGHT;
                background = AppCompatResources.getDrawable(activity, com.github.barteksc.pdfviewer.R.drawable.default_scroll_handle_right);
            }
        } else {
            width = HANDLE_SHORT;
            height = HANDLE_LONG;
            if (inverted) {
                align = RelativeLayout.ALIGN_PARENT_TOP;
                background = AppCompatResources.getDrawable(activity, com.github.barteksc.pdfviewer.R.drawable.default_scroll_handle_top);
            } else {
                align = RelativeLayout.ALIGN_PARENT_BOTTOM;
                background = AppCompatResources.getDrawable(activity, com.github.barteksc.pdfviewer.R.drawable.default_scroll_handle_bottom);
            }
        }
        setBackground(background);

        LayoutParams lp = new LayoutParams(Util.getDP(activity, width), Util.getDP(activity, height));
        lp.setMargins(0, 0, 0, 0);
        LayoutParams lpTv = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);

        // -1 is RelativeLayout.TRUE, so the page label is centred inside the handle.
        lpTv.addRule(RelativeLayout.CENTER_IN_PARENT, -1);
        addView(textView, lpTv);

        lp.addRule(align);
        pdfView.addView(this, lp);
        this.pdfView = pdfView;
    }

    @Override
    public void destroyLayout() {
        pdfView.removeView(this);
    }

    @Override
    public void setScroll(float position) {
        // Once the handle is visible, a pending hide is cancelled so it does not vanish
        // mid-scroll. The hide is queued again only by hideDelayed.
        if (!shown()) {
            show();
        } else {
            handler.removeCallbacks(hidePageScrollerRunnable);
        }
        float pdfViewSize = pdfView.isSwipeVertical() ? pdfView.getHeight() : pdfView.getWidth();
        // For example, position 0.5 on a view 1000 px tall gives 500 px.
        setPosition(pdfViewSize * position);
    }

    private void setPosition(float pos) {
        // Returns early, leaving the handle where it is, so setX and setY never receive NaN or
        // infinity.
        if (Float.isInfinite(pos) || Float.isNaN(pos)) {
            return;
        }
        float pdfViewSize = (pdfView.isSwipeVertical()) ? pdfView.getHeight() : pdfView.getWidth();
        // Subtracting the middle offset first means callers that add it back, as onTouchEvent
        // does, place the handle edge exactly at their coordinate.
        pos -= relativeHandlerMiddle;
        // The handle is clamped between 0 and the view size minus its own length, so it never
        // leaves the viewer.
        if (pos < 0) {
            pos = 0;
        } else if (pos > pdfViewSize - Util.getDP(activity, HANDLE_SHORT)) {
            pos = pdfViewSize - Util.getDP(activity, HANDLE_SHORT);
        }

        if (pdfView.isSwipeVertical()) {
            setY(pos);
        } else {
            setX(pos);
        }

        // The middle is recomputed from the new coordinate, so the next call subtracts the
        // matching offset.
        calculateMiddle();
        invalidate();
    }

    private void calculateMiddle() {
        float pos, pdfViewSize, viewSize;
        if (pdfView.isSwipeVertical()) {
            pos = getY();
            viewSize = getHeight();
            pdfViewSize = pdfView.getHeight();
        } else {
            pos = getX();
            viewSize = getWidth();
            pdfViewSize = pdfView.getWidth();
        }

        // With the handle at 300 px, an old middle of 0, a 1000 px viewer and a 100 px handle, the
        // new middle is 300/1000×100 = 30.
        relativeHandlerMiddle = ((pos + relativeHandlerMiddle) / pdfViewSize) * viewSize;
    }

    @Override
    public void hideDelayed() {
        // Hides the handle 2000 ms later unless setScroll, ACTION_DOWN or hideAfterCompletion
        // removes the runnable first.
        handler.postDelayed(hidePageScrollerRunnable, 2000);
    }

    /**
     * Cancels any queued hide, shows the handle and restarts the full 2000 ms delay.
     */
    public void hideAfterCompletion(){
        handler.removeCallbacks(hidePageScrollerRunnable);
        show();
        hideDelayed();
    }

    public void setLangCode(String langCode){
        this.langCode = langCode;
    }

    @Override
    public void setPageNum(int pageNum) {
        String text = getLocalizedNumber(pageNum);
        // The text is set only when it changes, so scroll events that repeat the same page do not
        // reset the TextView.
        if (!textView.getText().equals(text)) {
            textView.setText(text);
        }
    }

    @Override
    public boolean shown() {
        return getVisibility() == VISIBLE;
    }

    @Override
    public void show() {
        setVisibility(VISIBLE);
    }

    @Override
    public void hide() {
        setVisibility(INVISIBLE);
    }

    public void setTextColor(int color) {
        textView.setTextColor(color);
    }


    public void setTextSize(int size) {
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, size);
    }


    private boolean isPDFViewReady() {
        // Touches are handled only once a document with pages is loaded and it does not fit the
        // viewer, so there is something to scroll.
        return pdfView != null && pdfView.getPageCount() > 0 && !pdfView.documentFitsView();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isPDFViewReady()) {
            return super.onTouchEvent(event);
        }

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_POINTER_DOWN:
                // Both DOWN cases stop any fling, cancel the queued hide and open the page toast.
                Log.d("SCROLLER", "DOWN");
                pdfView.stopFling();
                handler.removeCallbacks(hidePageScrollerRunnable);
                if (pdfView.isSwipeVertical()) {
                    currentPos = event.getRawY() - getY();
                } else {
                    currentPos = event.getRawX() - getX();
                }

                onStartTrackingTouch();
                // falls through so the handle also moves on the initial touch

            case MotionEvent.ACTION_MOVE:
                Log.d("SCROLLER", "MOVE");
                if (pdfView.isSwipeVertical()) {
                    // setPosition subtracts relativeHandlerMiddle again, so the handle edge lands
                    // at the finger minus currentPos.
                    setPosition(event.getRawY() - currentPos + relativeHandlerMiddle);
                    // Dividing the new middle by the handle length gives (edge + old middle) /
                    // viewer size, the document fraction used as the offset.
                    pdfView.setPositionOffset(relativeHandlerMiddle / getHeight(), false);
                } else {
                    setPosition(event.getRawX() - currentPos + relativeHandlerMiddle);
                    pdfView.setPositionOffset(relativeHandlerMiddle / getWidth(), false);
                }

                onTrackingPageChange();
                return true;

            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_POINTER_UP:
            case MotionEvent.ACTION_CANCEL:
                Log.d("SCROLLER", "UP");
                // On release the handle hides after 2 s and the viewer snaps to a page. The toast
                // closes sooner, after 500 ms.
                hideDelayed();
                pdfView.performPageSnap();

                onStopTrackingTouch();
                return true;

        }

        return super.onTouchEvent(event);
    }

    private void onStartTrackingTouch() {
        if ((toastHandler != null) && (toastRunnable != null))
            toastHandler.removeCallbacks(toastRunnable);
        toastLayout.setVisibility(VISIBLE);
    }

    private void onStopTrackingTouch() {
        if ((toastHandler != null) && (toastRunnable != null))
            toastHandler.removeCallbacks(toastRunnable);
        // Any earlier pending close is removed before a new one is posted, so only one can run.
        toastHandler = new Handler(Looper.getMainLooper());
        toastRunnable = () -> {
            // The toast is hidden only if the activity is still active when the delay ends.
            if (KotlinHelperKt.isActivityActive(activity)) {
                toastLayout.setVisibility(GONE);
            }
        };
        toastHandler.postDelayed(toastRunnable, 500L);
    }

    private void onTrackingPageChange() {
        int currentPage = pdfView.getCurrentPage();
        // getCurrentPage is zero-based, so 1 is added for display.
        tvPageNo.setText(getLocalizedNumber(currentPage + 1));
        tvOutOf.setText(getLocalizedNumber(pdfView.getPageCount()));
    }

    private String getLocalizedNumber(int number) {
        String text = String.valueOf(number);
        // setLangCode must be called before any number is shown, because langCode is dereferenced
        // here. For "bn" the digits are converted by getBnNumber; any other code keeps plain
        // digits.
        if (langCode.equals("bn")) {
            return UtilsKt.getBnNumber(text);
        }
        return text;
    }
}
