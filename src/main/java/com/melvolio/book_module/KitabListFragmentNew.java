/*
 * Shows a pageable, searchable list of books that arrive as JSON, and lets each row be downloaded,
 * paused, resumed, cleared, deleted or opened as a PDF. Requests go through RetrofitHelperKt, and
 * parseKitabList turns each Gson-parsed page into Book entries appended to the shared books list
 * that the inner PtrrvAdapter draws. currentPage, isSearchQuery and the author, category and text
 * filters decide which URL the next page request uses. Row downloads run through the
 * TosDownloadManager instance, whose listener callbacks redraw the row and, on completion, send a
 * message to a main-thread Handler that records the book offline and refreshes the host
 * KitabActivity. A second path uses DownloadTask with its own handler, which saves the book and
 * then opens it; onDestroy pauses the manager's downloads and drops the adapter and activity
 * references.
 */
package com.melvolio.book_module;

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
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.AutoCompleteTextView;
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
import androidx.core.widget.ImageViewCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.google.android.material.card.MaterialCardView;
import com.google.gson.Gson;
import com.dorrovia.tos.hafizi_quran.utils.Utils;
import com.dorrovia.utils.ads.InterstitialAdUtils;
import com.melvolio.book_module.api.RetrofitHelperKt;
import com.melvolio.book_module.author.AuthorListActivity;
import com.melvolio.book_module.author.model.AuthorItem;
import com.melvolio.book_module.category.CategoryListActivity;
import com.melvolio.book_module.category.model.CategoryItem;
import com.melvolio.book_module.databinding.FragmentKitabListBinding;
import com.melvolio.book_module.model.kitab.Kitab;
import com.melvolio.book_module.model.kitab.KitabAuthor;
import com.melvolio.book_module.model.kitab.KitabCategory;
import com.melvolio.book_module.model.kitab.KitabDataObj;
import com.melvolio.book_module.model.kitab.KitabRow;
import com.melvolio.book_module.tasks.DownloadTask;
import com.melvolio.book_module.utility.Files;
import com.melvolio.book_module.utility.UrlsParams;
import com.melvolio.book_module.utility.pdf.PdfViewerKt;
import com.melvolio.book_module.utility.recylerview.DemoLoadMoreView;
import com.melvolio.book_module.utility.recylerview.PtrrvBaseAdapter;
import com.melvolio.core_module.CoreApp;
import com.melvolio.core_module.ImageUtils;
import com.melvolio.core_module.KotlinApiUrlsKt;
import com.melvolio.core_module.KotlinHelperKt;
import com.melvolio.core_module.NetworkUtilsKotlinKt;
import com.melvolio.core_module.SearchHistory;
import com.melvolio.core_module.core.util.downloads.downloader_tos.TosDownloadManager;
import com.melvolio.core_module.core.util.encode_decode.EncodeUtilsKt;
import com.melvolio.core_module.core.util.file.FileNameUtilsKt;
import com.melvolio.core_module.core.util.log.Logger;
import com.melvolio.core_module.recyclerview.ptrrv.PullToRefreshRecyclerView;
import com.melvolio.core_module.theme.ColorModel;
import com.melvolio.core_module.theme.ColorUtils;
import com.melvolio.core_module.theme.DrawableUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;

import retrofit2.Call;

/**
 * Keeps its list, filter and paging state in fields that the network callbacks, the handlers and
 * the inner adapter read and write directly, so most methods depend on which request ran last.
 */
public class KitabListFragmentNew extends Fragment {
    /**
     * Root folder for saved book files. Each path here is built as BOOK_DIR + fileName with
     * nothing added between them, and the same pair goes into TosDownloadManager.DownloadParams,
     * so the manager and the exists checks look at the same file.
     */
    private static final String BOOK_DIR = Files.Dirs.STORAGE_DIRECTORY_BOOKS;
    private final Logger log = new Logger("KitabListFragmentNew");
    private FragmentKitabListBinding binding;
    private View bindingRoot;
    /**
     * Created in initViews and set to null in onDestroy; the handlers and postNotifyDataChanged
     * test it for null so they skip redraws after destruction.
     */
    private PtrrvAdapter ptrrvAdapter;
    /**
     * Cast from requireActivity in onCreateView, so the fragment only works inside a
     * KitabActivity. It is set to null in onDestroy, and parseKitabList tests it before doing
     * anything.
     */
    private KitabActivity activity;
    private PullToRefreshRecyclerView recyclerView;
    private RecyclerView.LayoutManager layoutManager;
    /**
     * Single list behind the adapter. parseKitabList clears it or appends to it, loadOfflineBooks
     * replaces it, and rows, handlers and listeners all index into it by position.
     */
    private ArrayList<Book> books;
    private LinearLayout parentLayout;

    private AutoCompleteTextView etSearch;
    private ImageView ivSearch;
    private ImageView ivAuthor;
    private ImageView ivCategory;
    private TextView tvAuthor;
    private TextView tvCategory;
    private RelativeLayout authorsLayout;
    private RelativeLayout categoriesLayout;
    /**
     * Request codes that onActivityResult uses to tell an author pick from a category pick.
     */
    private final int authorRequestCode = 1131, categoryRequestCode = 1132;
    /**
     * Top offset of the row that was last opened, recorded inside linearKitabClicked after the row
     * has been laid out.
     */
    public int topValue=0;
    Utils hafiziUtils;
    /**
     * Search filters that getSearchUrl adds only when non-empty, so an empty string means no
     * filter. Picking an author keeps the category and the text, so the filters combine;
     * reInitSearchBar resets all three.
     */
    private String authorId = "", categoryId = "", additionalQuery = "";
    private String noInternetMsg, loadingFailedErrMsg;
    private SearchHistory searchHistory;
    /**
     * Last request handed out by RetrofitHelperKt; each new request overwrites it.
     */
    private Call<String> retrofitService;

