/*
 * Shows a list of hadith records as swipeable pages, inflating one layout per position and filling
 * it with highlighted search matches in a shared text size and colour. instantiateItem fills a
 * page's text views from the Hadith at that position and makes taps on the page open a bottom
 * sheet menu built by showBottomDialog. That menu's actions come back into this adapter: sharing
 * uses getCurrentPageText, bookmarking writes to shared preferences, and resizing goes through
 * increseTxt and decreseTxt. The resize methods change the static defTextSize, store it under
 * "fontSize" and call notifyDataSetChanged, so getItemPosition's POSITION_NONE rebuilds every page
 * at the new size.
 */
package com.melvolio.hadith;

import android.content.Context;
import android.os.Parcelable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.PagerAdapter;

import com.dorrovia.tos.quran.necessary.search.SearchUtils;
import com.melvolio.R;
import com.melvolio.hadith.model.Hadith;
import com.melvolio.hadith.model.HadithRef;
import com.utils.Constants;
import com.utils.Utils;
import com.utils.bottom_menu.MyBottomSheetDialog;
import com.utils.listeners.ClickListenerWithImageView;
import com.utils.listeners.MyClickListener;
import com.utils.prefs.MySharedPreference;
import com.utils.share.ShareDialog;

import java.util.ArrayList;
import java.util.List;

public class ViewPagerAdapter extends PagerAdapter {

    /**
     * Static, so it stays true for as long as the class is loaded: once the menu has opened by
     * itself, later adapters and pages do not open it again.
     */
    private static boolean isDhowDialog = false;
    /**
     * Base size in the sp unit that TextView.setTextSize(float) uses. Each view multiplies it, so
     * at 18 the Arabic text is 32.4, the Bangla title and explanation are 20.88 and the references
     * are 20.34.
     */
    static float defTextSize = 18;
    /**
     * Lower bound checked by decreseTxt; the upper bound of 40 is written inline in increseTxt.
     */
    private final float minTextSize = 10;
    private AppCompatActivity context;
    private LayoutInflater inflater;
    private ArrayList<Hadith> hadithDetails;
    private ArrayList<String> bookmark;

    /**
     * Reassigned on every instantiateItem call, so these fields hold the views of the page built
     * most recently, and the resize methods act on those views directly.
     */
    private TextView tvPagerTitleAr, tvPagerTitleBn, tvPagerExplanation, tvReference;
    private FrameLayout mainFrameLayout;

    /**
     * Query passed to SearchUtils.getHighlightedText3 for every text block on every page.
     */
    private String searchText;

    private MyBottomSheetDialog dialog;
    private int textColor;

    public ViewPagerAdapter(HadithViewPagerLoaderActivity context, ArrayList<Hadith> hadithDetails, String searchText, int textColor) {
        this.context = context;
        this.hadithDetails = hadithDetails;
        this.searchText = searchText;
        this.textColor = textColor;
        // Reads the size stored under "fontSize", with the current static value as the fallback,
        // so a new adapter starts at the last size that was saved.
        defTextSize = Utils.getFloatTextSize(context, "fontSize", defTextSize);
    }


    @Override
    public int getCount() {
        return hadithDetails.size();
    }

    @Override
    public boolean isViewFromObject(View arg0, Object arg1) {
        // instantiateItem returns the inflated layout itself as the page key, so comparing by
        // identity matches a view to its page.
        return arg0 == arg1;
    }

