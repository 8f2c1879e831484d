/*
 * Shows an online, paged grid of books fetched as JSON with Volley, filtered by author, category
 * and search text, and lets the user download each book's PDF and open it. Server pages are parsed
 * by parseKitabList into Book objects in the shared books list, which the nested PtrrvAdapter
 * renders. The fields currentPage, isSearchQuery, authorId, categoryId and additionalQuery decide
 * which URL the next refresh or load-more request uses. Downloads take two routes. A card tap
 * starts a FileDownloader task, tracked by the TasksManager singleton and routed back to its row
 * through the task's tag. downloadBook starts a DownloadTask that replies through
 * bookDownloadHandler. Main-thread Handlers take download and delete results, refresh rows and
 * record finished books through Utils.writeJSONObject.
 */
package com.melvolio.books;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ImageSpan;
import android.util.Log;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.core.widget.ImageViewCompat;
import androidx.core.widget.TextViewCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.melvolio.muslim_bangla.application.MuslimBanglaApp;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.lorsano.AppCompatActivityOrientation;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.gson.Gson;
import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloadConnectListener;
import com.liulishuo.filedownloader.FileDownloadListener;
import com.liulishuo.filedownloader.FileDownloadSampleListener;
import com.liulishuo.filedownloader.FileDownloader;
import com.liulishuo.filedownloader.model.FileDownloadStatus;
import com.liulishuo.filedownloader.util.FileDownloadUtils;
import com.melvolio.R;
import com.melvolio.books.dropdown.DropDownAuthorItem;
import com.melvolio.books.dropdown.DropDownCategoryItem;
import com.melvolio.books.dropdown.DropDownList;
import com.melvolio.books.dropdown.DropdownRecyclerAdapter;
import com.melvolio.books.model.kitab.Kitab;
import com.melvolio.books.model.kitab.KitabAuthor;
import com.melvolio.books.model.kitab.KitabCategory;
import com.melvolio.books.model.kitab.KitabRow;
import com.melvolio.books.tasks.DownloadTask;
import com.melvolio.books.utility.Constants;
import com.melvolio.books.utility.Files;
import com.melvolio.books.utility.Keys;
import com.melvolio.books.utility.UrlsParams;
import com.melvolio.books.utility.Utils;
import com.melvolio.books.utility.recylerview.DemoLoadMoreView;
import com.melvolio.books.utility.recylerview.PtrrvBaseAdapter;
import com.melvolio.common.ErrorLogHandler;
import com.melvolio.core_module.theme.ColorModel;
import com.melvolio.core_module.theme.ColorUtils;
import com.melvolio.core_module.theme.DrawableUtils;
import com.melvolio.core_module.theme.StatusNavigation;
import com.melvolio.counter.CounterAction;
import com.melvolio.databinding.ActivityBookListBinding;
import com.melvolio.feedback.FeedbackActivity;
import com.melvolio.pdf.necessary.utils.ImageUtils;
import com.melvolio.question.FrequentlyAskedQuestionActivity;
import com.utils.KotlinUtils;
import com.utils.pdf.PdfViewer;
import com.utils.recyclerview.ptrrv.PullToRefreshRecyclerView;
import com.utils.volley.VolleyClass;
import com.yarolegovich.lovelydialog.LovelyInfoDialog;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.lang.ref.WeakReference;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;

public class BookListActivity extends AppCompatActivityOrientation {

    private Typeface fontBangla;
    com.dorrovia.tos.hafizi_quran.utils.Utils hafiziUtils;

    private RequestQueue requestQueue;
    private LinearLayout parentLayout;
    /**
     * Last measured top offset of the tapped card, set in linearKitabClicked just before
     * downloadBook runs.
     */
    public int topValue = 0;
    private TextView mTitle;
    private Toolbar toolbar;
    private PullToRefreshRecyclerView recyclerView;
    private PtrrvAdapter ptrrvAdapter;
    private RecyclerView.LayoutManager layoutManager;
    /**
     * Card width in pixels, computed once in initViews from the screen width; onBindViewHolder
     * also derives the card height from it.
     */
    private int width;
    private Dialog dialog;
    private DropdownRecyclerAdapter dropdownRecyclerAdapter;
    private ArrayList<DropDownAuthorItem> bookAuthorItems;
    private ArrayList<DropDownCategoryItem> bookCategoryItems;
    private LinearLayout authorsLayout, categoriesLayout;
    private TextView tvAuthor, tvCategory;
    private EditText etSearch;
    private ImageView ivSearch;
    /**
     * url is the last list URL built. authorId, categoryId and additionalQuery stay empty when no
     * filter applies, and getSearchUrl adds a parameter only for non-empty values.
     */
    private String url, authorId = "", categoryId = "", additionalQuery = "";
    private ProgressDialog progressDialog;
    /**
     * HAS_DOWNLOAD_STARTED lets downloadBook run only one DownloadTask at a time. Both download
     * handlers clear it when a result arrives, whether or not it succeeded.
     */
    private boolean HAS_DOWNLOAD_STARTED = false, HAS_PERMISSION_REQUESTED = false;
    private ActivityBookListBinding binding;
    /**
     * Rows shown by the adapter, index-aligned with adapter positions. parseKitabList and
     * loadOfflineBooks refill it, so the positions stored in holders and in
     * CURRENT_DOWNLOAD_POSITION index into it.
     */
    private ArrayList<Book> books = new ArrayList<>();
    /**
     * Next server page to request. It is reset to 1 for a fresh list and incremented after each
     * parsed page.
     */
    private int currentPage = 1;
    /**
     * True when load-more should continue with the filtered search URL rather than the plain list
     * URL.
     */
    private boolean isSearchQuery = false;

    private View statusBarBackground;
    private BookListActivity activity;
    private com.melvolio.tasbih.utils.Utils tasbihUtils;
    /**
     * Position of the book most recently tapped or long-pressed, -1 until then. The permission
     * callback and bookDownloadHandler read the book at this position.
     */
    private int CURRENT_DOWNLOAD_POSITION = -1;
    private DrawableUtils drawableUtils;
    private ColorUtils colorUtils;
    private ColorModel colorModel;
    private Bitmap placeholderBitmap;
    private Drawable placeholderDrawable;
    private ImageUtils imageUtils;

    private static final int REQUEST_CODE = 12;
    private FloatingActionButton fabBookRequest;
    private FabHelper fabHelper;

