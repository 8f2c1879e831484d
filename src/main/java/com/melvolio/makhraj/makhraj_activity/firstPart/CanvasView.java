/*
 * Lets the user trace over a letter picture with a thick white stroke. The picture is picked from
 * 29 names by an index that starts at Constants.DRAWING_ID. onDraw paints the picture near the
 * centre, using the size stored by onMeasure, and then the finger path. startTouch, moveTouch and
 * upTouch build that path from touch events. next, back and clearScreen reset the path and redraw.
 */
package com.melvolio.makhraj.makhraj_activity.firstPart;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.melvolio.R;
import com.melvolio.makhraj.utils.Constants;
import com.melvolio.makhraj.utils.Utils;

public class CanvasView extends View {
    static int flag;
    public int width;
    public int height;
    private Bitmap mBitmap;
    private Canvas mCanvas;
    private Path mPath;
    private Paint mPaint;
    private float mX, mY;
    private static final float TOLERANCE = 5;

    private int mWidth;
    private int mHeight;
    /**
     * next and back walk this array by position, and back wraps to the literal 28, the last index,
     * so that literal must track the entry count.
     */
    String[] imageNames = new String[]{"alif", "baa", "taa", "thaa", "jiim", "boro_ha", "kha", "daal", "thaal", "raa", "zaay", "siin", "shiin", "soyod", "doyod", "to", "jo", "ayin", "goyin", "fa", "kof", "kaaf", "lam", "mim", "nun", "oao", "haa", "hamza", "ya"};
    public String imageName;
    Context context;

    /**
     * Initialised after the superclass constructor and before the constructor body. It must lie in
     * 0..28 or the lookup into imageNames throws.
     */
    int index = Constants.DRAWING_ID;
    public CanvasView(Context c, AttributeSet attrs) {
        super(c, attrs);
        context = c;
        imageName = imageNames[index];

        mPath = new Path();
        mPaint = new Paint();
        mPaint.setAntiAlias(true);
        mPaint.setColor(Color.WHITE);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeJoin(Paint.Join.ROUND);
        mPaint.setStrokeWidth(24f);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        w = w - 20;
        h = h - 20;
        oldw = oldw - 20;
        oldh = oldh - 20;
        super.onSizeChanged(w, h, oldw, oldh);
        // createBitmap throws if a size left after the 20-pixel reduction is zero or negative, so
        // the view must be more than 20 px wide and tall.
        mBitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        mCanvas = new Canvas(mBitmap);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        Paint paint = new Paint();
        paint.setColor(getResources().getColor(R.color.m_playerPrimaryColorDark));
        paint.setTextSize(canvas.getHeight() / 3 + canvas.getHeight() / 5);

        drawCenter(canvas, paint, imageName);

        // The path is drawn after the picture so strokes appear on top of the letter.
        canvas.drawPath(mPath, mPaint);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        mWidth = MeasureSpec.getSize(widthMeasureSpec);
        mHeight = MeasureSpec.getSize(heightMeasureSpec);
        setMeasuredDimension(mWidth, mHeight);
    }

    private void drawCenter(Canvas canvas, Paint paint, String text) {
        Bitmap bitmap = Utils.getBitmapFromFile(text);
        // The >>1 halves the free space to centre the bitmap, and drawBitmap then shifts it 50 px
        // left and 30 px up. For a 1080-wide view and a 400-wide picture, x is 340 and the left
        // edge lands at 290.
        int x = (mWidth - bitmap.getWidth()) >> 1;
        int y = (mHeight - bitmap.getHeight()) >> 1;
        paint.setColor(Color.RED);
        canvas.drawBitmap(bitmap, x - 50, y - 30, paint);
    }

    private void startTouch(float x, float y) {
        mPath.moveTo(x, y);
        mX = x;
        mY = y;
    }

    private void moveTouch(float x, float y) {
        float dx = Math.abs(x - mX);
        float dy = Math.abs(y - mY);
        if (dx >= TOLERANCE || dy >= TOLERANCE) {
            // The previous point is the control point and the midpoint is the end, which smooths
            // the curve. Moves under 5 px on both axes leave mX, mY unchanged. From (100,100), a
            // move to (103,104) is dropped, and the next move is still measured from (100,100).
            mPath.quadTo(mX, mY, (x + mX) / 2, (y + mY) / 2);
            mX = x;
            mY = y;
        }
    }

    public void next()
    {
            if (++index == imageNames.length) {
                index = 0;
            }

        imageName = imageNames[index];
        mPath.reset();
        invalidate();
    }

    public void back()
    {
        if (--index == -1) {
            index = 28;
        }

        imageName = imageNames[index];
        mPath.reset();
        invalidate();
    }

    private void upTouch() {
        // Ends the stroke at the last point that moveTouch accepted.
        mPath.lineTo(mX, mY);
    }


    @Override
    public boolean onTouchEvent(MotionEvent e) {
        float x = e.getX();
        float y = e.getY();

        switch (e.getAction()) {
            case MotionEvent.ACTION_DOWN : startTouch(x, y);
                invalidate();
                break;
            case MotionEvent.ACTION_MOVE : moveTouch(x, y);
                invalidate();
                break;
            case MotionEvent.ACTION_UP : upTouch();
                invalidate();
                break;
        }
        // Returning true for every event, ACTION_DOWN included, keeps the later MOVE and UP events
        // of the gesture coming to this view.
        return true;
    }

    public void clearScreen()
    {
        mPath.reset();
        flag = 1;
        invalidate();
    }
}