    @Override
    public Object instantiateItem(ViewGroup collection, final int position) {
        inflater = (LayoutInflater) collection.getContext()
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        View layout = inflater.inflate(R.layout.hadith_pager_container, collection,
                false);
        mainFrameLayout = layout.findViewById(R.id.mainFrameLayout);
        tvPagerTitleAr = layout.findViewById(R.id.hadith_arabic);
        // The position in each tag lets views of different pages be told apart by tag.
        tvPagerTitleAr.setTag("hadith_ar" + position);
        tvPagerTitleBn = layout.findViewById(R.id.hadith_bangla);
        tvPagerTitleBn.setTag("hadith_bn" + position);

        tvPagerExplanation = layout.findViewById(R.id.hadith_PagerExplanation);
        tvPagerExplanation.setTag("hadith_explanation" + position);

        tvReference = layout.findViewById(R.id.hadith_references);
        tvReference.setTag("hadith_reference" + position);
        Log.v("today", "default text size is being set: " + defTextSize);
        tvPagerTitleAr.setTextSize(defTextSize * 1.8f);
        tvPagerTitleBn.setTextSize(defTextSize * 1.16f);
        tvPagerExplanation.setTextSize(defTextSize * 1.16f);
        tvReference.setTextSize(defTextSize * 1.13f);


        String hadithArabic = hadithDetails.get(position).getTitleArabic();
        // isEmpty treats null, the empty string and the text "null" in any case as missing, and
        // the view is then hidden.
        if (isEmpty(hadithArabic)) {
            tvPagerTitleAr.setVisibility(View.GONE);
        } else {
            // When the preference is off, the view keeps the layout's default visibility and gets
            // no text.
            boolean shouldShow = MySharedPreference.getInstance(context).getBoolean(Constants.SHOULD_SHOW_HADITH_ARBI, false);
            if (shouldShow) {
                tvPagerTitleAr.setVisibility(View.VISIBLE);
                // The stored text holds a backslash followed by n, which is turned into a real
                // line break before trimming and highlighting.
                hadithArabic = hadithArabic.replace("\\n", "\n");
                SpannableStringBuilder builder = new SpannableStringBuilder(hadithArabic.trim());
                tvPagerTitleAr.setText(SearchUtils.getHighlightedText3(builder, searchText));
            }
        }

        String hadithBanglaTitle = hadithDetails.get(position).getTitleBangla();
        if (isEmpty(hadithBanglaTitle)) {
            tvPagerTitleBn.setVisibility(View.GONE);
        } else {
            tvPagerTitleBn.setVisibility(View.VISIBLE);
            hadithBanglaTitle = hadithBanglaTitle.replace("\\n", "\n");
            tvPagerTitleBn.setText(SearchUtils.getHighlightedText3(new SpannableStringBuilder(hadithBanglaTitle.trim()), searchText));
        }

        String hadithExplanation = hadithDetails.get(position).getExplanation();

        if (isEmpty(hadithExplanation)) {
            tvPagerExplanation.setVisibility(View.GONE);
        } else {
            tvPagerExplanation.setVisibility(View.VISIBLE);
            hadithExplanation = hadithExplanation.replace("\\n", "\n");
            // The heading line is added before highlighting, so it becomes part of the highlighted
            // text.
            hadithExplanation = String.format("ব্যাখ্যা:-\n%s", hadithExplanation.trim());
            tvPagerExplanation.setText(SearchUtils.getHighlightedText3(new SpannableStringBuilder(hadithExplanation), searchText));
        }

        List<HadithRef> hadithRefs = hadithDetails.get(position).getHadithRefs();
        StringBuilder stringBuilder = new StringBuilder();
        // Builds "title - number" entries joined by ", " with a trailing space. For example, refs
        // (A, 12) and (B, 0) give "A - 12, B ", where 12 is rendered by Utils.getLocalizedNumber
        // and a zero number drops the suffix.
        if (hadithRefs != null && hadithRefs.size() > 0) {
            for (int i = 0; i < hadithRefs.size(); i++) {
                HadithRef hadithRef = hadithRefs.get(i);
                Integer refNum = hadithRef.getReferenceNumber();
                String title = hadithRef.getTitle();
                String realNum = refNum != 0 ? (" - " + Utils.getLocalizedNumber(refNum)): "" ;
                stringBuilder.append(title + realNum);
                if(i < hadithRefs.size() - 1){
                    stringBuilder.append(", ");
                }else {
                    stringBuilder.append(" ");
                }
            }
            SpannableStringBuilder finalBuilder = new SpannableStringBuilder(stringBuilder);
            tvReference.setText(SearchUtils.getHighlightedText3(finalBuilder, searchText));
        } else {
            tvReference.setVisibility(View.GONE);
        }

        // The bottom menu opens once automatically, on the first page created
        if (!isDhowDialog) {
            showBottomDialog(position);
            isDhowDialog = true;
        }

        // The same listener goes on the frame and all four text views, so a tap anywhere on the
        // page opens the menu for this page's position.
        View.OnClickListener onClickListener = view -> showBottomDialog(position);
        mainFrameLayout.setOnClickListener(onClickListener);
        tvPagerTitleAr.setOnClickListener(onClickListener);
        tvPagerTitleBn.setOnClickListener(onClickListener);
        tvPagerExplanation.setOnClickListener(onClickListener);
        tvReference.setOnClickListener(onClickListener);
        mainFrameLayout.setOnClickListener(onClickListener);

        tvPagerTitleAr.setTextColor(textColor);
        tvPagerTitleBn.setTextColor(textColor);
        tvPagerExplanation.setTextColor(textColor);
        tvReference.setTextColor(textColor);

        // The layout is attached to the container and returned as the key that isViewFromObject
        // later matches.
        collection.addView(layout);
        return layout;
    }