    /**
     * Receives the message fileDownloaded sends after a FileDownloader task completes. On success
     * it refreshes only that row and records the book through Utils.writeJSONObject, using the
     * position carried in the message; a JSONException is only logged. Either way it clears
     * HAS_DOWNLOAD_STARTED.
     */
    Handler myBookDownloadHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            Bundle data = msg.getData();
            boolean isDownloadSucceeded = data.getBoolean("has_download_succeeded");
            Log.i("DREG", "isDownloadSucceeded: " + isDownloadSucceeded);
            if (isDownloadSucceeded) {
                String fileName = data.getString("file_name");
                int currentPosition = data.getInt("file_position");
                ptrrvAdapter.notifyItemChanged(currentPosition);
                Log.i("DREG", "handleMessage: " + fileName);
                Log.e("devuser", " " + books.get(currentPosition).getId());
                try {
                    Book book = books.get(currentPosition);
                    Log.d("DREG_BOOK", "book thumbnail: " + book.getThumbnail());
                    Utils.writeJSONObject(BookListActivity.this,
                            book.getId(),
                            book.getAuthor(),
                            book.getTitle(),
                            book.getDownloadUrl(),
                            book.getThumbnail());
                    Log.e("DREG_BOOK", "Book Write");
                } catch (JSONException e) {
                    Log.d("DREG_BOOK", (Thread.currentThread().getStackTrace()[2].getLineNumber() + ". Book WriteError: " + e.getMessage()));
                    e.printStackTrace();
                }
            }
            HAS_DOWNLOAD_STARTED = false;
        }
    };

    /**
     * Called back once DropDownList has loaded the authors asynchronously; it builds the author
     * filter on the main thread.
     */
    private final Handler authorsAPIHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            setDropdownAuthors();
        }
    };

    /**
     * Same as the author handler, for the category filter once DropDownList has loaded the
     * categories.
     */
    private final Handler categoriesAPIHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            setDropdownCategories();
        }
    };

    private boolean HAS_DELETE_SUCCEEDED = false;

    /**
     * Result of Utils.deleteKitab from the long-press delete. On success the whole list rebinds,
     * because the message carries no position.
     */
    private final Handler bookDeleteHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            Bundle data = msg.getData();
            boolean isDeleteSucceeded = data.getBoolean("has_delete_succeeded");
            if (isDeleteSucceeded) {
                ptrrvAdapter.notifyDataSetChanged();
            }
            HAS_DELETE_SUCCEEDED = false;
        }
    };

    private ImageButton offlineImageButton;

    /**
     * Result handler for the DownloadTask started by downloadBook. The message carries no
     * position, so the row and book come from CURRENT_DOWNLOAD_POSITION, which must not change
     * before the download ends. On success it records the book and opens the PDF viewer.
     */
    Handler bookDownloadHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            Bundle data = msg.getData();
            boolean isDownloadSucceeded = data.getBoolean("has_download_succeeded");
            Log.i("DREG", "isDownloadSucceeded: " + isDownloadSucceeded);
            if (isDownloadSucceeded) {
                String fileName = data.getString("file_name");
                ptrrvAdapter.notifyItemChanged(CURRENT_DOWNLOAD_POSITION);
                Log.d("DREG", "handleMessage: " + fileName);
                Book book = books.get(CURRENT_DOWNLOAD_POSITION);
                try {
                    Log.d("DREG_BOOK", "book thumbnail: " + book.getThumbnail());
                    Utils.writeJSONObject(BookListActivity.this,
                            book.getId(),
                            book.getAuthor(),
                            book.getTitle(),
                            book.getDownloadUrl(),
                            book.getThumbnail());
                    Log.d("DREG_BOOK", "Book Write");
                } catch (JSONException e) {
                    Log.d("DREG_BOOK", (Thread.currentThread().getStackTrace()[2].getLineNumber() + ". Book WriteError: " + e.getMessage()));
                    e.printStackTrace();
                }
                PdfViewer.openKitabPDF(activity, book);
            }
            HAS_DOWNLOAD_STARTED = false;
        }
    };

    /**
     * Result of fileDownloaded(holder, false) after a delete or cancel from a row's buttons. Only
     * that row rebinds, using the carried position.
     */
    private final Handler myBookDeleteHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            Bundle data = msg.getData();
            boolean isDeleteSucceeded = data.getBoolean("has_delete_succeeded");
            int currentPosition;
            if (isDeleteSucceeded) {
                currentPosition = data.getInt("file_position");
                ptrrvAdapter.notifyItemChanged(currentPosition);
            }
            HAS_DELETE_SUCCEEDED = false;
        }
    };
    private ImageView ivCategory;
    private ImageView ivAuthor;
    private AppCompatImageView ivRefresh;
    private AppCompatImageView infoIcon;
    /**
     * Every KitabRow received since the last clearing fetch. Its size, compared with the server's
     * total count, tells parseKitabList whether more pages remain.
     */
    private final List<KitabRow> allKitabRowList = new ArrayList<>();

    /**
     * Order matters here. initViews must run before the dropdown setup, the direct-search block
     * and loadTheme, because all of them use the search-bar views it looks up.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = this;
        hafiziUtils = new com.dorrovia.tos.hafizi_quran.utils.Utils();
        fontBangla = Typeface.createFromAsset(getAssets(), Constants.FONT_LOCALIZED);
        // Sets FileDownloader's default save folder to the same books folder that downloadBook and
        // checkFileExists look in.
        FileDownloadUtils.setDefaultSaveRootPath(Files.Dirs.STORAGE_DIRECTORY_BOOKS);
        requestQueue = Volley.newRequestQueue(activity);
        binding = ActivityBookListBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        parentLayout = findViewById(com.melvolio.namajtime.R.id.parentLayout);
        ivAuthor = findViewById(R.id.ivAuthor);
        ivCategory = findViewById(R.id.ivCategory);
        statusBarBackground = findViewById(R.id.status_bg);
        // Sizes the status-bar background strip to the real status bar height.
        statusBarBackground.getLayoutParams().height = com.utils.Utils.getStatusBarHeight(activity);
        com.utils.Utils.setStatusBarHeightWithTransparency(activity, statusBarBackground);
        toolbar = findViewById(com.melvolio.namajtime.R.id.app_bar);
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayShowTitleEnabled(false);
        }
        mTitle = findViewById(R.id.toolbarTitle);
        Utils.setMyToolbarBanglaText(mTitle, getResources().getString(R.string.books));
        initViews();

        // DropDownList keeps the authors in a static list across screens. When that list is empty,
        // it is fetched and authorsAPIHandler calls setDropdownAuthors later; otherwise the cached
        // list is used at once. A null list leaves the author box with no click listener.
        if (DropDownList.dropDownAuthorItems != null) {
            if (DropDownList.dropDownAuthorItems.size() == 0) {
                DropDownList.setDropDownAuthorItems(activity, authorsAPIHandler);
            } else {
                setDropdownAuthors();
            }
        }

        // Same pattern for categories, with categoriesAPIHandler as the callback.
        if (DropDownList.dropDownCategoryItems != null) {
            if (DropDownList.dropDownCategoryItems.size() == 0) {
                DropDownList.dropDownCategoryItems.clear();
                DropDownList.setDropDownCategoryItems(activity, categoriesAPIHandler);
            } else {
                setDropdownCategories();
            }
        }

        offlineImageButton = findViewById(R.id.offlineButton);
        offlineImageButton.setBackgroundResource(R.drawable.ic_offline);
        offlineImageButton.setVisibility(View.VISIBLE);
        offlineImageButton.setOnClickListener(view -> {
            //show kitab section
            Intent intent = new Intent(BookListActivity.this, BookListActivityOffline.class);
            Bundle mBundle = new Bundle();
            mBundle.putBoolean(Keys.WILL_SHOW_ONLINE_OFFLINE_BUTTON, true);
            intent.putExtras(mBundle);
            BookListActivity.this.startActivity(intent);
        });

        // Handles a direct category search from the intent: the passed category becomes the filter
        // and page 1 is fetched filtered. initViews checks the same extras and skips its
        // unfiltered first fetch in this case, so only one request fills the list.
        if (getIntent() != null) {
            if (getIntent().getStringExtra(com.utils.Constants.BOOKCATID) != null && getIntent().getBooleanExtra(com.utils.Constants.ISDIRECTSEARCH, false)) {
                tvCategory.setText(getIntent().getStringExtra(com.utils.Constants.BOOKCATNAME), TextView.BufferType.NORMAL);
                categoryId = getIntent().getStringExtra(com.utils.Constants.BOOKCATID);
                isSearchQuery = true;
                fetchSearchResult(true, true);
            }
        }

        com.utils.Utils.showBannerAd(this);
        // Binds the download service and listens for connect and disconnect so rows can rebind
        // once statuses are readable. The weak reference keeps the singleton from holding this
        // activity alive.
        TasksManager.getImpl().onCreate(new WeakReference<>(this));
        // Shows the book info dialog on every creation, styled with the theme colors.
        setAlertInfo();

        loadTheme();
    }

    private void onBookRequestClicked(View view) {
        onBookRequest();
    }

    /**
     * Below Lollipop the request goes through the Gmail feedback helper. Otherwise an empty stored
     * user response means the user is not logged in, so a login request is started with request
     * code 2319; onActivityResult opens the feedback form when that returns OK.
     */
    void onBookRequest() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            // Gmail
            com.utils.Utils.feedbackGmail(this);
        } else {
            if (Utils.isEmpty(KotlinUtils.Companion.getUserResponseStr(this))) {
                String title = "ফিডব্যাক পাঠানোর জন্য অ্যাপে লগইন থাকা আবশ্যক। " +
                        "আপনি কি লগইন করতে চান?";
                com.utils.Utils.authenticationRequest(activity, title, true, 2319);
            } else {
                startFeedbackActivity();
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            if (requestCode == 2319) {
                startFeedbackActivity();
            }
            if (requestCode == 2314) {
                KotlinUtils.saveTime(this, com.utils.Constants.FEEDBACK_BUTTON_LOAD_TIME_BOOK_REQUEST);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    if (fabHelper != null) {
                        fabHelper.fabVisibilityGone();
                    }
                } else {
                    if (fabBookRequest != null) {
                        fabBookRequest.setVisibility(View.GONE);
                    }
                }
            }
        }
    }

    /**
     * Opens the feedback form as a book request, passing author names taken from bookAuthorItems,
     * which setDropdownAuthors fills. Empty names and the fixed label compared in the loop are
     * left out. The result comes back under request code 2314.
     */
    private void startFeedbackActivity() {
        Intent intent = new Intent(activity, FeedbackActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("feedback_type", "feedback_type_book_request");
        ArrayList arrayList = new ArrayList<>();
        for (DropDownAuthorItem item : bookAuthorItems) {
            String author = item.getAuthor();
            if (!Utils.isEmpty(author) && !author.equals("সকল লেখক")) {
                arrayList.add(author);
            }
        }
        bundle.putSerializable("feedback_items", arrayList);
        bundle.putBoolean("will_show_frequently_ask_questions", true);
        intent.putExtras(bundle);
        startActivityForResult(intent, 2314);
    }

    @Override
    protected void onResume() {
        super.onResume();
        String SCREEN_LABEL = "Book|Kitab";
        FirebaseAnalytics.getInstance(activity).setCurrentScreen(activity, SCREEN_LABEL, null);

        setMenuBackground();
    }

    /**
     * Applies one bordered drawable built from the title color to the author box, category box and
     * search field. It is called from onResume and loadTheme so the boxes follow the current
     * theme.
     */
    private void setMenuBackground() {
        int backColor = getColorModel().getBackgroundTitleColorInt();
        GradientDrawable background = getDrawableUtils().getDrawable(Color.TRANSPARENT, com.utils.Utils.dpToPx(5), backColor, com.utils.Utils.dpToPx(1));
        authorsLayout.setBackground(background);
        categoriesLayout.setBackground(background);
        etSearch.setBackground(background);
    }

    private void setAlertInfo() {
        int topColor = getColorModel().getToolbarColorInt();
        int titleColor = getColorModel().getToolbarTitleColorInt();
        int buttonColor = ContextCompat.getColor(activity, R.color.black);
        int colorTitle = ContextCompat.getColor(activity, R.color.black_title);
        int colorMessage = ContextCompat.getColor(activity, R.color.black_subtitle);
        int iconInt = R.drawable.ic_info_outline_white_36dp;
        Drawable drawable = AppCompatResources.getDrawable(activity, iconInt);
        // The icon is tinted with the toolbar title color to contrast with the toolbar-colored top
        // band; the title and message get fontBangla through setInfoText.
        drawable = getDrawableUtils().getImageDrawable(drawable, titleColor);
        new LovelyInfoDialog(this)
                .setTopColor(topColor)
                .setIcon(drawable)
                .setNotShowAgainOptionEnabled(0)
                .setNotShowAgainOptionChecked(false)
                .setTitle(R.string.book_info_title)
                .setMessage(R.string.book_info_message)
                .configureTitleView(tv -> setInfoText(tv, android.R.style.TextAppearance_Large, colorTitle))
                .configureMessageView(tv -> setInfoText(tv, android.R.style.TextAppearance_Medium, colorMessage))
                .setConfirmButtonColor(buttonColor)
                .setConfirmButtonText(com.melvolio.core_module.localization.Constants.localizedString.getOk())
                .show();
    }

    private void setInfoText(final TextView tv, final int textAppearance, final int color) {
        TextViewCompat.setTextAppearance(tv, textAppearance);
        tv.setTypeface(fontBangla);
        tv.setTextColor(color);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            Log.d("DREG", "Permission: " + permissions[0] + "was " + grantResults[0]);
            if (CURRENT_DOWNLOAD_POSITION != -1)
            downloadBook(books.get(CURRENT_DOWNLOAD_POSITION));
        } else {
            Toast.makeText(activity, "File cannot be downloaded without granting permission.", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Builds the search bar, the refresh and info buttons and the pull-to-refresh grid, then loads
     * the first page. With a network, page 1 is requested unless a direct search from the intent
     * will load it; without one, the stored offline books are shown.
     */
    private void initViews() {
        initSearchBar();
        progressDialog = Utils.getProgressDialog(activity);
        books = new ArrayList<>();

        ivRefresh = findViewById(R.id.ivRefresh);

        infoIcon = findViewById(R.id.infoIcon);
        // The refresh button is shown only when a network is available at start.
        if (com.utils.Utils.isNetworkAvailable(activity)) {
            ivRefresh.setVisibility(View.VISIBLE);
        } else {
            ivRefresh.setVisibility(View.GONE);
        }
        infoIcon.setVisibility(View.VISIBLE);

        infoIcon.setOnClickListener(view -> {
            Intent intent = new Intent(BookListActivity.this, FrequentlyAskedQuestionActivity.class);
            startActivity(intent);
        });

        // The refresh button drops all filters and reloads page 1 unfiltered. reInitSearchBar runs
        // only after a successful response, so a failed request leaves the old filters and list in
        // place. parseKitabList with clear=true then replaces the list.
        ivRefresh.setOnClickListener(view -> {
            if (!com.utils.Utils.isNetworkAvailable(activity)) {
                hafiziUtils.showToast(activity, getResources().getString(R.string.no_internet_bn));
                return;
            }
            isSearchQuery = false;
            if (com.utils.Utils.isNetworkAvailable(activity)) {
                progressDialog.show();
                // currentPage returns to 1 here, and parseKitabList raises it to 2 once this
                // unpaged first response is parsed.
                currentPage = 1;
                url = UrlsParams.URL.URL_FETCH_KITABS;
                Log.d("DREG_URL_FETCH_BOOKS", "url: " + url);
                StringRequest request = new StringRequest(StringRequest.Method.GET, url, response -> {
                    reInitSearchBar();
                    parseKitabList(response, true);
                    progressDialog.dismiss();
                }, error -> {
                    progressDialog.dismiss();
                });
                requestQueue.add(request);
            } else {
                loadOfflineBooks();
            }
        });

        recyclerView = findViewById(R.id.book_pull_refresh_recyclerview);
        recyclerView.setSwipeEnable(true);
        recyclerView.setColorSchemeResources(R.color.accentColorBook);

        DemoLoadMoreView loadMoreView = new DemoLoadMoreView(this, recyclerView.getRecyclerView());
        loadMoreView.setLoadmoreString(getResources().getString(R.string.loadmore));
        loadMoreView.setLoadMorePadding(100);

        // Two columns. linearKitabClicked later scrolls this manager to a tapped card.
        layoutManager = new GridLayoutManager(getApplicationContext(), 2);
        recyclerView.setLayoutManager(layoutManager);

        // Pull-to-refresh reloads page 1 with the current filters and search text. No progress
        // dialog is shown, since the swipe spinner is already visible; fetchSearchResult stops the
        // spinner on both response and error. Offline, the spinner is stopped at once.
        recyclerView.setOnRefreshListener(() -> {
            if (com.utils.Utils.isNetworkAvailable(activity)) {
                isSearchQuery = true;
                additionalQuery = etSearch.getText().toString();
                fetchSearchResult(true, false);
            } else {
                recyclerView.setRefreshing(false);
                Toast.makeText(activity, getResources().getString(R.string.no_internet_bn), Toast.LENGTH_SHORT).show();
            }
        });

        // Load-more requests currentPage, which parseKitabList has already advanced past the last
        // loaded page. For example, after page 1 is parsed currentPage is 2, so the plain URL ends
        // with "&" + PAGE + "=2". In search mode the same page goes into getSearchUrl. A network
        // error is ignored; offline, loading is ended.
        recyclerView.setPagingableListener(() -> {
            if (com.utils.Utils.isNetworkAvailable(activity)) {
                if (!isSearchQuery) {
                    url = UrlsParams.URL.URL_FETCH_KITABS + "&" + UrlsParams.Params.PAGE + "=" + currentPage;
                } else {
                    url = getSearchUrl();
                }
                Log.i("DREG", "onLoadMoreItems: " + url);
                StringRequest request = new StringRequest(StringRequest.Method.GET, url,
                        response -> parseKitabList(response, false),
                        error -> {
                        });
                requestQueue.add(request);
            } else {
                recyclerView.onFinishLoading(false, false);
            }
        });

        recyclerView.setRefreshing(false);
        View header = View.inflate(this, R.layout.header, null);
        recyclerView.addHeaderView(header);
        View emptyView = View.inflate(this, R.layout.empty_view, null);
        recyclerView.setEmptyView(emptyView);
        recyclerView.removeHeader();
        recyclerView.setLoadMoreFooter(loadMoreView);

        // Card width is the screen width divided by 2.7. On a 1080 px wide display, 1080 / 2.7 =
        // 400 px wide, and onBindViewHolder makes the card 400 * 1.4 = 560 px tall.
        // Resources.getSystem() reports the whole display, not this window.
        width = (int) (Resources.getSystem().getDisplayMetrics().widthPixels / 2.7);
        ptrrvAdapter = new PtrrvAdapter(this);
        recyclerView.setAdapter(ptrrvAdapter);
        // Ends the initial loading state; parseKitabList later passes its own more-pages flag to
        // the same call.
        recyclerView.onFinishLoading(true, false);

        if (com.utils.Utils.isNetworkAvailable(activity)) {
            url = UrlsParams.URL.URL_FETCH_KITABS;
            StringRequest request = new StringRequest(StringRequest.Method.GET, url,
                    response -> parseKitabList(response, true),
                    error -> {
                    });
            // Skipped for a direct category search from the intent, because onCreate fetches that
            // filtered list itself after initViews returns.
            if (getIntent() == null || getIntent().getStringExtra(com.utils.Constants.BOOKCATID) == null
                    || !getIntent().getBooleanExtra(com.utils.Constants.ISDIRECTSEARCH, false)) {
                requestQueue.add(request);
            }
        } else {
            loadOfflineBooks();
        }
    }

    /**
     * Builds the list URL for currentPage plus each non-empty filter. Example: currentPage 2,
     * additionalQuery "a b", authorId "7" and an empty categoryId give the base + "&" + PAGE +
     * "=2&q=a+b&author=7". Only the search text is URL-encoded; the ids are appended as they are.
     * If encoding throws, the page-only URL built first is returned.
     */
    private String getSearchUrl() {
        String myUrl = UrlsParams.URL.URL_FETCH_KITABS + "&" + UrlsParams.Params.PAGE + "=" + currentPage;
        try {
            String queryQ = !Utils.isEmpty(additionalQuery) ? ("&q=" + encoded(additionalQuery)) : "";
            String author = !Utils.isEmpty(authorId) ? ("&author=" + authorId) : "";
            String category = !Utils.isEmpty(categoryId) ? ("&category=" + categoryId) : "";
            String query = queryQ + author + category;
            myUrl = UrlsParams.URL.URL_FETCH_KITABS + "&" + UrlsParams.Params.PAGE + "=" + currentPage + query;
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return myUrl;
    }

    /**
     * UTF-8 is a charset every Java platform must support, so the checked exception does not occur
     * in practice.
     */
    private String encoded(String category) throws UnsupportedEncodingException {
        return URLEncoder.encode(category, "UTF-8");
    }

    /**
     * Only the search icon starts a text search; typing alone fetches nothing. The typed text
     * becomes additionalQuery, and page 1 is fetched with the current author and category filters.
     */
    private void initSearchBar() {
        authorsLayout = findViewById(R.id.authorsLayout);
        categoriesLayout = findViewById(R.id.categoriesLayout);

        tvAuthor = findViewById(R.id.tvAuthor);
        tvCategory = findViewById(R.id.tvCategory);
        etSearch = findViewById(R.id.etSearch);
        ivSearch = findViewById(R.id.ivSearch);

        ivSearch.setOnClickListener(view -> {
            isSearchQuery = true;
            additionalQuery = etSearch.getText().toString();
            fetchSearchResult(true, true);
        });
    }

    /**
     * Copies the non-empty authors from DropDownList only once; later calls reuse that copy. The
     * dialog list is built from it in the same order, so a tapped position is also an index into
     * bookAuthorItems.
     */
    private void setDropdownAuthors() {
        if (bookAuthorItems == null) {
            bookAuthorItems = new ArrayList<>();
            for (DropDownAuthorItem item : DropDownList.dropDownAuthorItems) {
                if (!Utils.isEmpty(item.getAuthor())) {
                    bookAuthorItems.add(item);
                }
            }
        }

        authorsLayout.setOnClickListener(view -> {
            ArrayList<String> list = new ArrayList<>();
            list.clear();

            for (int i = 0; i < bookAuthorItems.size(); i++) {
                list.add(bookAuthorItems.get(i).getAuthor());
            }

            showDropdownDialog(list, "author");
        });
    }

    /**
     * Categories are copied whole, without filtering, so dialog positions map directly onto
     * bookCategoryItems.
     */
    private void setDropdownCategories() {
        if (bookCategoryItems == null) {
            bookCategoryItems = new ArrayList<>();
            bookCategoryItems.addAll(DropDownList.dropDownCategoryItems);
        }

        categoriesLayout.setOnClickListener(view -> {
            ArrayList<String> list = new ArrayList<>();
            list.clear();

            for (int i = 0; i < bookCategoryItems.size(); i++) {
                list.add(bookCategoryItems.get(i).getText());
            }

            showDropdownDialog(list, "topics");
        });
    }

    /**
     * Dismisses any previous dialog first, because the field holds only the latest one.
     * whichCategory decides which list the tapped position indexes: "author" sets authorId and
     * "topics" sets categoryId. Either then fetches page 1 with all current filters. Html.fromHtml
     * turns entities in server text into characters.
     */
    private void showDropdownDialog(final ArrayList<String> mylist, final String whichCategory) {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }

        dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dropdown_dialog);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        RecyclerView ddRecyclerView = dialog.findViewById(R.id.ddRecyclerView);
        dropdownRecyclerAdapter = new DropdownRecyclerAdapter(activity, mylist, whichCategory);
        ddRecyclerView.setAdapter(dropdownRecyclerAdapter);
        ddRecyclerView.setLayoutManager(new LinearLayoutManager(activity));

        ItemClickSupport.addTo(ddRecyclerView).setOnItemClickListener(
                (recyclerView, position, v) -> {
                    dialog.dismiss();

                    if (whichCategory.equals("author")) {
                        tvAuthor.setText(
                                Html.fromHtml(bookAuthorItems.get(position).getAuthor()),
                                TextView.BufferType.NORMAL);
                        authorId = bookAuthorItems.get(position).getAuthorId();
                        isSearchQuery = true;
                        fetchSearchResult(true, true);
                    } else if (whichCategory.equals("topics")) {
                        tvCategory.setText(
                                Html.fromHtml(bookCategoryItems.get(position).getText()),
                                TextView.BufferType.NORMAL);
                        categoryId = bookCategoryItems.get(position).getCategoryId();
                        isSearchQuery = true;
                        fetchSearchResult(true, true);
                    }
                }
        );
        dialog.show();
    }

    /**
     * Resets both filters to the first entry of each list and clears the search text, so the
     * controls match an unfiltered list. A list that has not loaded yet keeps its current value.
     */
    private void reInitSearchBar() {
        if (bookAuthorItems != null && bookAuthorItems.size() > 0) {
            tvAuthor.setText(
                    Html.fromHtml(bookAuthorItems.get(0).getAuthor()),
                    TextView.BufferType.NORMAL);
            authorId = bookAuthorItems.get(0).getAuthorId();
        }
        if (bookCategoryItems != null && bookCategoryItems.size() > 0) {
            tvCategory.setText(
                    Html.fromHtml(bookCategoryItems.get(0).getText()),
                    TextView.BufferType.NORMAL);
            categoryId = bookCategoryItems.get(0).getCategoryId();
        }
        additionalQuery = "";
        etSearch.setText(additionalQuery);
        isSearchQuery = false;
    }

    /**
     * clear=true restarts at page 1 and replaces the list; clear=false appends. isDialogShow pairs
     * showing the progress dialog with dismissing it on both response and error. The swipe spinner
     * is stopped in both cases as well.
     */
    public void fetchSearchResult(final boolean clear, final boolean isDialogShow) {
        if (isDialogShow) progressDialog.show();
        if (clear) currentPage = 1;

        Log.i("DREG", String.format("fetchSearchResult: %s -- %s", authorId, categoryId));
        String myUrl = getSearchUrl();

        Log.i("DREG", "fetchSearchResult: " + myUrl);
        StringRequest request = new StringRequest(StringRequest.Method.GET, myUrl, response -> {
            if (isDialogShow) progressDialog.dismiss();
            recyclerView.setRefreshing(false);
            parseKitabList(response, clear);
        }, error -> {
            if (isDialogShow) progressDialog.dismiss();
            recyclerView.setRefreshing(false);
            Log.i("DREG", "onErrorResponse: Book");
        });
        requestQueue.add(request);
    }

    /**
     * Replaces the list with the books read through Utils.readOfflineData; a JSON error leaves the
     * list empty. currentPage is set to 2, as if one page had been loaded.
     */
    public void loadOfflineBooks() {
        books.clear();
        try {
            if (Utils.readOfflineData(BookListActivity.this) != null) {
                books.addAll(Utils.readOfflineData(BookListActivity.this));
            }
        } catch (JSONException e) {
            Log.e("devuser", "Json com.melvolio.webapi.search.Data Error");
            e.printStackTrace();
        }
        currentPage = 2;
        ptrrvAdapter.notifyDataSetChanged();
        recyclerView.onFinishLoading(true, false);
    }

    /**
     * Turns one server page into Book objects, dropping earlier rows first when clear is true. The
     * more-pages flag starts true if the server count or this page has rows, and turns false once
     * the gathered rows equal the count. Example: count 25 in pages of 10. After two pages there
     * are 20 rows and loading continues; page three brings 25 and paging stops. A count of 0 with
     * no rows also stops paging and shows the no-books alert.
     */
    public void parseKitabList(final String jsonString, final boolean clear) {
        // Volley responses can arrive after onDestroy has set activity to null; they are dropped
        // here.
        if (activity == null) return;

        int totalBooksCount = 0;
        Log.i("DREG", "parseKitabList: " + jsonString);
        if (clear) {
            allKitabRowList.clear();
            books.clear();
        }
        try {
            Gson gson = new Gson();
            Kitab kitab = gson.fromJson(jsonString, Kitab.class);
            totalBooksCount = kitab.getKitabDataObj().getCount();
            List<KitabRow> kitabRows = kitab.getKitabDataObj().getKitabRows();
            allKitabRowList.addAll(kitabRows);

            boolean hasOneOrMoreItem = totalBooksCount > 0 ? true : false;
            if (kitabRows.size() > 0) {
                hasOneOrMoreItem = true;
            }
            boolean hasItemCompleted = allKitabRowList.size() == totalBooksCount;
            if (hasItemCompleted) {
                hasOneOrMoreItem = false;
            }
            Log.d("DREG_ALL", "allKitabRowList.size(): " + allKitabRowList.size());
            Log.d("DREG_ALL", "totalBooksCount: " + totalBooksCount);

            if (allKitabRowList.size() == 0) {
                Utils.showAlert(activity, "", getResources().getString(R.string.no_books_found));
            }

            for (int i = 0; i < kitabRows.size(); i++) {
                KitabRow data = kitabRows.get(i);
                KitabAuthor authorNested = data.getKitabAuthor();
                Book book = new Book();
                book.setActualId(data.getId());
                book.setTitle(data.getTitleBangla());
                // May be author or kitab able be empty
                if (authorNested != null) {
                    book.setAuthor(authorNested.getNameBangla());
                }
                // The thumbnail URL is built by prefixing the server's thumbnail name with a fixed
                // base address.
                book.setThumbnail("https://cdn.bookapp.example/static/" + data.getThumbnail());
                book.setDownloadUrl(data.getAttachmentLink());
                String url = book.getDownloadUrl();
                if (!TextUtils.isEmpty(url)) {
                    Log.d("DREG", "url: " + url);
                    Log.d("DREG", "folder: " + FileDownloadUtils.getDefaultSaveRootPath());
                    String filePath = Utils.createBookFilePath(url);
                    Log.d("DREG", "file_path: " + filePath);
                    // With a download URL, the Book id is FileDownloader's own id for that URL and
                    // file path, so it equals the id of any task created for the same pair.
                    // onBindViewHolder and checkCurrentHolder rely on this to match tasks to rows.
                    // Without a URL, the server id is used instead.
                    book.setId(FileDownloadUtils.generateId(url, filePath));
                    Log.d("DREG", "id: " + book.getId());
                } else {
                    book.setId(data.getId());
                }
                if (authorNested != null) {
                    book.setAuthorId(authorNested.getId());
                } else {
                    // -1 marks an absent author or category. These ids go to CounterAction after a
                    // download.
                    book.setAuthorId(-1);
                }
                KitabCategory categoryNested = data.getKitabCategory();
                if (categoryNested != null) {
                    book.setCatId(categoryNested.getId());
                } else {
                    book.setCatId(-1);
                }

                books.add(book);
            }
            // Advanced only after a page parses successfully, so the next load-more asks for the
            // following page.
            currentPage++;
            ptrrvAdapter.notifyDataSetChanged();
            recyclerView.onFinishLoading(hasOneOrMoreItem, false);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Opens the PDF when the book's file is already in the books folder; otherwise starts a single
     * DownloadTask that reports to bookDownloadHandler. The file name keeps the leading slash from
     * lastIndexOf, so a URL ending in "/abc.pdf" gives "/abc.pdf" and the path
     * STORAGE_DIRECTORY_BOOKS + "/abc.pdf". While HAS_DOWNLOAD_STARTED is set, further calls start
     * nothing and show nothing.
     */
    private void downloadBook(Book book) {
        String downLoadUrl = book.getDownloadUrl();
        // The URL and file name are stored in the shared Constants fields that other code reads
        // for the opened book.
        Constants.LINK_SHARE = downLoadUrl;
        String filename = downLoadUrl.substring(downLoadUrl.lastIndexOf("/"));
        Constants.OPENED_BOOK_NAME = filename;
        //check folder exist
        File folder = new File(Files.Dirs.STORAGE_DIRECTORY_BOOKS);
        if (!folder.exists()) folder.mkdirs();
        //check file exist, if exist then open pdf

        if (!new File(Files.Dirs.STORAGE_DIRECTORY_BOOKS + filename).exists()) {
            if (com.utils.Utils.isNetworkAvailable(activity)) {
                if (!HAS_DOWNLOAD_STARTED) {
                    HAS_DOWNLOAD_STARTED = true;
                    DownloadTask downloadTask = new DownloadTask(activity,
                            downLoadUrl,
                            Files.Dirs.STORAGE_DIRECTORY_BOOKS + filename,
                            Files.Dirs.STORAGE_DIRECTORY_BOOKS,
                            filename,
                            bookDownloadHandler);
                    downloadTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                }
            } else {
                hafiziUtils.showToast(activity, getResources().getString(R.string.no_internet_bn));
            }
        } else {
            PdfViewer.openKitabPDF(activity, book);
        }
    }

    /**
     * Uses the same file-name rule as downloadBook and creates the books folder if needed. Any
     * exception yields false; for example, a null URL, or a URL with no slash where substring(-1)
     * throws.
     */
    public boolean checkFileExists(String url) {
        try {
            String filename = url.substring(url.lastIndexOf("/"));
            File folder = new File(Files.Dirs.STORAGE_DIRECTORY_BOOKS);
            if (!folder.exists()) folder.mkdirs();
            if (new File(Files.Dirs.STORAGE_DIRECTORY_BOOKS + filename).exists())
                return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
        return false;
    }

    /**
     * Called from the download service listener. The adapter is checked again inside the posted
     * runnable because onDestroy may set it to null before the runnable runs.
     */
    public void postNotifyDataChanged() {
        if (ptrrvAdapter != null) {
            runOnUiThread(() -> {
                if (ptrrvAdapter != null) {
                    ptrrvAdapter.notifyDataSetChanged();
                }
            });
        }
    }

    @Override
    protected void onDestroy() {
        TasksManager.getImpl().onDestroy();
        ptrrvAdapter = null;
        FileDownloader.getImpl().pauseAll();
        super.onDestroy();
        activity = null;
    }

    /**
     * Reports a finished download by requesting the server's endpoint for this book's server id.
     * The response is only logged and errors are ignored; nothing is sent when offline.
     */
    private void afterDownloadCompletedSendServer(final int actualId) {
        if (!com.utils.Utils.isNetworkAvailable(activity)) return;

        String url = "https://api.bookapp.example/quran-hadith/api/kitab/" + actualId;
        Log.d("DREG_KITAB_CALLED", "url: " + url);
        VolleyClass vc = new VolleyClass();
        vc.getVolleyResponse(activity, url);
        vc.Listener(response -> {
            Log.d("DREG_KITAB_CALLED", "response: " + response);
        }, error -> {

        });
    }

    /**
     * Process-wide registry of active FileDownloader tasks, keyed by task id. Each task's tag
     * points to the row holder showing it, which is how the download listener finds the row to
     * update. The instance is created on the first getImpl call, through initialization of the
     * holder class.
     */
    public static class TasksManager {
        private final SparseArray<BaseDownloadTask> taskSparseArray = new SparseArray<>();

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
         * Points an active task at the holder now bound for its id, so progress reaches the
         * visible row after rebinding. Ids with no active task are ignored.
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

        private FileDownloadConnectListener listener;

        /**
         * Removes any earlier listener before adding the new one, so only one stays registered.
         * Both connect and disconnect rebind the list, because onBindViewHolder reads statuses
         * only while the service is connected.
         */
        private void registerServiceConnectionListener(final WeakReference<BookListActivity> activityWeakReference) {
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
         * Binds only when the service is not connected yet; the listener is registered only in
         * that case too.
         */
        public void onCreate(final WeakReference<BookListActivity> activityWeakReference) {
            if (!FileDownloader.getImpl().isServiceConnected()) {
                FileDownloader.getImpl().bindService();
                registerServiceConnectionListener(activityWeakReference);
            }
        }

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

        public boolean isDownloaded(final int status) {
            return status == FileDownloadStatus.completed;
        }
    }

    /**
     * Binds books entries to grid cards and drives the download controls on each row. The card,
     * ivAction and ivClose each carry their holder as the view tag. pbTask's tag holds the current
     * action label (start, pause or delete): the three update methods set it and
     * taskActionOnClickListener reads it.
     */
    private class PtrrvAdapter extends PtrrvBaseAdapter<PtrrvAdapter.TaskItemViewHolder> {
        private int top;

        PtrrvAdapter(final Context context) {
            super(context);
        }

        class TaskItemViewHolder extends RecyclerView.ViewHolder {
            /**
             * id is the FileDownloader id, actualId the server id and position the adapter
             * position at bind time; update sets all three in onBindViewHolder.
             */
            private int id;
            private int actualId;
            private int position;
            private final CardView cardBg;
            private final CardView cardViewDownload;
            private final RelativeLayout layoutKitabFull;
            private final LinearLayout linearKitab;
            private final AppCompatImageView ivKitab;
            private final TextView tvKitabName;
            private final TextView tvAuthorName;
            private final AppCompatImageView ivDownloaded;
            /**
             * Last path segment of the download URL with its leading slash, or empty. It forms the
             * key for the stored downloaded flag.
             */
            private String fileName;

            public RelativeLayout downloadLayout;
            public AppCompatImageView ivAction, ivClose;
            public TextView tvTaskStatus;
            private final ProgressBar pbTask;
            private final TextView tvOutOfSize;
            private final View viewLeft, viewCenter;
            private final AppCompatImageView ivKitabBox;
            private Book book;

            TaskItemViewHolder(final View itemView) {
                super(itemView);

                cardBg = itemView.findViewById(R.id.cardBg);
                cardViewDownload = itemView.findViewById(R.id.cardViewDownload);
                layoutKitabFull = itemView.findViewById(R.id.layoutKitabFull);
                linearKitab = itemView.findViewById(R.id.linearKitab);
                ivKitab = itemView.findViewById(R.id.imgKitab);
                ivKitabBox = itemView.findViewById(R.id.imgKitabBox);
                tvKitabName = itemView.findViewById(R.id.tvKitabName);
                tvAuthorName = itemView.findViewById(R.id.tvAuthorName);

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

            void update(final int id, final int actualId, final int position, String fileName, Book book) {
                this.id = id;
                this.actualId = actualId;
                this.position = position;
                this.fileName = fileName;
                this.book = book;
            }

            /**
             * Shows a completed row and turns the action button into delete. Right after a
             * download, it also shows a toast in which a quoted word from the message, where
             * found, is drawn as the offline icon at a quarter of its size. It then reports the
             * download through afterDownloadCompletedSendServer.
             */
            void updateDownloaded(boolean isAfterDownloadCompleted) {
                pbTask.setProgress(1);
                tvOutOfSize.setVisibility(View.GONE);
                tvTaskStatus.setText(R.string.status_completed);
                ((TaskItemViewHolder) ivAction.getTag()).pbTask.setTag(getResources().getString(R.string.delete));
                ivAction.setImageResource(R.drawable.ic_delete);
                if (isAfterDownloadCompleted) {
                    SpannableString string = new SpannableString(getResources().getString(R.string.open_offline_book));
                    Drawable d = AppCompatResources.getDrawable(activity, R.drawable.ic_offline);
                    if (d != null) {
                        int width1 = d.getIntrinsicWidth();
                        int height = d.getIntrinsicHeight();
                        d.setBounds(0, 0, width1 / 4, height / 4);
                        ImageSpan span = new ImageSpan(d, ImageSpan.ALIGN_BASELINE);
                        int start = string.toString().indexOf("\"\u0985\u09ab\u09b2\u09be\u0987\u09a8\"");
                        int end = start + ("\"\u0985\u09ab\u09b2\u09be\u0987\u09a8\"").length();
                        string.setSpan(span, start, end, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                    }
                    hafiziUtils.showToast(activity, string);

                    afterDownloadCompletedSendServer(actualId);
                }
            }

            /**
             * Shows partial progress only when both sizes are known: 2.5 MB of 10 MB gives 0.25,
             * drawn as 25; otherwise progress is 0 and the size text is hidden. Paused and error
             * statuses get their own text, any other status the not-downloaded text. The action
             * becomes start.
             */
            void updateNotDownloaded(final int status, final long sofar, final long total, Book book) {
                if (sofar > 0 && total > 0) {
                    final float percent = sofar / (float) total;
                    pbTask.setProgress((int) (percent * 100));
                    try {
                        tvOutOfSize.setVisibility(View.VISIBLE);
                        tvOutOfSize.setText(String.format("%.02f/%.02f MB", Utils.convertSize(sofar), Utils.convertSize(total)));
                    } catch (Exception e) {
                        tvOutOfSize.setVisibility(View.GONE);
                    }
                } else {
                    pbTask.setProgress(0);
                    tvOutOfSize.setVisibility(View.GONE);
                }

                if (status == FileDownloadStatus.paused) {
                    tvTaskStatus.setText(R.string.status_paused);
                } else if (status == FileDownloadStatus.error) {
                    tvTaskStatus.setText(R.string.status_error);
                } else {
                    tvTaskStatus.setText(R.string.status_not_downloaded);
                }

                ((TaskItemViewHolder) ivAction.getTag()).pbTask.setTag(getResources().getString(R.string.start));
                ivAction.setImageResource(R.drawable.ic_start);
            }


            /**
             * Progress is sofar / total scaled by 100; when total is 0, only the downloaded size
             * is shown. The known statuses get their own text, and others fall back to a
             * downloading text that includes the status number. The action becomes pause.
             */
            void updateDownloading(final int status, final long sofar, final long total, Book book) {
                final float percent = (float) sofar / (float) total;
                pbTask.setProgress((int) (percent * 100));
                try {
                    tvOutOfSize.setVisibility(View.VISIBLE);
                    if (total == 0) {
                        tvOutOfSize.setText(String.format("%.02f MB", Utils.convertSize(sofar)));
                    } else {
                        tvOutOfSize.setText(String.format("%.02f/%.02f MB", Utils.convertSize(sofar), Utils.convertSize(total)));
                    }
                } catch (Exception e) {
                    tvOutOfSize.setVisibility(View.GONE);
                }
                switch (status) {
                    case FileDownloadStatus.pending:
                        tvTaskStatus.setText(R.string.status_pending);
                        break;
                    case FileDownloadStatus.started:
                        tvTaskStatus.setText(R.string.status_started);
                        break;
                    case FileDownloadStatus.connected:
                        tvTaskStatus.setText(R.string.status_connected);
                        break;
                    case FileDownloadStatus.progress:
                        tvTaskStatus.setText(R.string.status_progress);
                        break;
                    default:
                        tvTaskStatus.setText(MuslimBanglaApp.muslimBanglaApp.getString(R.string.status_downloading, status));
                        break;
                }
                ((TaskItemViewHolder) ivAction.getTag()).pbTask.setTag(getResources().getString(R.string.pause));
                ivAction.setImageResource(R.drawable.ic_pause_book);
            }
        }

        /**
         * Listeners are attached once per holder. They recover the holder from the clicked view's
         * tag at click time, so they always act on the current binding.
         */
        @Override
        public TaskItemViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {

            final TaskItemViewHolder holder = new TaskItemViewHolder(LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.all_book_list_row, parent, false));

            holder.layoutKitabFull.setOnClickListener(linearKitabClicked);
            // Offers to delete a book whose file already exists. A book with no URL, or a URL with
            // no slash, ends here. Returning false leaves the long press unconsumed, so Android
            // can still deliver the normal click when the finger lifts.
            holder.layoutKitabFull.setOnLongClickListener(v -> {
                CURRENT_DOWNLOAD_POSITION = holder.getBindingAdapterPosition();
                Book book = books.get(holder.getBindingAdapterPosition());
                String url = book.getDownloadUrl();
                if (TextUtils.isEmpty(url) || !url.contains("/")) return false;
                Constants.LINK_SHARE = url;
                String filename = url.substring(url.lastIndexOf("/"));
                Constants.OPENED_BOOK_NAME = filename;

                if (new File(Files.Dirs.STORAGE_DIRECTORY_BOOKS + filename).exists()) {
                    KotlinUtils.Companion.openDialog(activity, book.getTitle(), "আপনি কি কিতাবটি ডিলেট করতে চান?", "বাদ দিন", "ডিলেট", () -> {
                        Utils.deleteKitab(activity, Constants.OPENED_BOOK_NAME, bookDeleteHandler);
                    });
                }
                return false;
            });

            holder.ivAction.setOnClickListener(taskActionOnClickListener);
            holder.ivClose.setOnClickListener(taskCloseOnClickListener);

            return holder;
        }

        @Override
        public void onBindViewHolder(final TaskItemViewHolder holder, int position) {
            Book model = books.get(position);

            int actualId = model.getActualId();
            int id = model.getId();

            String fileName = "";
            // Same file-name rule as downloadBook; a URL with no slash leaves fileName empty.
            if (model.getDownloadUrl() != null && !TextUtils.isEmpty(model.getDownloadUrl())) {
                if (model.getDownloadUrl().contains("/")) {
                    fileName = model.getDownloadUrl().substring(model.getDownloadUrl().lastIndexOf("/"));
                    Log.d("DREG_ON_BIND", fileName);
                }
            }

            holder.update(id, actualId, position, fileName, model);

            // These tags let the shared listeners recover this holder from the clicked view.
            holder.layoutKitabFull.setTag(holder);
            holder.ivAction.setTag(holder);
            holder.ivClose.setTag(holder);

            /*
             * Container
             */
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) holder.linearKitab.getLayoutParams();
            params.width = width;
            params.height = (int) (width * 1.4);
            holder.linearKitab.setLayoutParams(params);

            holder.tvKitabName.setText(model.getTitle());
            holder.tvAuthorName.setText(model.getAuthor());
            Log.d("DREG_THUMBNAIL", model.getThumbnail());

            holder.cardBg.setCardBackgroundColor(getColorModel().getBackgroundColorInt());
            holder.tvAuthorName.setTextColor(getColorModel().getBackgroundTitleColorLightInt());
            // A downloaded book gets a bold, colorful title and the downloaded mark.
            if (checkFileExists(model.getDownloadUrl())) {
                isBookDownloaded(holder);
            } else {
                holder.tvKitabName.setTextColor(getColorModel().getBackgroundTitleColorInt());
                holder.ivDownloaded.setVisibility(View.GONE);
            }

            setImage(holder, model);

            String fullFilePath = Utils.createBookFilePath(model.getDownloadUrl());

            holder.itemView.setEnabled(true);
            // Reattaches any active task to this holder, so the task's callbacks reach this row.
            TasksManager.getImpl().updateViewHolder(id, holder);
            holder.ivAction.setEnabled(true);

            Log.d("DREG", "fullFilePath: " + fullFilePath);

            // Hidden by default; only the downloading branches below show it.
            holder.downloadLayout.setVisibility(View.GONE);

            if (TasksManager.getImpl().isReady()) {
                final int status = TasksManager.getImpl().getStatus(id, fullFilePath);

                if (status == FileDownloadStatus.pending || status == FileDownloadStatus.started
                        || status == FileDownloadStatus.connected) {
                    // start task, but file not created yet
                    holder.updateDownloading(status, TasksManager.getImpl().getSoFar(id),
                            TasksManager.getImpl().getTotal(id), model);
                    holder.downloadLayout.setVisibility(View.VISIBLE);
                    setProgressBarHeight(holder);
                } else if (fullFilePath != null && !new File(fullFilePath).exists() &&
                        !new File(FileDownloadUtils.getTempPath(fullFilePath)).exists()) {
                    // not exist file
                    holder.updateNotDownloaded(status, 0, 0, model);
                } else if (TasksManager.getImpl().isDownloaded(status)) {
                    // already downloaded and exist the file
                    holder.updateDownloaded(false);
                } else if (status == FileDownloadStatus.progress) {
                    // downloading
                    holder.updateDownloading(status, TasksManager.getImpl().getSoFar(id),
                            TasksManager.getImpl().getTotal(id), model);
                    holder.downloadLayout.setVisibility(View.VISIBLE);
                    setProgressBarHeight(holder);
                } else {
                    // not start
                    holder.updateNotDownloaded(status, TasksManager.getImpl().getSoFar(id),
                            TasksManager.getImpl().getTotal(id), model);
                }

                // A status of -2 also shows the progress area, whichever branch ran above.
                if (status == -2) {
                    holder.downloadLayout.setVisibility(View.VISIBLE);
                    setProgressBarHeight(holder);
                }
            } else {
                holder.tvTaskStatus.setText(R.string.status_loading);
                holder.ivAction.setEnabled(false);
            }

            int color = getColorModel().getBackgroundColorfulTitleColorInt();
            holder.tvTaskStatus.setTextColor(color);
            holder.tvOutOfSize.setTextColor(color);
            ImageViewCompat.setImageTintList(holder.ivAction, ColorStateList.valueOf(color));
            ImageViewCompat.setImageTintList(holder.ivClose, ColorStateList.valueOf(color));
            holder.pbTask.getIndeterminateDrawable().setColorFilter(
                    new PorterDuffColorFilter(color, PorterDuff.Mode.MULTIPLY));

            int backColor = getColorModel().getBackgroundColorInt();
            int selectedBackColor = getColorModel().getBackgroundColorSelectedInt();
            // The box image is decoded on every bind and inverted on dark backgrounds so it stays
            // visible.
            boolean isLightBackColor = getColorUtils().willBeLight(backColor);
            Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.ic_kitab_box);
            if (!isLightBackColor) {
                bitmap = getImageUtils().changeBitmap(bitmap, ImageUtils.INVERT);
            }
            holder.ivKitabBox.setImageBitmap(bitmap);
            holder.viewLeft.setBackgroundColor(getColorModel().getBackgroundTitleColorLightInt());
            holder.viewCenter.setBackgroundColor(getColorModel().getBackgroundTitleColorLightInt());
            holder.cardViewDownload.setCardBackgroundColor(selectedBackColor);
        }

        private void isBookDownloaded(TaskItemViewHolder holder) {
            holder.tvKitabName.setTextColor(getColorModel().getBackgroundColorfulTitleColorBoldInt());
            holder.ivDownloaded.setVisibility(View.VISIBLE);
            ImageViewCompat.setImageTintList(holder.ivDownloaded,
                    ColorStateList.valueOf(getColorModel().getBackgroundColorfulTitleColorInt()));
        }

        /**
         * Loads the cover with Glide into a custom target, so the same bitmap also feeds the
         * blurred background. A failed load uses the placeholder bitmap for both. An empty
         * thumbnail shows the placeholder drawable directly.
         */
        private void setImage(final TaskItemViewHolder holder, Book book) {
            boolean isDarkTheme = isDarkTheme();
            final Bitmap placeholderBitmap = getPlaceholderBitmap(isDarkTheme);
            Drawable placeholderDrawable = getPlaceholderDrawable(isDarkTheme);
            if (!book.getThumbnail().isEmpty()) {
                Glide.with(mContext)
                        .asBitmap()
                        .load(book.getThumbnail())
                        .apply(new RequestOptions()
                                .fitCenter()
                                .centerInside()
                                .placeholder(placeholderDrawable)
                                .error(placeholderDrawable))
                        .into(new CustomTarget<Bitmap>() {
                            @Override
                            public void onLoadCleared(@Nullable Drawable placeholder) {
                            }

                            @Override
                            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                                holder.ivKitab.setImageBitmap(resource);
                                setKitabImage(holder, resource);
                            }

                            @Override
                            public void onLoadFailed(@Nullable Drawable errorDrawable) {
                                super.onLoadFailed(errorDrawable);
                                holder.ivKitab.setImageBitmap(placeholderBitmap);
                                setKitabImage(holder, placeholderBitmap);
                            }
                        });
            } else {
                Glide.with(mContext)
                        .load(placeholderDrawable)
                        .into(holder.ivKitab);
                setKitabImage(holder, placeholderBitmap);
            }
        }

        private void setKitabImage(final TaskItemViewHolder holder, Bitmap bitmap) {
            try {
                // The cover is shrunk to 50x50 before blurring, which keeps the blur cheap and
                // makes it coarse once stretched as the background. Any failure leaves the
                // background unchanged.
                Bitmap bb5 = ImageUtils.fastblur(Bitmap.createScaledBitmap(bitmap, 50, 50, true));
                holder.ivKitab.setBackground(new BitmapDrawable(activity.getResources(), bb5));

            } catch (Exception e) {
            }
        }

        @Override
        public int getItemCount() {
            if (books == null) return 0;
            return books.size();
        }

        @Override
        public int getItemViewType(final int position) {
            return position;
        }

        /**
         * Callbacks from FileDownloader for tasks started from rows. Each callback finds its row
         * through the task's tag and skips rows rebound to another book. started, error, paused
         * and completed update the shared IS_FILE_DOWNLOADING flag, which lets only one card tap
         * download at a time.
         */
        private final FileDownloadListener taskDownloadListener = new FileDownloadSampleListener() {

            // tag.id differs from the task id when the holder has been rebound to another book.
            // Returning null then keeps updates off the wrong card.
            private TaskItemViewHolder checkCurrentHolder(final BaseDownloadTask task) {
                final PtrrvAdapter.TaskItemViewHolder tag = (PtrrvAdapter.TaskItemViewHolder) task.getTag();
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
                final PtrrvAdapter.TaskItemViewHolder tag = checkCurrentHolder(task);
                if (tag == null) {
                    return;
                }
                tag.updateDownloading(FileDownloadStatus.pending, soFarBytes, totalBytes, tag.book);
                tag.tvTaskStatus.setText(R.string.status_pending);
            }

            @Override
            protected void started(BaseDownloadTask task) {
                super.started(task);
                Log.d("DREG", "started");
                final PtrrvAdapter.TaskItemViewHolder tag = checkCurrentHolder(task);
                if (tag == null) {
                    return;
                }
                com.dorrovia.tos.quran.necessary.Constants.IS_FILE_DOWNLOADING = true;
                tag.tvTaskStatus.setText(R.string.status_started);
                // Starting a download also preloads an advertisement.
                getTasbihUtils().loadAdvertisement(activity);
            }

            @Override
            protected void connected(BaseDownloadTask task, String etag, boolean isContinue, int soFarBytes, int totalBytes) {
                super.connected(task, etag, isContinue, soFarBytes, totalBytes);
                Log.d("DREG", "connected");
                final PtrrvAdapter.TaskItemViewHolder tag = checkCurrentHolder(task);
                if (tag == null) {
                    return;
                }
                tag.updateDownloading(FileDownloadStatus.connected, soFarBytes, totalBytes, tag.book);
                tag.tvTaskStatus.setText(R.string.status_connected);
            }

            @Override
            protected void progress(BaseDownloadTask task, int soFarBytes, int totalBytes) {
                super.progress(task, soFarBytes, totalBytes);
                Log.d("DREG", "soFarBytes: " + soFarBytes);
                final PtrrvAdapter.TaskItemViewHolder tag = checkCurrentHolder(task);
                if (tag == null) {
                    return;
                }
                tag.updateDownloading(FileDownloadStatus.progress, soFarBytes, totalBytes, tag.book);
            }

            @Override
            protected void error(BaseDownloadTask task, Throwable e) {
                super.error(task, e);
                Log.d("DREG", "error");
                // The flag is cleared before the holder check, so the slot is freed even when the
                // row has been rebound.
                com.dorrovia.tos.quran.necessary.Constants.IS_FILE_DOWNLOADING = false;
                final PtrrvAdapter.TaskItemViewHolder tag = checkCurrentHolder(task);
                if (tag == null) {
                    return;
                }
                tag.updateNotDownloaded(FileDownloadStatus.error, task.getLargeFileSoFarBytes(), task.getLargeFileTotalBytes(), tag.book);
                // The task is forgotten so a later start creates a new one, and the error message
                // is passed to ErrorLogHandler.
                TasksManager.getImpl().removeTaskForViewHolder(task.getId());
                new ErrorLogHandler(BookListActivity.this, "Book(Kitab)", "downloadFile", e.getMessage());

            }

            @Override
            protected void paused(BaseDownloadTask task, int soFarBytes, int totalBytes) {
                super.paused(task, soFarBytes, totalBytes);
                Log.d("DREG", "paused");
                com.dorrovia.tos.quran.necessary.Constants.IS_FILE_DOWNLOADING = false;
                final PtrrvAdapter.TaskItemViewHolder tag = checkCurrentHolder(task);
                if (tag == null) {
                    return;
                }
                tag.updateNotDownloaded(FileDownloadStatus.paused, soFarBytes, totalBytes, tag.book);
                tag.tvTaskStatus.setText(R.string.status_paused);
                TasksManager.getImpl().removeTaskForViewHolder(task.getId());
            }

            @Override
            protected void completed(BaseDownloadTask task) {
                super.completed(task);
                Log.d("DREGDownloaded", "completed");
                com.dorrovia.tos.quran.necessary.Constants.IS_FILE_DOWNLOADING = false;
                final PtrrvAdapter.TaskItemViewHolder tag = checkCurrentHolder(task);
                if (tag == null) {
                    return;
                }
                Log.d("DREGDownloaded", "Download completed");
                // Marks the row as done and forgets the task. fileDownloaded then stores the flag
                // and sends the row to myBookDownloadHandler, which records the book. The
                // preloaded ad is shown only while WILL_SHOW_AD_NEW_LOGIC is set, then the flag is
                // cleared. Finally, the server ids go to CounterAction.
                tag.updateDownloaded(true);
                TasksManager.getImpl().removeTaskForViewHolder(task.getId());

                PtrrvAdapter.this.fileDownloaded(tag, true);
                if (com.melvolio.tasbih.utils.Utils.iAd != null && com.utils.Constants.WILL_SHOW_AD_NEW_LOGIC) {
                    com.utils.Utils.showAd(activity, com.melvolio.tasbih.utils.Utils.iAd);
                    com.utils.Constants.WILL_SHOW_AD_NEW_LOGIC = false;
                }

                new CounterAction(activity).kitabCategoryAuthor(tag.book.getActualId(), tag.book.getCatId(), tag.book.getAuthorId());

            }
        };

        /**
         * Stores the preference "is_<fileName>_file_downloaded"; for a URL ending in "/abc.pdf"
         * the key is "is_/abc.pdf_file_downloaded". True sends the name and position to
         * myBookDownloadHandler; false sends the position to myBookDeleteHandler.
         */
        private void fileDownloaded(TaskItemViewHolder holder, boolean isDownloaded) {
            com.utils.Utils.putBoolean(activity, String.format("is_%s_file_downloaded", holder.fileName), isDownloaded);
            Message message = new Message();
            Bundle bundle = new Bundle();
            if (isDownloaded) {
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
         * Reached only when the book's file already exists, so downloadBook ends up opening the
         * PDF. A card whose top is above 250 px is scrolled to first. The post waits for that
         * layout pass before measuring top again and opening. A book without a download URL gets
         * an alert instead.
         */
        private void linearKitabClicked(TaskItemViewHolder holder) {
            Log.e("devuser", " online but downloaded book ");
            if (!books.get(holder.position).getDownloadUrl().isEmpty()) {
                CURRENT_DOWNLOAD_POSITION = holder.position;
                top = Utils.getTop(holder.itemView);
                if (top < 250) {
                    layoutManager.scrollToPosition(holder.position);
                }
                recyclerView.post(() -> {
                    top = Utils.getTop(holder.itemView);
                    topValue = top;
                    downloadBook(books.get(CURRENT_DOWNLOAD_POSITION));
                });
            } else {
                Utils.showAlert(activity, "", "\u09a6\u09c1\u0983\u0996\u09bf\u09a4, \u09ac\u0987\u099f\u09bf \u09aa\u09be\u0993\u09df\u09be \u09af\u09be\u09df\u09a8\u09bf");
            }
        }

        /**
         * Handles a tap on a card. The position is recorded in several shared fields;
         * CLICK_ITEM_POSITION is one-based. If the file exists, the book opens. Otherwise, online
         * and with no other download running, it shows the progress area and starts a
         * FileDownloader task for the URL and path. The task is registered and tied to this holder
         * before start so the first callbacks find the row.
         */
        private final View.OnClickListener linearKitabClicked = v -> {
            if (v.getTag() == null) {
                return;
            }
            final PtrrvAdapter.TaskItemViewHolder tag = (TaskItemViewHolder) v.getTag();

            int position = tag.position;
            Constants.ANIMATION_CLICK_POSITION = position;
            Utils.ITEM_CURRENT_POSITION = position;
            CURRENT_DOWNLOAD_POSITION = position;
            Book book = books.get(position);
            Constants.CLICK_ITEM_POSITION = position + 1;
            Log.i("DREG", "onClick: " + tag.position + ": " + book.getTitle());
            final String url = book.getDownloadUrl();
            String fullFilePath = Utils.createBookFilePath(url);
            Log.d("DREG", "fullFilePath: " + fullFilePath);

            // No file path could be built for this URL, so the tap does nothing.
            if (fullFilePath == null) return;
            if (new File(fullFilePath).exists()) {
                linearKitabClicked(tag);
            } else {
                final BaseDownloadTask task2;
                if (com.utils.Utils.isNetworkAvailable(activity)) {
                    if (!com.dorrovia.tos.quran.necessary.Constants.IS_FILE_DOWNLOADING) {
                        tag.downloadLayout.setVisibility(View.VISIBLE);
                        setProgressBarHeight(tag);

                        // setCallbackProgressTimes(100) asks FileDownloader for up to 100 progress
                        // callbacks over the whole download.
                        task2 = FileDownloader.getImpl().create(url)
                                .setPath(fullFilePath)
                                .setCallbackProgressTimes(100)
                                .setListener(taskDownloadListener);

                        TasksManager.getImpl().addTaskForViewHolder(task2);
                        TasksManager.getImpl().updateViewHolder(tag.id, tag);
                        task2.start();
                    } else {
                        Toast.makeText(mContext, com.melvolio.core_module.localization.Constants.localizedString.getAnotherFileDownloadingWait(), Toast.LENGTH_LONG).show();
                    }
                } else {
                    hafiziUtils.showToast(activity, getResources().getString(R.string.no_internet_bn));
                }
            }
        };

        /**
         * Acts on the label stored in pbTask's tag. Pause stops the task by its id. Start creates
         * and starts a new task the same way a card tap does. Delete removes the file, resets the
         * row and reports the change through fileDownloaded(false).
         */
        private final View.OnClickListener taskActionOnClickListener = v -> {
            if (v.getTag() == null) {
                return;
            }
            final PtrrvAdapter.TaskItemViewHolder holder = (TaskItemViewHolder) v.getTag();
            Log.d("DREG", "Clicked");
            CharSequence actionLabel = (CharSequence) holder.pbTask.getTag();
            String fullFilePath = Utils.createBookFilePath(books.get(holder.position).getDownloadUrl());
            Log.d("DREG", "fullFilePath: " + fullFilePath);
            if (actionLabel.equals(getResources().getString(R.string.pause))) {
                // to pause
                FileDownloader.getImpl().pause(holder.id);
            } else if (actionLabel.equals(getResources().getString(R.string.start))) {
                // to start
                final String url = books.get(holder.position).getDownloadUrl();
                final BaseDownloadTask task2 = FileDownloader.getImpl().create(url)
                        .setPath(fullFilePath)
                        .setCallbackProgressTimes(100)
                        .setListener(taskDownloadListener);

                TasksManager.getImpl().addTaskForViewHolder(task2);
                TasksManager.getImpl().updateViewHolder(holder.id, holder);
                task2.start();
            } else if (actionLabel.equals(getResources().getString(R.string.delete))) {
                // to delete
                if (fullFilePath != null) {
                    File file = new File(fullFilePath);
                    file.delete();
                }
                holder.ivAction.setEnabled(true);
                holder.updateNotDownloaded(0, 0, 0, holder.book);
                PtrrvAdapter.this.fileDownloaded(holder, false);
            }
        };

        /**
         * Cancel clears FileDownloader's record for this id and path, then posts the row reset and
         * the delete report to the main thread.
         */
        private final View.OnClickListener taskCloseOnClickListener = v -> {
            if (v.getTag() == null) {
                return;
            }

            final TaskItemViewHolder tag = (TaskItemViewHolder) v.getTag();
            Log.d("DREG", "Clicked");
            String fullFilePath = Utils.createBookFilePath(books.get(tag.position).getDownloadUrl());
            Log.d("DREG", "fullFilePath: " + fullFilePath);

            FileDownloader.getImpl().clear(tag.id, fullFilePath);
            final Handler handler = new Handler(Looper.getMainLooper());
            handler.post(() -> {
                tag.ivAction.setEnabled(true);
                tag.updateNotDownloaded(0, 0, 0, tag.book);
                PtrrvAdapter.this.fileDownloaded(tag, false);
            });
        };

        private void setProgressBarHeight(TaskItemViewHolder holder) {
        }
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
     * Theme colors are read once and cached for the life of this activity.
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

    /**
     * Colors the status strip, toolbar, toolbar icons and search bar from the theme model. The
     * title color is used for icons and main text, and the lighter subtitle color for secondary
     * text and hints.
     */
    private void loadTheme() {
        new StatusNavigation(activity).setStatusNavigationColor(statusBarBackground, null);
        int backColor = getColorModel().getBackgroundColorInt();
        int toolbarColor = getColorModel().getToolbarColorInt();
        int toolbarTitleColor = getColorModel().getToolbarTitleColorInt();
        int titleColor = getColorModel().getBackgroundTitleColorInt();
        int subtitleColor = getColorModel().getBackgroundTitleColorLightInt();
        parentLayout.setBackgroundColor(backColor);
        toolbar.setBackgroundColor(toolbarColor);
        mTitle.setTextColor(toolbarTitleColor);
        ImageViewCompat.setImageTintList(infoIcon, ColorStateList.valueOf(toolbarTitleColor));
        ImageViewCompat.setImageTintList(ivRefresh, ColorStateList.valueOf(toolbarTitleColor));
        tvAuthor.setTextColor(subtitleColor);
        ImageViewCompat.setImageTintList(ivAuthor, ColorStateList.valueOf(titleColor));
        tvCategory.setTextColor(subtitleColor);
        ImageViewCompat.setImageTintList(ivCategory, ColorStateList.valueOf(titleColor));
        etSearch.setTextColor(titleColor);
        etSearch.setHintTextColor(subtitleColor);
        ImageViewCompat.setImageTintList(ivSearch, ColorStateList.valueOf(titleColor));
        setMenuBackground();
    }

    /**
     * The theme counts as light when the background color is light.
     */
    private boolean isLightTheme() {
        int backColor = getColorModel().getBackgroundColorInt();
        boolean isLightBackColor = getColorUtils().willBeLight(backColor);
        return isLightBackColor;
    }

    private boolean isDarkTheme() {
        return !isLightTheme();
    }

    /**
     * Decoded once and cached, so the dark-theme choice takes effect only on the first call.
     */
    private Bitmap getPlaceholderBitmap(boolean isDarkTheme) {
        if (placeholderBitmap == null) {
            placeholderBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.ic_cover);
            if (isDarkTheme) {
                placeholderBitmap = getImageUtils().changeBitmap(placeholderBitmap, ImageUtils.INVERT);
            }
        }
        return placeholderBitmap;
    }

    /**
     * Also created once; for a dark theme it is inverted in place.
     */
    private Drawable getPlaceholderDrawable(boolean isDarkTheme) {
        if (placeholderDrawable == null) {
            placeholderDrawable = AppCompatResources.getDrawable(activity, R.drawable.ic_cover);
            if (isDarkTheme && placeholderDrawable != null) {
                getImageUtils().invertDrawable(placeholderDrawable);
            }
        }
        return placeholderDrawable;
    }
}
