/*
 * Lists the selectable themes as image tiles. Each tile shows the mipmap "ic_theme_<theme>" over a
 * blurred, shrunken copy of the same bitmap. A tap dismisses the optional dialog and passes the
 * theme name to the StringPassListener. A check mark, tinted with the colorful title color, marks
 * the theme equal to ThemeKt.getNonAutoTheme(context).
 */
package com.melvolio.settings_screen;

import android.app.Dialog;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.core.widget.ImageViewCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.melvolio.R;
import com.melvolio.core_module.core.util.palette_bitmap.PaletteBitmapUtils;
import com.melvolio.core_module.theme.ColorModel;
import com.melvolio.core_module.theme.ThemeKt;
import com.melvolio.core_module.theme.ThemeModel;
import com.utils.listeners.StringPassListener;

import java.util.ArrayList;

public class ThemeAdapter extends RecyclerView.Adapter<ThemeAdapter.ThemeAdapterViewHolder> {

    private final Context context;
    private final ColorModel colorModel;
    private final ArrayList<ThemeModel> themeList;
    private final StringPassListener stringPassingListener;

    /**
     * May be null, in which case a tap only passes the theme name on.
     */
    private final Dialog dialog;


    public ThemeAdapter(Context context, ColorModel colorModel, StringPassListener stringPassingListener,
                        ArrayList<ThemeModel> themeList, Dialog dialog) {
        this.context = context;
        this.colorModel = colorModel;
        this.themeList = themeList;
        this.stringPassingListener = stringPassingListener;
        this.dialog = dialog;
    }

    @Override
    public ThemeAdapter.ThemeAdapterViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.layout_theme, viewGroup, false);
        return new ThemeAdapterViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ThemeAdapter.ThemeAdapterViewHolder viewHolder, int position) {
        ThemeModel themeModel = themeList.get(position);

        // Every theme name needs a matching mipmap. For a theme "green", the lookup is
        // ic_theme_green, and getIdentifier returns 0 when no such resource exists.
        String icon = "ic_theme_" + themeModel.getTheme();
        int resourceId = context.getResources().getIdentifier(icon, "mipmap", context.getPackageName());

        // The bitmap is decoded from resources again on every bind, since nothing caches it.
        Bitmap bmp = BitmapFactory.decodeResource(context.getResources(), resourceId);
        viewHolder.imageView.setImageBitmap(bmp);

        // Shrinking to 50 x 50 first means fastBlur processes 2,500 pixels whatever the source
        // size. The filtered scaling smooths the downsampled image.
        Bitmap scaleBitmap =
                Bitmap.createScaledBitmap(bmp, 50, 50, true);

        viewHolder.imageView.setBackground(new BitmapDrawable(context.getResources(), PaletteBitmapUtils.fastBlur(context, scaleBitmap)));

        // The dialog is dismissed before the listener gets the theme name.
        viewHolder.imageView.setOnClickListener(v -> {
            if (dialog != null) {
                dialog.dismiss();
            }
            stringPassingListener.getString(themeModel.getTheme());
        });

        // Selection compares against the non-auto theme, so the chosen theme is still checked even
        // when an automatic mode is active.
        if (themeModel.getTheme().equals(ThemeKt.getNonAutoTheme(context))) {
            viewHolder.ivSelected.setVisibility(View.VISIBLE);
        } else {
            viewHolder.ivSelected.setVisibility(View.GONE);
        }

        int colorfulTitleColorInt = colorModel.getBackgroundColorfulTitleColorBoldInt();
        // Uses the ColorModel given at construction, so the check mark keeps that color for the
        // adapter's lifetime.
        ImageViewCompat.setImageTintList(viewHolder.ivSelected, ColorStateList.valueOf(colorfulTitleColorInt));
    }

    @Override
    public int getItemCount() {
        return themeList.size();
    }

    static class ThemeAdapterViewHolder extends RecyclerView.ViewHolder {

        ImageView imageView;
        ImageView ivSelected;

        public ThemeAdapterViewHolder(View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.image);
            ivSelected = itemView.findViewById(R.id.ivSelected);

        }
    }
}
