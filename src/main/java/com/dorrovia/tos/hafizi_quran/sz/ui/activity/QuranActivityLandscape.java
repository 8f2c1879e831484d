/*
 * Shows the Quran's page images in a vertical scrolling list, one row per page, for landscape
 * reading. In onCreate, getBundle reads the pages folder, storeUrl builds the ordered list of page
 * paths, and then the adapter binds each row by decoding that page's PNG or JPG file. It decodes
 * from the folder or from app assets, and inverts the image when dark reading mode is on. As the
 * list scrolls, changePage builds a para/page label and a sura/verse range from database lists and
 * shows it as a toast. The last-read position is shared through QuranPageActivity's companion: it
 * is read for the first scroll and written back on pause and on back.
 */
package com.dorrovia.tos.hafizi_quran.sz.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dorrovia.tos.databases.hafizi_quran.HafiziDatabaseHelper;
import com.dorrovia.tos.hafizi_quran.media.AudioInfo;
import com.dorrovia.tos.hafizi_quran.media.QuranExtraMethod;
import com.dorrovia.tos.hafizi_quran.sz.data.model.ParaNew;
import com.dorrovia.tos.hafizi_quran.sz.utils.PrefManager;
import com.dorrovia.tos.hafizi_quran.utils.ImageUtils;
import com.dorrovia.tos.hafizi_quran.utils.QuranSettings;
import com.dorrovia.tos.hafizi_quran.utils.Utils;
import com.dorrovia.tos.quran.Url;
import com.dorrovia.utils.Keys;
import com.dorrovia.utils.recyclerview.RecyclerNecessary;
import com.melvolio.core_module.localization.Constants;
import com.melvolio.core_module.localization.model.LocalizedString;
import com.melvolio.core_module.theme.ColorModel;
import com.melvolio.core_module.theme.ColorUtils;
import com.melvolio.quranproject.R;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

