/*
 * Shows the 37 Kaida page images from the local Kaida folder in a ViewPager, in reverse index
 * order so that swiping moves from right to left. On a dark background each page is decoded and
 * inverted; otherwise Glide loads the file directly. Tapping a page opens a dialog with a grid of
 * chapter titles, and picking a title jumps the pager to that chapter's first page using pageNo.
 * The current pager index is saved to the default SharedPreferences under "viewPagerID" on back,
 * pause and stop, and it is restored in onCreate.
 */
package com.melvolio.makhraj.makhraj_activity.bibidhPart;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.preference.PreferenceManager;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.melvolio.core_module.ImageUtils;
import com.melvolio.R;
import com.melvolio.core_module.KotlinHelperKt;
import com.melvolio.core_module.activity_lib.AppCompatActivityLib;
import com.melvolio.core_module.theme.ColorModel;
import com.melvolio.core_module.theme.ColorUtils;
import com.melvolio.core_module.theme.StatusNavigation;
import com.melvolio.makhraj.utils.Constants;
import com.utils.Utils;

import java.io.File;
import java.util.ArrayList;

public class KaidaActivity extends AppCompatActivityLib {
    ViewPager viewPager;
    int viewPagerID;
    ArrayList<String> arraylistUrl;
    ImageSliderPagerAdapter aImageSliderPagerAdapter;
    Context context;
    Activity activity;
    /**
     * Chapter labels for the dialog grid; each index matches the same index in pageNo.
     */
    String[] title = {"১. আরবী হরফ পরিচিতি (পূর্বের নিয়মে)", "২. আরবী হরফ পরিচিতি (নতুন নিয়মে)", "৩. মাখরাজ",
            "৪. হরকতের পরিচয়", "৫. মাখরাজ শেষ হওয়ার পর", "৬. মুরাক্কাবের বিবরণ", "৭. নকশার সাহায্যে মুরাক্কাব",
            "৮. মাদের বিবরণ", "৯. লীনের হরফ", "১০. জযমের উচ্চারণ", "১১. কলকলার বিবরণ", "১২. তাশদীদের উচ্চারণ",
            "১৩. ওয়াজিব গুন্নাহ", "১৪. মাদের প্রকার সমূহ", "১৫. নূনে সাকিন ও তানভীনের বিবরণ", "১৬. মীম সাকিনের বিবরণ",
            "১৭. আল্লাহ শব্দ দুই প্রকারে পড়া যায়", "১৮. র (ر) হরফ পড়ার নিয়ম"};
    /**
     * First page number for each title, from 1 to 36; entries 13 and 14 both point to page 29.
     */
    int[] pageNo = {1, 2, 3, 5, 13, 15, 20, 21, 25, 26, 27, 28, 29, 29, 32, 34, 35, 36};

    private int toolbarColor;
    private int toolbarTitleColor;
    private int backgroundColor;
    private int textColor;
    private int iconColor;
    private ColorUtils colorUtils;
    private ColorModel colorModel;
    private ImageUtils imageUtils;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        activity = this;
        setContentView(R.layout.m_activity_kaida);

        loadTheme();

        arraylistUrl = new ArrayList<String>();

        // Pages are stored in reverse order so the pager reads right to left
        for (int i = 1; i < 38; i++) {
            String name;
            if (i < 10) {
                name = "0"+i+".jpeg";
            } else {
                name = i +".jpeg";
            }
            arraylistUrl.add(0,name);
        }

