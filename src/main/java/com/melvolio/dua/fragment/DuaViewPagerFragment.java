/*
 * Shows a swipeable pager of dua entries taken from the fragment arguments, coloured from the
 * app's color model, with a floating play button and a text-to-speech helper on newer devices. The
 * arguments supply the list under "data", the start page under "position" and an optional search
 * text, and all three feed the CommonViewPagerAdapter built in setupViewPagerDua. Each page tags
 * its views with the page index, so initView finds the current page's text and audio views by tag.
 * It runs after a delay on first display and again on every page change. Each page change stops
 * any audio, resets the play and download icons, applies the adapter's shared text sizes and
 * stores the dua and category ids.
 */
package com.melvolio.dua.fragment;

import android.content.Context;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.widget.ImageViewCompat;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.melvolio.R;
import com.melvolio.adapter.CommonViewPagerAdapter;
import com.melvolio.book_module.utility.Utils;
import com.melvolio.core_module.CoreKotlinHelperKt;
import com.melvolio.core_module.library.pageindicatorview.PageIndicatorView;
import com.melvolio.core_module.theme.ColorModel;
import com.melvolio.core_module.theme.ColorUtils;
import com.melvolio.core_module.theme.DrawableUtils;
import com.melvolio.core_module.tts.TTSHelper;
import com.melvolio.dua.DuaViewPagerLoaderActivity;
import com.melvolio.model.DuaDetailsItem;
import com.melvolio.muslim_bangla.presentation.components.prayer.PrayerTimeHelperKt;
import com.utils.Constants;
import com.utils.FileUtils;
import com.utils.KotlinUtils;
import com.utils.audio_player.AudioPlayer;
import com.dorrovia.utils.swipe_fragment.SwipeBackFragment;

import java.util.ArrayList;

public class DuaViewPagerFragment extends SwipeBackFragment {

  public ViewPager viewPager;
  private CommonViewPagerAdapter commonViewPagerAdapter;
  /**
   * Index of the page on screen: taken from the "position" argument, then updated by
   * onPageSelected, and read by afterStopDuaAudio and saveDuaIdCatId.
   */
  public int duaCurrentPage;
  private DuaViewPagerLoaderActivity activity;

  private ArrayList<DuaDetailsItem> duaDetailsItems;
  public TTSHelper ttsHelper;
  public FloatingActionButton fabPlayButton;

  /**
   * Views of the page on screen only, filled by initView; they are null until the first lookup and
   * are replaced on every page change.
   */
  private TextView tvPagerTitle, tvPagerTrans, tvPagerMeaning, tvPagerSource, duaFojilot,
      duaFojilotName, tvPagerDua, tvDownload;
  private ImageView imgPlay, ivDownload;
  private String searchText;
  private int backgroundColor;
  private int textColor;
  private int iconColor;
  private int toolbarTitleColor;
  private int toolBarColor;
  private ColorUtils colorUtils;
  private ColorModel colorModel;
  private DrawableUtils drawableUtils;
  /**
   * Read once from the activity and passed to every AudioPlayer call.
   */
  private boolean isColorfulImage;

  public DuaViewPagerFragment() {
  }

  public DuaViewPagerFragment(DuaViewPagerLoaderActivity activity) {
    this.activity = activity;
    isColorfulImage = PrayerTimeHelperKt.isColorfulImage(activity);
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    // Fills activity only when the constructor did not, so a fragment made with the no-argument
    // constructor still gets its activity and icon style.
    if (activity == null && context instanceof DuaViewPagerLoaderActivity) {
      activity = (DuaViewPagerLoaderActivity) context;
      isColorfulImage = PrayerTimeHelperKt.isColorfulImage(activity);
    }
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.dua_pager_layout, container, false);

    // Theme colors must be set before setupViewPagerDua, which passes them to the adapter.
    loadTheme();
    viewPager = view.findViewById(R.id.pager_layout);

    // ttsHelper exists only when isLollipop is true, so later uses repeat this check.
    if (CoreKotlinHelperKt.isLollipop()) {
      ttsHelper = new TTSHelper(activity, getColorModel());
      ttsHelper.setPlaybackSpeed(0.6f);
    }