public class QuranActivityLandscape extends AppCompatActivity {
    /**
     * One Url per page; after storeUrl, index i holds page i+1, and the adapter reads it by row
     * position.
     */
    public ArrayList<Url> arraylistUrl;
    RecyclerView recyclerView;
    LinearLayoutManager layout_2;
    MyRecyclerViewAdapter myRecyclerViewAdapter;
    Context context;
    Url aUrl;
    LocalizedString localizedString = Constants.localizedString;
    private String quranPagesFolderName;
    private Activity activity;
    private ArrayList<ParaNew> onlineParaList = new ArrayList<>();
    private List<String[]> suraItemsArabic = new ArrayList<>();
    private Utils utils;
    /**
     * Position for which changePage last ran; it starts at 0, so an initial report of position 0
     * is skipped.
     */
    private int targetPos;
    private ColorModel colorModel;
    private ColorUtils colorUtils;
    private ImageUtils imageUtils;
    private PrefManager prefManager;
    /**
     * Chooses asset-relative paths over folder paths, both in storeUrl and when decoding in
     * onBindViewHolder.
     */
    private boolean isFromAsset = false;
    private HafiziDatabaseHelper hafiziQuranDbAccessor;
    private QuranExtraMethod quranExtraMethod;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = this;
        context = this;
        utils = new Utils();
        // Para and sura lists are loaded once here; getParaPage and getSuraVerse read them on
        // every page change.
        onlineParaList = getHafiziQuranDbAccessor().getParaList();
        suraItemsArabic = getHafiziQuranDbAccessor().getSuras();

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            quranExtraMethod = new QuranExtraMethod(this);

        } else {
            quranExtraMethod = new QuranExtraMethod();

        }

        // Must run before storeUrl, which prefixes every path with quranPagesFolderName; if the
        // extra is absent the field stays null and string concatenation puts "null" at the start
        // of each path.
        getBundle();

        setContentView(R.layout.q_activity_landscape);

        // Hides the navigation bar for full-screen reading.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);

        // Starting row for this screen, taken from the position QuranPageActivity keeps in its
        // companion.
        int lastPageReadPosition = QuranPageActivity.Companion.getLastReadPagePosition();
        arraylistUrl = new ArrayList<Url>();

        // Filled before the adapter is attached, so getItemCount already reports every page at
        // first layout.
        storeUrl();
        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        myRecyclerViewAdapter = new MyRecyclerViewAdapter(context);
        layout_2 = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
        // Set on the layout manager before it is attached; RecyclerView applies this pending
        // scroll at the first layout.
        layout_2.scrollToPositionWithOffset(lastPageReadPosition, 0);
        recyclerView.setLayoutManager(layout_2);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setHasFixedSize(true);
        recyclerView.setAdapter(myRecyclerViewAdapter);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Each scroll callback reports a position, and changePage ignores repeats, so only
                // a new position triggers a toast.
                int myTargetPos = RecyclerNecessary.getRecyclerViewPosition(recyclerView);
                Log.d("DREG_SCROLL", "myTargetPos: " + myTargetPos);
                changePage(myTargetPos);
            }
        });
    }

    private void getBundle() {
        Bundle arg = getIntent().getExtras();
        if (arg != null && arg.containsKey(Keys.KEY_QURAN_PAGES_FOLDER_NAME)) {
            quranPagesFolderName = arg.getString(Keys.KEY_QURAN_PAGES_FOLDER_NAME);
        }
    }

    public void storeUrl() {
        String mTemp;
        String pageName;
        // Builds paths for pages 1 through the total; for example, folder "/q/" with i = 3 gives
        // "/q/qm3", and the file extension is added at bind time.
        for (int i = 1; i <= QuranSettings.getTotalPages(); i++) {
            if (isFromAsset) {
                pageName = "images/quran_pages/" + QuranSettings.getQuranType() + "/" + String.format(Locale.US, "qm%d", i);
            } else {
                pageName = quranPagesFolderName + String.format(Locale.US, "qm%d", i);
            }
            mTemp = pageName;
            aUrl = new Url();
            aUrl.setUrlName(mTemp);
            // Inserting at index 0 builds a descending list, and the reverse makes it ascending;
            // with 3 pages, [qm3, qm2, qm1] becomes [qm1, qm2, qm3].
            arraylistUrl.add(0, aUrl);
        }
        Collections.reverse(arraylistUrl);

    }


    @Override
    public void onBackPressed() {
        // A stored value of -1 is left unchanged; any other value is replaced by the first visible
        // row.
        if (QuranPageActivity.Companion.getLastReadPagePosition() != -1) {
            QuranPageActivity.Companion.setLastReadPagePosition(layout_2.findFirstVisibleItemPosition());
        }

        Log.e("tarikul", "->  " + layout_2.findFirstVisibleItemPosition());

        // Sets the shared static flag before super.onBackPressed finishes this screen.
        com.dorrovia.tos.hafizi_quran.utils.Constants.BACK_FROM_LANDSCAPE_MODE = true;
        super.onBackPressed();

    }


    @Override
    protected void onPause() {

        // Saves the position the same way on every pause, so leaving by any route keeps the row.
        if (QuranPageActivity.Companion.getLastReadPagePosition() != -1) {
            QuranPageActivity.Companion.setLastReadPagePosition(layout_2.findFirstVisibleItemPosition());
        }
        super.onPause();

    }

    private void changePage(int myTargetPos) {
        // Scroll callbacks fire many times at one position; only a change passes this check.
        if (myTargetPos == targetPos) return;
        targetPos = myTargetPos;

        // Rows 0 and 1 show no toast; this also keeps getSuraVerse from reading index currentPage
        // - 1 below 1.
        if (targetPos >= 2) {

            // Any failure in the lookups, number parsing or formatting is swallowed, and no toast
            // appears.
            try {
                String currentPageNew = getParaPage(targetPos) + "   " + getSuraVerse(targetPos);
                if (!TextUtils.isEmpty(currentPageNew)) {
                    currentPageNew = com.dorrovia.utils.Utils.getLocalizedNumber(currentPageNew);
                    utils.showToast(activity, currentPageNew);
                }
            } catch (Exception e) {
            }
        }
    }

    /**
     * Finds the first para whose start index exceeds the page, and uses that loop index as the
     * para number. For example, with starts [2, 22, 42, …] and page 30, index 2 is the first start
     * above 30, so para is 2, and the offset is 30 - 22 = 8, which gives "chapter 2:9".
     */
    private String getParaPage(int currentPage) {
        int currentParaNo = 30;
        int myCurrentPage = 2;
        if (currentPage >= 2) {
            myCurrentPage = currentPage;
            try {
                int size = onlineParaList.size();
                if (size == 0) {
                    currentParaNo = 1;
                }
                for (int i = 0; i < size; i++) {
                    if (currentPage < onlineParaList.get(i).getStartIndex()) {
                        currentParaNo = i;
                        break;
                    }
                    // Reset on every pass, so the para stays 30 when no start index exceeds the
                    // page.
                    currentParaNo = 30;
                }
            } catch (Exception e) {
            }
        } else {
            // Positions below 2 are reported as the first page of para 1.
            currentParaNo = 1;
            myCurrentPage = 2;
            currentPage = 2;
        }
        // Side effect: stores the computed para in a shared static field.
        com.dorrovia.tos.hafizi_quran.utils.Constants.SELECTED_PARA_ID = currentParaNo;
        // Offset of the page from its para's start index; the + 1 in the return makes it 1-based.
        myCurrentPage = myCurrentPage - onlineParaList.get(com.dorrovia.tos.hafizi_quran.utils.Constants.SELECTED_PARA_ID - 1).getStartIndex();
        Log.d("DREG_QURAN_PAGES_LAND", "para = " + currentParaNo + ", current page: " + currentPage + ", my_current page: " + myCurrentPage);

        return localizedString.getChapter() + " " + currentParaNo + ":" + (myCurrentPage + 1);
    }


    /**
     * Compares the starting sura and verse of this row's audio entry with those of the previous
     * row, to describe the verses the page shows. The whole audio list is fetched from the
     * database on each call.
     */
    public String getSuraVerse(int currentHighestPageNumber) {
        int suraNo;
        int verseNo;
        int preVerse;
        int preSura;

        int currentPage;
        int preTotalVerse;

        String totalSuraAndVerse;
        ArrayList<AudioInfo> allListItems;

        allListItems = getHafiziQuranDbAccessor().getAllAudioInformation(QuranPageActivity.quranType);

        currentPage = currentHighestPageNumber;

        // Entries hold numbers as strings; a non-numeric value throws here, and changePage catches
        // it.
        suraNo = Integer.parseInt(allListItems.get(currentPage).getSuraNoStart());
        verseNo = Integer.parseInt(allListItems.get(currentPage).getVerseNoStart());

        preSura = Integer.parseInt(allListItems.get(currentPage - 1).getSuraNoStart());
        preVerse = Integer.parseInt(allListItems.get(currentPage - 1).getVerseNoStart());


        // Same sura on both pages: the range runs from the verse after the previous start to this
        // page's start; previous 2:5 and current 2:16 pass 6 and 16 for sura 2.
        if (suraNo == preSura) {
            //for a single page
            Log.e("tarikul", "current and previous same");

            totalSuraAndVerse = quranExtraMethod.suraVerseSingle(suraItemsArabic, preVerse + 1, verseNo, suraNo);
        } else {
            Log.e("tarikul", "preSura ID  " + preSura + "  verse pre   " + preVerse + "  new Su  " + suraNo + "  new ve " + verseNo);
            // With no valid previous sura, both values are zeroed so the next check treats that
            // sura as finished.
            if (preSura > 0) {
                preTotalVerse = Integer.parseInt(getHafiziQuranDbAccessor().getTotalVerse(preSura));
            } else {
                preVerse = 0;
                preTotalVerse = 0;
            }
            // The previous page began at that sura's last verse, so this page opens with a new
            // sura.
            if (preTotalVerse == preVerse) {
                int check = 0;
                Log.e("tarikul", "sura last page ai finish");

                int nextSura = preSura + 1;
                // Every pass tests the same condition, so check ends as 1 only when suraNo is
                // preSura + 1; for preSura 3 and suraNo 6 it stays 0, and verses from sura 4 to 6
                // are shown.
                for (int i = nextSura; i <= suraNo; i++) {

                    if (nextSura == suraNo) {
                        Log.e("tarikul if", "sura ai page start and ai page sudu ai surai ase ");
                        check = 1;
                    } else {
                        check = 0;
                    }

                }

                if (check == 1) {
                    totalSuraAndVerse = quranExtraMethod.suraVerseSingle(suraItemsArabic, 1, verseNo, suraNo);
                } else {
                    totalSuraAndVerse = quranExtraMethod.suraVerseMultiple(suraItemsArabic, nextSura, suraNo, 0, verseNo);
                }
            } else {
                Log.e("tarikul", "surar baki onsho oi page a ase");
                // The previous sura continues onto this page, so the range starts at preSura's
                // verse preVerse.
                totalSuraAndVerse = quranExtraMethod.suraVerseMultiple(suraItemsArabic, preSura, suraNo, preVerse, verseNo);
            }
        }
        return totalSuraAndVerse;
    }


    /**
     * Lazily created helpers; the color model needs context, which onCreate sets before any row is
     * bound.
     */
    private ColorUtils getColorUtils() {
        if (null == colorUtils) {
            colorUtils = new ColorUtils();
        }
        return colorUtils;
    }

    private ColorModel getColorModel() {
        if (null == colorModel) {
            colorModel = getColorUtils().initColorModel(context);
        }
        return colorModel;
    }

    private ImageUtils getImageUtils() {
        if (null == imageUtils) {
            imageUtils = new ImageUtils();
        }
        return imageUtils;
    }


    /**
     * Created once on first use and reused for the para, sura and audio queries.
     */
    public HafiziDatabaseHelper getHafiziQuranDbAccessor() {
        if (null == hafiziQuranDbAccessor) {
            hafiziQuranDbAccessor = new HafiziDatabaseHelper(this);
        }
        return hafiziQuranDbAccessor;
    }


    private PrefManager prefManager() {
        if (null == prefManager) {
            prefManager = new PrefManager(this);
        }
        return prefManager;
    }

    /**
     * Read again on every bind, so a changed preference applies to rows bound after it.
     */
    private boolean isDarkTheme() {
        return prefManager().getBool(PrefManager.KEY.BOOL_DARK_READING_MODE);
    }


    /**
     * Binds one page image per row from arraylistUrl, with the theme background color.
     */
    public class MyRecyclerViewAdapter extends RecyclerView.Adapter<MyRecyclerViewAdapter.ViewHolder> {
        private final LayoutInflater mInflater;

        // data is passed into the constructor
        MyRecyclerViewAdapter(Context context) {
            this.mInflater = LayoutInflater.from(context);
        }

        // inflates the row layout from xml when needed
        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = mInflater.inflate(R.layout.q_item_pager_image2, parent, false);
            return new ViewHolder(view);
        }


        // binds the data to the ImageView in each row
        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            // The view id is set to the row position.
            holder.imageView.setId(position);
            String url = arraylistUrl.get(position).getUrlName();
            Bitmap bitmap, myBitmapNew;
            boolean isDark = isDarkTheme();
            Log.d("DREG_QURAN_PAGES_LAND", "isDark: " + isDark);
            int color = getColorModel().getBackgroundColorQuranLightInt();
            if (isDark) {
                color = getColorModel().getBackgroundColorQuranDarkInt();
            }
            // Assets are tried as .png first, then .jpg; if both opens fail, the stream stays
            // null.
            if (isFromAsset) {
                InputStream fi = null;
                try {
                    fi = getAssets().open(url + ".png");
                } catch (IOException e) {
                    try {
                        fi = getAssets().open(url + ".jpg");
                    } catch (IOException e1) {
                        e1.printStackTrace();
                    }
                }
                bitmap = BitmapFactory.decodeStream(fi);
                myBitmapNew = bitmap;
                // Dark mode shows an inverted copy of the page made by ImageUtils.
                if (isDark) {
                    myBitmapNew = getImageUtils().changeBitmap(bitmap, ImageUtils.INVERT);
                }
                holder.imageView.setBackgroundColor(color);
                holder.imageView.setImageBitmap(myBitmapNew);
            } else {
                // The .png file is used when it exists; otherwise the .jpg is decoded, and
                // decodeFile returns null if that fails.
                if (new File(url + ".png").exists()) {
                    bitmap = BitmapFactory.decodeFile(url + ".png");
                } else {
                    bitmap = BitmapFactory.decodeFile(url + ".jpg");
                }
                myBitmapNew = bitmap;
                if (isDark) {
                    myBitmapNew = getImageUtils().changeBitmap(bitmap, ImageUtils.INVERT);
                }
                holder.imageView.setImageBitmap(myBitmapNew);
                holder.imageView.setBackgroundColor(color);
            }
        }

        // total number of rows
        @Override
        public int getItemCount() {
            return arraylistUrl.size();
        }


        // stores and recycles views as they are scrolled off screen
        class ViewHolder extends RecyclerView.ViewHolder {
            ImageView imageView;

            ViewHolder(View itemView) {
                super(itemView);

                imageView = itemView.findViewById(R.id.image);

                // Rows take clicks but do nothing with them.
                itemView.setOnClickListener(v -> {
                });

            }


        }

    }
}