    /**
     * Builds a new MyBottomSheetDialog on each call and fills only the share, enlarge, shrink and
     * bookmark listener slots; the other arguments are null.
     */
    private void showBottomDialog(int position) {
        MyClickListener myClickListener = () -> {
            ShareDialog shareDialog = new ShareDialog();
            shareDialog.showShareDialog(context, getCurrentPageText(context, position));
        };
        MyClickListener increseTxt = this::increseTxt;
        MyClickListener decreseTxt = this::decreseTxt;

        // bookmark toggle
        bookmark = MySharedPreference.getArrayList(MySharedPreference.getInstance(context), Constants.KEY_HADITH_BOOKMARK);
        ClickListenerWithImageView clickListenerWithImageView = view -> {
            // If the id is already in the list it is removed and the empty icon is shown;
            // otherwise it is added and the filled icon is shown. A null list starts a new one.
            // The whole list is saved after every tap, so preferences match the in-memory list.
            if (bookmark != null) {
                if (bookmark.contains(hadithDetails.get(position).getId())) {
                    bookmark.remove(hadithDetails.get(position).getId());
                    bookmark = new ArrayList<>(bookmark);
                    view.setImageResource(R.drawable.quran_bookmark);
                    android.widget.Toast.makeText(context, "সংরক্ষিত হাদীসের তালিকা হতে হাদীসটি সরানো  হল", android.widget.Toast.LENGTH_SHORT).show();

                } else {
                    android.widget.Toast.makeText(context, "হাদীসটি সংরক্ষণ  করা হল", android.widget.Toast.LENGTH_SHORT).show();
                    bookmark = new ArrayList<>(bookmark);
                    bookmark.add(hadithDetails.get(position).getId());
                    view.setImageResource(R.drawable.quran_bookmarked);
                }
            } else {
                bookmark = new ArrayList<>();
                bookmark.add(hadithDetails.get(position).getId());
                android.widget.Toast.makeText(context, "হাদীসটি সংরক্ষণ  করা হল", android.widget.Toast.LENGTH_SHORT).show();
                view.setImageResource(R.drawable.quran_bookmarked);
            }
            MySharedPreference.saveArrayList(MySharedPreference.getInstance(context).edit(), bookmark, Constants.KEY_HADITH_BOOKMARK);
        };

        dialog = new MyBottomSheetDialog(context, null, null, hadithDetails.get(position), null, myClickListener, increseTxt, decreseTxt, null, clickListenerWithImageView, null, null, null, null, null, null);
        dialog.setCancelable(true);
        dialog.show(context.getSupportFragmentManager(), dialog.getTag());
    }

    /**
     * Builds the share text from the Arabic title, then the Bangla title or else the English one,
     * then the explanation. Each part is trimmed and preceded by a blank line. After them come the
     * reference titles and a store page address built from the package name, so "AR", "BN" and ref
     * "T1" give "\n\nAR\n\nBN\n\nT1, \n\n" followed by that address.
     */
    private String getCurrentPageText(Context context, int position) {
        Hadith hadith = hadithDetails.get(position);
        String shareText = "";
        // As in instantiateItem, a null field or the literal "null" text is skipped.
        if (hadith.getTitleArabic() != null && !isEmpty(hadith.getTitleArabic().trim())) {
            shareText = shareText + "\n\n" + hadith.getTitleArabic().trim();
        }
        if (!isEmpty(hadith.getTitleBangla())) {
            shareText = shareText + "\n\n" + hadith.getTitleBangla().trim();
        } else if (!isEmpty(hadith.getTitleEnglish())) {
            shareText = shareText + "\n\n" + hadith.getTitleEnglish().trim();
        }
        if (!isEmpty(hadith.getExplanation())) {
            shareText = shareText + "\n\n" + hadith.getExplanation().trim();
        }
        shareText = shareText + "\n\n";
        List<HadithRef> hadithRefs = hadith.getHadithRefs();
        // Each non-empty title is followed by ", ", including the last one.
        if (hadithRefs != null) {
            if (hadithRefs.size() > 0) {
                for (HadithRef hadithRef : hadithRefs) {
                    if (!TextUtils.isEmpty(hadithRef.getTitle())) {
                        shareText = shareText + hadithRef.getTitle() + ", ";
                    }
                }
            }
        }
        String playStoreLink = "https://play.google.com/store/apps/details?id=" + context.getPackageName();
        shareText = shareText + "\n\n" + playStoreLink;
        return shareText;
    }

