/*
 * Builds one swipeable page per dua item for a ViewPager and wires each page's bottom menu for
 * sharing, reporting, text resizing, audio playback, text-to-speech and bookmarking.
 * instantiateItem inflates the page binding, fills the title, dua, transliteration, meaning,
 * source and benefit views, and runs every string through getSearchText for highlighting and
 * Arabic/Bangla sizing. Several view fields and the static text sizes are shared across pages:
 * each instantiation overwrites the view fields, and the size buttons change the statics, persist
 * them, then call notifyDataSetChanged. Because getItemPosition returns POSITION_NONE, that call
 * rebuilds every page with the new sizes.
 */
package com.melvolio.adapter;

import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Typeface;
import android.os.Parcelable;
import android.text.SpannableStringBuilder;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;

import com.dorrovia.tos.quran.necessary.search.SearchUtils;
import com.melvolio.R;
import com.melvolio.book_module.utility.Utils;
import com.melvolio.core_module.KotlinHelperKt;
import com.melvolio.core_module.composable.BookmarkDialogHelper;
import com.melvolio.core_module.localization.Constants;
import com.melvolio.core_module.server_backup_restore.BookmarkManager;
import com.melvolio.core_module.server_backup_restore.CategoryType;
import com.melvolio.core_module.theme.ColorModel;
import com.melvolio.core_module.theme.ColorUtils;
import com.melvolio.core_module.tts.TextViewParams;
import com.melvolio.core_module.tts.TtsState;
import com.melvolio.databases.prayer_time.PrayerTimeDbAccessor;
import com.melvolio.databinding.BottomMenuLayoutBinding;
import com.melvolio.databinding.NamajPagerContainerBinding;
import com.melvolio.dua.DuaViewPagerLoaderActivity;
import com.melvolio.dua.fragment.DuaViewPagerFragment;
import com.melvolio.model.DuaDetailsItem;
import com.melvolio.model.NamajInfo;
import com.melvolio.namajinfo.NamajInfoRecyclerAdapter;
import com.utils.FileUtils;
import com.utils.KotlinUtils;
import com.utils.audio_player.AudioPlayer;
import com.utils.bottom_menu.BottomMenuLayout;
import com.utils.helpers.ReportHelperKt;
import com.utils.listeners.ClickListenerWithImageView;
import com.utils.listeners.ClickListenerWithImageViewAndInit;
import com.utils.listeners.ClickOrLongClickListener;
import com.utils.listeners.MyClickListener;
import com.utils.share.ShareDialog;

import java.util.ArrayList;

import kotlin.Unit;

public class CommonViewPagerAdapter extends PagerAdapter {

    public ProgressDialog progressDialog;
    private final ArrayList<DuaDetailsItem> duaDetailsItems;
    public ImageView imgPlay;
    private RelativeLayout relDua;
    /**
     * These view fields are reassigned on every instantiateItem call, so they always refer to the
     * most recently built page, which may be a neighbour of the visible one.
     */
    private TextView tvPagerTitle, tvPagerDua, tvPagerTrans, tvPagerMeaning, tvPagerSource;
    private TextView duaFojilotName, duaFojilot, duaFojilotSource;
    private ImageView imgPlus, imgMinus, imgShare;
    /**
     * Static, so the current sizes are shared by every adapter instance; they are loaded from
     * preferences in textSize() and changed together by increaseTxt and decreseTxt.
     */
    public static float title_text_size, dua_text_size, transliteration_text_size, meaning_text_size, source_text_size, details_name_text_size, details_text_size;

    private ImageView ivPlay, ivDownload;
    private TextView tvPlay, tvDownload;

    private ImageView pressedImage;

    private final AppCompatActivity activity;
    /**
     * Rebuilt from scratch by getCurrentPageText on each share.
     */
    private String sharableText = "";
    private BottomMenuLayout bottomMenuLayout;
    private final int iconColor;
    private ColorUtils colorUtils;
    private ColorModel colorModel;
    private PrayerTimeDbAccessor prayerTimeDbAccessor = null;

    private DuaDetailsItem duaDetailsItem;

    /**
     * When non-empty, searchText is highlighted in every text block. An empty bookmarkKey turns
     * off both the report and bookmark menu actions.
     */
    private final String searchText;
    private final String bookmarkKey;

    private final Fragment fragment;

    private ArrayList<String> bookmark;

    private final boolean isColorfulImage;


    private final int toolBarColor, toolBarTitleColor, textColor;
    private final int backGroundColor;

