/*
 * Shows a paged, searchable list of books fetched as JSON, and lets the user download, open, pause
 * and delete each book's PDF. Requests built from getKitabUrl or getSearchUrl all end in
 * parseKitabList, which turns rows into Book items in the shared books list, advances currentPage
 * and tells the inner PtrrvAdapter to redraw. Downloads run on two paths: a DownloadTask that
 * reports to bookDownloadHandler and opens the PDF, and FileDownloader tasks that report to
 * taskDownloadListener. The TasksManager singleton maps those tasks to row view holders.
 * TasksManager.onCreate must run when the view is built and onDestroy when the fragment goes, so
 * the download service listener and task map do not outlive the fragment.
 */
package com.melvolio.books;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ImageSpan;
import android.util.Log;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.core.widget.ImageViewCompat;
import androidx.core.widget.TextViewCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.melvolio.muslim_bangla.application.MuslimBanglaApp;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.google.android.material.card.MaterialCardView;
import com.google.gson.Gson;
import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloadConnectListener;
import com.liulishuo.filedownloader.FileDownloadListener;
import com.liulishuo.filedownloader.FileDownloadSampleListener;
import com.liulishuo.filedownloader.FileDownloader;
import com.liulishuo.filedownloader.model.FileDownloadStatus;
import com.liulishuo.filedownloader.util.FileDownloadUtils;
import com.dorrovia.tos.hafizi_quran.utils.Utils;
import com.melvolio.books.author.AuthorListActivity;
import com.melvolio.books.author.model.AuthorItem;
import com.melvolio.books.category.CategoryListActivity;
import com.melvolio.books.category.model.CategoryItem;
import com.melvolio.books.model.kitab.Kitab;
import com.melvolio.books.model.kitab.KitabAuthor;
import com.melvolio.books.model.kitab.KitabCategory;
import com.melvolio.books.model.kitab.KitabDataObj;
import com.melvolio.books.model.kitab.KitabRow;
import com.melvolio.books.tasks.DownloadTask;
import com.melvolio.books.utility.Files;
import com.melvolio.books.utility.UrlsParams;
import com.melvolio.books.utility.recylerview.DemoLoadMoreView;
import com.melvolio.books.utility.recylerview.PtrrvBaseAdapter;
import com.melvolio.common.ErrorLogHandler;
import com.melvolio.core_module.localization.Constants;
import com.melvolio.core_module.theme.ColorModel;
import com.melvolio.core_module.theme.ColorUtils;
import com.melvolio.core_module.theme.DrawableUtils;
import com.melvolio.counter.CounterAction;
import com.melvolio.databinding.FragmentKitabListBinding;
import com.melvolio.pdf.necessary.utils.ImageUtils;
import com.utils.KotlinHelperKt;
import com.utils.KotlinUtils;
import com.utils.helpers.RetrofitHelperKt;
import com.utils.helpers.ViewHelperKt;
import com.utils.pdf.PdfViewer;
import com.utils.recyclerview.ptrrv.PullToRefreshRecyclerView;
import com.yarolegovich.lovelydialog.LovelyInfoDialog;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.lang.ref.WeakReference;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.json.JSONException;

import retrofit2.Call;

/**
 * The host is cast to KitabActivity in onCreateView, so this fragment fails with a
 * ClassCastException in any other activity. Most state lives in fields shared between the fragment
 * and its inner adapter, which reads books and the position fields directly.
 */