    private void decreseTxt() {

        // The bound is checked against the stored value, not defTextSize, and each press moves by
        // one and saves. For example, stored 11 becomes 10, and on the next press 10 is not above
        // 10, so the toast shows instead.
        float v = Utils.getFloatTextSize(context, "fontSize", defTextSize);
        if (v > minTextSize) {
            defTextSize--;
            tvPagerTitleAr.setTextSize((defTextSize * 1.8f));
            tvPagerTitleBn.setTextSize((defTextSize * 1.16f));
            tvPagerExplanation.setTextSize(defTextSize * 1.16f);
            tvReference.setTextSize(defTextSize * 1.13f);
            Utils.putFloat(context, "fontSize", defTextSize);

        } else {
            android.widget.Toast.makeText(context, "", android.widget.Toast.LENGTH_SHORT).cancel();
            android.widget.Toast.makeText(context, "\u09ab\u09a8\u09cd\u099f \u09b8\u09ac\u099a\u09c7\u09df\u09c7 \u099b\u09cb\u099f \u09b8\u09be\u0987\u099c\u09c7 \u0986\u099b\u09c7\u0964", Toast.LENGTH_SHORT).show();
        }
        // Because getItemPosition returns POSITION_NONE, this rebuilds every page, so pages other
        // than the last one built also pick up the new defTextSize.
        notifyDataSetChanged();
    }

    private void increseTxt() {
        float v = Utils.getFloatTextSize(context, "fontSize", defTextSize);
        // Stored 39 becomes 40 and is saved; on the next press 40 is not below 40, so the size
        // stops growing.
        if (v < 40) {
            defTextSize++;
            tvPagerTitleAr.setTextSize((defTextSize * 1.8f));
            tvPagerTitleBn.setTextSize((defTextSize * 1.16f));
            tvPagerExplanation.setTextSize(defTextSize * 1.16f);
            tvReference.setTextSize(defTextSize * 1.13f);
            Utils.putFloat(context, "fontSize", defTextSize);

        } else {
            android.widget.Toast.makeText(context, "", android.widget.Toast.LENGTH_SHORT).cancel();
            android.widget.Toast.makeText(context, "\u09ab\u09a8\u09cd\u099f \u09b8\u09ac\u099a\u09c7\u09df\u09c7 \u09ac\u09dc \u09b8\u09be\u0987\u099c\u09c7 \u0986\u099b\u09c7\u0964", Toast.LENGTH_SHORT).show();
        }

        notifyDataSetChanged();
    }


    /**
     * String arguments resolve to this overload, so "NULL" or "Null" also count as empty.
     */
    private boolean isEmpty(String stringToCheck) {
        return TextUtils.isEmpty(stringToCheck) || stringToCheck.equalsIgnoreCase("null");
    }

    /**
     * This overload compares with equals, which is case-sensitive.
     */
    private boolean isEmpty(CharSequence stringToCheck) {
        return TextUtils.isEmpty(stringToCheck) || stringToCheck.equals("null");
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getItemPosition(Object object) {
        // Every page is reported as changed, so on notifyDataSetChanged the pager calls
        // destroyItem and instantiateItem again for the pages it keeps loaded.
        return PagerAdapter.POSITION_NONE;
    }

    @Override
    public Parcelable saveState() {
        // No adapter state is saved; pages are rebuilt from hadithDetails.
        return null;
    }

}