    /**
     * Only stores the arguments and loads the persisted text sizes. Views are created later, one
     * page at a time, by instantiateItem.
     */
    public CommonViewPagerAdapter(AppCompatActivity activity, Fragment fragment, ArrayList<DuaDetailsItem> duaDetailsItems, int toolBarColor, int toolBarTitleColor, int textColor, int iconColor, int backGroundColor, String bookmarkKey, String searchText) {


        this.activity = activity;
        this.duaDetailsItems = duaDetailsItems;
        this.fragment = fragment;
        this.toolBarColor = toolBarColor;
        this.toolBarTitleColor = toolBarTitleColor;
        this.textColor = textColor;
        this.iconColor = iconColor;
        this.backGroundColor = backGroundColor;
        this.bookmarkKey = bookmarkKey;
        this.searchText = searchText;

        // Loads the static sizes before any page is built, so increaseTxt and decreseTxt start
        // from the stored values instead of zero.
        textSize(activity);

        isColorfulImage = true;

    }


    @Override
    public int getCount() {
        return duaDetailsItems.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object o) {
        // Matches the root view that instantiateItem adds and returns, so the page key and the
        // page view are the same object.
        return view == o;
    }

    /**
     * Inflates one page, fills it from duaDetailsItems.get(position), adds it to the container and
     * returns the root as the page key. Steps depend on order: the view fields must be looked up
     * before initiate() sets their tags and sizes. Each text block is hidden when its item field
     * is empty and otherwise set through setSearchText.
     */
    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup collection, final int position) {

        // Inflated with attachToParent false; the root is added to the container explicitly at the
        // end, once it has been filled.
        NamajPagerContainerBinding namajPagerContainerBinding = NamajPagerContainerBinding.inflate(LayoutInflater.from(activity), collection, false);
        View root = namajPagerContainerBinding.getRoot();

        KotlinHelperKt.setJustificationMode(activity, namajPagerContainerBinding.tvPagerTitle, namajPagerContainerBinding.tvPagerDua, namajPagerContainerBinding.tvPagerTrans, namajPagerContainerBinding.tvPagerMeaning, namajPagerContainerBinding.tvPagerSource, namajPagerContainerBinding.tvDuaFojilotName, namajPagerContainerBinding.tvDuaFojilot, namajPagerContainerBinding.tvTitle);

        Log.d("DUA", "searchText: " + searchText);

        // Also stored in a field, so after this call the field holds whichever page was
        // instantiated last.
        duaDetailsItem = duaDetailsItems.get(position);

        RelativeLayout rlNamajLayout = root.findViewById(R.id.rlNamajLayout);
        LinearLayout llNamajLayout = root.findViewById(R.id.llNamajLayout);

        String meaning = duaDetailsItem.getMeaning();

        // A meaning that contains "namaj_info" switches the page to a list layout instead of the
        // dua layout. For example, "namaj_info_wakt" selects the "wakt" list, while any other
        // namaj_info meaning selects "fajayel". The dua views below are still filled in both
        // cases.
        if (!Utils.isEmpty(meaning) && meaning.contains("namaj_info")) {
            llNamajLayout.setVisibility(View.VISIBLE);
            rlNamajLayout.setVisibility(View.GONE);

            AppCompatTextView tvTitle = root.findViewById(R.id.tvTitle);
            tvTitle.setText(duaDetailsItem.getTitle().trim());
            tvTitle.setTextColor(toolBarTitleColor);

            RecyclerView recyclerView = root.findViewById(R.id.recyclerView);
            recyclerView.setNestedScrollingEnabled(false);

            // The database accessor is created lazily on first use and reused for later pages.
            ArrayList<NamajInfo> namajInfos = getPrayerTimeDbAccessor().getAllNamajInfos();
            recyclerView.setLayoutManager(new LinearLayoutManager(activity));

            NamajInfoRecyclerAdapter namajInfoRecyclerAdapter = new NamajInfoRecyclerAdapter(activity, namajInfos, duaDetailsItem.getMeaning().contains("namaj_info_wakt") ? "wakt" : "fajayel", getColorModel());
            recyclerView.setAdapter(namajInfoRecyclerAdapter);

        } else {
            rlNamajLayout.setVisibility(View.VISIBLE);
            llNamajLayout.setVisibility(View.GONE);
        }


        // These lookups must run before showBottomDialog and initiate, which read or tag these
        // fields.
        relDua = root.findViewById(R.id.relDua);
        tvPagerTitle = root.findViewById(R.id.tvPagerTitle);
        tvPagerDua = root.findViewById(R.id.tvPagerDua);
        tvPagerTrans = root.findViewById(R.id.tvPagerTrans);
        tvPagerMeaning = root.findViewById(R.id.tvPagerMeaning);
        tvPagerSource = root.findViewById(R.id.tvPagerSource);
        duaFojilotName = root.findViewById(R.id.tv_dua_fojilot_name);
        duaFojilot = root.findViewById(R.id.tv_dua_fojilot);
        duaFojilotSource = root.findViewById(R.id.tv_dua_fojilot_source);

        imgPlay = root.findViewById(R.id.imgPlay);
        ivDownload = root.findViewById(R.id.ivDownload);
        tvDownload = root.findViewById(R.id.tvDownload);
        ivPlay = root.findViewById(R.id.ivPlay);
        tvPlay = root.findViewById(R.id.tvPlay);
        ImageView imgDetails = root.findViewById(R.id.imgDetails);
        ImageView imgBookMark = root.findViewById(R.id.imgBookMark);

        // Builds this page's bottom menu from the page binding itself, so its listeners act on
        // this page's views and position rather than on the shared fields.
        showBottomDialog(namajPagerContainerBinding, namajPagerContainerBinding.bottomMenu, position);

        if (fragment instanceof DuaViewPagerFragment)
            ((DuaViewPagerFragment) fragment).fabPlayButton.setVisibility(View.GONE);

        // Sets position-based tags and applies the stored text sizes to the fields looked up just
        // above.
        initiate(root, position);

        if (Utils.isEmpty(duaDetailsItem.getTitle()))
            tvPagerTitle.setVisibility(View.GONE);
        else {
            String titleText = duaDetailsItem.getTitle().trim();
            tvPagerTitle.setVisibility(View.VISIBLE);
            setSearchText(tvPagerTitle, titleText, true);
        }
        tvPagerTitle.setLineSpacing(1.15f, 1.15f);

        if (Utils.isEmpty(duaDetailsItem.getDua()))
            tvPagerDua.setVisibility(View.GONE);
        else {
            tvPagerDua.setVisibility(View.VISIBLE);
            Typeface tf = Utils.getBanglaFont(activity);
            tvPagerDua.setTypeface(tf, Typeface.NORMAL);

            // The same replacements are repeated in getDuaArSSB for text-to-speech, so the two
            // must be kept in step.
            String duaText = duaDetailsItem.getDua().trim();

            // IndoPak script forms
            if (com.utils.Utils.isIndoPakSupported()) {
                duaText = duaText.replace("\u06df", "\u0652");
                duaText = duaText.replace("\u06ed", "\u06e2");
                duaText = duaText.replace("\u060c", "'");
                duaText = duaText.replace("\u0627\u0644\u0644\u0647", "\u0627\u0644\u0644\u0651\u0670\u06c1");
            }

            setSearchText(tvPagerDua, duaText, false);
        }

        if (Utils.isEmpty(duaDetailsItem.getTransliteration()))
            tvPagerTrans.setVisibility(View.GONE);
        else {
            String transliteration = duaDetailsItem.getTransliteration().trim();
            setSearchText(tvPagerTrans, transliteration, true);
            tvPagerTrans.setLineSpacing(1.15f, 1.15f);
        }

        // Checks the untrimmed meaning read earlier, so a meaning made only of whitespace still
        // passes and is shown as an empty string after trimming.
        if (Utils.isEmpty(meaning))
            tvPagerMeaning.setVisibility(View.GONE);
        else {
            String meaningString = duaDetailsItem.getMeaning().trim();

            SpannableStringBuilder meaningStringBuilder;
            // Text that contains HTML tags is parsed so its formatting spans survive into the
            // builder; plain text is wrapped as is.
            if (com.utils.Utils.hasHTMLTags(meaningString))
                meaningStringBuilder = new SpannableStringBuilder(com.dorrovia.tos.quran.necessary.Utils.fromHtml(meaningString));
            else
                meaningStringBuilder = new SpannableStringBuilder(meaningString);

            setSearchText(tvPagerMeaning, meaningStringBuilder, true);
            tvPagerMeaning.setLineSpacing(1.15f, 1.15f);
        }

        if (Utils.isEmpty(duaDetailsItem.getSource()))
            tvPagerSource.setVisibility(View.GONE);
        else {
            tvPagerSource.setVisibility(View.VISIBLE);

            String tvPagerSourceText = duaDetailsItem.getSource().trim();
            SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(tvPagerSourceText);

            // Source text is not put into the view with setSearchText. It goes through KotlinUtils
            // with the colour model, after the same highlighting and sizing.
            spannableStringBuilder = getSearchText(spannableStringBuilder, true);

            KotlinUtils.Companion.setTextViewText(activity, tvPagerSource, spannableStringBuilder, getColorModel(), true);

            tvPagerSource.setLineSpacing(1.15f, 1.15f);
        }

        // The details icon, the heading and the benefit body are shown or hidden together. The
        // benefit source is only considered when a benefit exists.
        if (Utils.isEmpty(duaDetailsItem.getBenefit())) {
            imgDetails.setVisibility(View.GONE);
            duaFojilotName.setVisibility(View.GONE);
            duaFojilot.setVisibility(View.GONE);
        } else {
            imgDetails.setVisibility(View.VISIBLE);
            duaFojilotName.setVisibility(View.VISIBLE);
            duaFojilot.setVisibility(View.VISIBLE);

            duaFojilotName.setText(KotlinHelperKt.isBanglaLanguage() ? "বিস্তারিত" : "Details");

            String benefitTitle = duaDetailsItem.getBenefit().trim();
            setSearchText(duaFojilot, benefitTitle, true);
            duaFojilot.setLineSpacing(1.15f, 1.15f);


            if (Utils.isEmpty(duaDetailsItem.getBenefitSource()))
                namajPagerContainerBinding.tvDuaFojilotSource.setVisibility(View.GONE);
            else {
                namajPagerContainerBinding.tvDuaFojilotSource.setVisibility(View.VISIBLE);
                String benefitSource = duaDetailsItem.getBenefitSource().trim();
                setSearchText(namajPagerContainerBinding.tvDuaFojilotSource, benefitSource, true);
            }
        }

        // The bookmark icon is only made visible for pages hosted in a DuaViewPagerFragment.
        if (fragment != null && fragment instanceof DuaViewPagerFragment) {
            imgBookMark.setVisibility(View.VISIBLE);
        }

        // set Color
        tvPagerTitle.setTextColor(textColor);
        tvPagerDua.setTextColor(textColor);
        tvPagerTrans.setTextColor(textColor);
        tvPagerMeaning.setTextColor(textColor);
        tvPagerSource.setTextColor(textColor);
        duaFojilotName.setTextColor(textColor);
        duaFojilot.setTextColor(textColor);
        duaFojilotSource.setTextColor(textColor);

        // Adding the view here is required by PagerAdapter; destroyItem removes the same object
        // later.
        collection.addView(root);
        return root;
    }

    /**
     * Produces the dua text that text-to-speech reads and highlights. It applies the same IndoPak
     * replacements as instantiateItem and uses the non-enlarged scaling (willShowBigArabic false).
     */
    private SpannableStringBuilder getDuaArSSB(DuaDetailsItem duaDetailsItem) {
        String duaText = duaDetailsItem.getDua().trim();

        // IndoPak script forms
        if (com.utils.Utils.isIndoPakSupported()) {
            duaText = duaText.replace("\u06df", "\u0652");
            duaText = duaText.replace("\u06ed", "\u06e2");
            duaText = duaText.replace("\u060c", "'");
            duaText = duaText.replace("\u0627\u0644\u0644\u0647", "\u0627\u0644\u0644\u0651\u0670\u06c1");
        }

        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(duaText);
        return getSearchText(spannableStringBuilder, false);
    }

    /**
     * Wraps plain strings so every text path goes through the same SpannableStringBuilder
     * processing.
     */
    private void setSearchText(TextView textView, String sourceText, boolean willShowBigArabic) {
        setSearchText(textView, new SpannableStringBuilder(sourceText), willShowBigArabic);
    }

    private void setSearchText(TextView textView, SpannableStringBuilder spannableStringBuilder, boolean willShowBigArabic) {
        spannableStringBuilder = getSearchText(spannableStringBuilder, willShowBigArabic);
        textView.setText(spannableStringBuilder);
    }

    /**
     * First highlights searchText, when it is non-empty, then applies Arabic/Bangla span sizing.
     * Highlighting runs first so both kinds of span end up on the returned builder.
     */
    private SpannableStringBuilder getSearchText(SpannableStringBuilder spannableStringBuilder, boolean willShowBigArabic) {
        if (!Utils.isEmpty(searchText))
            spannableStringBuilder = SearchUtils.getHighlightedText4(spannableStringBuilder, searchText);

        // The flag picks the two scale factors. true (titles, meaning, source, benefit) passes 1.2
        // and 1; false (the dua text) passes 1 and 0.7.
        spannableStringBuilder = com.utils.Utils.getArabicBanglaText(activity, spannableStringBuilder, willShowBigArabic ? 1.2f : 1, !willShowBigArabic ? 0.7f : 1);
        return spannableStringBuilder;
    }

    /**
     * Creates one listener per menu action and hands them to BottomMenuLayout, which builds the
     * menu inside the given binding. Each listener captures position, so it always acts on this
     * page's item, even after the shared view fields move to another page. Any exception while
     * building the menu is printed and the page is shown without a menu.
     */
    public void showBottomDialog(NamajPagerContainerBinding fullBinding, BottomMenuLayoutBinding binding, int position) {

        // The share text is built when the button is pressed, not when the page is built.
        MyClickListener shareButton = () -> new ShareDialog().showShareDialog(activity, getCurrentPageText(activity, position));

        // A null listener is passed when bookmarkKey is empty, as is the bookmark listener below.
        MyClickListener reportIssue = Utils.isEmpty(bookmarkKey) ? null : () -> ReportHelperKt.reportDua(activity, duaDetailsItems.get(position));

        MyClickListener increaseButton = this::increaseTxt;

        MyClickListener decreaseButton = this::decreseTxt;

        // onInit hides the play row when the page uses text-to-speech. onClick plays the item's
        // audio file, stored as its audio name plus ".mp3".
        ClickListenerWithImageViewAndInit playAudioAndInit = new ClickListenerWithImageViewAndInit() {

            @Override
            public void onInit(LinearLayout linearLayout) {
                if (willPlayTTS(position))
                    linearLayout.setVisibility(View.GONE);
            }

            @Override
            public void onClick(AppCompatImageView imageView, TextView textView) {
                try {
                    if (!Utils.isEmpty(duaDetailsItems.get(position).getAudio())) {
                        // Play audio, downloading it first when it is not stored yet
                        String audioFile = duaDetailsItems.get(position).getAudio().trim() + ".mp3";

                        // A missing file starts a download when the network is available and
                        // otherwise shows a localized no-internet toast. In both cases the code
                        // goes on to call play with the folder path.
                        if (!FileUtils.fileExists(audioFile)) {
                            if (com.utils.Utils.isNetworkAvailable(activity))
                                com.utils.KotlinHelperKt.downloadDuaFile(activity, audioFile, duaDetailsItems.get(position), imageView, textView, iconColor);
                            else
                                com.utils.Utils.showToast(activity,
                                        Constants.localizedString.getCheckInternet(),
                                        Toast.LENGTH_LONG);
                        }

                        // fileExists and downloadDuaFile receive the bare file name, while the
                        // player receives the name prefixed with the dua folder path.
                        String dataPath = com.melvolio.core_module.Constants.DUA_FOLDER;
                        audioFile = dataPath + audioFile;

                        AudioPlayer.play(activity, audioFile, imageView, textView, iconColor);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        };

        // Built only when willPlayTTS(position) is true; otherwise the menu gets null for this
        // action.
        ClickOrLongClickListener playTTSOrSelect = willPlayTTS(position) ? new ClickOrLongClickListener() {
            @Override
            public void onInit(LinearLayout linearLayout, ImageView imageView, TextView textView) {
                DuaViewPagerFragment duaViewPagerFragment = (DuaViewPagerFragment) fragment;
                checkTTSPlaying(imageView, textView, duaViewPagerFragment.ttsHelper.isPlaying());
            }

            @Override
            public void onClick(ImageView imageView) {
                whenTTSVoiceAvailable(() -> {
                    if (fragment != null && fragment instanceof DuaViewPagerFragment) {
                        DuaViewPagerFragment duaViewPagerFragment = (DuaViewPagerFragment) fragment;

                        // Flips the play/pause label ahead of the real change: it passes the
                        // opposite of the current playing state, so a press while stopped shows
                        // Pause.
                        checkTTSPlaying(binding.ivPlay, binding.tvPlay, !duaViewPagerFragment.ttsHelper.isPlaying());

                        SpannableStringBuilder duaArSSB = getDuaArSSB(duaDetailsItems.get(position));

                        TextViewParams textViewParams = new TextViewParams(fullBinding.tvPagerDua, duaArSSB);
                        duaViewPagerFragment.ttsHelper.playTTS(duaArSSB.toString(), textViewParams);

                        // When the engine reports STOPPED, stopTTS is called on the helper. The
                        // lambda returns Unit.INSTANCE because the callback is a Kotlin function
                        // type.
                        duaViewPagerFragment.ttsHelper.ttsStateCallbacks(ttsState -> {
                            Log.d("DUA", "ttsState: " + ttsState);
                            if (ttsState == TtsState.STOPPED) {
                                Log.d("DUA", "ttsState: Stopped");
                                duaViewPagerFragment.ttsHelper.stopTTS();
                            }
                            return Unit.INSTANCE;
                        });
                    }
                });
            }

            @Override
            public void onLongClick() {
                // A long press selects the dua text for speech through selectTTS instead of
                // starting playback.
                whenTTSVoiceAvailable(() -> {
                    DuaViewPagerFragment duaViewPagerFragment = (DuaViewPagerFragment) fragment;

                    SpannableStringBuilder duaArSSB = getDuaArSSB(duaDetailsItems.get(position));
                    TextViewParams textViewParams = new TextViewParams(fullBinding.tvPagerDua, duaArSSB);
                    duaViewPagerFragment.ttsHelper.selectTTS(duaArSSB.toString(), textViewParams);
                });
            }
        } : null;

        // Stays null when bookmarkKey is empty, which leaves the menu without a bookmark action.
        ClickListenerWithImageView bookmark = null;
        if (!Utils.isEmpty(bookmarkKey)) {
            bookmark = imageView -> {
                String duaId = duaDetailsItems.get(position).getId();

                // After the dialog closes, the callback reads the stored bookmark state again,
                // then sets the matching icon and shows the added or removed toast.
                BookmarkDialogHelper.showBookmarkDialog(fragment, getColorModel(), CategoryType.DUA, duaId, () -> {
                    boolean isBookmarked = BookmarkManager.isValueBookmarked(activity, CategoryType.DUA, duaId);
                    if (isBookmarked) {
                        com.utils.KotlinHelperKt.bookmarkedDuaImg(activity, imageView, isColorfulImage);
                        KotlinHelperKt.showShortToast(activity, Constants.localizedString.getSavedDuaAdded());
                    } else {
                        com.utils.KotlinHelperKt.bookmarkDuaImg(activity, imageView, isColorfulImage);
                        KotlinHelperKt.showShortToast(activity, Constants.localizedString.getSavedDuaRemoved());
                    }
                    return Unit.INSTANCE;
                });
            };

            // Set as soon as a page gets a bookmark listener inside a DuaViewPagerLoaderActivity,
            // whether or not the user ever presses it.
            if (activity instanceof DuaViewPagerLoaderActivity)
                DuaViewPagerLoaderActivity.isBookmarkChange = true;
        }

        try {
            // The argument order must match the BottomMenuLayout constructor; the null slots are
            // menu actions this adapter does not offer.
            bottomMenuLayout = new BottomMenuLayout(activity,
                    null,
                    binding,
                    duaDetailsItems.get(position),
                    null,
                    null,
                    shareButton,
                    increaseButton,
                    decreaseButton,
                    playAudioAndInit,
                    bookmark,
                    null,
                    null,
                    null,
                    playTTSOrSelect,
                    reportIssue);

            // The layout is built and loaded right away, while the page is being instantiated.
            bottomMenuLayout.initAndLoadMenu();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Runs the action only when the host fragment reports that a speech voice is available;
     * otherwise it shows a short toast. The fragment must be a DuaViewPagerFragment, because it is
     * cast without a check.
     */
    public void whenTTSVoiceAvailable(MyClickListener myClickListener) {
        DuaViewPagerFragment duaViewPagerFragment = (DuaViewPagerFragment) fragment;
        if (duaViewPagerFragment.isTTSVoiceAvailable()) {
            myClickListener.click();
        } else {
            com.utils.Utils.showToast(activity, "আপনার ডিভাইসে সাপোর্ট নেই", Toast.LENGTH_SHORT);
        }
    }

    /**
     * Sets both the icon and the localized label. true shows the pause state and false shows the
     * play state.
     */
    private void checkTTSPlaying(ImageView imageView, TextView textView, boolean isPlaying) {
        Log.d("DUA", "tts is playing: " + isPlaying);
        if (isPlaying) {
            AudioPlayer.pauseDuaImg(activity, imageView, isColorfulImage);
            textView.setText(Constants.localizedString.getPause());
        } else {
            AudioPlayer.playDuaImg(activity, imageView, isColorfulImage);
            textView.setText(Constants.localizedString.getPlayAudio());
        }
    }


    private boolean willPlayTTS(int position) {
        return false;
    }

    /**
     * Removes the page view that instantiateItem added; nothing else is released per page.
     */
    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }

    /**
     * Loads each size from its own preference key into the shared statics.
     */
    private void textSize(Context context) {
        title_text_size = com.utils.Utils.getTitleTextSizeFloat(context, "TITLE_TEXT_SIZE");
        dua_text_size = com.utils.Utils.getDuaTextSizeFloat(context, "DUA_TEXT_SIZE");
        transliteration_text_size = com.utils.Utils.getTransTextSizeFloat(context, "TRANS_TEXT_SIZE");
        meaning_text_size = com.utils.Utils.getMeaningTextSizeFloat(context, "MEANING_TEXT_SIZE");
        source_text_size = com.utils.Utils.getSourceTextSizeFloat(context, "SOURCE_TEXT_SIZE");
        details_name_text_size = com.utils.Utils.getDetailsNameTextSizeFloat(context, "DETAILS_NAME_TEXT_SIZE");
        details_text_size = com.utils.Utils.getDetailsTextSizeFloat(context, "DETAILS_TEXT_SIZE");

    }

    /**
     * Requires the view fields to be assigned already from the current root. It tags them, applies
     * the stored text sizes and looks up the remaining menu views.
     */
    private void initiate(View root, final int position) {
        // Each tag carries the page position so views of different pages can be told apart; for
        // position 3, for example, the play icon gets "ivPlay3".
        duaFojilot.setTag("namazDuaFojilot" + position);
        duaFojilotName.setTag("namazDuaFojilotName" + position);
        duaFojilotSource.setTag("namazDuaFojilotSource" + position);
        tvPagerTitle.setTag("namazPagerTitle" + position);
        tvPagerDua.setTag("namazPagerDua" + position);
        tvPagerTrans.setTag("namazPagerTrans" + position);
        tvPagerMeaning.setTag("namazPagerMeaning" + position);
        tvPagerSource.setTag("namazPagerSource" + position);
        imgPlay.setTag("imgPlay" + position);

        ivDownload.setTag("ivDownload" + position);
        tvDownload.setTag("tvDownload" + position);

        ivPlay.setTag("ivPlay" + position);
        tvPlay.setTag("tvPlay" + position);

        // Sizes are read from preferences each time, so a page rebuilt after a resize picks up the
        // persisted values.
        tvPagerTitle.setTextSize(com.utils.Utils.getTitleTextSizeFloat(activity, "TITLE_TEXT_SIZE"));
        tvPagerDua.setTextSize(com.utils.Utils.getDuaTextSizeFloat(activity, "DUA_TEXT_SIZE"));
        tvPagerTrans.setTextSize(com.utils.Utils.getTransTextSizeFloat(activity, "TRANS_TEXT_SIZE"));
        tvPagerMeaning.setTextSize(com.utils.Utils.getMeaningTextSizeFloat(activity, "MEANING_TEXT_SIZE"));
        tvPagerSource.setTextSize(com.utils.Utils.getSourceTextSizeFloat(activity, "SOURCE_TEXT_SIZE"));
        duaFojilotName.setTextSize(com.utils.Utils.getDetailsNameTextSizeFloat(activity, "DETAILS_NAME_TEXT_SIZE"));
        duaFojilot.setTextSize(com.utils.Utils.getDetailsTextSizeFloat(activity, "DETAILS_TEXT_SIZE"));
        duaFojilotSource.setTextSize(com.utils.Utils.getDetailsTextSizeFloat(activity, "SOURCE_TEXT_SIZE"));

        imgPlus = root.findViewById(R.id.imgPlus);
        imgMinus = root.findViewById(R.id.imgMinus);
        imgShare = root.findViewById(R.id.imgShare);
        relDua = root.findViewById(R.id.relDua);

    }

    /**
     * Joins title, dua, transliteration, meaning, source and benefit, trimmed and separated by
     * blank lines, and skips any that are empty. For example, an item with only a title and a
     * meaning gives title, blank line, meaning.
     */
    private String getCurrentPageText(Context context, int position) {
        sharableText = duaDetailsItems.get(position).getTitle();

        if (!Utils.isEmpty(duaDetailsItems.get(position).getDua()))
            sharableText = sharableText + "\n\n" + duaDetailsItems.get(position).getDua().trim();

        if (!Utils.isEmpty(duaDetailsItems.get(position).getTransliteration()))
            sharableText = sharableText + "\n\n" + duaDetailsItems.get(position).getTransliteration().trim();

        if (!Utils.isEmpty(duaDetailsItems.get(position).getMeaning()))
            sharableText = sharableText + "\n\n" + duaDetailsItems.get(position).getMeaning().trim();

        if (!Utils.isEmpty(duaDetailsItems.get(position).getSource()))
            sharableText = sharableText + "\n\n" + duaDetailsItems.get(position).getSource().trim();

        if (!Utils.isEmpty(duaDetailsItems.get(position).getBenefit()))
            sharableText = sharableText + "\n\n" + duaDetailsItems.get(position).getBenefit().trim();

        // Adds a store listing address built from the app's package name as the last paragraph.
        sharableText = sharableText + "\n\nhttps://play.google.com/store/apps/details?id=" + context.getPackageName();
        return sharableText;
    }

    /**
     * Raises every size by one, applies the sizes to the current view fields, persists them and
     * rebuilds all pages.
     */
    private void increaseTxt() {
        // The limit is checked against the stored meaning size, not the other sizes. For example,
        // a stored 29 allows one more step to 30, and after that every press shows the toast
        // instead.
        if (com.utils.Utils.getMeaningTextSizeFloat(activity, "MEANING_TEXT_SIZE") < 30)
        {


            title_text_size = title_text_size + 1;
            if (com.utils.Utils.isIndoPakSupported())
                dua_text_size = dua_text_size + 1;
            else
                dua_text_size = dua_text_size + 1;
            transliteration_text_size = transliteration_text_size + 1;
            meaning_text_size = meaning_text_size + 1;
            source_text_size = source_text_size + 1;
            details_name_text_size = details_name_text_size + 1;
            details_text_size = details_text_size + 1;

            // Only the last instantiated page's views are updated here. Other pages get the new
            // sizes when notifyDataSetChanged rebuilds them.
            tvPagerTitle.setTextSize(title_text_size);
            tvPagerDua.setTextSize(dua_text_size);
            tvPagerTrans.setTextSize(transliteration_text_size);
            tvPagerMeaning.setTextSize(meaning_text_size);
            tvPagerSource.setTextSize(source_text_size);
            duaFojilot.setTextSize(details_text_size);
            duaFojilotName.setTextSize(details_name_text_size);
            duaFojilotSource.setTextSize(source_text_size);

            // Persisting before notifyDataSetChanged matters, because rebuilt pages read their
            // sizes from these keys in initiate().
            com.utils.Utils.putFloat(activity, "TITLE_TEXT_SIZE", title_text_size);
            com.utils.Utils.putFloat(activity, "DUA_TEXT_SIZE", dua_text_size);
            com.utils.Utils.putFloat(activity, "TRANS_TEXT_SIZE", transliteration_text_size);
            com.utils.Utils.putFloat(activity, "MEANING_TEXT_SIZE", meaning_text_size);
            com.utils.Utils.putFloat(activity, "SOURCE_TEXT_SIZE", source_text_size);
            com.utils.Utils.putFloat(activity, "DETAILS_NAME_TEXT_SIZE", details_name_text_size);
            com.utils.Utils.putFloat(activity, "DETAILS_TEXT_SIZE", details_text_size);

        }
        else
        {
            Toast.makeText(activity, "", Toast.LENGTH_SHORT).cancel();
            Toast.makeText(activity, "\u09ab\u09a8\u09cd\u099f \u09b8\u09ac\u099a\u09c7\u09df\u09c7 \u09ac\u09dc \u09b8\u09be\u0987\u099c\u09c7 \u0986\u099b\u09c7\u0964", Toast.LENGTH_SHORT).show();//"Font is in the largest size."
        }

        // Combined with getItemPosition returning POSITION_NONE, this makes the ViewPager destroy
        // and re-instantiate every page, including when the limit toast was shown.
        notifyDataSetChanged();
    }

    /**
     * Mirrors increaseTxt: every size drops by one while the stored meaning size is above 10. A
     * stored 11 allows one step to 10; at 10 only the toast is shown.
     */
    private void decreseTxt() {
        if (com.utils.Utils.getMeaningTextSizeFloat(activity, "MEANING_TEXT_SIZE") > 10)
        {
            title_text_size = title_text_size - 1;
            if (com.utils.Utils.isIndoPakSupported())
                dua_text_size = dua_text_size - 1;
            else
                dua_text_size = dua_text_size - 1;
            transliteration_text_size = transliteration_text_size - 1;
            meaning_text_size = meaning_text_size - 1;
            source_text_size = source_text_size - 1;
            details_name_text_size = details_name_text_size - 1;
            details_text_size = details_text_size - 1;

            tvPagerTitle.setTextSize(title_text_size);
            tvPagerDua.setTextSize(dua_text_size);
            tvPagerTrans.setTextSize(transliteration_text_size);
            tvPagerMeaning.setTextSize(meaning_text_size);
            tvPagerSource.setTextSize(source_text_size);
            duaFojilot.setTextSize(details_text_size);
            duaFojilotName.setTextSize(details_name_text_size);
            duaFojilotSource.setTextSize(source_text_size);

            com.utils.Utils.putFloat(activity, "TITLE_TEXT_SIZE", title_text_size);
            com.utils.Utils.putFloat(activity, "DUA_TEXT_SIZE", dua_text_size);
            com.utils.Utils.putFloat(activity, "TRANS_TEXT_SIZE", transliteration_text_size);
            com.utils.Utils.putFloat(activity, "MEANING_TEXT_SIZE", meaning_text_size);
            com.utils.Utils.putFloat(activity, "SOURCE_TEXT_SIZE", source_text_size);
            com.utils.Utils.putFloat(activity, "DETAILS_NAME_TEXT_SIZE", details_name_text_size);
            com.utils.Utils.putFloat(activity, "DETAILS_TEXT_SIZE", details_text_size);

        }
        else
        {
            Toast.makeText(activity, "", Toast.LENGTH_SHORT).cancel();
            Toast.makeText(activity, "\u09ab\u09a8\u09cd\u099f \u09b8\u09ac\u099a\u09c7\u09df\u09c7 \u099b\u09cb\u099f \u09b8\u09be\u0987\u099c\u09c7 \u0986\u099b\u09c7\u0964", Toast.LENGTH_SHORT).show();//"Font is in the smallest size."
        }

        notifyDataSetChanged();
    }

    /**
     * Created on first use and kept for the adapter's lifetime.
     */
    private ColorUtils getColorUtils() {
        if (colorUtils == null)
            colorUtils = new ColorUtils();
        return colorUtils;
    }

    /**
     * Built once from the activity and reused by the colour-dependent calls in this adapter.
     */
    private ColorModel getColorModel() {
        if (colorModel == null)
            colorModel = getColorUtils().initColorModel(activity);
        return colorModel;
    }


    /**
     * Opened lazily, so pages that never show the namaj list never create it.
     */
    private PrayerTimeDbAccessor getPrayerTimeDbAccessor() {
        if (prayerTimeDbAccessor == null)
            prayerTimeDbAccessor = new PrayerTimeDbAccessor(activity);
        return prayerTimeDbAccessor;
    }

    /**
     * Reporting every page as changed lets notifyDataSetChanged rebuild all pages after a
     * text-size change.
     */
    @Override
    public int getItemPosition(@NonNull Object object) {
        return POSITION_NONE;
    }

    /**
     * Returns no saved state, so nothing from this adapter is kept when the ViewPager saves its
     * state.
     */
    @Override
    public Parcelable saveState() {
        return null;
    }

    public double size(double size) {
        return size / (1024 * 1024);
    }
}