public class KitabListFragment extends Fragment {
  private static final int REQUEST_CODE = 12;
  /**
   * Passed to startActivityForResult by the author and category rows and matched again in
   * onActivityResult to tell the two picker results apart.
   */
  private final int authorRequestCode = 1131, categoryRequestCode = 1132;
  /**
   * Written just before downloadBook runs from a row click, holding that row's top offset as
   * measured after the scroll settles.
   */
  public int topValue = 0;
  private LinearLayout parentLayout;
  private FragmentKitabListBinding binding;
  private View bindingRoot;
  /**
   * Current search filters. getSearchUrl adds a query parameter only for those that isEmpty does
   * not report as empty, and reInitSearchBar clears all three.
   */
  private String authorId = "", categoryId = "", additionalQuery = "";
  /**
   * Gate for downloadBook: while true, further calls start no second DownloadTask. Both download
   * handlers set it back to false when a result arrives, whether it succeeded or failed.
   */
  private boolean HAS_DOWNLOAD_STARTED = false;
  private final boolean HAS_PERMISSION_REQUESTED = false;
  /**
   * Backing list for the adapter. Row positions index into it, so any code holding a position
   * (handlers, click listeners, CURRENT_DOWNLOAD_POSITION) depends on the list not being reloaded
   * in between.
   */
  private ArrayList<Book> books = new ArrayList<>();
  private RecyclerView.LayoutManager layoutManager;
  /**
   * Next page to request. A clearing fetch resets it to 1, each successful parse adds one, and
   * loadOfflineBooks sets it to 2.
   */
  private int currentPage = 1;
  /**
   * Chooses the load-more URL: plain paging when false, getSearchUrl with the current filters when
   * true.
   */
  private boolean isSearchQuery = false;
  /**
   * Index in books of the last clicked or long-pressed row, or -1 before any click.
   * onRequestPermissionsResult and bookDownloadHandler read it to know which book to act on.
   */
  private int CURRENT_DOWNLOAD_POSITION = -1;
  private PullToRefreshRecyclerView recyclerView;
  private PtrrvAdapter ptrrvAdapter;
  private Call<String> retrofitService;
  private int width;
  private int height;
  private RelativeLayout authorsLayout, categoriesLayout;
  private TextView tvAuthor, tvCategory;
  private EditText etSearch;
  private ImageView ivSearch;
  private String loadingFailedErrMsg, noInternetMsg;
  private String url;
  private KitabActivity activity;
  /**
   * Receives the DownloadTask result on the main thread. On success it redraws the row at
   * CURRENT_DOWNLOAD_POSITION, saves the book's details through writeJSONObject, then opens the
   * PDF. It does not read a position from the message.
   */
  Handler bookDownloadHandler = new Handler(Looper.getMainLooper()) {
    @Override
    public void handleMessage(@NonNull Message message) {
      super.handleMessage(message);
      Bundle bundle = message.getData();
      boolean isDownloadSucceeded = bundle.getBoolean("has_download_succeeded");
      Log.i("DREG", "isDownloadSucceeded: " + isDownloadSucceeded);
      if (isDownloadSucceeded) {
        try {
          Log.d("DREG", "handleMessage: " + bundle.getString("file_name"));
          // The row is redrawn before the JSON write, so it shows the downloaded state even if the
          // write throws and the PDF is never opened.
          ptrrvAdapter.notifyItemChanged(CURRENT_DOWNLOAD_POSITION);
          Book book = books.get(CURRENT_DOWNLOAD_POSITION);
          Log.d("DREG_BOOK", "book thumbnail: " + book.getThumbnail());
          com.melvolio.books.utility.Utils.writeJSONObject(activity,
              book.getId(),
              book.getAuthor(),
              book.getTitle(),
              book.getDownloadUrl(),
              book.getThumbnail());
          Log.d("DREG_BOOK", "Book Write");
          PdfViewer.openKitabPDF(activity, book);
        } catch (JSONException e) {
          Log.d("DREG_BOOK", Thread.currentThread().getStackTrace()[2].getLineNumber() + ". Book WriteError: " + e.getMessage());
          e.printStackTrace();
        }
      }
      // Runs on both success and failure, so a failed download does not block later calls to
      // downloadBook.
      HAS_DOWNLOAD_STARTED = false;
    }
  };
  /**
   * Handler given to deleteKitab from the long-press delete dialog. No position is read from the
   * message, so the whole list is redrawn. An exception from the redraw is swallowed, for example
   * when onDestroy has already set the adapter to null.
   */
  private final Handler bookDeleteHandler = new Handler(Looper.getMainLooper()) {
    @Override
    public void handleMessage(@NonNull Message message) {
      super.handleMessage(message);
      Bundle bundle = message.getData();
      boolean hasDeleteSucceeded = bundle.getBoolean("has_delete_succeeded");
      if (hasDeleteSucceeded) {
        try {
          ptrrvAdapter.notifyDataSetChanged();
        } catch (Exception e) {
          // do nothing
        }
      }
    }
  };
  private Bitmap placeholderBitmap;
  private Drawable placeholderDrawable;
  /**
   * Count passed to the author and category pickers as "total". parseKitabList only raises it,
   * when the server reports a larger count, and never lowers it.
   */
  private int totalBooks = 4131;
  private ColorUtils colorUtils;
  private DrawableUtils drawableUtils;
  private com.melvolio.tasbih.utils.Utils tasbihUtils;
  private ImageUtils imageUtils;
  private ColorModel colorModel;
  private Typeface fontBangla;
  /**
   * Counterpart of bookDownloadHandler for the FileDownloader path, fed by fileDownloaded. It
   * takes the row position from the message instead of CURRENT_DOWNLOAD_POSITION, and it saves the
   * book's details without opening the PDF.
   */
  Handler myBookDownloadHandler = new Handler(Looper.getMainLooper()) {
    @Override
    public void handleMessage(@NonNull Message message) {
      super.handleMessage(message);
      Bundle bundle = message.getData();
      boolean isDownloadSucceeded = bundle.getBoolean("has_download_succeeded");
      Log.i("DREG", "isDownloadSucceeded: " + isDownloadSucceeded);
      if (isDownloadSucceeded) {
        try {
          String fileName = bundle.getString("file_name");
          int fileDownloadedPosition = bundle.getInt("file_position");
          ptrrvAdapter.notifyItemChanged(fileDownloadedPosition);
          Log.i("DREG", "handleMessage: " + fileName);
          Log.e("DREG_DEV", " " + books.get(fileDownloadedPosition).getId());
          Book book = books.get(fileDownloadedPosition);
          Log.d("DREG_BOOK", "book thumbnail: " + book.getThumbnail());
          com.melvolio.books.utility.Utils.writeJSONObject(activity,
              book.getId(),
              book.getAuthor(),
              book.getTitle(),
              book.getDownloadUrl(),
              book.getThumbnail());
          Log.e("DREG_BOOK", "Book Write");
        } catch (JSONException e) {
          Log.d("DREG_BOOK", Thread.currentThread().getStackTrace()[2].getLineNumber() + ". Book WriteError: " + e.getMessage());
          e.printStackTrace();
        }
      }
      HAS_DOWNLOAD_STARTED = false;
    }
  };
  /**
   * Delete result from the FileDownloader path, where the message carries the position, so only
   * that one row is redrawn.
   */
  private final Handler myBookDeleteHandler = new Handler(Looper.getMainLooper()) {
    @Override
    public void handleMessage(@NonNull Message msg) {
      super.handleMessage(msg);
      Bundle b = msg.getData();
      boolean hasDeleteSucceeded = b.getBoolean("has_delete_succeeded");
      if (hasDeleteSucceeded) {
        int bookDeletedPosition = b.getInt("file_position");
        ptrrvAdapter.notifyItemChanged(bookDeletedPosition);
      }
    }
  };
  Utils hafiziUtils;
  private ImageView ivAuthor, ivCategory;
  /**
   * Rows from every page loaded since the last clear. parseKitabList compares its size with the
   * server count to decide whether more pages exist.
   */
  private final List<KitabRow> allKitabRowList = new ArrayList<>();
  /**
   * Switches between the trending and the full list. It must be set before onCreateView, because
   * both the search bar visibility and the first request URL read it there.
   */
  private boolean willShowTrendingKitab;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Cached here so the error callbacks of later requests have a message ready.
    loadingFailedErrMsg = "ত্রুটি ধরা পড়েছে।";
    noInternetMsg = Constants.localizedString.getCheckInternet();
  }

  @Nullable
  @Override
  public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
    super.onCreateView(inflater, container, savedInstanceState);
    // Order matters here: bindingRoot and activity must be set before initViews, which looks up
    // views on bindingRoot and passes activity to the adapter and load-more footer.
    binding = FragmentKitabListBinding.inflate(inflater, container, false);
    bindingRoot = binding.getRoot();
    Log.d("DREG_KITAB", "onCreateView");
    Log.d("DREG_KITAB", "willShowTrendingKitab: " + willShowTrendingKitab);
    // The trending list hides the whole search bar, leaving only pull-to-refresh and paging.
    if (willShowTrendingKitab) {
      binding.searchLayout.setVisibility(View.GONE);
    } else {
      binding.searchLayout.setVisibility(View.VISIBLE);
    }
    activity = (KitabActivity) requireActivity();
    hafiziUtils = new Utils();
    fontBangla = Typeface.createFromAsset(requireContext().getAssets(), com.melvolio.books.utility.Constants.FONT_LOCALIZED);
    // Sets FileDownloader's default save root before any rows are parsed and any download ids are
    // generated.
    FileDownloadUtils.setDefaultSaveRootPath(Files.Dirs.STORAGE_DIRECTORY_BOOKS);
    parentLayout = binding.parentLayout;
    ivAuthor = binding.ivAuthor;
    ivCategory = binding.ivCategory;
    initViews();
    // Each picker receives the total count and the label now shown, and its choice comes back
    // through onActivityResult with authorRequestCode or categoryRequestCode.
    authorsLayout.setOnClickListener(v -> {
      Bundle bundle = new Bundle();
      bundle.putString("total", String.valueOf(totalBooks));
      bundle.putString("selected", tvAuthor.getText().toString());
      startActivityForResult(new Intent(activity, AuthorListActivity.class).putExtras(bundle), authorRequestCode);
    });
    categoriesLayout.setOnClickListener(v -> {
      Bundle bundle = new Bundle();
      bundle.putString("total", String.valueOf(totalBooks));
      bundle.putString("selected", tvCategory.getText().toString());
      startActivityForResult(new Intent(activity, CategoryListActivity.class).putExtras(bundle), categoryRequestCode);
    });
    // A launch intent can preselect a category. This needs both a non-null category id extra and
    // the direct-search flag, and it starts a category-filtered search alongside the default
    // request that initViews has already sent.
    if (activity.getIntent() != null) {
      if (activity.getIntent().getStringExtra(com.utils.Constants.BOOKCATID) != null && activity.getIntent().getBooleanExtra(com.utils.Constants.ISDIRECTSEARCH, false)) {
        tvCategory.setText(activity.getIntent().getStringExtra(com.utils.Constants.BOOKCATNAME), TextView.BufferType.NORMAL);
        categoryId = activity.getIntent().getStringExtra(com.utils.Constants.BOOKCATID);
        isSearchQuery = true;
        fetchSearchResult(true);
      }
    }
    // Binds the download service if needed. The weak reference keeps the process-wide TasksManager
    // from holding this fragment after it is destroyed.
    TasksManager.getImpl().onCreate(new WeakReference<>(KitabListFragment.this));
    // Shown on every view creation. Dialog id 0 lets the dialog library remember when the user
    // picks not to show it again.
    setAlertInfo();
    loadTheme();
    return bindingRoot;
  }

  /**
   * Has effect only when called before onCreateView, because that is where the value is read.
   */
  public void setWillShowTrendingKitab(boolean willShowTrendingKitab) {
    this.willShowTrendingKitab = willShowTrendingKitab;
  }

  @Override
  public void onResume() {
    super.onResume();
    // Backgrounds are rebuilt on each resume, and focus is taken off the search box so the
    // keyboard does not open by itself.
    setMenuBackground();
    etSearch.clearFocus();
  }

  private void setMenuBackground() {
    // Each view gets its own drawable from a separate call, because one Drawable instance keeps a
    // single state and callback and cannot serve several views.
    authorsLayout.setBackground(getAdaptiveRippleDrawable());
    categoriesLayout.setBackground(getAdaptiveRippleDrawable());
    etSearch.setBackground(getAdaptiveRippleDrawable());
  }

  /**
   * Builds a new ripple background from the current theme colours on each call.
   */
  private Drawable getAdaptiveRippleDrawable() {
    return getDrawableUtils().getAdaptiveRippleDrawable(
        getColorModel().getBackgroundColorInt(),
        getColorModel().getBackgroundColorSelectedInt(),
        com.utils.Utils.dpToPx(5),
        getColorModel().getBackgroundTitleColorInt(),
        com.utils.Utils.dpToPx(1)
    );
  }

  /**
   * Tints the info icon with the toolbar title colour so it stays visible on a top band drawn in
   * the toolbar colour.
   */
  private void setAlertInfo() {
    int toolbarColorInt = getColorModel().getToolbarColorInt();
    int toolbarTitleColorInt = getColorModel().getToolbarTitleColorInt();

    int black = ContextCompat.getColor(activity, com.melvolio.R.color.black);
    int blackTitle = ContextCompat.getColor(activity, com.melvolio.R.color.black_title);
    int blackSubtitle = ContextCompat.getColor(activity, com.melvolio.R.color.black_subtitle);

    Drawable drawable = AppCompatResources.getDrawable(activity, com.melvolio.R.drawable.ic_info_outline_white_36dp);
    Drawable colorUtils = getDrawableUtils().getImageDrawable(drawable, toolbarTitleColorInt);
    new LovelyInfoDialog(activity)
        .setTopColor(toolbarColorInt)
        .setIcon(colorUtils)
        .setNotShowAgainOptionEnabled(0)
        .setNotShowAgainOptionChecked(false)
        .setTitle(com.melvolio.R.string.book_info_title)
        .setMessage(com.melvolio.R.string.book_info_message)
        .configureTitleView(textView -> setInfoText(textView, android.R.style.TextAppearance_Large, blackTitle))
        .configureMessageView(textView -> setInfoText(textView, android.R.style.TextAppearance_Medium, blackSubtitle))
        .setConfirmButtonColor(black)
        .setConfirmButtonText(Constants.localizedString.getOk())
        .show();
  }

  /**
   * The text appearance is applied first, because it sets its own typeface and colour and would
   * otherwise override the font and colour set after it.
   */
  private void setInfoText(TextView topTitle, int textAppearanceLarge, int black_title) {
    TextViewCompat.setTextAppearance(topTitle, textAppearanceLarge);
    topTitle.setTypeface(fontBangla);
    topTitle.setTextColor(black_title);
  }

  @Override
  public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
    super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    // Only the first permission result is checked. An empty array from a cancelled request is no
    // grant.
    if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
      Log.d("DREG", "Permission: " + permissions[0] + "was " + grantResults[0]);
      // A value of -1 means no row has been clicked yet, so there is no download to resume once
      // permission is granted.
      if (CURRENT_DOWNLOAD_POSITION != -1) {
        downloadBook(books.get(CURRENT_DOWNLOAD_POSITION));
      }
    } else {
      Toast.makeText(activity, "File cannot be downloaded without granting permission.", Toast.LENGTH_SHORT).show();
    }
  }

  /**
   * Wires up the list and sends the first request. The adapter is attached before the request so
   * that parseKitabList can notify it when the response arrives.
   */
  private void initViews() {
    initSearchBar();
    //ProgressBar
    binding.progressBar.getIndeterminateDrawable().setColorFilter(new PorterDuffColorFilter(getColorModel().getBackgroundColorfulTitleColorInt(), PorterDuff.Mode.MULTIPLY));
    binding.progressBarHorizontal.getIndeterminateDrawable().setColorFilter(new PorterDuffColorFilter(getColorModel().getBackgroundColorfulTitleColorInt(), PorterDuff.Mode.MULTIPLY));
    // The list is replaced with a new one here. The adapter reads the field on every call rather
    // than keeping its own reference, so it sees the new list.
    books = new ArrayList<>();
    recyclerView = bindingRoot.findViewById(com.melvolio.R.id.book_pull_refresh_recyclerview);
    recyclerView.setSwipeEnable(true);
    recyclerView.setColorSchemeResources(com.melvolio.R.color.accentColorBook);
    DemoLoadMoreView loadMoreView = new DemoLoadMoreView(activity, recyclerView.getRecyclerView());
    loadMoreView.setLoadmoreString(getResources().getString(com.melvolio.R.string.loadmore));

    loadMoreView.setLoadMorePadding(100);
    LinearLayoutManager linearLayoutManager = new LinearLayoutManager(activity);
    layoutManager = linearLayoutManager;
    recyclerView.setLayoutManager(linearLayoutManager);
    recyclerView.setOnRefreshListener(this::recyclerviewRefreshing);
    // Load-more handler. Both URLs carry the current page; for example, with currentPage at 3 the
    // plain path asks for the base URL with page 3. parseKitabList is called with clear=false so
    // the page is appended. On error only the footer is stopped, and currentPage stays the same so
    // the same page is asked for again.
    recyclerView.setPagingableListener(() -> {
      if (!isSearchQuery) {
        url = getKitabUrl() + "&" + UrlsParams.Params.PAGE + "=" + currentPage;
      } else {
        url = getSearchUrl();
      }
      Log.i("DREG", "onLoadMoreItems: " + url);
      cancelRetrofitService();
      retrofitService = RetrofitHelperKt.getRetrofitResponseCached(url,
          response -> parseKitabList(response, false),
          errorResponse -> recyclerView.onFinishLoading(true, false));

    });
    recyclerView.setRefreshing(false);
    View header = View.inflate(activity, com.melvolio.R.layout.header, null);
    recyclerView.addHeaderView(header);
    View emptyView = View.inflate(activity, com.melvolio.R.layout.empty_view, null);
    recyclerView.setEmptyView(emptyView);
    recyclerView.removeHeader();
    recyclerView.setLoadMoreFooter(loadMoreView);
    // The cover box size comes from the full display width: 1080 px gives 1080/7 = 154 px wide and
    // (int)(154*1.4) = 215 px tall. onBindViewHolder applies it to each row.
    width = Resources.getSystem().getDisplayMetrics().widthPixels;
    width = width / 7;
    height = (int) (width * 1.4);
    ptrrvAdapter = new PtrrvAdapter(activity);

    recyclerView.setAdapter(ptrrvAdapter);
    // Turns load-more on before any data arrives. The first parse then sets its real value.
    recyclerView.onFinishLoading(true, false);
    setProgressbarVisible();
    String url = getKitabUrl();
    cancelRetrofitService();
    // The first load clears the list when it arrives. A failure only ends the progress state,
    // showing loadingFailedErrMsg.
    retrofitService = RetrofitHelperKt.getRetrofitResponseCached(url, response -> parseKitabList(response, true), errorResponse -> {
      afterProgressComplete(loadingFailedErrMsg);
    });
  }

  /**
   * Callers append further parameters with "&" and never add a "?", so both base URLs are expected
   * to already carry a query string.
   */
  private String getKitabUrl() {
    Log.d("DREG_KITAB", "getKitabUrl");
    Log.d("DREG_KITAB", "willShowTrendingKitab: " + willShowTrendingKitab);
    if (willShowTrendingKitab) {
      return UrlsParams.URL.URL_FETCH_TRENDING_KITABS;
    } else {
      return UrlsParams.URL.URL_FETCH_KITABS;
    }
  }

  /**
   * Public refresh. Online, it restarts from page 1 without filters; offline, it shows a toast,
   * loads the saved books and shows the no-internet status.
   */
  public void clearAndSyncRecyclerView() {
    Log.d("DREG_KITAB", "clearAndsyncRecyclerView");
    Log.d("DREG_KITAB", "willShowTrendingKitab: " + willShowTrendingKitab);
    setProgressbarVisible();
    if (!com.utils.Utils.isNetworkAvailable(activity)) {
      hafiziUtils.showToast(activity, noInternetMsg);
    }
    isSearchQuery = false;
    if (com.utils.Utils.isNetworkAvailable(activity)) {
      setProgressbarVisible();
      isSearchQuery = false;
      currentPage = 1;
      String url = getKitabUrl();
      Log.d("DREG_URL_FETCH_BOOKS", "url: " + url);
      cancelRetrofitService();
      retrofitService = RetrofitHelperKt.getRetrofitResponseCached(
          url,
          response -> {
            // The search bar is reset only inside the success callback, so a failed refresh leaves
            // the user's filters and labels as they were.
            reInitSearchBar();
            parseKitabList(response, true);
          },
          errorResponse -> afterProgressComplete(loadingFailedErrMsg));
    } else {
      loadOfflineBooks();
      afterProgressComplete(noInternetMsg);
    }
  }

  /**
   * Skipped when the host activity is no longer active, so a finishing host's views are not
   * touched.
   */
  private void setProgressbarVisible() {
    if (com.dorrovia.tos.quran.necessary.Utils.isActivityActive(activity)) {
      ViewHelperKt.setProgressbarVisible(binding, books);
    }
  }

  /**
   * Pull-to-refresh treats the current text as a search and starts again from page 1, keeping any
   * author or category filter in place.
   */
  private void recyclerviewRefreshing() {
    if (com.utils.Utils.isNetworkAvailable(activity)) {
      isSearchQuery = true;
      additionalQuery = etSearch.getText().toString();
      Log.d("DREG_SEARCH", "additionalQuery: " + additionalQuery);
      fetchSearchResult(true);
    } else {
      com.utils.Utils.showToast(activity, noInternetMsg, Toast.LENGTH_SHORT);
      afterProgressComplete(noInternetMsg);
    }
  }

  /**
   * Adds the filters after the page parameter. For example, text "a b", authorId "7" and an empty
   * categoryId give the base URL, then page, then "&q=a+b&author=7". Only the text is URL-encoded;
   * the ids are added as they are. If encoding throws, the unfiltered page URL built first is
   * returned.
   */
  private String getSearchUrl() {
    String url = getKitabUrl() + "&" + UrlsParams.Params.PAGE + "=" + currentPage;
    try {
      String searchParams = "";
      searchParams += com.melvolio.books.utility.Utils.isEmpty(additionalQuery) ? "" : "&q=" + encoded(additionalQuery);
      searchParams += com.melvolio.books.utility.Utils.isEmpty(authorId) ? "" : "&author=" + authorId;
      searchParams += com.melvolio.books.utility.Utils.isEmpty(categoryId) ? "" : "&category=" + categoryId;

      url = getKitabUrl() + "&" + UrlsParams.Params.PAGE + "=" + currentPage + searchParams;
    } catch (UnsupportedEncodingException e) {
      e.printStackTrace();
    }
    return url;
  }

  /**
   * Encodes as UTF-8, which every JVM supports, so in practice the declared exception is not
   * thrown.
   */
  private String encoded(String category) throws UnsupportedEncodingException {
    return URLEncoder.encode(category, "UTF-8");
  }

  private void initSearchBar() {
    authorsLayout = bindingRoot.findViewById(com.melvolio.R.id.authorsLayout);
    categoriesLayout = bindingRoot.findViewById(com.melvolio.R.id.categoriesLayout);
    tvAuthor = bindingRoot.findViewById(com.melvolio.R.id.tvAuthor);
    tvCategory = bindingRoot.findViewById(com.melvolio.R.id.tvCategory);
    etSearch = bindingRoot.findViewById(com.melvolio.R.id.etSearch);
    ivSearch = bindingRoot.findViewById(com.melvolio.R.id.ivSearch);
    // The keyboard actions Go, Done, Next and Search all run the search. Returning true consumes
    // the action; any other action returns false and keeps its default handling.
    etSearch.setOnEditorActionListener((textView, actionId, keyEvent) -> {
      if (actionId == EditorInfo.IME_ACTION_GO
          || actionId == EditorInfo.IME_ACTION_DONE
          || actionId == EditorInfo.IME_ACTION_NEXT
          || actionId == EditorInfo.IME_ACTION_SEARCH) {
        afterSearch();
        return true;
      }
      return false;
    });
    ivSearch.setOnClickListener(view -> {
      afterSearch();
    });
  }

  /**
   * The keyboard is hidden and the text read before the fetch. clear=true makes the results
   * replace the list from page 1.
   */
  private void afterSearch() {
    com.utils.Utils.hideKeyboard(activity);
    isSearchQuery = true;
    additionalQuery = etSearch.getText().toString();
    fetchSearchResult(true);
    etSearch.clearFocus();
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent intent) {
    super.onActivityResult(requestCode, resultCode, intent);
    if (intent != null) {
      if (requestCode == authorRequestCode && resultCode == Activity.RESULT_OK) {
        Bundle extras = intent.getExtras();
        if (extras != null && extras.containsKey("details")) {
          afterAuthorOrCategorySelected(
              (AuthorItem) extras.getSerializable("details"),
              null
          );
        }
      }
      if (requestCode == categoryRequestCode && resultCode == Activity.RESULT_OK) {
        Bundle extras = intent.getExtras();
        if (extras != null && extras.containsKey("details")) {
          afterAuthorOrCategorySelected(
              null,
              (CategoryItem) extras.getSerializable("details")
          );
        }
      }
    }
  }

  /**
   * Only the chosen filter changes, so picking an author keeps the category and the search text.
   * The author label uses the Bengali name, falls back to the English name, and stays blank if
   * both are empty.
   */
  private void afterAuthorOrCategorySelected(AuthorItem authorItem, CategoryItem categoryItem) {
    if (authorItem != null) {
      tvAuthor.setText("");
      if (!com.melvolio.books.utility.Utils.isEmpty(authorItem.getName_bangla())) {
        tvAuthor.setText(authorItem.getName_bangla().trim());
      } else if (!com.melvolio.books.utility.Utils.isEmpty(authorItem.getName_english())) {
        tvAuthor.setText(authorItem.getName_english().trim());
      }
      authorId = authorItem.getId();
      isSearchQuery = true;
      fetchSearchResult(true);
    } else if (categoryItem != null) {
      tvCategory.setText(categoryItem.getTitle());
      categoryId = categoryItem.getId();
      isSearchQuery = true;
      fetchSearchResult(true);
    }
  }

  /**
   * Puts back the default labels and clears every filter and the search text, so the next
   * load-more uses plain paging.
   */
  private void reInitSearchBar() {
    tvAuthor.setText("সকল লেখক");
    authorId = "";
    tvCategory.setText("সকল বিষয়");
    categoryId = "";
    additionalQuery = "";
    etSearch.setText("");
    isSearchQuery = false;
  }

  /**
   * With clear=true it goes back to page 1 and the result replaces the list; with false it asks
   * for currentPage and appends to the list.
   */
  public void fetchSearchResult(final boolean clear) {
    setProgressbarVisible();
    if (clear) {
      currentPage = 1;
    }
    Log.i("DREG", String.format("fetchSearchResult: %s -- %s", authorId, categoryId));
    String url = getSearchUrl();
    Log.i("DREG", "fetchSearchResult: " + url);
    cancelRetrofitService();
    retrofitService = RetrofitHelperKt.getRetrofitResponseCached(url, response -> parseKitabList(response, clear), errorResponse -> {
      Log.i("DREG", "onErrorResponse: Book");
      afterProgressComplete(loadingFailedErrMsg);
    });
  }

  /**
   * Replaces the list with locally saved books. currentPage is set to 2, so a later online
   * load-more asks for the page after the first.
   */
  public void loadOfflineBooks() {
    books.clear();
    try {
      if (com.melvolio.books.utility.Utils.readOfflineData(activity) != null) {
        books.addAll(Objects.requireNonNull(com.melvolio.books.utility.Utils.readOfflineData(activity)));
      }
    } catch (JSONException e) {
      Log.e("DREG_DEV", "Json com.melvolio.webapi.search.Data Error");
      e.printStackTrace();
    }
    currentPage = 2;
    ptrrvAdapter.notifyDataSetChanged();
    recyclerView.onFinishLoading(true, false);
  }

  /**
   * Returns early when activity is null, which happens after onDestroy, so late responses do not
   * touch released views. Any exception while parsing, such as malformed JSON or a missing data
   * object, is caught. In that case currentPage and the load-more state stay as they were, but the
   * list may already have been cleared.
   */
  public void parseKitabList(String data, boolean clear) {
    if (activity == null) return;
    Log.i("DREG", "parseKitabList: " + data);

    if (clear) {
      allKitabRowList.clear();
      books.clear();
    }
    try {
      Kitab kitab = new Gson().fromJson(data, Kitab.class);
      KitabDataObj kitabDataObj = kitab.getKitabDataObj();
      int totalBooksCount = kitabDataObj.getCount();
      // totalBooks only ever grows; the local totalBooksCount decides the end of paging.
      if (totalBooks < totalBooksCount) {
        totalBooks = totalBooksCount;
      }
      List<KitabRow> kitabRows = kitabDataObj.getKitabRows();
      allKitabRowList.addAll(kitabRows);
      // More pages are allowed when this page had rows and the rows collected so far do not yet
      // equal the server count. For example, with a count of 45 and pages of 20: 20, then 40, then
      // 45, which stops paging. An empty page also stops it.
      boolean canLoadMore = false;
      if (kitabRows.size() > 0) {
        canLoadMore = true;
      }
      if (allKitabRowList.size() == totalBooksCount) {
        canLoadMore = false;
      }
      Log.d("DREG_ALL", "allKitabRowList.size(): " + allKitabRowList.size());
      Log.d("DREG_ALL", "totalBooksCount: " + totalBooksCount);
      for (int i = 0; i < kitabRows.size(); i++) {
        KitabRow kitabRow = kitabRows.get(i);
        KitabAuthor kitabAuthor = kitabRow.getKitabAuthor();
        Book book = new Book();
        book.setActualId(kitabRow.getId());
        book.setTitle(kitabRow.getTitleBangla());
        if (kitabAuthor != null) {
          book.setAuthor(kitabAuthor.getNameBangla());
        }
        // The server gives only a relative thumbnail path, so a fixed base address is put in front
        // of it.
        book.setThumbnail("https://cdn.books.example/static/" + kitabRow.getThumbnail());
        book.setDownloadUrl(kitabRow.getAttachmentLink());
        String url = book.getDownloadUrl();
        if (!TextUtils.isEmpty(url)) {
          Log.d("DREG", "url: " + url);
          Log.d("DREG", "folder: " + FileDownloadUtils.getDefaultSaveRootPath());
          // With a download URL, the row id is FileDownloader's id for that URL and path, the same
          // id a task created with create(url).setPath(path) gets. That match lets TasksManager,
          // checkCurrentHolder and getStatus link a running task to its row. Without a URL, the
          // server id is used instead.
          final String fileName = com.melvolio.books.utility.Utils.createBookFilePath(url);
          Log.d("DREG", "file_path: " + fileName);
          int id = FileDownloadUtils.generateId(url, fileName);
          book.setId(id);
          Log.d("DREG", "id: " + id);

        } else {
          book.setId(kitabRow.getId());
        }

        // A missing author or category is stored as -1, and that value is later passed to
        // CounterAction when a download completes.
        if (kitabAuthor != null) {
          book.setAuthorId(kitabAuthor.getId());
        } else {
          book.setAuthorId(-1);
        }
        KitabCategory kitabCategory = kitabRow.getKitabCategory();
        if (kitabCategory != null) {
          book.setCatId(kitabCategory.getId());
        } else {
          book.setCatId(-1);
        }

        books.add(book);

      }
      // Advanced only after a page parses without error, so a failed page is requested again on
      // the next load-more.
      ++currentPage;
      ptrrvAdapter.notifyDataSetChanged();

      recyclerView.onFinishLoading(canLoadMore, false);
    } catch (Exception e) {
      e.printStackTrace();
    }
    etSearch.clearFocus();
    // Only clearing loads end the full progress state; an appended page is finished by
    // onFinishLoading above.
    if (clear) afterProgressComplete(null);
  }

  /**
   * When offline, the check-internet text replaces whatever message was passed in, including null.
   */
  private void afterProgressComplete(String statusMsg) {
    if (com.dorrovia.tos.quran.necessary.Utils.isActivityActive(activity)) {
      String msg = !com.utils.Utils.isNetworkAvailable(activity) ? Constants.localizedString.getCheckInternet() : statusMsg;
      ViewHelperKt.afterProgressComplete(binding, books.size(), msg);
    }
  }

  /**
   * Expects a URL containing "/". The name is cut from the last "/" and keeps that slash, for
   * example "/abc.pdf", so it can be joined straight onto the books directory. An existing file is
   * opened at once; otherwise, when online and no DownloadTask is running, one starts on the
   * thread pool and reports to bookDownloadHandler.
   */
  private void downloadBook(Book book) {
    String url = book.getDownloadUrl();
    com.melvolio.books.utility.Constants.LINK_SHARE = url;
    String fileName = url.substring(url.lastIndexOf("/"));
    com.melvolio.books.utility.Constants.OPENED_BOOK_NAME = fileName;

    File filePlace = new File(Files.Dirs.STORAGE_DIRECTORY_BOOKS);
    if (!filePlace.exists()) {
      filePlace.mkdirs();
    }
    File file = new File(Files.Dirs.STORAGE_DIRECTORY_BOOKS + fileName);
    if (!file.exists()) {
      if (com.utils.Utils.isNetworkAvailable(activity)) {
        if (!HAS_DOWNLOAD_STARTED) {
          HAS_DOWNLOAD_STARTED = true;
          new DownloadTask(activity, url, Files.Dirs.STORAGE_DIRECTORY_BOOKS + fileName, Files.Dirs.STORAGE_DIRECTORY_BOOKS, fileName, bookDownloadHandler)
              .executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        }
      } else {
        hafiziUtils.showToast(activity, noInternetMsg);
      }
    } else {
      PdfViewer.openKitabPDF(activity, book);
    }
  }

  /**
   * Builds the file name the same way as downloadBook, creating the books directory if it is
   * missing. Any exception, such as a null URL, gives false.
   */
  public boolean checkFileExists(String url) {
    try {
      String fileName = url.substring(url.lastIndexOf("/"));
      File filePlace = new File(Files.Dirs.STORAGE_DIRECTORY_BOOKS);
      if (!filePlace.exists()) {
        filePlace.mkdirs();
      }
      return new File(Files.Dirs.STORAGE_DIRECTORY_BOOKS + fileName).exists();
    } catch (Exception e) {
      e.printStackTrace();
    }
    return false;
  }

  /**
   * Called from the download-service listener. The adapter is checked again inside the runnable,
   * because onDestroy may set it to null between the post and the run.
   */
  public void postNotifyDataChanged() {
    if (ptrrvAdapter != null)
      activity.runOnUiThread(() -> {
        if (ptrrvAdapter != null)
          ptrrvAdapter.notifyDataSetChanged();
      });
  }

  @Override
  public void onDestroy() {
    TasksManager.getImpl().onDestroy();
    ptrrvAdapter = null;
    FileDownloader.getImpl().pauseAll();
    super.onDestroy();
    activity = null;
  }

  /**
   * Reports a finished download to the server using the book's server-side id. The response is
   * only logged, and no error callback is given.
   */
  private void afterDownloadCompletedSendServer(int id) {
    if (com.utils.Utils.isNetworkAvailable(activity)) {
      Log.d("DREG_KITAB_CALLED", "url: " + url);
      String kitabUrl = "https://api.books.example/quran-hadith/api/kitab/" + id;
      RetrofitHelperKt.getRetrofitResponse(activity, kitabUrl, response -> {
        Log.d("DREG_KITAB_CALLED", "response: " + response);
      }, null);
    }
  }

  /**
   * Adapter over the fragment's books list. Row clicks, the action and close buttons and download
   * callbacks all find the row's data through the holder stored as a view tag in onBindViewHolder.
   */
  private class PtrrvAdapter extends PtrrvBaseAdapter<PtrrvAdapter.TaskItemViewHolder> {
    private int top;

    PtrrvAdapter(Context context) {
      super(context);
    }

    /**
     * Runs when the book's file already exists. Rows whose top is under 250 px are scrolled to
     * their position first. After the next layout pass the top is measured again and downloadBook
     * opens the file. A book with an empty download URL gets an alert instead.
     */
    private void linearKitabClicked(TaskItemViewHolder taskItemViewHolder) {
      Log.e("DREG_DEV", " online but downloaded book ");
      if (!books.get(taskItemViewHolder.position).getDownloadUrl().isEmpty()) {
        CURRENT_DOWNLOAD_POSITION = taskItemViewHolder.position;
        top = com.melvolio.books.utility.Utils.getTop(taskItemViewHolder.itemView);
        if (top < 250)
          layoutManager.scrollToPosition(taskItemViewHolder.position);
        recyclerView.post(() -> {
          top = com.melvolio.books.utility.Utils.getTop(taskItemViewHolder.itemView);
          topValue = top;
          downloadBook(books.get(CURRENT_DOWNLOAD_POSITION));
        });
      } else {
        com.melvolio.books.utility.Utils.showAlert(activity, "", "দুঃখিত, বইটি পাওয়া যায়নি");
      }
    }

    /**
     * Saves a per-file flag under "is_" + fileName + "_file_downloaded", where fileName begins
     * with "/", for example "is_/abc.pdf_file_downloaded". It then sends the row position to the
     * matching download or delete handler.
     */
    private void fileDownloaded(TaskItemViewHolder taskItemViewHolder, boolean isDownloaded) {
      com.utils.Utils.putBoolean(activity, String.format("is_%s_file_downloaded", taskItemViewHolder.fileName), isDownloaded);
      Message message = new Message();
      Bundle bundle = new Bundle();
      if (isDownloaded) {
        bundle.putBoolean("has_download_succeeded", true);
        bundle.putString("file_name", taskItemViewHolder.fileName);
        bundle.putInt("file_position", taskItemViewHolder.position);
        message.setData(bundle);
        myBookDownloadHandler.sendMessage(message);
      } else {
        bundle.putBoolean("has_delete_succeeded", true);
        bundle.putInt("file_position", taskItemViewHolder.position);
        message.setData(bundle);
        myBookDeleteHandler.sendMessage(message);
      }
    }

    @NonNull
    @Override
    public TaskItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      final View inflate = LayoutInflater.from(parent.getContext())
          .inflate(com.melvolio.R.layout.kitab_item, parent, false);
      TaskItemViewHolder holder = new TaskItemViewHolder(inflate);
      holder.cardView.setCardBackgroundColor(getColorModel().getBackgroundColorInt());
      holder.cardView.setOnClickListener(linearKitabClicked);
      // A long press offers deletion only when the local file exists, and then returns true to
      // consume the event. A missing URL, a URL without "/" or a missing file returns false. The
      // file name reaches deleteKitab through the shared OPENED_BOOK_NAME set just before.
      holder.cardView.setOnLongClickListener(v -> {
        CURRENT_DOWNLOAD_POSITION = holder.getBindingAdapterPosition();
        Book book = books.get(holder.getBindingAdapterPosition());
        String url = book.getDownloadUrl();
        if (TextUtils.isEmpty(url) || !url.contains("/")) {
          return false;
        }
        com.melvolio.books.utility.Constants.LINK_SHARE = url;
        String fileName = url.substring(url.lastIndexOf("/"));
        com.melvolio.books.utility.Constants.OPENED_BOOK_NAME = fileName;
        File file = new File(Files.Dirs.STORAGE_DIRECTORY_BOOKS + fileName);
        if (file.exists()) {
          KotlinUtils.Companion.openDialog(activity, book.getTitle(), "আপনি কি কিতাবটি ডিলেট করতে চান?", "বাদ দিন", "ডিলেট", () -> {
            com.melvolio.books.utility.Utils.deleteKitab(activity, com.melvolio.books.utility.Constants.OPENED_BOOK_NAME, bookDeleteHandler);
            return null;
          });
          return true;
        }
        return false;
      });
      holder.ivAction.setOnClickListener(taskActionOnClickListener);
      holder.ivClose.setOnClickListener(taskCloseOnClickListener);
      return holder;
    }

    @Override
    public void onBindViewHolder(final TaskItemViewHolder holder, int position) {
      Book taskItem = books.get(position);
      int actualId = taskItem.getActualId();
      final int id = taskItem.getId();
      String url = taskItem.getDownloadUrl();
      String fileName = "";
      if (url != null && !TextUtils.isEmpty(url) && taskItem.getDownloadUrl().contains("/")) {
        fileName = taskItem.getDownloadUrl().substring(taskItem.getDownloadUrl().lastIndexOf("/"));
        Log.d("DREG_ON_BIND", fileName);
      }

      holder.update(id, actualId, position, fileName, taskItem);

      holder.cardView.setTag(holder);
      holder.ivAction.setTag(holder);
      holder.ivClose.setTag(holder);

      com.utils.Utils.setWidthHeight(holder.kitabImageLayout, width, height);
      holder.tvKitabName.setText(taskItem.getTitle());
      final String authorName = taskItem.getAuthor();

      if (com.melvolio.books.utility.Utils.isEmpty(authorName)) {
        holder.tvAuthorName.setVisibility(View.GONE);
      } else {
        holder.tvAuthorName.setVisibility(View.VISIBLE);
        holder.tvAuthorName.setText(authorName);
      }
      Log.d("DREG_THUMBNAIL", taskItem.getThumbnail());
      int backgroundColorfulTitleColorInt = getColorModel().getBackgroundColorfulTitleColorInt();
      holder.tvAuthorName.setTextColor(getColorModel().getBackgroundTitleColorLightInt());
      KotlinHelperKt.setImageTintColor(holder.ivDownload, backgroundColorfulTitleColorInt);
      KotlinHelperKt.setImageTintColor(holder.ivDownloaded, backgroundColorfulTitleColorInt);
      holder.ivDownload.setVisibility(View.VISIBLE);
      holder.downloadLayout.setVisibility(View.GONE);
      // A file already on disk shows the downloaded styling, whatever status the download service
      // reports.
      if (checkFileExists(taskItem.getDownloadUrl())) {
        isBookDownloaded(holder);
      } else {
        holder.tvKitabName.setTextColor(getColorModel().getBackgroundTitleColorInt());
        holder.ivDownload.setVisibility(View.VISIBLE);
        holder.ivDownloaded.setVisibility(View.GONE);
      }

      setImage(holder, taskItem);
      String fullFilePath = com.melvolio.books.utility.Utils.createBookFilePath(taskItem.getDownloadUrl());
      holder.itemView.setEnabled(true);
      // If a task for this id is in the map, its tag now points to this holder, so later download
      // callbacks update the row showing that book.
      TasksManager.getImpl().updateViewHolder(id, holder);
      holder.ivAction.setEnabled(true);
      Log.d("DREG", "fullFilePath: " + fullFilePath);
      // Until the download service connects there is no status to read, so the row shows the
      // loading text and the action button is disabled. The connect listener redraws the list when
      // the service connects.
      if (TasksManager.getImpl().isReady()) {
        final int status = TasksManager.getImpl().getStatus(id, fullFilePath);
        // The order of the checks matters. Pending, started or connected show progress. If neither
        // the file nor its temp file exists, the row shows not downloaded with zero sizes.
        // Completed shows downloaded; progress shows progress; anything else shows not downloaded
        // with partial sizes. Paused then also shows the progress panel.
        if (status == FileDownloadStatus.pending || status == FileDownloadStatus.started || status == FileDownloadStatus.connected) {
          // start task, but file not created yet
          holder.updateDownloading(status, TasksManager.getImpl().getSoFar(id)
              , TasksManager.getImpl().getTotal(id), taskItem);
          holder.downloadLayout.setVisibility(View.VISIBLE);
          holder.ivDownload.setVisibility(View.GONE);
          setProgressBarHeight(holder);
        } else if (fullFilePath != null && !new File(fullFilePath).exists() && !new File(FileDownloadUtils.getTempPath(fullFilePath)).exists()) {
          // not exist file
          holder.updateNotDownloaded(status, 0, 0, taskItem);
        } else if (TasksManager.getImpl().isDownloaded(status)) {
          // already downloaded and exist

          holder.updateDownloaded(false);
        } else if (status == FileDownloadStatus.progress) {
          // downloading
          holder.updateDownloading(status, TasksManager.getImpl().getSoFar(id)
              , TasksManager.getImpl().getTotal(id), taskItem);
          holder.downloadLayout.setVisibility(View.VISIBLE);
          holder.ivDownload.setVisibility(View.GONE);
          setProgressBarHeight(holder);
        } else {
          // not start
          holder.updateNotDownloaded(status, TasksManager.getImpl().getSoFar(id)
              , TasksManager.getImpl().getTotal(id), taskItem);
        }

        if (status == FileDownloadStatus.paused) {
          holder.downloadLayout.setVisibility(View.VISIBLE);
          holder.ivDownload.setVisibility(View.GONE);
          setProgressBarHeight(holder);
        }

      } else {
        holder.tvTaskStatus.setText(com.melvolio.R.string.status_loading);
        holder.ivAction.setEnabled(false);
      }

      holder.tvTaskStatus.setTextColor(backgroundColorfulTitleColorInt);
      holder.tvOutOfSize.setTextColor(backgroundColorfulTitleColorInt);
      ImageViewCompat.setImageTintList(holder.ivAction, ColorStateList.valueOf(backgroundColorfulTitleColorInt));
      ImageViewCompat.setImageTintList(holder.ivClose, ColorStateList.valueOf(backgroundColorfulTitleColorInt));
      holder.pbTask.getIndeterminateDrawable().setColorFilter(new PorterDuffColorFilter(backgroundColorfulTitleColorInt, PorterDuff.Mode.MULTIPLY));
      ((LayerDrawable) holder.pbTask.getProgressDrawable()).getDrawable(2).setColorFilter(
          backgroundColorfulTitleColorInt,
          PorterDuff.Mode.SRC_IN);
      int backgroundColorInt = getColorModel().getBackgroundColorInt();
      int backgroundColorSelectedInt = getColorModel().getBackgroundColorSelectedInt();
      boolean isLight = getColorUtils().willBeLight(backgroundColorInt);
      // Decoded on every bind and inverted on dark backgrounds so the box outline stays visible.
      Bitmap kitabBoxBitmap = BitmapFactory.decodeResource(getResources(), com.melvolio.R.mipmap.ic_kitab_box);
      if (!isLight) {
        kitabBoxBitmap = getImageUtils().changeBitmap(kitabBoxBitmap, ImageUtils.INVERT);
      }
      holder.ivKitabBox.setImageBitmap(kitabBoxBitmap);
      holder.viewLeft.setBackgroundColor(getColorModel().getBackgroundTitleColorLightInt());
      holder.viewCenter.setBackgroundColor(getColorModel().getBackgroundTitleColorLightInt());
      holder.cardViewDownload.setCardBackgroundColor(backgroundColorSelectedInt);
    }

    /**
     * Downloaded styling: bold colourful title, and the downloaded icon shown in place of the
     * download icon.
     */
    private void isBookDownloaded(TaskItemViewHolder holder) {
      holder.tvKitabName.setTextColor(getColorModel().getBackgroundColorfulTitleColorBoldInt());
      holder.ivDownload.setVisibility(View.GONE);
      holder.ivDownloaded.setVisibility(View.VISIBLE);
      ImageViewCompat.setImageTintList(holder.ivDownloaded, ColorStateList.valueOf(getColorModel().getBackgroundColorfulTitleColorInt()));
    }

    /**
     * A thumbnail loads as a bitmap, which is set on the image and also used, blurred, as its
     * background. A failed load uses the placeholder bitmap for both. With no thumbnail, the
     * placeholder drawable is shown and its bitmap is blurred.
     */
    private void setImage(TaskItemViewHolder holder, Book taskItem) {
      boolean isDarkTheme = isDarkTheme();
      Bitmap bitmap = getPlaceholderBitmap(isDarkTheme);
      Drawable placeholderDrawable = getPlaceholderDrawable(isDarkTheme);
      if (!taskItem.getThumbnail().isEmpty()) {
        Glide
            .with(mContext)
            .asBitmap()
            .load(taskItem.getThumbnail())
            .apply(new RequestOptions().fitCenter().centerInside().placeholder(placeholderDrawable).error(placeholderDrawable))
            .into(new CustomTarget<Bitmap>() {
              @Override
              public void onResourceReady(@NonNull Bitmap resource, Transition<? super Bitmap> transition) {
                holder.ivKitab.setImageBitmap(resource);
                setKitabImage(holder, resource);
              }

              @Override
              public void onLoadFailed(@Nullable Drawable errorDrawable) {
                super.onLoadFailed(errorDrawable);
                holder.ivKitab.setImageBitmap(bitmap);
                setKitabImage(holder, bitmap);
              }

              @Override
              public void onLoadCleared(@Nullable Drawable placeholder) {
                // this is called when imageView is cleared on lifecycle call or for
                // some other reason.
                // if you are referencing the bitmap somewhere else too other than this imageView
                // clear it here as you can no longer have the bitmap
              }
            });
      } else {
        Glide.with(mContext).load(placeholderDrawable).into(holder.ivKitab);
        setKitabImage(holder, bitmap);
      }

    }

    /**
     * Scaling down to 50×50 before the blur keeps it cheap. Any failure is swallowed and the
     * previous background stays.
     */
    private void setKitabImage(TaskItemViewHolder holder, Bitmap bitmap) {
      try {
        Bitmap blurImage = Bitmap.createScaledBitmap(bitmap, 50, 50, true);
        Bitmap blurredBitmap = ImageUtils.fastblur(blurImage);
        Drawable bitmapDrawable = new BitmapDrawable(activity.getResources(), blurredBitmap);
        holder.ivKitab.setBackground(bitmapDrawable);
      } catch (Exception e) {
      }
    }

    @Override
    public int getItemCount() {
      return books == null ? 0 : books.size();
    }

    private void setProgressBarHeight(TaskItemViewHolder holder) {
    }

    /**
     * One listener shared by every FileDownloader task. Each callback first finds the holder
     * through checkCurrentHolder and does nothing when that holder now shows another book.
     */
    private final FileDownloadListener taskDownloadListener = new FileDownloadSampleListener() {

      // The tag is the holder set by updateViewHolder. Its id equals the task id only while it
      // still shows the same book, because both ids come from the same URL and path.
      private TaskItemViewHolder checkCurrentHolder(final BaseDownloadTask task) {
        final TaskItemViewHolder tag = (TaskItemViewHolder) task.getTag();
        Log.d("DREG", "task.id: " + task.getId());
        Log.d("DREG", "tag.position: " + tag.position);
        Log.d("DREG", "tag.id: " + tag.id);
        if (tag.id != task.getId()) {
          return null;
        }

        return tag;
      }

      @Override
      protected void pending(BaseDownloadTask task, int soFarBytes, int totalBytes) {
        super.pending(task, soFarBytes, totalBytes);
        Log.d("DREG", "pending");
        final TaskItemViewHolder tag = checkCurrentHolder(task);
        if (tag == null) {
          return;
        }

        tag.updateDownloading(FileDownloadStatus.pending, soFarBytes
            , totalBytes, tag.book);
        tag.tvTaskStatus.setText(com.melvolio.R.string.status_pending);
      }

      @Override
      protected void started(BaseDownloadTask task) {
        super.started(task);
        Log.d("DREG", "started");
        final TaskItemViewHolder tag = checkCurrentHolder(task);
        if (tag == null) {
          return;
        }
        // A global flag that lets only one download start at a time from row clicks. It is set
        // here only after the holder check passes, whereas error, paused and completed clear it
        // before their check.
        com.dorrovia.tos.quran.necessary.Constants.IS_FILE_DOWNLOADING = true;
        tag.tvTaskStatus.setText(com.melvolio.R.string.status_started);
        // Prepares an ad that completed may show once the download finishes.
        getTasbihUtils().loadAdvertisement(activity);
      }

      @Override
      protected void connected(BaseDownloadTask task, String etag, boolean isContinue, int soFarBytes, int totalBytes) {
        super.connected(task, etag, isContinue, soFarBytes, totalBytes);
        Log.d("DREG", "connected");
        final TaskItemViewHolder tag = checkCurrentHolder(task);
        if (tag == null) {
          return;
        }
        tag.updateDownloading(FileDownloadStatus.connected, soFarBytes
            , totalBytes, tag.book);
        tag.tvTaskStatus.setText(com.melvolio.R.string.status_connected);
      }

      @Override
      protected void progress(BaseDownloadTask task, int soFarBytes, int totalBytes) {
        super.progress(task, soFarBytes, totalBytes);
        Log.d("DREG", "soFarBytes: " + soFarBytes);
        final TaskItemViewHolder tag = checkCurrentHolder(task);
        if (tag == null) {
          return;
        }

        tag.updateDownloading(FileDownloadStatus.progress, soFarBytes
            , totalBytes, tag.book);
      }

      @Override
      protected void error(BaseDownloadTask task, Throwable e) {
        super.error(task, e);
        Log.d("DREG", "error");
        com.dorrovia.tos.quran.necessary.Constants.IS_FILE_DOWNLOADING = false;
        final TaskItemViewHolder tag = checkCurrentHolder(task);
        if (tag == null) {
          return;
        }
        // Error sizes come from the long byte counters. Removing the task means a retry through
        // the START action creates a new task.
        tag.updateNotDownloaded(FileDownloadStatus.error,
            task.getLargeFileSoFarBytes(),
            task.getLargeFileTotalBytes(),
            tag.book
        );
        TasksManager.getImpl().removeTaskForViewHolder(task.getId());
        new ErrorLogHandler(activity, "Book(Kitab)", "downloadFile", e.getMessage());
      }

      @Override
      protected void paused(BaseDownloadTask task, int soFarBytes, int totalBytes) {
        super.paused(task, soFarBytes, totalBytes);
        Log.d("DREG", "paused");
        com.dorrovia.tos.quran.necessary.Constants.IS_FILE_DOWNLOADING = false;
        final TaskItemViewHolder tag = checkCurrentHolder(task);
        if (tag == null) {
          return;
        }
        // Switches the action button back to START, so the next tap creates and starts a new task
        // rather than resuming this one.
        tag.updateNotDownloaded(FileDownloadStatus.paused, soFarBytes, totalBytes, tag.book);
        tag.tvTaskStatus.setText(com.melvolio.R.string.status_paused);
        TasksManager.getImpl().removeTaskForViewHolder(task.getId());
      }

      // When a download completes: the row shows downloaded and is told to report the download to
      // the server, the task leaves the map, and the flag and handler messages go out. A prepared
      // ad may be shown, and the book, category and author ids are counted.
      @Override
      protected void completed(BaseDownloadTask task) {
        super.completed(task);
        Log.d("DREGDownloaded", "completed");
        com.dorrovia.tos.quran.necessary.Constants.IS_FILE_DOWNLOADING = false;
        final TaskItemViewHolder tag = checkCurrentHolder(task);
        if (tag == null) {
          return;
        }
        Log.d("DREGDownloaded", "Download completed");
        tag.updateDownloaded(true);
        TasksManager.getImpl().removeTaskForViewHolder(task.getId());
        fileDownloaded(tag, true);
        if (com.melvolio.tasbih.utils.Utils.iAd != null) {
          // The flag is cleared after showing, so the ad appears at most once until other code
          // sets the flag again.
          if (com.utils.Constants.WILL_SHOW_AD_NEW_LOGIC) {
            com.utils.Utils.showAd(activity, com.melvolio.tasbih.utils.Utils.iAd);
            com.utils.Constants.WILL_SHOW_AD_NEW_LOGIC = false;
          }
        }
        new CounterAction(activity).kitabCategoryAuthor(tag.book.getActualId(), tag.book.getCatId(), tag.book.getAuthorId());
      }
    };

    /**
     * Row tap. The shared position fields are recorded, with CLICK_ITEM_POSITION counting from 1.
     * An existing file opens straight away. Otherwise, when online and no other download is
     * running, the progress panel is shown and a task with 100 progress callbacks is created,
     * registered, tagged with this holder and started. addTaskForViewHolder must come before
     * updateViewHolder, which looks up the task by the holder's id.
     */
    private final View.OnClickListener linearKitabClicked = new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        if (v.getTag() == null) {
          return;
        }
        final TaskItemViewHolder tag = (TaskItemViewHolder) v.getTag();
        int position = tag.position;
        com.melvolio.books.utility.Constants.ANIMATION_CLICK_POSITION = position;
        com.melvolio.books.utility.Utils.ITEM_CURRENT_POSITION = position;
        CURRENT_DOWNLOAD_POSITION = position;
        Book book = books.get(position);
        com.melvolio.books.utility.Constants.CLICK_ITEM_POSITION = position + 1;
        Log.i("DREG", "onClick: " + position + ": " + book.getTitle());
        String url = book.getDownloadUrl();
        String fullFilePath = com.melvolio.books.utility.Utils.createBookFilePath(url);
        Log.d("DREG", "fullFilePath: " + fullFilePath);
        // createBookFilePath can return null, and then a tap does nothing.
        if (fullFilePath != null) {
          if (new File(fullFilePath).exists()) {
            // already downloaded, open it
            linearKitabClicked(tag);
          } else {
            if (!com.utils.Utils.isNetworkAvailable(activity)) {
              hafiziUtils.showToast(activity, noInternetMsg);
              return;
            }
            if (!com.dorrovia.tos.quran.necessary.Constants.IS_FILE_DOWNLOADING) {
              tag.downloadLayout.setVisibility(View.VISIBLE);
              tag.ivDownload.setVisibility(View.GONE);
              setProgressBarHeight(tag);
              final BaseDownloadTask task = FileDownloader.getImpl().create(url)
                  .setPath(fullFilePath)
                  .setCallbackProgressTimes(100)
                  .setListener(taskDownloadListener);
              TasksManager.getImpl()
                  .addTaskForViewHolder(task);
              TasksManager.getImpl()
                  .updateViewHolder(tag.id, tag);
              task.start();
            } else {
              Toast.makeText(mContext, Constants.localizedString.getAnotherFileDownloadingWait(), Toast.LENGTH_LONG).show();
            }
          }
        }
      }
    };

    /**
     * The action button's meaning is read from the progress bar's tag, which the update methods
     * set. PAUSE pauses the task, and the paused callback then turns the button back to START.
     * START creates and starts a new task. DELETE removes the file and resets the row. With no tag
     * yet, a tap does nothing.
     */
    private final View.OnClickListener taskActionOnClickListener = new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        if (v.getTag() == null) {
          return;
        }
        final TaskItemViewHolder tag = (TaskItemViewHolder) v.getTag();
        Log.d("DREG", "Clicked");
        STATES state = (STATES) tag.pbTask.getTag();
        String url = books.get(tag.position).getDownloadUrl();
        String fullFilePath = com.melvolio.books.utility.Utils.createBookFilePath(url);
        Log.d("DREG", "fullFilePath: " + fullFilePath);
        if (state == STATES.PAUSE) {
          // to pause
          FileDownloader.getImpl().pause(tag.id);
        } else if (state == STATES.START) {
          // to start
          final BaseDownloadTask task = FileDownloader.getImpl().create(url)
              .setPath(fullFilePath)
              .setCallbackProgressTimes(100)
              .setListener(taskDownloadListener);
          TasksManager.getImpl()
              .addTaskForViewHolder(task);
          TasksManager.getImpl()
              .updateViewHolder(tag.id, tag);
          task.start();
        } else if (state == STATES.DELETE) {
          if (fullFilePath != null) {
            File file = new File(fullFilePath);
            file.delete();
          }
          // to delete
          tag.ivAction.setEnabled(true);
          tag.updateNotDownloaded(0, 0, 0, tag.book);
          fileDownloaded(tag, false);
        }
      }
    };

    /**
     * Clears FileDownloader's record and files for this id and path, then resets the row and sends
     * the delete message from a posted runnable on the main thread.
     */
    private final View.OnClickListener taskCloseOnClickListener = new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        if (v.getTag() == null) {
          return;
        }
        final TaskItemViewHolder tag = (TaskItemViewHolder) v.getTag();
        Log.d("DREG", "Clicked");
        String url = books.get(tag.position).getDownloadUrl();
        String fullFilePath = com.melvolio.books.utility.Utils.createBookFilePath(url);
        Log.d("DREG", "fullFilePath: " + fullFilePath);
        FileDownloader.getImpl().clear(tag.id, fullFilePath);
        Handler handler = new Handler(Looper.getMainLooper());
        handler.post(() -> {
          tag.ivAction.setEnabled(true);
          tag.updateNotDownloaded(0, 0, 0, tag.book);
          fileDownloaded(tag, false);
        });
      }
    };


    @Override
    public int getItemViewType(int position) {
      return position;
    }

    /**
     * Holds the row's views plus the book data bound at onBindViewHolder (id, server id, position,
     * file name). The update methods also store the next button action in the progress bar's tag.
     */
    class TaskItemViewHolder extends RecyclerView.ViewHolder {

      private final CardView cardViewDownload;
      private final MaterialCardView cardView;
      public RelativeLayout downloadLayout;
      public AppCompatImageView ivAction;
      public AppCompatImageView ivClose;
      public TextView tvTaskStatus;
      private final ViewGroup kitabImageLayout;
      private final AppCompatImageView ivKitabBox;
      private final AppCompatImageView ivKitab;
      private final TextView tvKitabName;
      private final TextView tvAuthorName;
      private final AppCompatImageView ivDownload;
      private final AppCompatImageView ivDownloaded;
      private final ProgressBar pbTask;
      private final TextView tvOutOfSize;
      private final View viewLeft;
      private final View viewCenter;
      private int position;
      private Book book;
      private int id;
      private String fileName;
      private int actualId;

      TaskItemViewHolder(View itemView) {
        super(itemView);
        cardViewDownload = itemView.findViewById(com.melvolio.R.id.cardViewDownload);
        cardView = itemView.findViewById(com.melvolio.namajtime.R.id.cardView);
        kitabImageLayout = itemView.findViewById(com.melvolio.R.id.kitabImageLayout);
        ivKitab = itemView.findViewById(com.melvolio.R.id.imgKitab);
        ivKitabBox = itemView.findViewById(com.melvolio.R.id.imgKitabBox);
        tvKitabName = itemView.findViewById(com.melvolio.R.id.tvKitabName);
        tvAuthorName = itemView.findViewById(com.melvolio.R.id.tvAuthorName);
        ivDownload = itemView.findViewById(com.melvolio.R.id.ivDownload);
        ivDownloaded = itemView.findViewById(com.melvolio.R.id.ivDownloaded);
        downloadLayout = itemView.findViewById(com.melvolio.R.id.downloadLayout);
        ivAction = itemView.findViewById(com.melvolio.R.id.ivAction);
        ivClose = itemView.findViewById(com.melvolio.R.id.ivClose);
        tvTaskStatus = itemView.findViewById(com.melvolio.R.id.tvTaskStatus);
        pbTask = itemView.findViewById(com.melvolio.R.id.pbTask);
        tvOutOfSize = itemView.findViewById(com.melvolio.R.id.tvOutOfSize);
        viewLeft = itemView.findViewById(com.melvolio.R.id.viewLeft);
        viewCenter = itemView.findViewById(com.melvolio.R.id.viewCenter);
      }

      /**
       * After this, the action button deletes the file. When called for a finished download, it
       * also shows a toast with an icon over the quoted marker and reports the download to the
       * server. If the marker is missing, setSpan throws, the exception is swallowed and no toast
       * is shown.
       */
      void updateDownloaded(boolean isDownloadCompleted) {
        pbTask.setProgress(1);
        tvOutOfSize.setVisibility(View.GONE);
        tvTaskStatus.setText(com.melvolio.R.string.status_completed);
        TaskItemViewHolder tag = (TaskItemViewHolder) ivAction.getTag();
        tag.pbTask.setTag(STATES.DELETE);
        ivAction.setImageResource(com.melvolio.R.drawable.ic_delete);
        if (isDownloadCompleted) {
          try {
            SpannableString ss = new SpannableString(getResources().getString(com.melvolio.R.string.open_offline_book));
            Drawable drawable = AppCompatResources.getDrawable(activity, com.melvolio.R.drawable.ic_offline);
            if (drawable != null) {
              drawable.setBounds(0, 0, (drawable.getIntrinsicWidth() / 4), (drawable.getIntrinsicHeight() / 4));
              ImageSpan span = new ImageSpan(drawable, ImageSpan.ALIGN_BASELINE);
              int indexOfTakbir = ss.toString().indexOf("\"অফলাইন\"");
              ss.setSpan(span, indexOfTakbir, indexOfTakbir + 8, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            }
            hafiziUtils.showToast(activity, ss);
          } catch (Exception ignore) {
          }
          if (com.dorrovia.tos.quran.necessary.Utils.isActivityActive(activity)) {
            afterDownloadCompletedSendServer(actualId);
          }
        }
      }

      /**
       * Partial progress is shown only when both sizes are positive. For example, 2,500,000 of
       * 10,000,000 bytes gives 0.25, so the bar shows 25. After this, the action button starts a
       * new download.
       */
      void updateNotDownloaded(final int status, final long sofar, final long total, Book book) {
        if (sofar > 0 && total > 0) {
          final float percent = sofar
              / (float) total;
          pbTask.setProgress((int) (percent * 100));
          try {
            tvOutOfSize.setVisibility(View.VISIBLE);
            tvOutOfSize.setText(String.format("%.02f/%.02f MB", com.melvolio.books.utility.Utils.convertSize(sofar), com.melvolio.books.utility.Utils.convertSize(total)));
          } catch (Exception e) {
            tvOutOfSize.setVisibility(View.GONE);
          }
        } else {
          pbTask.setProgress(0);
          tvOutOfSize.setVisibility(View.GONE);
        }

        switch (status) {
          case FileDownloadStatus.error:
            tvTaskStatus.setText(com.melvolio.R.string.status_error);
            break;
          case FileDownloadStatus.paused:
            tvTaskStatus.setText(com.melvolio.R.string.status_paused);
            break;
          default:
            tvTaskStatus.setText(com.melvolio.R.string.status_not_downloaded);
            break;
        }
        TaskItemViewHolder tag = (TaskItemViewHolder) ivAction.getTag();
        tag.pbTask.setTag(STATES.START);
        ivAction.setImageResource(com.melvolio.R.drawable.ic_start);
      }

      void updateDownloading(final int status, final long sofar
          , final long total, Book book) {

        // With total 0, the float division gives Infinity for sofar > 0 or NaN for 0. The int cast
        // turns these into Integer.MAX_VALUE or 0, and the text then shows only the downloaded
        // megabytes.
        final float percent = sofar
            / (float) total;
        pbTask.setProgress((int) (percent * 100));
        try {
          tvOutOfSize.setVisibility(View.VISIBLE);
          if (total == 0) {
            double sofarMB = com.melvolio.books.utility.Utils.convertSize(sofar);
            tvOutOfSize.setText(String.format("%.02f MB", sofarMB));
          } else {
            tvOutOfSize.setText(String.format("%.02f/%.02f MB", com.melvolio.books.utility.Utils.convertSize(sofar), com.melvolio.books.utility.Utils.convertSize(total)));
          }
        } catch (Exception e) {
          tvOutOfSize.setVisibility(View.GONE);
        }

        switch (status) {
          case FileDownloadStatus.pending:
            tvTaskStatus.setText(com.melvolio.R.string.status_pending);
            break;
          case FileDownloadStatus.started:
            tvTaskStatus.setText(com.melvolio.R.string.status_started);
            break;
          case FileDownloadStatus.connected:
            tvTaskStatus.setText(com.melvolio.R.string.status_connected);
            break;
          case FileDownloadStatus.progress:
            tvTaskStatus.setText(com.melvolio.R.string.status_progress);
            break;
          default:
            // An unknown status is shown as its number inside the generic downloading text.
            tvTaskStatus.setText(MuslimBanglaApp.muslimBanglaApp.getString(com.melvolio.R.string.status_downloading, status));
            break;
        }
        TaskItemViewHolder tag = (TaskItemViewHolder) ivAction.getTag();
        // After this, the action button pauses the download.
        tag.pbTask.setTag(STATES.PAUSE);
        ivAction.setImageResource(com.melvolio.R.drawable.ic_pause_book);
      }

      /**
       * Called on every bind, before the tags are set, so callbacks and listeners see the book now
       * at this position.
       */
      void update(final int id, int actualId, final int position, String fileName, Book book) {
        this.id = id;
        this.actualId = actualId;
        this.position = position;
        this.fileName = fileName;
        this.book = book;
      }
    }
  }

  private void cancelRetrofitService() {
  }

  /**
   * Process-wide singleton, created lazily and thread-safely by the holder-class idiom. It maps
   * FileDownloader task ids to tasks so a row being bound can take over the callbacks of its
   * book's running task.
   */
  public static class TasksManager {

    private final SparseArray<BaseDownloadTask> taskSparseArray = new SparseArray<>();
    private FileDownloadConnectListener listener;

    private static final class HolderClass {
      private static final TasksManager INSTANCE = new TasksManager();
    }

    public static TasksManager getImpl() {
      return HolderClass.INSTANCE;
    }

    public void addTaskForViewHolder(final BaseDownloadTask task) {
      taskSparseArray.put(task.getId(), task);
    }

    public void removeTaskForViewHolder(final int id) {
      taskSparseArray.remove(id);
    }

    /**
     * Does nothing when no task with this id is registered, for example before any download has
     * started.
     */
    public void updateViewHolder(final int id, final PtrrvAdapter.TaskItemViewHolder holder) {
      final BaseDownloadTask task = taskSparseArray.get(id);
      if (task == null) {
        return;
      }

      task.setTag(holder);
    }

    void releaseTask() {
      taskSparseArray.clear();
    }

    /**
     * Any previous listener is removed first, so at most one is registered. Both connect and
     * disconnect redraw the list, skipping the redraw if the fragment has been collected.
     */
    private void registerServiceConnectionListener(final WeakReference<KitabListFragment> activityWeakReference) {
      if (listener != null) {
        FileDownloader.getImpl().removeServiceConnectListener(listener);
      }

      listener = new FileDownloadConnectListener() {

        @Override
        public void connected() {
          if (activityWeakReference == null || activityWeakReference.get() == null) {
            return;
          }

          activityWeakReference.get().postNotifyDataChanged();
        }

        @Override
        public void disconnected() {
          if (activityWeakReference == null || activityWeakReference.get() == null) {
            return;
          }

          activityWeakReference.get().postNotifyDataChanged();
        }
      };

      FileDownloader.getImpl().addServiceConnectListener(listener);
    }

    private void unregisterServiceConnectionListener() {
      FileDownloader.getImpl().removeServiceConnectListener(listener);
      listener = null;
    }

    /**
     * Binds and registers the listener only when the service is not connected; with a connected
     * service no listener is added for this fragment.
     */
    public void onCreate(final WeakReference<KitabListFragment> activityWeakReference) {
      if (!FileDownloader.getImpl().isServiceConnected()) {
        FileDownloader.getImpl().bindService();
        registerServiceConnectionListener(activityWeakReference);
      }
    }

    /**
     * Drops the listener and forgets every tracked task; the downloads themselves are paused
     * separately by the fragment.
     */
    void onDestroy() {
      unregisterServiceConnectionListener();
      releaseTask();
    }

    public boolean isReady() {
      return FileDownloader.getImpl().isServiceConnected();
    }

    public int getStatus(final int id, String path) {
      return FileDownloader.getImpl().getStatus(id, path);
    }

    public long getTotal(final int id) {
      return FileDownloader.getImpl().getTotal(id);
    }

    public long getSoFar(final int id) {
      return FileDownloader.getImpl().getSoFar(id);
    }

    /**
     * Only the completed status counts as downloaded.
     */
    public boolean isDownloaded(final int status) {
      return status == FileDownloadStatus.completed;
    }
  }

  /**
   * The action the row's button performs on its next tap, stored in the progress bar's tag.
   */
  private enum STATES {
    START, PAUSE, DELETE
  }

  /**
   * Applies theme colours to the page background, the author and category rows and the search box,
   * then sets their ripple backgrounds.
   */
  private void loadTheme() {
    int backgroundColorInt = getColorModel().getBackgroundColorInt();
    parentLayout.setBackgroundColor(backgroundColorInt);
    int backgroundTitleColorInt = getColorModel().getBackgroundTitleColorInt();
    int backgroundTitleColorLightInt = getColorModel().getBackgroundTitleColorLightInt();
    tvAuthor.setTextColor(backgroundTitleColorLightInt);
    ImageViewCompat.setImageTintList(ivAuthor, ColorStateList.valueOf(backgroundTitleColorInt));
    tvCategory.setTextColor(backgroundTitleColorLightInt);
    ImageViewCompat.setImageTintList(ivCategory, ColorStateList.valueOf(backgroundTitleColorInt));
    etSearch.setTextColor(backgroundTitleColorInt);
    etSearch.setHintTextColor(backgroundTitleColorLightInt);
    ImageViewCompat.setImageTintList(ivSearch, ColorStateList.valueOf(backgroundTitleColorInt));
    setMenuBackground();
  }

  private DrawableUtils getDrawableUtils() {
    if (drawableUtils == null) {
      drawableUtils = new DrawableUtils();
    }
    return drawableUtils;
  }

  private ColorUtils getColorUtils() {
    if (colorUtils == null) {
      colorUtils = new ColorUtils();
    }
    return colorUtils;
  }

  /**
   * Built from the activity on first use and cached, so theme colours stay fixed for the life of
   * this fragment instance.
   */
  private ColorModel getColorModel() {
    if (colorModel == null) {
      colorModel = getColorUtils().initColorModel(activity);
    }
    return colorModel;
  }

  private ImageUtils getImageUtils() {
    if (imageUtils == null) {
      imageUtils = new ImageUtils();
    }
    return imageUtils;
  }

  private com.melvolio.tasbih.utils.Utils getTasbihUtils() {
    if (tasbihUtils == null) {
      tasbihUtils = new com.melvolio.tasbih.utils.Utils();
    }
    return tasbihUtils;
  }

  private boolean isLightTheme() {
    int backgroundColorInt = getColorModel().getBackgroundColorInt();
    return getColorUtils().willBeLight(backgroundColorInt);
  }

  private boolean isDarkTheme() {
    return !isLightTheme();
  }

  /**
   * Decoded once and cached; whether it is inverted is decided by the theme at the first call.
   */
  private Bitmap getPlaceholderBitmap(boolean isDarkTheme) {
    if (placeholderBitmap == null) {
      placeholderBitmap = BitmapFactory.decodeResource(getResources(), com.melvolio.R.drawable.ic_cover);
      if (isDarkTheme) {
        placeholderBitmap = getImageUtils().changeBitmap(placeholderBitmap, ImageUtils.INVERT);
      }
    }
    return placeholderBitmap;
  }

  /**
   * Cached like the bitmap; it is inverted on the first call only when the theme is dark.
   */
  private Drawable getPlaceholderDrawable(boolean isDarkTheme) {
    if (placeholderDrawable == null) {
      placeholderDrawable = AppCompatResources.getDrawable(activity, com.melvolio.R.drawable.ic_cover);
      if (isDarkTheme && placeholderDrawable != null) {
        getImageUtils().invertDrawable(placeholderDrawable);
      }
    }
    return placeholderDrawable;
  }
}
