/*
 * Draws the load-more footer straight onto the canvas with one reused Paint instead of inflating a
 * view; the text, the footer padding and the footer's top come from the base class.
 */
package com.melvolio.book_module.utility.recylerview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import androidx.recyclerview.widget.RecyclerView;

import com.melvolio.core_module.recyclerview.ptrrv.BaseLoadMoreView;

/**
 * The book lists' load-more footer: the load-more text centred under the last item.
 */
public class DemoLoadMoreView extends BaseLoadMoreView {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public DemoLoadMoreView(Context context, RecyclerView recyclerView) {
        super(context, recyclerView);
        paint.setColor(Color.GRAY);
        paint.setTextAlign(Paint.Align.CENTER);
        // 14sp turned into pixels with the font scale, so the text follows the user's font size
        // setting.
        paint.setTextSize(14 * context.getResources().getDisplayMetrics().scaledDensity);
    }

    @Override
    protected void onDrawLoadMore(Canvas c, RecyclerView parent, int top) {
        // Vertical centring: the band's middle is top plus half the padding, and subtracting half
        // of descent plus ascent (ascent is negative) moves the glyphs' middle onto it.
        float y = top + mLoadMorePadding / 2f - (paint.descent() + paint.ascent()) / 2f;
        c.drawText(mLoadMoreString, parent.getWidth() / 2f, y, paint);
    }
}
