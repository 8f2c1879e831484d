/*
 * Shows a vertical list of holiday images whose paths come from
 * KotlinHelperKt.getHolidaysImagesFromOnline, and opens PhotoViewActivity with a row's path when
 * it is tapped. Each row loads its image through Glide as a bitmap. The bitmap is inverted when
 * the constructor's ColorModel background is not light, and a blurred 50x50 copy becomes the
 * background of the image's container. The inner adapter reads the fragment's holidayList by
 * position, so that list must be set in onCreateView before the RecyclerView binds rows. When the
 * language code is not "bn", the list scrolls to the current month's position after half a second.
 */
package com.melvolio.importantdays;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.melvolio.R;
import com.melvolio.core_module.core.util.palette_bitmap.PaletteBitmapUtils;
import com.melvolio.core_module.localization.Constants;
import com.melvolio.core_module.theme.ColorModel;
import com.melvolio.core_module.theme.ColorUtils;
import com.melvolio.importantdays.photo_details.PhotoViewActivity;
import com.melvolio.core_module.ImageUtils;
import com.utils.Keys;
import com.utils.KotlinHelperKt;
import com.utils.Utils;

import java.util.ArrayList;
import java.util.Calendar;

public class HolidaysFragment extends Fragment {

  private ColorModel colorModel;

  public HolidaysFragment(ColorModel colorModel) {
    this.colorModel = colorModel;
  }

  private ArrayList<String> holidayList;
  private RecyclerView rvHolidays;
  private boolean isBangla;
  private MyRecyclerViewAdapter adapter;
  private ColorUtils colorUtils;
  private ImageUtils imageUtils;
  private Activity activity;

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    // Inflate the layout for this fragment
    View view = inflater.inflate(R.layout.fragment_holiday, container, false);
    activity = getActivity();

    // isBangla is true only when the language code is exactly "bn", and it is used only to skip
    // the month scroll below.
    isBangla = Constants.LANGUAGE_CODE.equals("bn");
    rvHolidays = view.findViewById(R.id.rvHolidays);

    // The list is fetched on each view creation, and its size is the adapter's item count.
    holidayList = KotlinHelperKt.getHolidaysImagesFromOnline(activity);

    rvHolidays.setLayoutManager(new LinearLayoutManager(activity));
    adapter = new MyRecyclerViewAdapter(getContext());
    rvHolidays.setAdapter(adapter);

    //Scroll to a position
    if (!isBangla) {
      // Calendar.MONTH is zero-based, so adding 1 gives the month number; in March MONTH is 2 and
      // the list scrolls to position 3.
      int month = Calendar.getInstance().get(Calendar.MONTH) + 1;
      // The scroll runs 500 ms later on the main thread rather than straight away, after the
      // adapter has been attached above.
      new Handler(Looper.getMainLooper()).postDelayed(() -> rvHolidays.scrollToPosition(month), 500);
    }

    Utils.showBannerAd(activity, view);
    return view;
  }

  public class MyRecyclerViewAdapter extends RecyclerView.Adapter<MyRecyclerViewAdapter.ViewHolder> {

    private LayoutInflater mInflater;

    // data is passed into the constructor
    MyRecyclerViewAdapter(Context context) {
      this.mInflater = LayoutInflater.from(context);
    }

    // inflates the row layout from xml when needed
    @NonNull
    @Override
    public MyRecyclerViewAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
      View view = mInflater.inflate(R.layout.holiday_item, parent, false);
      return new ViewHolder(view);
    }

    // binds the data to the ImageView in each row
    @Override
    public void onBindViewHolder(@NonNull MyRecyclerViewAdapter.ViewHolder holder, final int position) {
      // imagePath is captured once here, so the click listener opens the path the row was bound
      // with, even if the list changes later.
      final String imagePath = holidayList.get(holder.getBindingAdapterPosition());
      initImage(holder, imagePath);
      holder.itemView.setOnClickListener(view -> openImagePopupWindow(imagePath));
    }

    // total number of rows
    @Override
    public int getItemCount() {
      return holidayList.size();
    }

    // stores and recycles views as they are scrolled off screen
    class ViewHolder extends RecyclerView.ViewHolder {

      private ImageView ivHoliday;
      private ViewGroup parent;
      /**
       * Holds the last Glide target for this row, so that a recycled row can cancel its previous
       * load before it starts a new one.
       */
      private CustomTarget<Bitmap> target;

      ViewHolder(View itemView) {
        super(itemView);
        ivHoliday = itemView.findViewById(R.id.ivHoliday);
        // The image's container, which receives the blurred copy of the image as its background.
        parent = (ViewGroup) ivHoliday.getParent();
      }
    }
  }

  /**
   * Clearing the old target first stops a slow earlier load from landing its bitmap into a row
   * that has since been rebound to another path, and DiskCacheStrategy.ALL keeps loaded images
   * cached on disk.
   */
  private void initImage(final MyRecyclerViewAdapter.ViewHolder holder, String imgPath) {
    if (holder.target != null) {
      Glide.with(requireActivity()).clear(holder.target);
    }
    holder.target = Glide.with(requireActivity()).asBitmap()
      .load(Uri.parse(imgPath))
      .apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL))
      .into(new CustomTarget<Bitmap>() {
        @Override
        public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
          Bitmap bitmap;
          // On a light background the image is shown as loaded, and otherwise an inverted copy
          // from ImageUtils.INVERT is used; the same choice also feeds the blurred background.
          if (getColorUtils().willBeLight(colorModel.getBackgroundColorInt())) {
            bitmap = resource;
          } else {
            bitmap = getImageUtils().changeBitmap(resource, ImageUtils.INVERT);
          }
          holder.ivHoliday.setImageBitmap(bitmap);
          setImage(holder.parent, bitmap);
        }

        @Override
        public void onLoadCleared(@Nullable Drawable placeholder) {

        }
      });
  }

  private void setImage(ViewGroup parent, Bitmap bitmap) {
    // Scaling to a fixed 50x50 before fastBlur keeps the blur cost independent of the source size,
    // and the aspect ratio is not kept, which the blur hides.
    parent.setBackground(new BitmapDrawable(activity.getResources(), PaletteBitmapUtils.fastBlur(getContext(), Bitmap.createScaledBitmap(bitmap, 50, 50, true))));
  }

  /**
   * The path travels under Keys.IMAGE_PATH in the intent's extras, and PhotoViewActivity reads it
   * there.
   */
  private void openImagePopupWindow(String imgPath) {
    Intent intent = new Intent(activity, PhotoViewActivity.class);
    Bundle bundle = new Bundle();
    bundle.putString(Keys.IMAGE_PATH, imgPath);
    intent.putExtras(bundle);
    startActivity(intent);
  }

  /**
   * Created on first use and then reused for every bound row.
   */
  private ColorUtils getColorUtils() {
    if (colorUtils == null) {
      colorUtils = new ColorUtils();
    }
    return colorUtils;
  }

  private ImageUtils getImageUtils() {
    if (imageUtils == null) {
      imageUtils = new ImageUtils();
    }
    return imageUtils;
  }
}