        viewPager = findViewById(R.id.kaidaViewPager);
        aImageSliderPagerAdapter = new ImageSliderPagerAdapter(context);
        viewPager.setAdapter(aImageSliderPagerAdapter);
        aImageSliderPagerAdapter.notifyDataSetChanged();

        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(this);
        // 100 marks "nothing saved". A stored index is restored; otherwise 37 is requested, and
        // the pager limits it to the last index, 36, which is "01.jpeg", so a first visit opens
        // page one.
        viewPagerID = preferences.getInt("viewPagerID", 100);
        if (viewPagerID != 100) {
            viewPager.setCurrentItem(viewPagerID);
        } else {
            viewPager.setCurrentItem(37);
        }
        Utils.showBannerAd(this);
    }
    protected void onResume() {
        super.onResume();
        FirebaseAnalytics.getInstance(activity).setCurrentScreen(activity,"Makhraj",null);
    }
    /**
     * Builds each pager page on demand from arraylistUrl and removes it from the container when
     * the pager discards it.
     */
    private class ImageSliderPagerAdapter extends PagerAdapter {
        private LayoutInflater inflater;

        ImageSliderPagerAdapter(Context context) {
            inflater = LayoutInflater.from(context);
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public int getCount() {
            return arraylistUrl.size();
        }

        @Override
        public Object instantiateItem(ViewGroup view, final int position) {
            final View imageLayout = inflater.inflate(R.layout.m_item_pager_image, view, false);
            AppCompatImageView imageView = imageLayout.findViewById(R.id.image);
            // Gives each image view its position as its id.
            imageView.setId(position);
            String imageName = arraylistUrl.get(position);

            // Dark themes show the page inverted
            if (!getColorUtils().willBeLight(backgroundColor)) {
                BitmapFactory.Options opt = new BitmapFactory.Options();
                // Decodes the full file on the calling thread, and ImageUtils then inverts it; the
                // Glide path below is used only for light backgrounds.
                Bitmap bitmap = BitmapFactory.decodeFile(getFile(imageName).getAbsolutePath(), opt);
                imageView.setImageBitmap(getImageUtils().changeBitmap(bitmap, ImageUtils.INVERT));
            }else {
                loadImageFromFileGlide(imageView,imageName);
            }
            // Any page tap opens the chapter dialog.
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    simpleDialogBox(context);
                }
            });
            view.addView(imageLayout);
            return imageLayout;
        }
        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view.equals(object);
        }
        /**
         * Both state hooks do nothing, so the pager keeps no adapter state; the position is
         * restored from preferences instead.
         */
        @Override
        public void restoreState(Parcelable state, ClassLoader loader) {
        }
        @Override
        public Parcelable saveState() {
            return null;
        }
    }
    /**
     * Glide loads the page straight from its file URI into the image view.
     */
    private void loadImageFromFileGlide(AppCompatImageView wallPaperImageView, String imageName) {
        Uri imageUri = Uri.fromFile(getFile(imageName));
        Glide.with(this)
                .load(imageUri)
                .into(wallPaperImageView);
    }
    /**
     * Resolves a page name inside the Kaida folder, creating the folder if it is missing. The
     * result is null only if building the path throws.
     */
    public final File getFile(String fileName) {
        File imageFile = null;
        try {
            File path = new File(Constants.DIRECTORY_MAKHRAJ_KAIDA);
            if (!path.exists()) {
                path.mkdirs();
            }
            imageFile = new File(path, fileName);

        } catch (Exception e) {
            e.printStackTrace();
        }
        return imageFile;
    }

    /**
     * Fills the chapter grid in the dialog, showing one themed text row per title.
     */
    public class CustomAdapter extends BaseAdapter {
        String[] result;
        Context context;
        private LayoutInflater inflater = null;

        public CustomAdapter(Context context, String[] prgmNameList) {
            result = prgmNameList;
            this.context = context;
            inflater = (LayoutInflater) context.
                    getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        }

        @Override
        public int getCount() {
            // Counts the activity's title array rather than result; the two match because
            // simpleDialogBox passes title in.
            return title.length;

        }

        @Override
        public Object getItem(int position) {
            return position;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            Holder holder = new Holder();
            View rowView;
            rowView = inflater.inflate(R.layout.m_custom_row, null);
            LinearLayout layout = rowView.findViewById(R.id.gridviewItem);
            layout.setBackgroundColor(backgroundColor);

            holder.tv2 = rowView.findViewById(R.id.textView_2);
            holder.tv2.setText(result[position]);
            holder.tv2.setTextColor(textColor);

            return rowView;
        }

        public class Holder {
            TextView tv2;
        }
    }

    public void simpleDialogBox(Context context) {
        final Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.m_layout_dialog);

        // A fully transparent background, so only the dialog layout itself is visible.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));

        WindowManager.LayoutParams wmlp = dialog.getWindow().getAttributes();
        wmlp.windowAnimations = R.style.M_DialogAnimation;

        GridView gridView = dialog.findViewById(R.id.listView);

        TextView dua = dialog.findViewById(R.id.textView);

        // The header reuses the toolbar colors so the dialog matches the screen.
        dua.setTextColor(toolbarTitleColor);
        dua.setBackgroundColor(toolbarColor);

        CustomAdapter customAdapter = new CustomAdapter(context, title);
        gridView.setAdapter(customAdapter);
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // For example, tapping the third title gives pageNo 3 and index 37 − 3 = 34, which
                // holds "03.jpeg".
                dialog.dismiss();
                // Pager items are in reverse page order
                viewPager.setCurrentItem(37 - pageNo[position]);
            }
        });
        dialog.show();
    }

    @Override
    public void onBackPressed() {
        // Saves the current index before leaving so the next onCreate reopens the same page.
        SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = pref.edit();
        editor.putInt("viewPagerID", viewPager.getCurrentItem());
        editor.apply();
        super.onBackPressed();
    }

    @Override
    protected void onPause() {
        // Saves the index here as well, so the position survives even when the activity is left
        // without a back press.
        SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = pref.edit();
        editor.putInt("viewPagerID", viewPager.getCurrentItem());
        editor.apply();
        super.onPause();
    }
    @Override
    protected void onStop() {
        // Repeats the same save on stop; each save writes the same key, so the last one wins.
        SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = pref.edit();
        editor.putInt("viewPagerID", viewPager.getCurrentItem());
        editor.apply();
        super.onStop();
    }
    /**
     * Lazily creates one ColorUtils that is shared by theme loading and the light-or-dark check.
     */
    private ColorUtils getColorUtils() {
        if (colorUtils == null) {
            colorUtils = new ColorUtils();
        }
        return colorUtils;
    }
    /**
     * Builds the color model once from the current theme and reuses it.
     */
    private ColorModel getColorModel() {
        if (colorModel == null) {
            colorModel = getColorUtils().initColorModel(this);
        }
        return colorModel;
    }

    /**
     * Must run before the adapter is set, because instantiateItem reads backgroundColor to choose
     * between inverting and loading through Glide.
     */
    private void loadTheme(){
        new StatusNavigation(this).setStatusNavigationColor(null, null);
        KotlinHelperKt.fixContentOverlappingIssue(activity, getColorModel(),getColorUtils());

        toolbarColor =  getColorModel().getToolbarColorInt();
        toolbarTitleColor = getColorModel().getToolbarTitleColorInt();

        backgroundColor = getColorModel().getBackgroundColorInt();
        textColor =  getColorModel().getBackgroundTitleColorBoldInt();;
        iconColor = getColorModel().getBackgroundColorfulTitleColorInt();;
    }

    /**
     * Lazily creates the ImageUtils used to invert pages on dark backgrounds.
     */
    private ImageUtils getImageUtils(){
        if (imageUtils == null) {
            imageUtils = new ImageUtils();
        }
        return imageUtils;
    }


}
