/*
 * Shows the home menu as a RecyclerView list in which each HomeData key supplies both a localized
 * title, looked up under "m_" plus the key, and an icon decoded from the app assets at
 * images/home/<key>.png. Every bind also applies the current ColorModel to the title text and sets
 * a circular ripple background, so a color change reaches a row only when that row is bound again.
 * The title size of the first bound row is cached and then scaled for all rows.
 */
package com.melvolio.salattime;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.widget.ImageViewCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.melvolio.R;
import com.melvolio.core_module.Utils;
import com.melvolio.core_module.theme.ColorModel;
import com.melvolio.core_module.theme.DrawableUtils;
import com.utils.model.home.menus.HomeData;

import java.io.InputStream;
import java.util.ArrayList;

public class HomeRecyclerViewAdapter extends RecyclerView.Adapter<HomeRecyclerViewAdapter.ViewHolder> {

    @NonNull
    private final Context context;
    @NonNull
    private final ArrayList<HomeData> homeDatas;
    private ColorModel colorModel;
    private final DrawableUtils drawableUtils;
    /**
     * Pixel size of the title as the inflated layout first reports it; 0 means it has not been
     * captured yet. Keeping this base value stops the 1.2 factor from compounding on recycled
     * holders, so a 40px title stays at 48px instead of growing to 57.6px on the next bind.
     */
    private float textSize = 0;


    public HomeRecyclerViewAdapter(@NonNull Context con, @NonNull ArrayList<HomeData> homeDatas, ColorModel colorModel,
                                   DrawableUtils drawableUtils) {
        context = con;
        this.homeDatas = homeDatas;
        this.colorModel = colorModel;
        this.drawableUtils = drawableUtils;
    }

    /**
     * Only swaps the model and sends no notify, so rows that are already bound keep their old
     * colors until they are rebound.
     */
    public void updateColor(ColorModel colorModel) {
        this.colorModel = colorModel;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.home_recyclerview_item, parent, false);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        String key = homeDatas.get(position).getKey();
        Log.d("DREG_KEY", key);
        // For key "abc" this looks up "m_abc", and the same key later selects the asset
        // images/home/abc.png.
        String localizedTitle = Utils.getLocalizationOf(context, "m_" + key);
        holder.tvName.setText(localizedTitle);

        // remember the layout's original size once so the scale is not applied repeatedly
        if (textSize == 0) {
            textSize = holder.tvName.getTextSize();
        }
        // Always scales from the cached base and sets the size in pixels, the same unit that
        // getTextSize returned.
        holder.tvName.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize * getTextIncreaseSize());

        // Clears any tint so that the asset bitmap shows in its own colors.
        ImageViewCompat.setImageTintList(holder.ivImage, null);
        String imageName = key + ".png";

        // If opening the asset throws, the stack trace is printed and setImageBitmap is skipped,
        // so the view keeps whatever it showed before.
        try {
            InputStream imageStream = context.getAssets().open("images/home/" + imageName);
            Bitmap image = BitmapFactory.decodeStream(imageStream);
            holder.ivImage.setImageBitmap(image);
        } catch (Exception e) {
            e.printStackTrace();
        }

        holder.tvName.setTextColor(colorModel.getHomeMenuColorInt());

        int background = colorModel.getBackgroundColorInt();
        int selected = colorModel.getBackgroundColorSelectedInt();
        // Built on each bind from the background and selected colors of the model that is current
        // at that moment.
        Drawable drawable = drawableUtils.getAdaptiveRippleDrawableCircular(
                background,
                selected
        );

        holder.itemView.setBackground(drawable);
    }

    @Override
    public int getItemCount() {
        return homeDatas.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        private final AppCompatImageView ivImage;
        private final TextView tvName;

        public ViewHolder(View itemView) {
            super(itemView);
            tvName = itemView.findViewById(R.id.tvName);
            ivImage = itemView.findViewById(R.id.ivUrlImage);

        }
    }

    /**
     * Fixed factor of 1.2 applied to the cached base size.
     */
    private float getTextIncreaseSize() {
        return 1.2f;
    }

}