    // Tint list for the button, built from the toolbar and status bar colors.
    ColorStateList colorStateList = getDrawableUtils().getColorStateListTest(
        getColorModel().getToolbarColorInt(),
        getColorModel().getStatusBarColorInt()
    );

    fabPlayButton = view.findViewById(R.id.fab_play);
    fabPlayButton.setSupportBackgroundTintList(colorStateList);
    fabPlayButton.setRippleColor(getColorModel().getStatusBarColorInt());
    ImageViewCompat.setImageTintList(
        fabPlayButton,
        ColorStateList.valueOf(getColorModel().getToolbarTitleColorInt())
    );

    if (Constants.WILL_SHOW_AD) com.utils.Utils.loadAdvertisement(getActivity());

    prepareDatabase();
    // Without a "data" argument no adapter is set and the pager stays empty.
    if (duaDetailsItems != null) {
      setupViewPagerDua(view);
    }
    return view;
  }

  private void prepareDatabase() {
    if (this.getArguments() != null && this.getArguments().getSerializable("data") != null) {
      duaDetailsItems = (ArrayList<DuaDetailsItem>) this.getArguments().getSerializable("data");
    }

    // -1 marks a missing key, so a missing or -1 position opens page 0; position 3 opens the
    // fourth dua.
    if (this.getArguments() != null && this.getArguments().getInt("position", -1) != -1) {
      duaCurrentPage = this.getArguments().getInt("position", 0);
    } else duaCurrentPage = 0;

    if (this.getArguments() != null
        && this.getArguments().containsKey(com.dorrovia.tos.common.Constants.KEY_SEARCH)) {
      searchText = this.getArguments().getString(com.dorrovia.tos.common.Constants.KEY_SEARCH);
    }
  }

  private void setupViewPagerDua(View view) {
    commonViewPagerAdapter = new CommonViewPagerAdapter(
        activity,
        this,
        duaDetailsItems,
        toolBarColor,
        toolbarTitleColor,
        textColor,
        iconColor,
        backgroundColor,
        Constants.KEY_DUA_BOOKMARK,
        searchText
    );
    viewPager.setAdapter(commonViewPagerAdapter);
    commonViewPagerAdapter.notifyDataSetChanged();

    viewPager.setOverScrollMode(View.OVER_SCROLL_NEVER);

    // The listener is added only after this call, so selecting the start page does not run
    // onPageSelected. The first page is set up by the delayed initView and the direct
    // saveDuaIdCatId call below instead.
    viewPager.setCurrentItem(duaCurrentPage);

    // Page views are created asynchronously; look them up once they exist
    new Handler(Looper.getMainLooper()).postDelayed(
        () -> initView(duaCurrentPage), 500
    );

    viewPager.addOnPageChangeListener(pageChangeListener);
    saveDuaIdCatId(duaCurrentPage);

    PageIndicatorView pageIndicatorView = view.findViewById(R.id.pageIndicatorView);
    View viewPagerIndicatorLayout = view.findViewById(R.id.pageIndicatorView_layout);
    viewPagerIndicatorLayout.setBackgroundColor(toolBarColor);

    pageIndicatorView.setSelectedColor(
        getColorModel().getToolbarTitleColorInt()
    );

    pageIndicatorView.setUnselectedColor(
        getResources().getColor(R.color.indicator_color)
    );

  }


  /**
   * Only onPageSelected does work; the scroll callbacks are left empty.
   */
  ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.OnPageChangeListener() {

    @Override
    public void onPageSelected(int currentPage) {
      duaCurrentPage = currentPage;

      if (CoreKotlinHelperKt.isLollipop()) {
        ttsHelper.stopTTS();
      }

      // Looks up the new page's views first, because every step below uses them.
      initView(currentPage);

      // The sizes are static fields on the adapter, so sizes set on one page carry over to the
      // page now shown. A view not found by tag is null, and the catch absorbs the resulting
      // failure.
      try {
        tvPagerTitle.setTextSize(CommonViewPagerAdapter.title_text_size);
        tvPagerDua.setTextSize(CommonViewPagerAdapter.dua_text_size);
        tvPagerTrans.setTextSize(CommonViewPagerAdapter.transliteration_text_size);
        tvPagerMeaning.setTextSize(CommonViewPagerAdapter.meaning_text_size);
        tvPagerSource.setTextSize(CommonViewPagerAdapter.source_text_size);
        duaFojilot.setTextSize(CommonViewPagerAdapter.details_text_size);
        duaFojilotName.setTextSize(CommonViewPagerAdapter.details_name_text_size);
      } catch (Exception e) {
        e.printStackTrace();
      }


      // Stops any audio and resets both icons of the new page before choosing its play image.
      AudioPlayer.stopPlaying(imgPlay, null, iconColor, isColorfulImage);
      AudioPlayer.stopPlaying(
          ivDownload,
          tvDownload,
          iconColor,
          isColorfulImage
      );

      // The audio name is tried as a raw resource and, when none exists, as a file with ".mp3"
      // appended.
      String audio = duaDetailsItems.get(currentPage).getAudio();
      int resourceID = getResourceID(audio);

      // Only an empty audio name hides imgPlay; every other case shows the play image on it.
      if (Utils.isEmpty(audio)) {
        imgPlay.setVisibility(View.GONE);
      } else if (resourceID == 0) {
        boolean fileExists = FileUtils.fileExists(audio + ".mp3");
        if (!fileExists) {
          AudioPlayer.playDuaImg(
              activity,
              imgPlay,
              isColorfulImage
          );
        } else {
          AudioPlayer.playDuaImg(
              activity,
              imgPlay,
              isColorfulImage
          );
        }
      } else {
        AudioPlayer.playDuaImg(
            activity,
            imgPlay,
            isColorfulImage
        );

      }
      // afterStopDuaAudio reads duaCurrentPage, which was set to this page at the top of the
      // method.
      afterStopDuaAudio();
      saveDuaIdCatId(currentPage);

    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
  };

  /**
   * Tags are a view name plus the page index, so page 2's title is "tvPagerTitle2".
   * findViewWithTag returns null when that page is not laid out yet.
   */
  private void initView(int currentPage) {
    duaFojilot = viewPager.findViewWithTag("duaFojilot" + currentPage);
    duaFojilotName = viewPager.findViewWithTag("duaFojilotName" + currentPage);
    tvPagerTitle = viewPager.findViewWithTag("tvPagerTitle" + currentPage);
    tvPagerDua = viewPager.findViewWithTag("tvPagerDua" + currentPage);
    tvPagerTrans = viewPager.findViewWithTag("tvPagerTrans" + currentPage);
    tvPagerMeaning = viewPager.findViewWithTag("tvPagerMeaning" + currentPage);
    tvPagerSource = viewPager.findViewWithTag("tvPagerSource" + currentPage);

    imgPlay = viewPager.findViewWithTag("imgPlay" + currentPage);
    AudioPlayer.setDuaImageTintColor(
        imgPlay,
        iconColor,
        isColorfulImage
    );

    ivDownload = viewPager.findViewWithTag("ivDownload" + currentPage);
    tvDownload = viewPager.findViewWithTag("tvDownload" + currentPage);

  }

  /**
   * For a page with audio, shows the play image on the download icon and sets its label to the
   * localized play text. A page with an empty audio name is left unchanged.
   */
  private void afterStopDuaAudio() {
    String audio = duaDetailsItems.get(duaCurrentPage).getAudio();
    int resourceID = getResourceID(audio);

    if (!Utils.isEmpty(audio)) {
      if (resourceID == 0) {
        boolean fileExists = FileUtils.fileExists(audio + ".mp3");
        if (!fileExists) {
          AudioPlayer.playDuaImg(
              activity,
              ivDownload,
              isColorfulImage
          );
          setText(tvDownload, com.melvolio.core_module.localization.Constants.localizedString.getPlayAudio());
        } else {
          AudioPlayer.playDuaImg(
              activity,
              ivDownload,
              isColorfulImage
          );
          setText(tvDownload, com.melvolio.core_module.localization.Constants.localizedString.getPlayAudio());
        }
      } else {
        AudioPlayer.playDuaImg(
            activity,
            ivDownload,
            isColorfulImage
        );
        setText(tvDownload, com.melvolio.core_module.localization.Constants.localizedString.getPlayAudio());
      }
    }

  }

  /**
   * Null-tolerant, since tvDownload is null when the page's views were not found.
   */
  private void setText(TextView textView, String text) {
    if (textView != null) textView.setText(text);
  }

  /**
   * Stores the entry's id and the activity intent's "catId" extra only when the entry has no
   * cat_id of its own. The size check guards the index. A non-numeric id or a missing catId makes
   * parseInt throw, and that exception is caught and printed, so nothing is saved.
   */
  private void saveDuaIdCatId(int currentPage) {
    if (duaDetailsItems != null && currentPage < duaDetailsItems.size()) {
      String id = duaDetailsItems.get(currentPage).getId();

      try {
        if (!Utils.isEmpty(id)) {
          int duaId = Integer.parseInt(id);
          int duaCatId = Integer.parseInt(requireActivity().getIntent().getStringExtra("catId"));
          if (duaDetailsItems.get(currentPage).getCat_id() == null) {
            KotlinUtils.saveDuaId(activity, duaId);
            KotlinUtils.saveDuaCatId(activity, duaCatId);
          }
        }
      } catch (Exception e) {
        e.printStackTrace();
      }
    }

  }


  /**
   * Returns 0 for an empty name or when no raw resource of that name exists in the app's package.
   */
  public int getResourceID(String resourceName) {
    if (Utils.isEmpty(resourceName)) {
      return 0;
    }
    String packageName = requireContext().getPackageName();
    return getResources().getIdentifier(resourceName, "raw", packageName);
  }

  /**
   * Stops playing audio on both icons of the current page, then resets the download icon and
   * label.
   */
  @Override
  public void onPause() {
    super.onPause();
    if (AudioPlayer.isPlaying()) {
      AudioPlayer.stopPlaying(
          imgPlay,
          null,
          iconColor,
          isColorfulImage
      );
      // ivDownload is null until initView has run.
      if (ivDownload != null)
        AudioPlayer.stopPlaying(
            ivDownload,
            tvDownload,
            iconColor,
            isColorfulImage
        );

    }
    // Without a list there is no current entry to read, so the reset is skipped.
    if (duaDetailsItems != null) afterStopDuaAudio();
  }


  /**
   * Copies theme colors into fields so the adapter and the audio icons share one set of values.
   */
  private void loadTheme() {

    // Background color
    backgroundColor = getColorModel().getBackgroundColorInt();

    textColor = getColorModel().getBackgroundTitleColorBoldInt();
    getColorUtils().willBeLight(backgroundColor);
    iconColor = getColorModel().getBackgroundColorfulTitleColorInt();
    toolbarTitleColor = getColorModel().getToolbarTitleColorInt();
    toolBarColor = getColorModel().getToolbarColorInt();

  }

  /**
   * Created on first use and reused afterwards.
   */
  private ColorUtils getColorUtils() {
    if (colorUtils == null) {
      colorUtils = new ColorUtils();
    }
    return colorUtils;
  }

  /**
   * Built once from activity on first call, so activity must be set before onCreateView asks for
   * it.
   */
  private ColorModel getColorModel() {
    if (colorModel == null) {
      colorModel = getColorUtils().initColorModel(activity);
    }
    return colorModel;
  }

  private DrawableUtils getDrawableUtils() {
    if (drawableUtils == null) {
      drawableUtils = new DrawableUtils();
    }
    return drawableUtils;
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    // Mirrors the isLollipop check that decided whether ttsHelper was created.
    if (CoreKotlinHelperKt.isLollipop()) ttsHelper.onDestroy();
  }

  /**
   * Returns false on older devices or before onCreateView has created the helper.
   */
  public boolean isTTSVoiceAvailable() {
    if (CoreKotlinHelperKt.isLollipop() && ttsHelper != null) {
      return ttsHelper.isTTSVoiceAvailable();
    }
    return false;
  }
}