    /**
     * Saves a book finished by the download manager to the offline list.
     */
    Handler myBookDownloadHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            Bundle bundle = msg.getData();
            boolean isDownloadSucceeded = bundle.getBoolean("has_download_succeeded");
            log.i("isDownloadSucceeded: " + isDownloadSucceeded);
            // Only a success writes the book; a failure falls through to the flag reset below.
            if (isDownloadSucceeded) {
                try {
                    String fileName = bundle.getString("file_name");
                    // Position stored in the holder at bind time; it is used both to redraw that
                    // row and to find the Book to save.
                    int filePosition = bundle.getInt("file_position");
                    if (ptrrvAdapter != null) {
                        ptrrvAdapter.notifyItemChanged(filePosition);
                    }
                    log.i("handleMessage: " + fileName);
                    Book book;
                    log.e("book id: " + books.get(filePosition).getId());
                    book = books.get(filePosition);
                    log.d("book thumbnail: " + book.getThumbnail());
                    // Adds the book to the offline list, so loadOfflineBooks can show it without a
                    // network. A JSONException from writing is logged and the message is otherwise
                    // ignored.
                    com.melvolio.book_module.utility.Utils.writeOfflineBookData(activity, book.getId(), book.getAuthor(), book.getTitle(), book.getDownloadUrl(), book.getThumbnail());
                    log.e("Book Write");
                    // The host may be gone by the time the message arrives, so its offline list is
                    // refreshed only while it is still active.
                    if(KotlinHelperKt.isActivityActive(activity))
                        activity.refreshOfflineKitab();
                } catch (JSONException ex) {
                    log.d("JSONException: " + Thread.currentThread().getStackTrace()[2].getLineNumber()
                            + ". Book WriteError: " + ex.getMessage());
                    ex.printStackTrace();
                }
            }
            // Reset on every message, success or not, which lets downloadBook start a new
            // DownloadTask.
            HAS_DOWNLOAD_STARTED = false;
        }
    };
    /**
     * Guards downloadBook so that one DownloadTask runs at a time. It is set there and cleared by
     * either download handler once that handler processes a message.
     */
    private boolean HAS_DOWNLOAD_STARTED = false;
    /**
     * Next page to request. A clearing fetch resets it to 1, each parsed response raises it by
     * one, and loadOfflineBooks sets it to 2.
     */
    private int currentPage = 1;
    /**
     * URL of the latest load-more request, built in the paging listener;
     * afterDownloadCompletedSendServer only logs it.
     */
    private String url;
    /**
     * Selects the URL the paging listener builds: the plain list with a page number when false, or
     * getSearchUrl with all filters when true.
     */
    private boolean isSearchQuery = false;
    /**
     * Book total passed as the "total" extra to the author and category screens. onCreateView sets
     * its starting value, and parseKitabList only ever raises it to a larger count reported by the
     * server.
     */
    private int totalBooks = 4131;

    private boolean willShowTrendingKitab;
    private boolean willShowLatestKitab;

    /**
     * Must be called before onCreateView, because the flag picks the list URL in getKitabUrl and
     * hides the search bar. Trending wins when both flags are set.
     */
    public void setWillShowTrendingKitab(boolean willShowTrendingKitab){
        this.willShowTrendingKitab = willShowTrendingKitab;
    }

    /**
     * Same timing rule as the trending flag; it is only used when trending is off.
     */
    public void setWillShowLatestKitab(boolean willShowLatestKitab){
        this.willShowLatestKitab = willShowLatestKitab;
    }

    /**
     * Next action of a row's action button. updateNotDownloaded, updateDownloading and
     * updateDownloaded store it as the tag of the row's progress bar, and
     * taskActionOnClickListener reads it back.
     */
    private enum STATES {START, PAUSE, DELETE}

    /**
     * Row that the latest click, long click or download refers to. The value -1 means no row yet,
     * which onRequestPermissionsResult checks before retrying.
     */
    private int CURRENT_DOWNLOAD_POSITION = -1;
    /**
     * Book captured when a DownloadTask starts, so bookDownloadHandler saves and opens that book
     * even if the list changes in the meantime.
     */
    private Book downloadingBook;

    /**
     * Cover size in pixels, computed once in initViews from the screen width and applied to each
     * row on bind.
     */
    private int height;
    private int width;

    private final boolean HAS_PERMISSION_REQUESTED = false;
    /**
     * Constants
     */
    private static final int REQUEST_CODE = 12;

    /**
     * Saves a book downloaded by the download task to the offline list and opens it.
     */
    Handler bookDownloadHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            Bundle bundle = msg.getData();
            boolean isDownloadSucceeded = bundle.getBoolean("has_download_succeeded");
            log.i("isDownloadSucceeded: " + isDownloadSucceeded);
            // Needs a live activity, because the book is written through it and opened in its PDF
            // viewer.
            if (isDownloadSucceeded && activity != null) {
                try {
                    String fileName = bundle.getString("file_name");
                    log.d("handleMessage: " + fileName);
                    if (ptrrvAdapter != null) {
                        ptrrvAdapter.notifyItemChanged(CURRENT_DOWNLOAD_POSITION);
                    }
                    // The saved and opened book is the one the download started for.
                    Book book = downloadingBook;
                    log.d("book thumbnail: " + book.getThumbnail());
                    com.melvolio.book_module.utility.Utils.writeOfflineBookData(activity, book.getId(), book.getAuthor(), book.getTitle(), book.getDownloadUrl(), book.getThumbnail());
                    log.d("Book Write");
                    activity.refreshOfflineKitab();

                    // Opens the book right after saving it, unlike myBookDownloadHandler, which
                    // only saves.
                    PdfViewerKt.openKitabPDF(activity, book);
                } catch (JSONException ex) {
                    log.d("JSONException: " + Thread.currentThread().getStackTrace()[2].getLineNumber()
                            + ". Book WriteError: " + ex.getMessage());
                    ex.printStackTrace();
                }
            }
            HAS_DOWNLOAD_STARTED = false;
        }
    };
    /**
     * Every status query, listener update, start, pause and clear in this class goes to the
     * instance returned here.
     */
    private TosDownloadManager getDownloadManager() {
        return TosDownloadManager.Companion.getInstance();
    }

    /**
     * Theme implemented classes
     */
    private ColorUtils colorUtils;
    private DrawableUtils drawableUtils;
    private ImageUtils imageUtils;
    private ColorModel colorModel;
    private Bitmap placeholderBitmap;
    private Drawable placeholderDrawable;


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // The messages are set here, before onCreateView builds views, because initViews' error
        // callback and the offline path show them. The failure message is a fixed literal, while
        // the network message comes from the localized strings.
        super.onCreate(savedInstanceState);
        loadingFailedErrMsg = "\u09a4\u09cd\u09b0\u09c1\u099f\u09bf \u09a7\u09b0\u09be \u09aa\u09a1\u09bc\u09c7\u099b\u09c7\u0964";
        noInternetMsg = com.melvolio.core_module.localization.Constants.localizedString.getCheckInternet();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // The binding is kept in a field because setProgressbarVisible and afterProgressComplete
        // pass it to ViewHelperKt later.
        binding = FragmentKitabListBinding.inflate(inflater, container, false);
        bindingRoot = binding.getRoot();
        // activity has to be assigned first: getColorModel, SearchHistory and all later view setup
        // read it.
        activity = (KitabActivity) requireActivity();
        // The starting total is 0 when KitabHelperKt.isChangeKitabLang returns true, otherwise
        // 4131; parseKitabList raises it once a page reports a larger count.
        totalBooks = KitabHelperKt.isChangeKitabLang(activity) ? 0 : 4131;
        // History is stored under the key shown and styled with the fragment's color model and
        // drawable helper.
        searchHistory = new SearchHistory(activity, "key_kitab_search_history", getColorModel(), getDrawableUtils(), 50);


        log.d("onCreateView");
        log.d("willShowTrendingKitab: "+willShowTrendingKitab);
        log.d("willShowLatestKitab: "+willShowLatestKitab);

        // Trending and latest lists offer no search or filters, so the whole search bar is hidden
        // for them.
        if(willShowTrendingKitab || willShowLatestKitab){
            binding.searchLayout.setVisibility(View.GONE);
        }else{
            binding.searchLayout.setVisibility(View.VISIBLE);
        }

        hafiziUtils = new Utils();
        parentLayout = binding.parentLayout;
        ivAuthor = binding.ivAuthor;
        ivCategory = binding.ivCategory;

        // initViews finds authorsLayout, categoriesLayout and the label views used by the
        // listeners below, and sends the first list request, so it must run before them.
        initViews();

        // Opens the author picker with the current total and the label now shown; the pick comes
        // back through onActivityResult under authorRequestCode.
        authorsLayout.setOnClickListener(v->{
            Bundle bundle = new Bundle();
            bundle.putString("total", String.valueOf(totalBooks));
            bundle.putString("selected", tvAuthor.getText().toString());
            Intent authorIntent = new Intent(activity, AuthorListActivity.class).putExtras(bundle);
            startActivityForResult(authorIntent, authorRequestCode);
        });

        // Same as the author picker, but for categories, returning under categoryRequestCode.
        categoriesLayout.setOnClickListener(v->{
            Bundle bundle = new Bundle();
            bundle.putString("total", String.valueOf(totalBooks));
            bundle.putString("selected", tvCategory.getText().toString());
            Intent authorIntent = new Intent(activity, CategoryListActivity.class).putExtras(bundle);
            startActivityForResult(authorIntent, categoryRequestCode);

        });



        // When the host was started with a category id and the direct-search flag, the category
        // filter is applied at once. This search request follows the unfiltered one that initViews
        // has already sent.
        if(activity.getIntent()!=null && activity.getIntent().getStringExtra("BOOKCATID")!=null){
            if(activity.getIntent().getBooleanExtra("ISDIRECTSEARCH",false)){
                tvCategory.setText(activity.getIntent().getStringExtra("BOOKCATNAME"), TextView.BufferType.NORMAL);
                categoryId = activity.getIntent().getStringExtra("BOOKCATID");
                isSearchQuery = true;
                fetchSearchResult(true);
            }
        }

        // Colors are applied to views found by initViews, so theming runs last.
        loadTheme();

        return bindingRoot;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Ripple backgrounds are rebuilt on each resume from the cached color model.
        setMenuBackground();
        // Drops focus from the search field when the screen comes back.
        etSearch.clearFocus();
    }

    private void setMenuBackground() {
        authorsLayout.setBackground(getAdaptiveRippleDrawable());
        categoriesLayout.setBackground(getAdaptiveRippleDrawable());
        etSearch.setBackground(getAdaptiveRippleDrawable());
    }

    /**
     * Builds a new ripple on each call, so each of the three views gets its own drawable. The
     * background, selected and title colors come from the color model, with a 5 dp corner and a 1
     * dp border.
     */
    private Drawable getAdaptiveRippleDrawable(){
        return getDrawableUtils().getAdaptiveRippleDrawable(getColorModel().getBackgroundColorInt(),
                getColorModel().getBackgroundColorSelectedInt(),
                com.melvolio.core_module.Utils.dpToPx(5),
                getColorModel().getBackgroundTitleColorInt(), com.melvolio.core_module.Utils.dpToPx(1));
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Only the first result is checked. On a grant, the download of the row last clicked is
        // retried; otherwise a toast explains why the file was not fetched.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            log.d("Permission: " + permissions[0] + "was " + grantResults[0]);
            if (CURRENT_DOWNLOAD_POSITION != -1)
                downloadBook(books.get(CURRENT_DOWNLOAD_POSITION));
        } else {
            Toast.makeText(activity, "File cannot be downloaded without granting permission.", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Initialize Views.
     */
    private void initViews() {
        //Init Search Bar
        initSearchBar();

        // MULTIPLY tints both spinners with the theme's colorful title color.
        binding.progressBar.getIndeterminateDrawable().setColorFilter(
                new PorterDuffColorFilter(getColorModel().getBackgroundColorfulTitleColorInt(), PorterDuff.Mode.MULTIPLY));

        binding.progressBarHorizontal.getIndeterminateDrawable().setColorFilter(
                new PorterDuffColorFilter(getColorModel().getBackgroundColorfulTitleColorInt(), PorterDuff.Mode.MULTIPLY));
        // books must exist before the adapter is created, since getItemCount reads it.
        books = new ArrayList<>();
        recyclerView = bindingRoot.findViewById(R.id.book_pull_refresh_recyclerview);

        recyclerView.setSwipeEnable(true);
        recyclerView.setColorSchemeResources(R.color.accentColorBook);

        DemoLoadMoreView loadMoreView = new DemoLoadMoreView(activity, recyclerView.getRecyclerView());
        loadMoreView.setLoadmoreString(getResources().getString(R.string.loadmore));
        loadMoreView.setLoadMorePadding(100);
        layoutManager = new LinearLayoutManager(activity);
        recyclerView.setLayoutManager((LinearLayoutManager) layoutManager);
        // Pull-to-refresh reruns the current search from page 1, keeping the author and category
        // filters and rereading the text field.
        recyclerView.setOnRefreshListener(this::recyclerviewRefreshing);

        // Load-more listener: continues whichever list is current at currentPage and appends the
        // result, since clear is false. A failed page is dropped without a message.
        recyclerView.setPagingableListener(() -> {
            if (!isSearchQuery) {
                url = getKitabUrl() + "&" + UrlsParams.Params.PAGE + "=" + currentPage;
            } else {
                url = getSearchUrl();
            }

            log.i("onLoadMoreItems: " + url);
            cancelRetrofitService();
            retrofitService = RetrofitHelperKt.getRetrofitResponseCached(activity, url, response -> {
                parseKitabList(response, false);
            }, error -> {
            });

        });
        recyclerView.setRefreshing(false);
        // The header is added and then removed again, leaving the list without one.
        recyclerView.addHeaderView(View.inflate(activity, R.layout.header, null));
        recyclerView.setEmptyView(View.inflate(activity, R.layout.empty_view, null));
        recyclerView.removeHeader();
        recyclerView.setLoadMoreFooter(loadMoreView);

        // Covers use a seventh of the screen width with a 1.4 height ratio: at 1080 px the width
        // is 154 and the height is (int) 215.6 = 215.
        int s = Resources.getSystem().getDisplayMetrics().widthPixels;
        width = s / 7;
        height = (int) ((width) * 1.4);

        ptrrvAdapter = new PtrrvAdapter(activity);
        recyclerView.setAdapter(ptrrvAdapter);
        // Marks the list as able to load more before the first page arrives, so paging can start
        // once it does.
        recyclerView.onFinishLoading(true, false);
        setProgressbarVisible();
        final String url = getKitabUrl();

        cancelRetrofitService();
        // First page of the unfiltered list. A failure shows the loading-failed message, which
        // afterProgressComplete swaps for the network message when offline.
        retrofitService = RetrofitHelperKt.getRetrofitResponseCached(activity, url, response ->
                parseKitabList(response, true)
                , error -> afterProgressComplete(loadingFailedErrMsg));

    }

    /**
     * Trending wins over latest, which wins over the default list. Callers append parameters with
     * '&', so each returned URL is expected to carry a query string already.
     */
    private String getKitabUrl(){
        log.d("getKitabUrl");
        log.d("willShowTrendingKitab: "+willShowTrendingKitab);
        log.d("willShowLatestKitab: "+willShowLatestKitab);

        if(willShowTrendingKitab) {
            return UrlsParams.URL.getTrendingKitabsUrl();
        }else if(willShowLatestKitab){
            return UrlsParams.URL.getUrlFetchLatestKitabs(activity);
        }else{
            return UrlsParams.URL.getUrlFetchKitabs(activity);
        }
    }

    /**
     * Clear And Start new RecyclerView Of Kitab List and Parse API to get its result.
     */
    public void clearAndSyncRecyclerView() {
        log.d("clearAndsyncRecyclerView");
        log.d("willShowTrendingKitab: "+willShowTrendingKitab);
        log.d("willShowLatestKitab: "+willShowLatestKitab);

        // The toast below only warns; the later branch decides between the network list and the
        // offline list.
        setProgressbarVisible();
        if (!NetworkUtilsKotlinKt.isNetworkAvailable(activity)) {
            hafiziUtils.showToast(activity,noInternetMsg);
        }
        isSearchQuery = false;

        if (NetworkUtilsKotlinKt.isNetworkAvailable(activity)) {
            setProgressbarVisible();
            isSearchQuery = false;

            currentPage = 1;
            String url = getKitabUrl();
            log.d("URL_FETCH_BOOKS: url: " + url);

            cancelRetrofitService();
            // On success, the filters and search text are reset before parsing, so a reload
            // discards any earlier search.
            retrofitService = RetrofitHelperKt.getRetrofitResponseCached(activity, url, response -> {
                reInitSearchBar();
                parseKitabList(response, true);

            }, error -> {
                afterProgressComplete(loadingFailedErrMsg);
            });
        }
        else {
            // Offline, the list is replaced by the saved books and the no-internet message ends
            // the progress state.
            loadOfflineBooks();

            afterProgressComplete(noInternetMsg);
        }
    }


    /**
     * Raw rows of every page loaded since the last clear. Only its size is used, to stop paging
     * when it equals the reported count.
     */
    private List<KitabRow> allKitabRowList = new ArrayList<>();


    /**
     * Progress display is delegated to ViewHelperKt with the current books, and is skipped once
     * the activity is no longer active.
     */
    private void setProgressbarVisible() {
        if(com.dorrovia.tos.quran.necessary.Utils.isActivityActive(activity)) {
            ViewHelperKt.setProgressbarVisible(binding, books);
        }
    }

    /**
     * An online pull-to-refresh becomes a search even with empty text, so getSearchUrl is used and
     * currentPage goes back to 1.
     */
    private void recyclerviewRefreshing() {
        if (NetworkUtilsKotlinKt.isNetworkAvailable(activity)) {
            isSearchQuery = true;
            additionalQuery = etSearch.getText().toString();
            log.d("additionalQuery: " + additionalQuery);
            fetchSearchResult(true);
        } else {
            com.melvolio.core_module.Utils.showToast(activity, noInternetMsg, Toast.LENGTH_SHORT);
            afterProgressComplete(noInternetMsg);
        }
    }

    /**
     * Appends the page, then the text, author and category filters, each only when non-empty.
     * Example: page 2, some text, author "7" and no category give base + "&" + page param + "=2" +
     * "&q=" + encoded text + "&author=7". If encoding throws, the URL with only the page, built
     * first, is returned.
     */
    private String getSearchUrl() {
        String url = getKitabUrl() + "&" + UrlsParams.Params.PAGE + "=" + currentPage;
        try {
            String urlQuery = "";
            if (!com.melvolio.book_module.utility.Utils.isEmpty(additionalQuery))
                urlQuery += ("&q=" + EncodeUtilsKt.encodeText(additionalQuery));
            if (!com.melvolio.book_module.utility.Utils.isEmpty(authorId))
                urlQuery += ("&author=" + authorId);
            if (!com.melvolio.book_module.utility.Utils.isEmpty(categoryId))
                urlQuery += ("&category=" + categoryId);

            url = getKitabUrl() + "&" + UrlsParams.Params.PAGE + "=" + currentPage + urlQuery;
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        return url;
    }

    /**
     * Initialize Search bar.
     */

    private void initSearchBar() {
        authorsLayout = bindingRoot.findViewById(R.id.authorsLayout);
        categoriesLayout = bindingRoot.findViewById(R.id.categoriesLayout);

        tvAuthor = bindingRoot.findViewById(R.id.tvAuthor);
        tvCategory = bindingRoot.findViewById(R.id.tvCategory);

        // Default labels come from string resources chosen by the English-language setting.
        boolean isEnglish = KitabHelperKt.getShowKitabEnglishLanguage(activity);
        tvAuthor.setText(isEnglish? R.string.all_authors_en : R.string.all_authors_bn);
        tvCategory.setText(isEnglish? R.string.all_topics_en : R.string.all_topics_bn);

        etSearch = bindingRoot.findViewById(R.id.etSearch);
        etSearch.setHint(new KitabLocalization(activity).getLocalizedKitabSearch());
        ivSearch = bindingRoot.findViewById(R.id.ivSearch);
        // Binds the stored history as suggestions for the field.
        searchHistory.setSimpleSearchAdapter(etSearch);
        // Go, Search, Next and Done all run the search. Any other action returns false, so the
        // field handles it itself.
        etSearch.setOnEditorActionListener((v, actionId, event) -> {
            log.d("actionId: " + actionId);
            boolean handled = false;
            switch (actionId) {
                case EditorInfo.IME_ACTION_GO:
                case EditorInfo.IME_ACTION_SEARCH:
                case EditorInfo.IME_ACTION_NEXT:
                case EditorInfo.IME_ACTION_DONE:
                    afterSearch();
                    handled = true;
            }
            return handled;
        });
        ivSearch.setOnClickListener(v -> afterSearch());


    }

    /**
     * Non-empty text is saved to history, and the adapter is rebound so the new entry is offered
     * at once. Empty text still searches, and then only the author and category filters apply.
     */
    private void afterSearch() {
        com.dorrovia.utils.Utils.hideKeyboard(activity, etSearch);
        isSearchQuery = true;
        additionalQuery = etSearch.getText().toString();
        if (!com.melvolio.book_module.utility.Utils.isEmpty(additionalQuery)) {
            searchHistory.saveSearchHistory(additionalQuery);
            searchHistory.setSimpleSearchAdapter(etSearch);
        }
        fetchSearchResult(true);
        etSearch.clearFocus();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A picker closed without a result returns no data, which leaves the filters unchanged.
        if (data == null)
            return;
        if (requestCode == authorRequestCode) {
            if (resultCode == Activity.RESULT_OK) {
                Bundle bundle = null;
                bundle = data.getExtras();
                if (bundle != null && bundle.containsKey("details")) {
                    // The picker returns the chosen item as a Serializable under "details".
                    AuthorItem authorItem = (AuthorItem) bundle.getSerializable("details");
                    afterAuthorOrCategorySelected(authorItem, null);
                }
            }
        }
        if (requestCode == categoryRequestCode) {
            if (resultCode == Activity.RESULT_OK) {
                Bundle bundle = null;
                bundle = data.getExtras();
                if (bundle != null && bundle.containsKey("details")) {
                    CategoryItem categoryItem = (CategoryItem) bundle.getSerializable("details");
                    afterAuthorOrCategorySelected(null, categoryItem);
                }
            }
        }
    }

    /**
     * Applies one pick, author or category; with both null nothing happens. In English mode the
     * label uses the English name; otherwise it uses the Bangla name, with the English name as a
     * fallback, and stays blank if neither is set. Each pick restarts the search from page 1 with
     * every active filter.
     */
    private void afterAuthorOrCategorySelected(@Nullable AuthorItem authorItem, @Nullable CategoryItem categoryItem) {

        if (authorItem != null) {
            tvAuthor.setText("");
            if (KitabHelperKt.getShowKitabEnglishLanguage(activity)) {
                if (!com.melvolio.book_module.utility.Utils.isEmpty(authorItem.getName_english()))
                    tvAuthor.setText(authorItem.getName_english().trim());
            } else {
                if (!com.melvolio.book_module.utility.Utils.isEmpty(authorItem.getName_bangla()))
                    tvAuthor.setText(authorItem.getName_bangla().trim());
                else if (!com.melvolio.book_module.utility.Utils.isEmpty(authorItem.getName_english()))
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
     * Clears every filter and the search text and sets the labels back to fixed strings, so later
     * load-more calls continue the plain list.
     */
    private void reInitSearchBar() {
        tvAuthor.setText(KitabHelperKt.getShowKitabEnglishLanguage(activity)?"All Authors": "সকল লেখক");
        authorId = "";
        tvCategory.setText(KitabHelperKt.getShowKitabEnglishLanguage(activity)?"All Topics":"\u09b8\u0995\u09b2 \u09ac\u09bf\u09b7\u09af\u09bc");
        categoryId = "";
        additionalQuery = "";
        etSearch.setText("");
        isSearchQuery = false;
    }


    /**
     * With clear true, the search restarts at page 1 and replaces the list; with false, it appends
     * the current page. It always builds the URL with getSearchUrl, so every active filter
     * applies.
     */
    public void fetchSearchResult(boolean clear) {
        setProgressbarVisible();

        if (clear) {
            currentPage = 1;
        }
        log.i(String.format("fetchSearchResult: %s -- %s", authorId, categoryId));
        final String _url = getSearchUrl();
        log.i("fetchSearchResult: " + _url);

        cancelRetrofitService();
        retrofitService = RetrofitHelperKt.getRetrofitResponseCached(activity, _url, response -> {
                parseKitabList(response, clear);
        }, error -> {
            log.i("onErrorResponse: Book");
            afterProgressComplete(loadingFailedErrMsg);
        });
    }

    /**
     * Replaces the list with books from the offline store; on a read error the list stays empty.
     */
    public void loadOfflineBooks() {
        this.books.clear();
        try {
            ArrayList<Book> bookList = com.melvolio.book_module.utility.Utils.readOfflineBookData(activity);
            if (bookList != null && !bookList.isEmpty()) {
                this.books.addAll(bookList);
            }
        } catch (JSONException e) {
            log.e("Json com.melvolio.webapi.search.Data Error");
            e.printStackTrace();
        }
        // Set to 2 so that a later load-more asks for the second page.
        currentPage = 2;
        ptrrvAdapter.notifyDataSetChanged();
        // Re-enables load-more after the offline list is shown.
        recyclerView.onFinishLoading(true, false);
    }

    public void refresh() {
        ptrrvAdapter.notifyDataSetChanged();
    }

    /**
     * Parse main response,
     *
     * @param response {@link String} Response.
     * @param clear    {@link Boolean} will clear previous list or not.
     */
    public void parseKitabList(String response, boolean clear) {
        // Skips responses that arrive after onDestroy cleared activity.
        if(activity!=null) {
            log.i("parseKitabList: "+response);
            boolean willLoadMore = false;
            // Clearing both lists together keeps allKitabRowList's size in step with the rows
            // shown, which the end-of-paging check relies on.
            if (clear) {
                allKitabRowList.clear();
                books.clear();
            }

            try {
                Gson gson = new Gson();
                // Any parse failure, including a null result for an empty response, lands in the
                // catch below. In that case currentPage is not raised and onFinishLoading is not
                // called.
                Kitab kitab = gson.fromJson(response, Kitab.class);
                KitabDataObj kitabDataObj = kitab.getKitabDataObj();
                int totalBooksCount = 0;
                if (kitabDataObj != null) {
                    if (kitabDataObj.getCount() != null)
                        totalBooksCount = kitabDataObj.getCount();

                    // totalBooks only grows: a smaller count from a filtered search leaves it as
                    // it was.
                    if (totalBooks < totalBooksCount)
                        totalBooks = totalBooksCount;

                    List<KitabRow> kitabRows = kitabDataObj.getKitabRows();
                    if (kitabRows != null && !kitabRows.isEmpty())
                        allKitabRowList.addAll(kitabRows);

                    // More pages are expected when this page had rows. The check below stops
                    // paging once the collected rows reach the reported count.
                    willLoadMore = false;
                    if (kitabRows != null && !kitabRows.isEmpty() ) {
                        willLoadMore = true;
                    }

                    // Example: a count of 45 with 20 rows per page gives sizes 20, 40 and 45, and
                    // paging stops after the third page.
                    final int allKitabRowSize = allKitabRowList.size();
                    // Only an exact match stops paging here. If the server count changes between
                    // pages, paging goes on until a page comes back empty.
                    if (allKitabRowSize == totalBooksCount)
                        willLoadMore = false;

                    log.d("allKitabRowListSize: " + allKitabRowSize);
                    log.d("totalBooksCount: " + totalBooksCount);

                    if (kitabRows != null) {
                        for (int i = 0; i < kitabRows.size(); i++) {
                            KitabRow kitabRow = kitabRows.get(i);
                            KitabAuthor kitabAuthor = kitabRow.getKitabAuthor();

                            Book book1 = new Book();

                            // A row without an id gets -1 for both ids.
                            int kitabId = -1;
                            if (kitabRow.getId() != null) {
                                kitabId = kitabRow.getId();
                            }
                            book1.setActualId(kitabId);
                            book1.setId(kitabId);

                            // The title follows the language setting with no fallback to the other
                            // language; an empty or missing title becomes "".
                            String bookName = "";
                            if (KitabHelperKt.getShowKitabEnglishLanguage(activity)) {
                                book1.setTitle(!com.melvolio.book_module.utility.Utils.isEmpty(bookName = kitabRow.getTitleEnglish()) ? bookName : "");
                            } else {
                                book1.setTitle(!com.melvolio.book_module.utility.Utils.isEmpty(bookName = kitabRow.getTitleBangla()) ? bookName : "");
                            }

                            // The thumbnail is the base returned by getCdnBaseUrlStatic joined
                            // directly to the row's path.
                            book1.setThumbnail(KotlinApiUrlsKt.getCdnBaseUrlStatic() + kitabRow.getThumbnail());

                            if (kitabAuthor != null) {
                                if (KitabHelperKt.getShowKitabEnglishLanguage(activity)) {
                                    book1.setAuthor(kitabAuthor.getNameEnglish());
                                } else {
                                    book1.setAuthor(kitabAuthor.getNameBangla());
                                }
                            }
                            book1.setDownloadUrl(kitabRow.getAttachmentLink());
                            // A missing author or author id gives -1, and a missing category gives
                            // -1.
                            if (kitabAuthor != null) {
                                book1.setAuthorId(kitabAuthor.getId() != null ? kitabAuthor.getId() : -1);
                            } else {
                                book1.setAuthorId(-1);
                            }
                            KitabCategory kitabCategory = kitabRow.getKitabCategory();
                            if (kitabCategory != null) {
                                book1.setCatId(kitabCategory.getId());
                            } else {
                                book1.setCatId(-1);
                            }

                            books.add(book1);
                        }
                    }
                }

                // Raised even when the data object is missing, so the next load-more asks for the
                // following page.
                currentPage++;
                ptrrvAdapter.notifyDataSetChanged();
                // willLoadMore false ends paging; true lets the footer trigger the next page.
                recyclerView.onFinishLoading(willLoadMore, false);
            } catch (Exception exception) {
                exception.printStackTrace();
            }

            etSearch.clearFocus();
            // Only full reloads end the progress state here; appended pages are finished by
            // onFinishLoading.
            if (clear)
                afterProgressComplete(null);
        }
    }


    /**
     * Shows the end state through ViewHelperKt with the book count and a message. When offline,
     * the message is always replaced by the localized check-internet text. Nothing happens once
     * the activity is no longer active.
     */
    private void afterProgressComplete(String msgIfAny) {
        if(com.dorrovia.tos.quran.necessary.Utils.isActivityActive(activity)) {
            if (!NetworkUtilsKotlinKt.isNetworkAvailable(activity)) {
                msgIfAny = com.melvolio.core_module.localization.Constants.localizedString.getCheckInternet();
            }
            ViewHelperKt.afterProgressComplete(binding, activity, books.size(), msgIfAny);
        }
    }

    /**
     * Download book and set status
     */

    private void downloadBook(Book book) {

        // The shared link and opened-book name are set first, so they are in place even when the
        // file already exists and is only opened.
        String url = book.getDownloadUrl();
        com.melvolio.book_module.utility.Constants.LINK_SHARE = url;

        String _fileName = FileNameUtilsKt.getFileNameFromDownloadUrl(url);
        // When no name can be taken from the URL, the whole URL becomes the file name.
        String fileName = _fileName != null ? _fileName : url;

        com.melvolio.book_module.utility.Constants.OPENED_BOOK_NAME = fileName;

        File bookDir = new File(BOOK_DIR);
        // The folder is created if missing before the file is tested.
        if (!bookDir.exists())
            bookDir.mkdirs();

        String filePath = BOOK_DIR + fileName;

        File bookFile = new File(filePath);
        boolean existing = bookFile.exists();

        if (!existing) {
            boolean isOnline = NetworkUtilsKotlinKt.isNetworkAvailable(activity);

            if (!isOnline) {
                hafiziUtils.showToast(activity, noInternetMsg);
            } else {
                // One DownloadTask at a time: a second request while one runs is dropped without
                // notice, until a handler clears the flag.
                if (!HAS_DOWNLOAD_STARTED) {
                    HAS_DOWNLOAD_STARTED = true;
                    downloadingBook = book;
                    // bookDownloadHandler receives the result, then saves the book and opens it.
                    new DownloadTask(activity, url, BOOK_DIR + fileName, BOOK_DIR, fileName, bookDownloadHandler)
                            .executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                }

            }
        } else {
            // An existing file is opened directly, with no network check.
            PdfViewerKt.openKitabPDF(activity, book);
        }
    }

    /**
     * Refreshes the list after a book has been deleted.
     */
    private final Handler bookDeleteHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            Bundle bundle = msg.getData();
            // A successful delete redraws the whole list, since the delete path carries no
            // position.
            boolean isDeletSuccess = bundle.getBoolean("has_delete_succeeded");
            if (isDeletSuccess) {
                try {
                    ptrrvAdapter.notifyDataSetChanged();
                } catch (Exception ignored) {

                }

            }
        }
    };

    /**
     * Refreshes the item whose download was cleared.
     */
    private final Handler myBookDeleteHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            Bundle bundle = msg.getData();
            boolean isDeleteSucceeded = bundle.getBoolean("has_delete_succeeded");
            if (isDeleteSucceeded) {
                // The position comes from the holder, sent by fileDownloaded(holder, false).
                int filePosition = bundle.getInt("file_position");
                if (ptrrvAdapter != null)
                    ptrrvAdapter.notifyItemChanged(filePosition);
            }
        }
    };

    /**
     * Uses the same file-name rule as downloadBook, so a row shows as downloaded exactly when
     * downloadBook would open the file. The folder is created as a side effect, and any exception
     * yields false.
     */
    public boolean checkFileExists(String downloadUrl) {

        try {
            String _fileName = FileNameUtilsKt.getFileNameFromDownloadUrl(downloadUrl);
            final String fileName = _fileName != null ? _fileName : downloadUrl;

            File bookDir = new File(BOOK_DIR);
            if (!bookDir.exists())
                bookDir.mkdirs();

            File _file = new File(BOOK_DIR + fileName);
            return _file.exists();
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        return false;
    }

    /**
     * Post notify data changed in recylcerview.
     */
    public void postNotifyDataChanged() {

        // Checked twice because the posted runnable may run after onDestroy has cleared the
        // adapter.
        if (ptrrvAdapter != null) {
            activity.runOnUiThread(() -> {
                if (ptrrvAdapter != null) {
                    ptrrvAdapter.notifyDataSetChanged();
                }
            });
        }
    }

    @Override
    public void onDestroy() {
        // Pauses every download held by the manager, not only this list's, before the references
        // are dropped.
        getDownloadManager().pauseAll();

        // With the adapter and activity null, postNotifyDataChanged, the row redraws in the
        // handlers and parseKitabList skip late work.
        ptrrvAdapter = null;
        super.onDestroy();
        activity = null;
    }

    private void cancelRetrofitService(){
    }

    /**
     * Called from updateDownloaded after a finished manager download, and only when online. The
     * response is only logged, and no error callback is passed.
     */
    private void afterDownloadCompletedSendServer(int kitabId){
        if(NetworkUtilsKotlinKt.isNetworkAvailable(activity)) {
            log.d("url: " + url);
            String kitabUrl = "https://api.books.example/quran-hadith/api/kitab/" + kitabId;
            RetrofitHelperKt.getRetrofitResponse(activity, kitabUrl, response -> {
                log.d("response: " + response);
            }, null);
        }
    }


    /**
     * Adapter class to recyclerview
     */
    private class PtrrvAdapter extends PtrrvBaseAdapter<PtrrvAdapter.TaskItemViewHolder> {

        PtrrvAdapter(Context context) {
            super(context);
        }

        /**
         * Builds a listener tied to one holder and to the URL it showed when created. Each
         * callback first checks that the holder still shows that URL, so a holder rebound to
         * another book ignores the old download's events.
         */
        private TosDownloadManager.DownloadListener makeListener(TaskItemViewHolder holder) {
            String expectedUrl = holder.book.getDownloadUrl();
            
            log.d("makeListener created for url: " + holder.book.getDownloadUrl() + " position: " + holder.position);

            return new TosDownloadManager.DownloadListener() {
                private boolean isNotValid() {
                    // A holder with no book yet also counts as invalid.
                    return holder.book == null || !expectedUrl.equals(holder.book.getDownloadUrl());
                }

                @Override
                public void pending(String url, long soFar, long total) {
                    if (isNotValid()) return;
                    log.d("pending called for url: " + url);
                    holder.updateDownloading(TosDownloadManager.Status.PENDING, soFar, total, holder.book);
                    holder.tvTaskStatus.setText(R.string.status_pending);
                }

                @Override
                public void started(String url) {
                    if (isNotValid()) return;
                    log.d("started called for url: " + url);

                    // Global flag that blocks row clicks from starting another download. It is set
                    // here and cleared on pause, completion, error, close and delete.
                    com.dorrovia.tos.common.Constants.IS_FILE_DOWNLOADING = true;

                    String _fileName = FileNameUtilsKt.getFileNameFromDownloadUrl(url);
                    String fileName = _fileName != null ? _fileName : url;

                    TosDownloadManager.DownloadParams _params = new TosDownloadManager.DownloadParams(url, BOOK_DIR, fileName);
                    TosDownloadManager.DownloadInfo info = getDownloadManager().getDownloadInfo(_params);

                    // A resumed download already has bytes, so the row shows its progress at once
                    // instead of waiting for the first progress call.
                    if (info.getSoFar() > 0) {
                        holder.updateDownloading(TosDownloadManager.Status.DOWNLOADING, info.getSoFar(), info.getTotal(), holder.book);
                    }
                    holder.tvTaskStatus.setText(R.string.status_started);
                    // Each start also triggers loading of an interstitial ad.
                    InterstitialAdUtils.loadAdvertisement(activity);

                }

                @Override
                public void connected(String url, boolean isContinue, long soFar, long total) {
                    if (isNotValid()) return;
                    log.d("connected called for url: " + url);
                    holder.updateDownloading(TosDownloadManager.Status.CONNECTED, soFar, total, holder.book);
                    holder.tvTaskStatus.setText(R.string.status_connected);
                }

                @Override
                public void progress(String url, long soFar, long total) {
                    if (isNotValid()) return;
                    
                    String _fileName = FileNameUtilsKt.getFileNameFromDownloadUrl(url);
                    String fileName = _fileName != null ? _fileName : url;

                    TosDownloadManager.DownloadParams _params = new TosDownloadManager.DownloadParams(url, BOOK_DIR, fileName);
                    // Progress that arrives after a pause is ignored, so the row keeps its paused
                    // state.
                    if (getDownloadManager().getStatus(_params) == TosDownloadManager.Status.PAUSED) return;
                    
                    log.d("progress called for url: " + url);
                    holder.updateDownloading(TosDownloadManager.Status.DOWNLOADING, soFar, total, holder.book);

                }

                @Override
                public void paused(String url, long soFar, long total) {
                    if (isNotValid()) return;
                    log.d("paused called for url: " + url);
                    com.dorrovia.tos.common.Constants.IS_FILE_DOWNLOADING = false;
                    holder.updateNotDownloaded(TosDownloadManager.Status.PAUSED, soFar, total, holder.book);
                    holder.tvTaskStatus.setText(R.string.status_paused);
                }

                @Override
                public void completed(String url) {
                    if (isNotValid()) return;
                    log.d("completed called for url: " + url);
                    com.dorrovia.tos.common.Constants.IS_FILE_DOWNLOADING = false;
                    log.d("Download completed");
                    // Passing true shows the downloaded toast and reports the download to the
                    // server.
                    holder.updateDownloaded(true);
                    // Stores the downloaded flag and sends the position to myBookDownloadHandler,
                    // which saves the book offline.
                    fileDownloaded(holder, true);
                }

                @Override
                public void error(String url, Throwable e) {
                    if (isNotValid()) return;
                    log.d("error called for url: " + url);
                    com.dorrovia.tos.common.Constants.IS_FILE_DOWNLOADING = false;

                    String _fileName = FileNameUtilsKt.getFileNameFromDownloadUrl(url);
                    String fileName = _fileName != null ? _fileName : url;

                    TosDownloadManager.DownloadParams _params = new TosDownloadManager.DownloadParams(url, BOOK_DIR, fileName);
                    TosDownloadManager.DownloadInfo info = getDownloadManager().getDownloadInfo(_params);

                    // This callback carries no sizes, so they are read from the manager; the row
                    // keeps its partial progress and offers START again.
                    holder.updateNotDownloaded(TosDownloadManager.Status.ERROR, info.getSoFar(), info.getTotal(), holder.book);
                }
            };
        }

        @Override
        public TaskItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.kitab_item, parent, false);
            TaskItemViewHolder holder = new TaskItemViewHolder(itemView);
            holder.cardView.setCardBackgroundColor(getColorModel().getBackgroundColorInt());
            // The three listeners are shared objects that find their row through the view's tag,
            // set in onBindViewHolder.
            holder.cardView.setOnClickListener(linearKitabClicked);
            // Long click acts only on a downloaded file: it shows a delete dialog and returns
            // true. Otherwise it returns false and the click is not consumed.
            holder.cardView.setOnLongClickListener(v -> {
                CURRENT_DOWNLOAD_POSITION = holder.getBindingAdapterPosition();
                int position = holder.getBindingAdapterPosition();
                Book book = books.get(position);

                String _url = book.getDownloadUrl();
                com.melvolio.book_module.utility.Constants.LINK_SHARE = _url;

                String _fileName = FileNameUtilsKt.getFileNameFromDownloadUrl(_url);
                String fileName = _fileName != null ? _fileName : _url;

                com.melvolio.book_module.utility.Constants.OPENED_BOOK_NAME = fileName;

                String filePath = BOOK_DIR + fileName;
                boolean existingBook = new File(filePath).exists();
                if (existingBook) {
                    // The delete goes by the shared OPENED_BOOK_NAME, set just above, and reports
                    // to bookDeleteHandler, which redraws the whole list.
                    KitabHelperKt.deleteKitabDialog(activity, book, () -> com.melvolio.book_module.utility.Utils.deleteOfflineBook(activity, com.melvolio.book_module.utility.Constants.OPENED_BOOK_NAME, bookDeleteHandler));
                    return true;
                } else {
                    return false;
                }
            });

            holder.ivAction.setOnClickListener(taskActionOnClickListener);
            holder.ivClose.setOnClickListener(taskCloseOnClickListener);

            return holder;
        }

        @Override
        public int getItemViewType(int position) {
            // Each position is its own view type, so RecyclerView reuses a holder only for the
            // same position and creates a separate holder for every position.
            return position;
        }

        @Override
        public int getItemCount() {
            return books == null ? 0 : books.size();
        }

        @Override
        public void onBindViewHolder(TaskItemViewHolder holder, int position) {
            final Book book = books.get(position);
            final int id = book.getActualId();

            String downloadUrl = book.getDownloadUrl();
            String fileName = "";
            // The file name stays empty when the URL is null, empty or has no "/", and that empty
            // name is then used in the download params below.
            if (downloadUrl != null && !TextUtils.isEmpty(downloadUrl) && book.getDownloadUrl().contains("/")) {
                String _fileName = FileNameUtilsKt.getFileNameFromDownloadUrl(downloadUrl);
                fileName = _fileName != null ? _fileName : "";

                log.d("3. fileName: "+fileName);
            }
            // update stores the id, the bind position, the file name and the book. The tags set
            // next must be in place before any update* call, because those read ivAction's tag to
            // reach this holder.
            holder.update(id, position, fileName, book);
            holder.cardView.setTag(holder);
            holder.ivAction.setTag(holder);
            holder.ivClose.setTag(holder);

            com.melvolio.core_module.Utils.setWidthHeight(holder.kitabImageLayout, width, height);

            holder.tvKitabName.setText(book.getTitle());

            String author = book.getAuthor();
            if (com.melvolio.book_module.utility.Utils.isEmpty(author)) {
                holder.tvAuthorName.setVisibility(View.GONE);
            } else {
                holder.tvAuthorName.setVisibility(View.VISIBLE);
                holder.tvAuthorName.setText(author);
            }

            log.d("THUMBNAIL: " + book.getThumbnail());

            int colorfulBackgroundTitleColor = getColorModel().getBackgroundColorfulTitleColorInt();
            holder.tvAuthorName.setTextColor(getColorModel().getBackgroundTitleColorLightInt());
            KotlinHelperKt.setImageTintColor(holder.ivDownload, colorfulBackgroundTitleColor);
            KotlinHelperKt.setImageTintColor(holder.ivDownloaded,colorfulBackgroundTitleColor);

            holder.ivDownload.setVisibility(View.VISIBLE);
            holder.downloadLayout.setVisibility(View.GONE);

            // The colored title and check icon follow the file on disk, separately from the
            // manager status handled below.
            if (checkFileExists(book.getDownloadUrl())) {
                isBookDownloaded(holder);
            } else {
                holder.tvKitabName.setTextColor(getColorModel().getBackgroundTitleColorInt());
                holder.ivDownload.setVisibility(View.VISIBLE);
                holder.ivDownloaded.setVisibility(View.GONE);
            }

            setImage(holder, book);
            holder.itemView.setEnabled(true);

            // A listener for this holder is registered on every bind, so the manager's events
            // reach the row that now shows the book.
            TosDownloadManager.DownloadParams downloadParams = new TosDownloadManager.DownloadParams(downloadUrl, BOOK_DIR, fileName);
            getDownloadManager().updateListener(downloadParams, makeListener(holder));
            holder.ivAction.setEnabled(true);

            log.d("4. fileName: "+fileName);
            TosDownloadManager.DownloadInfo info = getDownloadManager().getDownloadInfo(downloadParams);
            TosDownloadManager.Status status = info.getStatus();
            long soFar = info.getSoFar();
            long total = info.getTotal();

            // The manager status sets the row: pending, connected and downloading show the
            // progress panel with PAUSE; paused shows it with START; a finished download switches
            // to DELETE without a server report; idle and any other state show START.
            if (status == TosDownloadManager.Status.PENDING || status == TosDownloadManager.Status.CONNECTED) {
                holder.updateDownloading(status, soFar, total, book);
                holder.downloadLayout.setVisibility(View.VISIBLE);
                holder.ivDownload.setVisibility(View.GONE);
                setProgressBarHeight(holder);
            } else if (getDownloadManager().isDownloaded(status)) {
                holder.updateDownloaded(false);
            } else if (status == TosDownloadManager.Status.IDLE) {
                holder.updateNotDownloaded(status, 0, 0, book);
            } else if (status == TosDownloadManager.Status.PAUSED) {
                holder.updateNotDownloaded(status, soFar, total, book);
                holder.downloadLayout.setVisibility(View.VISIBLE);
                holder.ivDownload.setVisibility(View.GONE);
                setProgressBarHeight(holder);
            } else if (status == TosDownloadManager.Status.DOWNLOADING) {
                holder.updateDownloading(status, soFar, total, book);
                holder.downloadLayout.setVisibility(View.VISIBLE);
                holder.ivDownload.setVisibility(View.GONE);
                setProgressBarHeight(holder);
            } else {
                holder.updateNotDownloaded(status, soFar, total, book);
            }

            holder.tvTaskStatus.setTextColor(colorfulBackgroundTitleColor);
            holder.tvOutOfSize.setTextColor(colorfulBackgroundTitleColor);

            ImageViewCompat.setImageTintList(holder.ivAction, ColorStateList.valueOf(colorfulBackgroundTitleColor));
            ImageViewCompat.setImageTintList(holder.ivClose, ColorStateList.valueOf(colorfulBackgroundTitleColor));

            //========================= PBs Color =======================
            holder.pbTask.getIndeterminateDrawable().setColorFilter(
                    new PorterDuffColorFilter(colorfulBackgroundTitleColor, PorterDuff.Mode.MULTIPLY));

            // Index 2 is taken as the progress layer of the bar's layer list; only that layer gets
            // the colorful tint here.
            LayerDrawable layerDrawable = (LayerDrawable) (holder.pbTask.getProgressDrawable());
            Drawable drawableProgress = layerDrawable.getDrawable(2);
            drawableProgress.setColorFilter(colorfulBackgroundTitleColor, PorterDuff.Mode.SRC_IN);
            //=============================================


            int backgroundColorInt = getColorModel().getBackgroundColorInt();
            int colorAccentInt = getColorModel().getBackgroundColorSelectedInt();

            boolean isBackgroundLight = getColorUtils().willBeLight(backgroundColorInt);

            // Decoded on each bind and inverted on dark backgrounds, so the box frame contrasts
            // with the theme.
            Bitmap kitabBitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.ic_kitab_box);
            if (!isBackgroundLight)
                kitabBitmap = getImageUtils().changeBitmap(kitabBitmap, ImageUtils.INVERT);
            holder.ivKitabBox.setImageBitmap(kitabBitmap);

            holder.viewLeft.setBackgroundColor(getColorModel().getBackgroundTitleColorLightInt());
            holder.viewCenter.setBackgroundColor(getColorModel().getBackgroundTitleColorLightInt());

            holder.cardViewDownload.setCardBackgroundColor(colorAccentInt);
        }

        /**
         * Mark the kitab book as downloaded.
         */
        private void isBookDownloaded(TaskItemViewHolder holder) {
            holder.tvKitabName.setTextColor(getColorModel().getBackgroundColorfulTitleColorBoldInt());
            holder.ivDownload.setVisibility(View.GONE);
            holder.ivDownloaded.setVisibility(View.VISIBLE);
            ImageViewCompat.setImageTintList(holder.ivDownloaded, ColorStateList.valueOf(getColorModel().getBackgroundColorfulTitleColorInt()));
        }

        /**
         * Set Image to kitab Photo.
         */
        private void setImage(TaskItemViewHolder holder, Book book) {
            // Placeholders are cached on first use, so the theme at that moment decides their
            // inversion for the rest of the fragment's life.
            boolean isDark = isDarkTheme();
            Bitmap placeHolderBitmap = getPlaceholderBitmap(isDark);
            Drawable placeHolderDrawable = getPlaceholderDrawable(isDark);

            // The thumbnail is loaded as a bitmap so the same image can also be blurred into the
            // background. A failed load puts the placeholder in both places, and an empty
            // thumbnail string skips loading.
            if (!book.getThumbnail().isEmpty()) {
                Glide.with(mContext)
                        .asBitmap()
                        .load(book.getThumbnail())
                        .apply(new RequestOptions().fitCenter().centerInside().placeholder(placeHolderDrawable).error(placeHolderDrawable))
                        .into(new CustomTarget<Bitmap>() {
                            @Override
                            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                                holder.ivKitab.setImageBitmap(resource);
                                setKitabImage(holder, resource);
                            }

                            @Override
                            public void onLoadFailed(@Nullable Drawable errorDrawable) {
                                super.onLoadFailed(errorDrawable);
                                holder.ivKitab.setImageBitmap(placeHolderBitmap);
                                setKitabImage(holder, placeHolderBitmap);
                            }

                            @Override
                            public void onLoadCleared(@Nullable Drawable placeholder) {

                            }
                        });
            } else {
                Glide.with(mContext).load(placeHolderDrawable).into(holder.ivKitab);
                setKitabImage(holder, placeHolderBitmap);
            }
        }

        /**
         * Blurs a 50x50 scaled copy and sets it as the image view's background behind the cover.
         * Any error is ignored and leaves the previous background.
         */
        private void setKitabImage(TaskItemViewHolder holder, Bitmap resource) {
            try {
                Bitmap bg = Bitmap.createScaledBitmap(resource, 50, 50, true);
                holder.ivKitab.setBackground(new BitmapDrawable(activity.getResources(), ImageUtils.fastblur(bg)));
            } catch (Exception ignored) {

            }
        }

        /**
         * Click listener for the task action button (pause, resume, delete).
         */
        private final View.OnClickListener taskActionOnClickListener = new View.OnClickListener() {
            // Reads the next action from the progress-bar tag. PAUSE pauses, START starts or
            // resumes with a new listener, and DELETE clears the manager's record and resets the
            // row. A view without a tag does nothing.
            @Override
            public void onClick(View v) {
                if (v.getTag() == null) return;
                TaskItemViewHolder holder = (TaskItemViewHolder) v.getTag();

                log.d("Clicked");

                STATES stateTag = (STATES) holder.pbTask.getTag();
                // Uses the bind position stored in the holder to find the book.
                final String _url = books.get(holder.position).getDownloadUrl();

                String _fileName = FileNameUtilsKt.getFileNameFromDownloadUrl(_url);
                String fileName = _fileName != null ? _fileName : _url;

                log.d("1. fileName: "+fileName);
                TosDownloadManager.DownloadParams _params = new TosDownloadManager.DownloadParams(_url, BOOK_DIR, fileName);

                if (stateTag == STATES.PAUSE) {
                    getDownloadManager().pause(_params);
                } else if (stateTag == STATES.START) {
                    getDownloadManager().start(_params, makeListener(holder));
                } else if (stateTag == STATES.DELETE) {
                    // After clearing, fileDownloaded(false) unsets the stored flag and makes
                    // myBookDeleteHandler redraw the row.
                    getDownloadManager().clear(_params);
                    com.dorrovia.tos.common.Constants.IS_FILE_DOWNLOADING = false;

                    holder.ivAction.setEnabled(true);
                    holder.updateNotDownloaded(TosDownloadManager.Status.IDLE, 0, 0, holder.book);
                    fileDownloaded(holder, false);
                }
            }
        };

        /**
         * Click listener for the close button: clears the download of the item.
         */
        private final View.OnClickListener taskCloseOnClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The global downloading flag is cleared before the tag check, so it is reset even
                // for a view without a tag.
                com.dorrovia.tos.common.Constants.IS_FILE_DOWNLOADING = false;
                if (v.getTag() == null) return;
                TaskItemViewHolder holder = (TaskItemViewHolder) v.getTag();
                log.d("Clicked");

                Book book = books.get(holder.position);
                if (book != null) {
                    final String _url = book.getDownloadUrl();
                    if (_url != null) {

                        String _fileName = FileNameUtilsKt.getFileNameFromDownloadUrl(_url);
                        String fileName = _fileName != null ? _fileName : _url;

                        log.d("2. fileName: "+fileName);
                        TosDownloadManager.DownloadParams _params = new TosDownloadManager.DownloadParams(_url, BOOK_DIR, fileName);
                        getDownloadManager().clear(_params);
                    }

                }

                // The row reset is posted to the main looper, so it runs after the clear call and
                // the current click handling have finished.
                new Handler(Looper.getMainLooper()).post(() -> {
                    holder.ivAction.setEnabled(true);
                    holder.updateNotDownloaded(TosDownloadManager.Status.IDLE, 0, 0, holder.book);
                    fileDownloaded(holder, false);
                });
            }
        };

        /**
         * Click action for each item.
         */
        private final View.OnClickListener linearKitabClicked = new View.OnClickListener() {
            // A file on disk is opened. Otherwise, when online and no row download is marked as
            // running, the progress panel is shown and the manager starts the download. The click
            // also sets several shared position fields; CLICK_ITEM_POSITION is 1-based, so row 0
            // gives 1.
            @Override
            public void onClick(View v) {
                if (v.getTag() == null) return;
                TaskItemViewHolder holder = (TaskItemViewHolder) v.getTag();
                int position = holder.position;
                com.melvolio.book_module.utility.Constants.ANIMATION_CLICK_POSITION = position;
                com.melvolio.book_module.utility.Utils.ITEM_CURRENT_POSITION = position;
                CURRENT_DOWNLOAD_POSITION = position;
                Book book = books.get(CURRENT_DOWNLOAD_POSITION);
                com.melvolio.book_module.utility.Constants.CLICK_ITEM_POSITION = position + 1;
                log.i("onClick: " + position + ": " + book.getTitle());

                final String _url = book.getDownloadUrl();

                String _fileName = FileNameUtilsKt.getFileNameFromDownloadUrl(_url);
                String fileName = _fileName != null ? _fileName : _url;
                String fullFilePath = BOOK_DIR + fileName;

                log.d("fullFilePath: "+fullFilePath);
                File f = new File(fullFilePath);
                boolean existing = f.exists();
                if (existing) {
                    linearKitabClicked(holder);
                } else {
                    if (!NetworkUtilsKotlinKt.isNetworkAvailable(activity))
                        hafiziUtils.showToast(activity, noInternetMsg);
                    else {
                        if (!com.dorrovia.tos.common.Constants.IS_FILE_DOWNLOADING) {
                            holder.downloadLayout.setVisibility(View.VISIBLE);
                            holder.ivDownload.setVisibility(View.GONE);
                            setProgressBarHeight(holder);

                            TosDownloadManager.DownloadParams _params = new TosDownloadManager.DownloadParams(_url, BOOK_DIR, fileName);
                            getDownloadManager().start(_params, makeListener(holder));

                        } else {
                            KotlinHelperKt.showLongToast(mContext,com.melvolio.core_module.localization.Constants.localizedString.getAnotherFileDownloadingWait());
                        }
                    }
                }

            }
        };

        /**
         * Last measured top of the clicked row, as returned by Utils.getTop.
         */
        private int top=0;
        /**
         * A book with an empty URL shows a fixed alert. Otherwise a row whose top is below 250 is
         * scrolled into place, and the open is posted so it runs after that layout pass, when the
         * row's new top is stored in topValue.
         */
        private void linearKitabClicked(TaskItemViewHolder holder) {
            log.e("online but downloaded book ");
            if (books.get(holder.position).getDownloadUrl().isEmpty()) {
                com.melvolio.book_module.utility.Utils.showAlert(activity, "", "\u09a6\u09c1\u0983\u0996\u09bf\u09a4, \u09ac\u0987\u099f\u09bf \u09aa\u09be\u0993\u09af\u09bc\u09be \u09af\u09be\u09af\u09bc\u09a8\u09bf");
            } else {
                CURRENT_DOWNLOAD_POSITION = holder.position;

                top = com.melvolio.book_module.utility.Utils.getTop(holder.itemView);
                if(top<250){
                    layoutManager.scrollToPosition(holder.position);
                }

                recyclerView.post(() -> {
                    top = com.melvolio.book_module.utility.Utils.getTop(holder.itemView);
                    topValue = top;
                    // downloadBook opens the file, or starts a DownloadTask if the file is missing
                    // by then.
                    downloadBook(books.get(CURRENT_DOWNLOAD_POSITION));
                });
            }

        }

        /**
         * Saves the downloaded state of the item's file and notifies the matching handler.
         *
         * @param holder   -> Reference to the RowView Holder of an item.
         * @param setState -> true when the file was downloaded, false when it was cleared.
         */
        private void fileDownloaded(TaskItemViewHolder holder, boolean setState) {

            // Falls back to the application context when the row has none. The key is "is_" +
            // fileName + "_file_downloaded", so a.pdf gives "is_a.pdf_file_downloaded".
            Context context = holder.itemView.getContext();
            com.melvolio.core_module.Utils.putBoolean(context != null ? context : CoreApp.Companion.getAppContext(), String.format("is_%s_file_downloaded", holder.fileName), setState);

            // A new Message goes to the download handler for true and to the delete handler for
            // false; both carry the bind position.
            Message message = new Message();
            Bundle bundle = new Bundle();
            if (setState) {
                bundle.putBoolean("has_download_succeeded", true);
                bundle.putString("file_name", holder.fileName);
                bundle.putInt("file_position", holder.position);
                message.setData(bundle);
                myBookDownloadHandler.sendMessage(message);
            } else {
                bundle.putBoolean("has_delete_succeeded", true);
                bundle.putInt("file_position", holder.position);
                message.setData(bundle);
                myBookDeleteHandler.sendMessage(message);
            }
        }

        /**
         * {@link RecyclerView.ViewHolder}
         */
        class TaskItemViewHolder extends RecyclerView.ViewHolder {
            private final MaterialCardView cardView;
            private final ViewGroup kitabImageLayout;
            private final AppCompatImageView ivKitab;
            private final AppCompatImageView ivKitabBox;
            private final TextView tvKitabName, tvAuthorName;
            private final AppCompatImageView ivDownload;
            private final AppCompatImageView ivDownloaded;

            private final CardView cardViewDownload;
            public RelativeLayout downloadLayout;
            public AppCompatImageView ivAction;
            public AppCompatImageView ivClose;
            public TextView tvTaskStatus;
            private final ProgressBar pbTask;
            private final TextView tvOutOfSize;
            final View viewLeft, viewCenter;


            TaskItemViewHolder(View itemView) {
                super(itemView);
                cardViewDownload = itemView.findViewById(R.id.cardViewDownload);
                cardView = itemView.findViewById(R.id.cardView);
                kitabImageLayout = itemView.findViewById(R.id.kitabImageLayout);
                ivKitab = itemView.findViewById(R.id.imgKitab);
                ivKitabBox = itemView.findViewById(R.id.imgKitabBox);
                tvKitabName = itemView.findViewById(R.id.tvKitabName);
                tvAuthorName = itemView.findViewById(R.id.tvAuthorName);
                ivDownload = itemView.findViewById(R.id.ivDownload);
                ivDownloaded = itemView.findViewById(R.id.ivDownloaded);
                downloadLayout = itemView.findViewById(R.id.downloadLayout);
                ivAction = itemView.findViewById(R.id.ivAction);
                ivClose = itemView.findViewById(R.id.ivClose);
                tvTaskStatus = itemView.findViewById(R.id.tvTaskStatus);
                pbTask = itemView.findViewById(R.id.pbTask);
                tvOutOfSize = itemView.findViewById(R.id.tvOutOfSize);
                viewLeft = itemView.findViewById(R.id.viewLeft);
                viewCenter = itemView.findViewById(R.id.viewCenter);

            }

            /**
             * Bind position, not the adapter's live position; the listeners and handlers use it to
             * index books.
             */
            private int position;
            private int actualId;
            private String fileName;
            private Book book;

            void update(int actualId, int position, String fileName, Book book) {
                this.actualId = actualId;
                this.position = position;
                this.fileName = fileName;
                this.book = book;
            }

            /**
             * Manage the Downloaded File.
             *
             * @param isServerUpdate Is eligible for server update or not.
             */
            void updateDownloaded(boolean isServerUpdate) {
                // Switches the button to DELETE. With isServerUpdate true and the activity active,
                // it also shows a toast and reports to the server; onBindViewHolder passes false,
                // so rebinding never reports again.
                pbTask.setProgress(1);
                tvOutOfSize.setVisibility(View.GONE);
                tvTaskStatus.setText(R.string.status_completed);
                //The current state is kept in the progress bar's tag.
                ((PtrrvAdapter.TaskItemViewHolder) ivAction.getTag()).pbTask.setTag(STATES.DELETE);
                ivAction.setImageResource(R.drawable.ic_delete);
                if (isServerUpdate) {
                    if (KotlinHelperKt.isActivityActive(activity)) {
                        ViewHelperKt.showDownloadedKitabToast(activity, hafiziUtils);
                        afterDownloadCompletedSendServer(actualId);
                    }
                }

            }

            /**
             * Manage the file that is not downloaded.
             */
            void updateNotDownloaded(final TosDownloadManager.Status status, final long soFar, final long total, Book book) {
                // The percent uses float division: 2,500,000 of 10,000,000 bytes gives 25. When
                // either size is 0, the bar shows 0 and the size text is hidden.
                if (soFar > 0 && total > 0) {
                    final int percent = (int) (soFar / (float) total * 100);
                    pbTask.setProgress(percent);
                    try {
                        tvOutOfSize.setVisibility(View.VISIBLE);
                        tvOutOfSize.setText(String.format("%.02f/%.02f MB", com.melvolio.book_module.utility.Utils.convertSize(soFar), com.melvolio.book_module.utility.Utils.convertSize(total)));
                    } catch (Exception ignored) {
                        tvOutOfSize.setVisibility(View.GONE);
                    }
                } else {
                    pbTask.setProgress(0);
                    tvOutOfSize.setVisibility(View.GONE);
                }


                // Error and paused get their own labels; every other status reads as not
                // downloaded.
                if (status == TosDownloadManager.Status.ERROR) {
                    tvTaskStatus.setText(R.string.status_error);
                } else if (status == TosDownloadManager.Status.PAUSED) {
                    tvTaskStatus.setText(R.string.status_paused);
                } else {
                    tvTaskStatus.setText(R.string.status_not_downloaded);
                }

                ((PtrrvAdapter.TaskItemViewHolder) ivAction.getTag()).pbTask.setTag(STATES.START);
                ivAction.setImageResource(R.drawable.ic_start);
            }

            /**
             * Manage the total size of Downloading.
             */
            void updateDownloading(TosDownloadManager.Status status, final long soFar, final long total, Book book) {
                // With an unknown total of 0, progress is 0 and only the downloaded size is shown;
                // otherwise the text is "soFar/total MB".
                final int localProgress = total > 0 ? (int) (soFar / (float) total * 100) : 0;

                pbTask.setProgress(localProgress);
                try {
                    tvOutOfSize.setVisibility(View.VISIBLE);
                    if (total == 0) {
                        tvOutOfSize.setText(String.format("%.02f MB", com.melvolio.book_module.utility.Utils.convertSize(soFar)));
                    } else {
                        tvOutOfSize.setText(String.format("%.02f/%.02f MB", com.melvolio.book_module.utility.Utils.convertSize(soFar), com.melvolio.book_module.utility.Utils.convertSize(total)));
                    }

                } catch (Exception ignored) {
                    tvOutOfSize.setVisibility(View.GONE);
                }
                // Any status not listed, such as one passed from the started callback, shows the
                // started label.
                if (status == TosDownloadManager.Status.PENDING) {
                    tvTaskStatus.setText(R.string.status_pending);
                } else if (status == TosDownloadManager.Status.CONNECTED) {
                    tvTaskStatus.setText(R.string.status_connected);
                } else if (status == TosDownloadManager.Status.DOWNLOADING) {
                    tvTaskStatus.setText(R.string.status_progress);
                } else {
                    tvTaskStatus.setText(R.string.status_started);
                }
                ((PtrrvAdapter.TaskItemViewHolder) ivAction.getTag()).pbTask.setTag(STATES.PAUSE);
                ivAction.setImageResource(R.drawable.ic_pause_book);
            }
        }
    }

    private void setProgressBarHeight(PtrrvAdapter.TaskItemViewHolder holder){
    }


    /*
     *
     * Theme implemented methods
     * */
    private void loadTheme() {
        // Colors come from the cached color model, so getColorModel must already work, which needs
        // activity set.
        int bgColor = getColorModel().getBackgroundColorInt();
        int titleColor = getColorModel().getBackgroundTitleColorInt();
        int titleColorLight = getColorModel().getBackgroundTitleColorLightInt();

        parentLayout.setBackgroundColor(bgColor);
        tvAuthor.setTextColor(titleColorLight);
        ImageViewCompat.setImageTintList(ivAuthor, ColorStateList.valueOf(titleColor));

        tvCategory.setTextColor(titleColorLight);
        ImageViewCompat.setImageTintList(ivCategory, ColorStateList.valueOf(titleColor));

        etSearch.setTextColor(titleColor);
        etSearch.setHintTextColor(titleColorLight);
        ImageViewCompat.setImageTintList(ivSearch, ColorStateList.valueOf(titleColor));
        // Reuses the same ripple setup as onResume, so the first display already has themed
        // backgrounds.
        setMenuBackground();

        binding.notFound.tvNoBookmarkMessage.setTextColor(getColorModel().getBackgroundTitleColorInt());
        binding.notFound.tvNoBookmarkText.setTextColor(getColorModel().getBackgroundTitleColorInt());

    }

    /**
     * Each theme helper is created on first use and then reused.
     */
    private DrawableUtils getDrawableUtils() {
        if (drawableUtils == null)
            drawableUtils = new DrawableUtils();
        return drawableUtils;
    }

    private ColorUtils getColorUtils() {
        if (colorUtils == null)
            colorUtils = new ColorUtils();
        return colorUtils;
    }

    /**
     * The color model is built once from the activity, so a later theme change shows only after
     * the fragment is recreated.
     */
    private ColorModel getColorModel() {
        if (colorModel == null) {
            colorModel = getColorUtils().initColorModel(activity);
        }
        return colorModel;
    }

    private ImageUtils getImageUtils() {
        if (imageUtils == null)
            imageUtils = new ImageUtils();
        return imageUtils;
    }

    /**
     * The theme counts as light when ColorUtils judges the background color light; isDarkTheme is
     * its exact opposite.
     */
    private boolean isLightTheme() {
        return getColorUtils().willBeLight(getColorModel().getBackgroundColorInt());
    }

    private boolean isDarkTheme() {
        return !isLightTheme();
    }

    /**
     * Get PlaceHolderBitmap
     *
     * @param invert is invert not.
     * @return {@link Bitmap}
     */
    private Bitmap getPlaceholderBitmap(boolean invert) {
        // Cached after the first call; the invert argument of later calls is ignored.
        if (placeholderBitmap == null) {
            placeholderBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.ic_cover);
            if (invert) placeholderBitmap = getImageUtils().changeBitmap(placeholderBitmap, ImageUtils.INVERT);
        }
        return placeholderBitmap;
    }

    /**
     * Get PlaceHolderDrawable
     *
     * @param invert is invert not
     * @return {@link Drawable}
     */
    private Drawable getPlaceholderDrawable(boolean invert) {
        if (placeholderDrawable == null) {
            placeholderDrawable = AppCompatResources.getDrawable(activity, R.drawable.ic_cover);
            // The cached drawable is passed to invertDrawable, and that same object is handed to
            // every row through the cache.
            if (invert && placeholderDrawable != null) getImageUtils().invertDrawable(placeholderDrawable);
        }
        return placeholderDrawable;
    }
}
