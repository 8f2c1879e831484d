/*
 * Lists books from a paged backend feed in a two-column pull-to-refresh grid, filters them by
 * author, category and free text, and downloads and opens book files. Volley responses go through
 * parseKitabList, which turns each KitabRow into a Book, appends it to the shared books list and
 * advances currentPage; the adapter binds rows from that list by index. Filter state (authorId,
 * categoryId, additionalQuery, isSearchQuery, currentPage) is shared by the refresh, search,
 * dropdown and paging paths, and getSearchUrl turns it into the request URL. Row downloads run
 * through FileDownloader: the TasksManager singleton keeps tasks by id and tags each one with its
 * view holder so listener callbacks can reach the row. Opening a book that is not on disk uses a
 * separate DownloadTask. Both paths report success through main-looper Handlers, which refresh
 * rows and store an offline record.
 */
package com.melvolio.book_module;

import android.annotation.SuppressLint;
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
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.Html;
import android.text.TextUtils;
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

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StyleRes;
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

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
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
import com.dorrovia.utils.ItemClickSupport;
import com.dorrovia.utils.ads.BannerAdUtils;
import com.dorrovia.utils.ads.InterstitialAdUtils;
import com.dorrovia.utils.lorsano.AppCompatActivityOrientation;
import com.melvolio.book_module.databinding.ActivityBookListBinding;
import com.melvolio.book_module.dropdown.DropDownAuthorItem;
import com.melvolio.book_module.dropdown.DropDownCategoryItem;
import com.melvolio.book_module.dropdown.DropDownList;
import com.melvolio.book_module.dropdown.DropdownRecyclerAdapter;
import com.melvolio.book_module.model.kitab.Kitab;
import com.melvolio.book_module.model.kitab.KitabAuthor;
import com.melvolio.book_module.model.kitab.KitabCategory;
import com.melvolio.book_module.model.kitab.KitabRow;
import com.melvolio.book_module.tasks.DownloadTask;
import com.melvolio.book_module.utility.Files;
import com.melvolio.book_module.utility.Keys;
import com.melvolio.book_module.utility.UrlsParams;
import com.melvolio.book_module.utility.Utils;
import com.melvolio.book_module.utility.pdf.PdfViewerKt;
import com.melvolio.book_module.utility.recylerview.DemoLoadMoreView;
import com.melvolio.book_module.utility.recylerview.PtrrvBaseAdapter;
import com.melvolio.book_module.volley.VolleyClass;
import com.melvolio.core_module.ImageUtils;
import com.melvolio.core_module.KotlinHelperKt;
import com.melvolio.core_module.recyclerview.ptrrv.PullToRefreshRecyclerView;
import com.melvolio.core_module.theme.ColorModel;
import com.melvolio.core_module.theme.ColorUtils;
import com.melvolio.core_module.theme.DrawableUtils;
import com.melvolio.core_module.theme.StatusNavigation;
import com.melvolio.core_module.theme.StatusToolNav;
import com.melvolio.core_module.theme.StatusToolNavHelperKt;
import com.yarolegovich.lovelydialog.LovelyInfoDialog;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.lang.ref.WeakReference;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.json.JSONException;

/**
 * The screen's setup order matters: onCreate inflates the layout and calls initViews, which wires
 * the search bar and list and sends the first-page request. Only after that are the dropdowns
 * filled and the theme applied. The inner adapter reads the activity's fields directly (books,
 * width, layoutManager, CURRENT_DOWNLOAD_POSITION), so these must be set before rows bind.
 */
public class BookListActivity extends AppCompatActivityOrientation {

    private static final int REQUEST_CODE = 12;

    private BookListActivity activity;
    private LinearLayout parentLayout;
    private Toolbar toolbar;
    private TextView mTitle;
    private View statusBarBackground;
    private ActivityBookListBinding binding;
    private ImageView ivCategory;
    private ImageView ivAuthor;

    private ColorUtils colorUtils;
    private ColorModel colorModel;
    com.dorrovia.tos.hafizi_quran.utils.Utils hafiziUtils;
    private ProgressDialog progressDialog;
    private RequestQueue requestQueue;
    /**
     * Screen offset of the last opened row. linearKitabClicked measures it with Utils.getTop after
     * posting to the list, so it reflects any scroll made just before.
     */
    public int topValue = 0;
    private PtrrvAdapter ptrrvAdapter;
    private PullToRefreshRecyclerView recyclerView;
    private RecyclerView.LayoutManager layoutManager;
    private AppCompatImageView ivRefresh;
    private AppCompatImageView infoIcon;
    private ImageButton offlineImageButton;
    private Typeface fontBangla;
    private Dialog dialog;
    private ArrayList<DropDownAuthorItem> bookAuthorItems;
    private ArrayList<DropDownCategoryItem> bookCategoryItems;
    private DropdownRecyclerAdapter dropdownRecyclerAdapter;
    /**
     * An empty string means no filter. getSearchUrl adds the author and category parameters only
     * when Utils.isEmpty says the value is non-empty. A picker choice or reInitSearchBar replaces
     * the value.
     */
    private String authorId = "";
    private String categoryId = "";
    /**
     * The free-text query. The search icon and pull-to-refresh copy it from etSearch, and
     * reInitSearchBar clears it. A dropdown pick reuses the last stored value, not whatever is
     * currently typed.
     */
    private String additionalQuery = "";
    private LinearLayout authorsLayout;
    private LinearLayout categoriesLayout;
    private TextView tvAuthor;
    private TextView tvCategory;
    private EditText etSearch;
    private ImageView ivSearch;
    /**
     * Guards downloadBook so a second tap cannot start another DownloadTask while one runs. Both
     * download handlers reset it when their message arrives, whether or not the download
     * succeeded.
     */
    private boolean HAS_DOWNLOAD_STARTED = false;
    private boolean HAS_PERMISSION_REQUESTED = false;
    /**
     * Backing list for the adapter. Row positions, CURRENT_DOWNLOAD_POSITION and the handler
     * messages all index into it, so it must not be replaced or reordered while a download is in
     * flight. initViews assigns a fresh list before the adapter exists.
     */
    private ArrayList<Book> books = new ArrayList<>();

    private int width;
    private String url;
    /**
     * Page number for the next paged request. parseKitabList adds one after each successful parse,
     * and a resync resets it to 1 first. For example: the first load parses page 1 and sets 2, and
     * scrolling to the end then asks for page 2. loadOfflineBooks sets it to 2 directly.
     */
    private int currentPage = 1;
    /**
     * Chooses how the paging listener builds its URL. When false, it uses the plain feed plus
     * page. When true, it uses getSearchUrl with all filters. Search, pull-to-refresh, dropdown
     * picks and direct category launch set it to true; the refresh button and reInitSearchBar set
     * it to false.
     */
    private boolean isSearchQuery = false;
    /**
     * Index into books of the row last tapped or long-pressed, or -1 before any. The permission
     * callback retries the download for this row, and bookDownloadHandler uses it instead of a
     * position carried in the message.
     */
    private int CURRENT_DOWNLOAD_POSITION = -1;
    private ImageUtils imageUtils;
    private DrawableUtils drawableUtils;
    private FloatingActionButton fabBookRequest;
    private FabHelper fabHelper;

    /**
     * Receives success messages from fileDownloaded and recordDownloadedTask after a
     * FileDownloader transfer completes. It runs on the main looper, so adapter and list access
     * stay on the UI thread even when the sender is a download callback.
     */
    Handler myBookDownloadHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            Bundle bundle = msg.getData();
            // getBoolean returns false when the key is missing, so a message without the flag
            // skips the refresh and only resets HAS_DOWNLOAD_STARTED.
            boolean hasDownloadSucceeded = bundle.getBoolean("has_download_succeeded");

            Log.i("DREG", "isDownloadSucceeded: " + hasDownloadSucceeded);

            if (hasDownloadSucceeded) {

                String file_name = bundle.getString("file_name");
                int file_position = bundle.getInt("file_position");
                // Rebinding the row makes checkFileExists see the new file, so the downloaded
                // marker and the bold title color appear.
                ptrrvAdapter.notifyItemChanged(file_position);
                Log.i("DREG", "handleMessage: " + file_name);
                Log.e("tarikul", " " + books.get(file_position).getId());
                try {

                    Book book = books.get(file_position);
                    Log.d("DREG_BOOK", "book thumbnail: " + book.getThumbnail());
                    // Stores the book's id, author, title, link and thumbnail as an offline
                    // record. loadOfflineBooks reads the records back through
                    // Utils.readOfflineBookData. A JSONException is only logged, and the row
                    // refresh above has already happened.
                    Utils.writeOfflineBookData(BookListActivity.this, book.getId(), book.getAuthor(), book.getTitle(),
                            book.getDownloadUrl(), book.getThumbnail());
                    Log.e("DREG_BOOK", "Book Write");

                } catch (JSONException e) {

                    Log.d("DREG_BOOK", Thread.currentThread().getStackTrace()[2].getLineNumber() + ". Book WriteError: " + e.getMessage());
                    e.printStackTrace();

                }

            }

            // Cleared for every message, success or not, so the next downloadBook call can start a
            // transfer.
            HAS_DOWNLOAD_STARTED = false;
        }
    };


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = this;
        hafiziUtils = new com.dorrovia.tos.hafizi_quran.utils.Utils();
        fontBangla = Typeface.createFromAsset(getAssets(), com.melvolio.book_module.utility.Constants.FONT_LOCALIZED);
        FileDownloadUtils.setDefaultSaveRootPath(Files.Dirs.STORAGE_DIRECTORY_BOOKS);

        requestQueue = Volley.newRequestQueue(activity, com.melvolio.core_module.network.BackendHost.volleyStack());
        binding = ActivityBookListBinding.inflate(getLayoutInflater());
        View view = binding.getRoot();
        setContentView(view);

        parentLayout = findViewById(R.id.parentLayout);
        ivAuthor = findViewById(R.id.ivAuthor);
        ivCategory = findViewById(R.id.ivCategory);

        statusBarBackground = findViewById(R.id.status_bg);
        // Sizes the view behind the status bar to the real status bar height, so the toolbar below
        // it sits just under the system bar.
        statusBarBackground.getLayoutParams().height = StatusToolNav.getStatusBarHeight(activity);
        StatusToolNavHelperKt.setStatusBarHeightWithTransparency(activity, statusBarBackground);
        toolbar = findViewById(R.id.app_bar);
        setSupportActionBar(toolbar);

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayShowTitleEnabled(false);
        }

        mTitle = findViewById(R.id.toolbarTitle);
        String title = getResources().getString(R.string.books);
        Utils.setMyToolbarBanglaText(mTitle, title);

        // Must run before the dropdown setup below. setDropdownAuthors and setDropdownCategories
        // attach listeners to authorsLayout and categoriesLayout, which initSearchBar looks up
        // inside initViews.
        initViews();

        // The author list in DropDownList is shared and static. A null list skips picker setup. An
        // empty one is loaded through the API, and authorsAPIHandler builds the picker when
        // loading is done. A filled one is used at once, so the fetch happens only once per
        // process.
        if (DropDownList.dropDownAuthorItems != null) {

            if (DropDownList.dropDownAuthorItems.size() == 0) {

                DropDownList.setDropDownAuthorItems(activity, authorsAPIHandler);

            } else {

                setDropdownAuthors();

            }

        }

        // Categories follow the same pattern as authors: an empty shared list is loaded, with
        // categoriesAPIHandler finishing the setup, and a filled one is used at once.
        if (DropDownList.dropDownCategoryItems != null) {

            if (DropDownList.dropDownCategoryItems.size() == 0) {

                DropDownList.dropDownCategoryItems.clear();
                DropDownList.setDropDownCategoryItems(activity, categoriesAPIHandler);

            } else {

                setDropdownCategories();

            }

        }

        offlineImageButton.setVisibility(View.VISIBLE);

        // Opens the offline list. The flag in the bundle tells that screen to show its own online
        // and offline button.
        offlineImageButton.setOnClickListener(v -> {

            Intent intent = new Intent(BookListActivity.this, BookListActivityOffline.class);
            Bundle bundle = new Bundle();
            bundle.putBoolean(Keys.WILL_SHOW_ONLINE_OFFLINE_BUTTON, true);
            intent.putExtras(bundle);
            startActivity(intent);
        });

        // Opened directly on a category: search it right away
        if (getIntent() != null) {
            // A direct category launch needs both the category id extra and ISDIRECTSEARCH set to
            // true. Only then is the label set and a filtered page-1 search sent, with a progress
            // dialog. initViews checks the same two extras and skips its unfiltered first request
            // in this case, so only one first page arrives.
            if (getIntent().getStringExtra("BOOKCATID") != null) {
                if (getIntent().getBooleanExtra("ISDIRECTSEARCH", false)) {
                    tvCategory.setText(getIntent().getStringExtra("BOOKCATNAME"), TextView.BufferType.NORMAL);
                    categoryId = getIntent().getStringExtra("BOOKCATID");
                    isSearchQuery = true;
                    fetchSearchResult(true, true);
                }
            }
        }

        BannerAdUtils.showBannerAd(this);
        // Binds the downloader service if it is not yet connected. A weak reference is passed so
        // the process-wide TasksManager does not hold this activity after it is destroyed.
        TasksManager.getImpl().onCreate(new WeakReference<>(this));
        // Shows the info dialog on each creation, subject to the dialog library's don't-show-again
        // option.
        setAlertInfo();
        loadTheme();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Process-wide registry of live download tasks, created lazily by the holder-class idiom on
     * the first getImpl call. Tasks are stored by their FileDownloader id. Each task's tag is set
     * to the view holder currently showing that book, which lets taskDownloadListener update the
     * right row.
     */
    public static class TasksManager {
        private FileDownloadConnectListener listener;

        private final static class HolderClass {
            private final static TasksManager INSTANCE = new TasksManager();
        }

        public static TasksManager getImpl() {
            return HolderClass.INSTANCE;
        }

        private final SparseArray<BaseDownloadTask> taskSparseArray = new SparseArray<>();

        /**
         * Stored under the downloader id. For a task made from a book's url and path, that id
         * equals the Book id computed in parseKitabList.
         */
        public void addTaskForViewHolder(final BaseDownloadTask task) {
            taskSparseArray.put(task.getId(), task);
        }

        /**
         * Called from the error, paused and completed callbacks, so only queued or running tasks
         * stay in the array.
         */
        public void removeTaskForViewHolder(final int id) {
            taskSparseArray.remove(id);
        }

        /**
         * Re-points a live task at the holder now showing its book. onBindViewHolder calls it on
         * each bind, so a recycled holder takes over progress callbacks. When no task is stored
         * under the id, it does nothing.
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
         * Any earlier listener is removed first, so repeated registrations do not stack callbacks
         * on the downloader.
         */
        private void registerServiceConnectionListener(final WeakReference<BookListActivity> activityWeakReference) {
            if (listener != null) {
                FileDownloader.getImpl().removeServiceConnectListener(listener);
            }

            listener = new FileDownloadConnectListener() {

                @Override
                public void connected() {
                    // The weak reference is empty once the activity is gone. In that case the
                    // connect event is dropped instead of touching a dead screen.
                    if (activityWeakReference == null || activityWeakReference.get() == null) {
                        return;
                    }

                    // A connection change flips isReady, which onBindViewHolder uses to choose
                    // between the loading state and the real download status. A full rebind
                    // refreshes every visible row.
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
         * The connection listener is registered only when the service is not yet connected. If it
         * is already bound, rows bind with isReady true and need no later refresh.
         */
        public void onCreate(final WeakReference<BookListActivity> activityWeakReference) {
            if (!FileDownloader.getImpl().isServiceConnected()) {
                FileDownloader.getImpl().bindService();
                registerServiceConnectionListener(activityWeakReference);
            }
        }

        /**
         * Called from the activity's onDestroy. It drops the listener and forgets all tasks, but
         * the singleton itself stays alive for the next screen.
         */
        void onDestroy() {
            unregisterServiceConnectionListener();
            releaseTask();
        }

        public boolean isReady() {
            return FileDownloader.getImpl().isServiceConnected();
        }

        public int getStatus(final int id, final String path) {
            return FileDownloader.getImpl().getStatus(id, path);
        }

        public long getTotal(final int id) {
            return FileDownloader.getImpl().getTotal(id);
        }

        public long getSoFar(final int id) {
            return FileDownloader.getImpl().getSoFar(id);
        }

        /**
         * Only the completed status counts as downloaded. Paused, error and in-progress states do
         * not.
         */
        public boolean isDownloaded(final int status) {
            return status == FileDownloadStatus.completed;
        }
    }

    /**
     * Builds the filtered page URL from currentPage and the three filters. For example, page 3,
     * query "fiqh", author "7" and no category give the feed base plus "&", the PAGE parameter
     * name, "=3&q=fiqh&author=7". If encoding fails, the page-only URL built first is returned
     * unchanged.
     */
    private String getSearchUrl() {


        String url = UrlsParams.URL.getUrlFetchKitabs(activity) + "&" + UrlsParams.Params.PAGE + "=" + currentPage;

        String query = "";
        String author = "";
        String category = "";

        try {

            if (!Utils.isEmpty(additionalQuery)) {
                // Only the free-text query is URL-encoded. The author and category ids are
                // appended as they are.
                query = "&q=" + encoded(additionalQuery);
            }

            if (!Utils.isEmpty(authorId)) {
                author = "&author=" + authorId;
            }

            if (!Utils.isEmpty(categoryId)) {
                category = "&category=" + categoryId;
            }

            url = UrlsParams.URL.getUrlFetchKitabs(activity) + "&" + UrlsParams.Params.PAGE + "=" + currentPage + query + author + category;

        } catch (UnsupportedEncodingException e) {

            e.printStackTrace();

        }

        return url;
    }

    /**
     * Form-encodes with UTF-8, so a space becomes "+" and non-ASCII text becomes percent-escaped
     * bytes.
     */
    private String encoded(String text) throws UnsupportedEncodingException {
        return URLEncoder.encode(text, "UTF-8");
    }

    /**
     * Builds the info dialog from the current theme. The top band uses the toolbar color, and the
     * info icon is tinted with the toolbar title color so it stays visible on that band. The
     * title, message and button use fixed dark resource colors. The message text can be selected.
     */
    private void setAlertInfo() {

        int color = getColorModel().getToolbarColorInt();
        int textColor = getColorModel().getToolbarTitleColorInt();

        @ColorInt int confirmButtonColor = ContextCompat.getColor(activity, R.color.black);
        @ColorInt int title = ContextCompat.getColor(activity, R.color.black_title);
        @ColorInt int text = ContextCompat.getColor(activity, R.color.black_subtitle);

        Drawable icon = AppCompatResources.getDrawable(activity, R.drawable.ic_info_outline_white_36dp);

        icon = getDrawableUtils().getImageDrawable(icon, textColor);

        new LovelyInfoDialog(this)
                .setTopColor(color)
                .setIcon(icon)
                .setNotShowAgainOptionEnabled(0)
                .setNotShowAgainOptionChecked(false)
                .setTitle(R.string.book_info_title)
                .setMessage(R.string.info_message)
                .configureTitleView(textView -> setInfoText(textView, android.R.style.TextAppearance_Large, title))
                .configureMessageView(textView -> {
                    setInfoText(textView, android.R.style.TextAppearance_Medium, text);
                    textView.setTextIsSelectable(true);
                })
                .setConfirmButtonColor(confirmButtonColor)
                .setConfirmButtonText(com.melvolio.core_module.localization.Constants.localizedString.getOk())
                .show();

    }

    /**
     * The text appearance is applied first, because it sets its own typeface and color. Applying
     * it after the font and color would overwrite them.
     */
    private void setInfoText(TextView textView, @StyleRes int style, @ColorInt int color) {
        TextViewCompat.setTextAppearance(textView, style);
        textView.setTypeface(fontBangla);
        textView.setTextColor(color);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {

            Log.d("DREG", "Permission: " + permissions[0] + "was " + grantResults[0]);
            if (this.CURRENT_DOWNLOAD_POSITION != -1)
                downloadBook(this.books.get(this.CURRENT_DOWNLOAD_POSITION));

        } else {

            Toast.makeText(activity, "File cannot be downloaded without granting permission.", Toast.LENGTH_SHORT).show();

        }
    }

    private void initViews() {

        // The search bar must exist before the refresh and paging listeners below, because they
        // read etSearch and the filter views.
        initSearchBar();

        progressDialog = Utils.getProgressDialog(activity);

        books = new ArrayList<>();
        ivRefresh = findViewById(R.id.ivRefresh);
        infoIcon = findViewById(R.id.infoIcon);
        offlineImageButton = findViewById(R.id.offlineButton);
        offlineImageButton.setBackgroundResource(R.drawable.ic_offline);

        // The refresh icon is shown only when a network is available at creation. It is not
        // re-evaluated later.
        if (com.dorrovia.tos.quran.necessary.Utils.isNetworkAvailable(activity))
            ivRefresh.setVisibility(View.VISIBLE);
        else
            ivRefresh.setVisibility(View.GONE);

        // The info icon is shown only when the FAQ activity class is on the classpath. It is then
        // launched by class name, so this module needs no compile-time link to it.
        KotlinHelperKt.visibility(this.infoIcon, Utils.isClassAvailable(
                "com.melvolio.question.FrequentlyAskedQuestionActivity"));

        infoIcon.setOnClickListener(v -> {

            Intent infoIntent = new Intent();
            infoIntent.setClassName(activity, "com.melvolio.question.FrequentlyAskedQuestionActivity");
            startActivity(infoIntent);

        });

        // The refresh button reloads page 1 of the unfiltered feed with a progress dialog. On
        // success, reInitSearchBar resets the filters before the list is rebuilt. An error only
        // closes the dialog and keeps the current list.
        ivRefresh.setOnClickListener(v -> {

            if (!com.dorrovia.tos.quran.necessary.Utils.isNetworkAvailable(activity)) {

                hafiziUtils.showToast(activity, (getResources().getString(R.string.no_internet_bn)));

                return;

            } else {

                isSearchQuery = false;
            }

            if (com.dorrovia.tos.quran.necessary.Utils.isNetworkAvailable(activity)) {

                BookListActivity.this.progressDialog.show();

                isSearchQuery = false;
                BookListActivity.this.currentPage = 1;

                // The unfiltered base URL is sent without a page parameter. currentPage is reset
                // to 1 first, so the next paged request asks for page 2 after the parse increments
                // it.
                String FETCH_KITABS_URL = UrlsParams.URL.getUrlFetchKitabs(activity);
                Log.d("DREG_URL_FETCH_BOOKS", "url: " + FETCH_KITABS_URL);

                @SuppressLint({"NotifyDataSetChanged"}) StringRequest stringRequest =
                        new StringRequest(Request.Method.GET,
                        FETCH_KITABS_URL,
                        response -> {

                            // Runs before parsing, so isSearchQuery is false again and later pages
                            // come from the plain feed, matching this unfiltered first page.
                            reInitSearchBar();
                            parseKitabList(response, true);
                            progressDialog.dismiss();

                        },
                        error -> BookListActivity.this.progressDialog.dismiss());

                BookListActivity.this.requestQueue.add(stringRequest);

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

        // Two columns. Each cell's size is set explicitly in onBindViewHolder from width.
        layoutManager = new GridLayoutManager(getApplicationContext(), 2);
        recyclerView.setLayoutManager((GridLayoutManager) layoutManager);

        // Pull-to-refresh acts as a search. It takes the current text, keeps the author and
        // category filters, reloads from page 1 and shows no progress dialog, because the refresh
        // spinner serves that role. Offline, the spinner is stopped at once so it does not hang.
        recyclerView.setOnRefreshListener(() -> {

            if (com.dorrovia.tos.quran.necessary.Utils.isNetworkAvailable(activity)) {

                isSearchQuery = true;
                additionalQuery = etSearch.getText().toString();
                fetchSearchResult(true, false);

            } else {

                recyclerView.setRefreshing(false);

                Toast.makeText(activity,
                        getResources().getString(R.string.no_internet_bn),
                        Toast.LENGTH_SHORT).show();
            }

        });

        // Load-more reuses currentPage, which the last successful parse already advanced. A failed
        // request is ignored, so the same page is asked for again next time. Offline, load-more is
        // switched off through onFinishLoading.
        recyclerView.setPagingableListener(() -> {

            if (com.dorrovia.tos.quran.necessary.Utils.isNetworkAvailable(activity)) {

                if (!isSearchQuery)
                    url = UrlsParams.URL.getUrlFetchKitabs(activity) + "&" + UrlsParams.Params.PAGE + "=" + currentPage;

                else
                    url = getSearchUrl();

                Log.i("DREG", "onLoadMoreItems: " + url);

                StringRequest stringRequest = new StringRequest(Request.Method.GET,
                        url,
                        response -> parseKitabList(response, false),
                        error -> {
                        });

                requestQueue.add(stringRequest);

            } else {

                recyclerView.onFinishLoading(false, false);

            }
        });

        recyclerView.setRefreshing(false);
        recyclerView.addHeaderView(View.inflate(this, R.layout.header, null));
        recyclerView.setEmptyView(View.inflate(this, R.layout.empty_view, null));
        recyclerView.removeHeader();

        recyclerView.setLoadMoreFooter(loadMoreView);

        // Cell width is the device screen width divided by 2.7. For example, 1080 px gives 400 px,
        // and onBindViewHolder makes the cell 1.4 times as tall, 560 px.
        double scale = Resources.getSystem().getDisplayMetrics().widthPixels / 2.7;
        width = (int) (scale);

        ptrrvAdapter = new PtrrvAdapter(this);
        recyclerView.setAdapter(ptrrvAdapter);

        // Allows load-more before the first response arrives. parseKitabList later sets the real
        // value from the item count.
        recyclerView.onFinishLoading(true, false);

        // Offline at start, the list is filled from stored offline records instead of the network.
        if (com.dorrovia.tos.quran.necessary.Utils.isNetworkAvailable(activity)) {

            String fetchKitabsUrl = UrlsParams.URL.getUrlFetchKitabs(activity);

            @SuppressLint({"NotifyDataSetChanged"}) StringRequest stringRequest = new StringRequest(Request.Method.GET,
                    fetchKitabsUrl,
                    response -> parseKitabList(response, true),
                    error -> {
                    });

            // A direct category search (see onCreate) sends its own filtered first page instead.
            if (getIntent().getStringExtra("BOOKCATID") == null
                    || !getIntent().getBooleanExtra("ISDIRECTSEARCH", false))
                requestQueue.add(stringRequest);

        } else {

            loadOfflineBooks();

        }
    }

    /**
     * Looks up the filter views and wires the search icon. Tapping it stores the typed text and
     * sends a page-1 search with a progress dialog, keeping the current author and category.
     */
    private void initSearchBar() {

        authorsLayout = findViewById(R.id.authorsLayout);
        categoriesLayout = findViewById(R.id.categoriesLayout);

        tvAuthor = findViewById(R.id.tvAuthor);
        tvCategory = findViewById(R.id.tvCategory);
        etSearch = findViewById(R.id.etSearch);
        ivSearch = findViewById(R.id.ivSearch);

        ivSearch.setOnClickListener(v -> {

            isSearchQuery = true;
            additionalQuery = etSearch.getText().toString();
            fetchSearchResult(true, true);
        });

    }

    /**
     * Copies the shared author list once, skipping entries whose name is empty, so the picker and
     * the index lookup in showDropdownDialog use the same filtered list. This may run from
     * onCreate or later from authorsAPIHandler; the null check keeps a second call from copying
     * again.
     */
    private void setDropdownAuthors() {

        if (bookAuthorItems == null) {

            bookAuthorItems = new ArrayList<>();

            for (DropDownAuthorItem dropDownAuthorItem : DropDownList.dropDownAuthorItems)
                if (!Utils.isEmpty(dropDownAuthorItem.getAuthor()))
                    bookAuthorItems.add(dropDownAuthorItem);
        }

        authorsLayout.setOnClickListener(v -> {

            // The name list is built in bookAuthorItems order, so a tapped dialog position is also
            // a valid index into bookAuthorItems.
            ArrayList<String> stringList = new ArrayList<>();
            stringList.clear();

            for (int i = 0; i < bookAuthorItems.size(); i++)
                stringList.add(bookAuthorItems.get(i).getAuthor());

            showDropdownDialog(stringList, "author");

        });
    }


    /**
     * Categories are copied whole, with no empty-name filtering, so dialog positions map one to
     * one to the shared list's order.
     */
    private void setDropdownCategories() {

        if (bookCategoryItems == null) {

            bookCategoryItems = new ArrayList<>();
            bookCategoryItems.addAll(DropDownList.dropDownCategoryItems);

        }

        categoriesLayout.setOnClickListener(v -> {

            ArrayList<String> stringList = new ArrayList<>();
            stringList.clear();

            for (int i = 0; i < bookCategoryItems.size(); i++)
                stringList.add(bookCategoryItems.get(i).getText());

            showDropdownDialog(stringList, "topics");

        });
    }

    /**
     * Shows a picker for one filter. The type string must be "author" or "topics", matching the
     * callers. It decides which list the tapped position indexes and which filter it sets. Any
     * dialog already open is closed first, so only one is ever on screen.
     */
    private void showDropdownDialog(ArrayList<String> stringList, String type) {

        if (dialog != null && dialog.isShowing()) {

            dialog.dismiss();
        }

        dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dropdown_dialog);
        // A transparent window background lets the dialog layout's own shape show instead of the
        // default frame.
        Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        RecyclerView recyclerview = dialog.findViewById(R.id.ddRecyclerView);
        dropdownRecyclerAdapter = new DropdownRecyclerAdapter(activity, stringList, type);
        recyclerview.setAdapter(dropdownRecyclerAdapter);
        recyclerview.setLayoutManager(new LinearLayoutManager(activity));

        // Each pick closes the dialog, shows the name with HTML entities rendered, stores the id
        // and reloads from page 1 with a progress dialog. The other filter and the stored text
        // query stay applied.
        ItemClickSupport.addTo(recyclerview).setOnItemClickListener((recyclerView1, position, v) -> {

            dialog.dismiss();

            if (type.equals("author")) {

                tvAuthor.setText(Html.fromHtml(bookAuthorItems.get(position).getAuthor()), TextView.BufferType.NORMAL);

                authorId = bookAuthorItems.get(position).getAuthorId();
                isSearchQuery = true;
                fetchSearchResult(true, true);

            } else if (type.equals("topics")) {

                tvCategory.setText(Html.fromHtml(bookCategoryItems.get(position).getText()), TextView.BufferType.NORMAL);

                categoryId = bookCategoryItems.get(position).getCategoryId();
                isSearchQuery = true;
                fetchSearchResult(true, true);

            }

        });

        dialog.show();

    }

    /**
     * Resets the filters to the first author and category entries and clears the text. Each first
     * entry's id becomes the active filter, not an empty string. If a list is missing or empty,
     * that filter keeps its current value.
     */
    private void reInitSearchBar() {

        if (bookAuthorItems != null && bookAuthorItems.size() > 0) {

            tvAuthor.setText(Html.fromHtml(bookAuthorItems.get(0).getAuthor()), TextView.BufferType.NORMAL);
            authorId = bookAuthorItems.get(0).getAuthorId();

        }

        if (bookCategoryItems != null && bookCategoryItems.size() > 0) {

            tvCategory.setText(Html.fromHtml(bookCategoryItems.get(0).getText()), TextView.BufferType.NORMAL);
            categoryId = bookCategoryItems.get(0).getCategoryId();

        }

        additionalQuery = "";
        etSearch.setText(additionalQuery);
        isSearchQuery = false;

    }

    /**
     * Sends the filtered request built by getSearchUrl. With reSyncData, the page resets to 1 and
     * parseKitabList clears both lists, so results replace the grid. Without it, results are
     * appended. For example, after two pages (currentPage 3), a resync asks for page 1 and leaves
     * currentPage at 2. Both outcomes stop the refresh spinner; an error keeps the current list.
     */
    @SuppressLint("NotifyDataSetChanged")
    public void fetchSearchResult(boolean reSyncData, boolean wantProgress) {

        if (wantProgress) progressDialog.show();

        if (reSyncData) currentPage = 1;

        Log.i("DREG", String.format("fetchSearchResult: %s -- %s", authorId, categoryId));

        String url = getSearchUrl();

        Log.i("DREG", "fetchSearchResult: " + url);

        StringRequest stringRequest = new StringRequest(Request.Method.GET,
                url,
                response -> {

                    if (wantProgress) progressDialog.dismiss();
                    recyclerView.setRefreshing(false);
                    parseKitabList(response, reSyncData);
                },
                error -> {

                    if (wantProgress) progressDialog.dismiss();
                    recyclerView.setRefreshing(false);

                    Log.i("DREG", "onErrorResponse: Book");
                });

        requestQueue.add(stringRequest);

    }

    /**
     * Replaces the list with the stored offline records. A null read, or a JSONException, leaves
     * the list empty. currentPage is set to 2 so that, once online, load-more continues after page
     * 1.
     */
    public void loadOfflineBooks() {

        books.clear();

        try {

            if (Utils.readOfflineBookData(BookListActivity.this) != null)
                books.addAll(Objects.requireNonNull(Utils.readOfflineBookData(BookListActivity.this)));

        } catch (JSONException e) {

            Log.e("tarikul", "Json com.melvolio.webapi.search.Data Error");
            e.printStackTrace();

        }

        currentPage = 2;
        ptrrvAdapter.notifyDataSetChanged();
        recyclerView.onFinishLoading(true, false);
    }

    /**
     * Holds every raw row received since the last resync. It is compared with the server's total
     * count to decide whether more pages remain.
     */
    private final List<KitabRow> allKitabRowList = new ArrayList<>();

    /**
     * Converts one page of the feed into Book entries. Responses that arrive after onDestroy are
     * dropped, because activity is then null.
     */
    public void parseKitabList(String response, boolean reSyncData) {

        if (activity == null)
            return;

        Log.i("DREG", "parseKitabList: " + response);

        // A resync clears both the raw rows and the books, so the new page replaces the grid
        // instead of being added to it.
        if (reSyncData) {
            allKitabRowList.clear();
            books.clear();
        }

        try {

            Kitab kitab = new Gson().fromJson(response, Kitab.class);
            int totalBooksCount = kitab.getKitabDataObj().getCount();
            List<KitabRow> kitabRows = kitab.getKitabDataObj().getKitabRows();
            allKitabRowList.addAll(kitabRows);
            // For example, with a total of 45 and pages of 20: after page 1 there are 20 rows, not
            // equal to 45, so more can load. After page 3 there are 45, so loading stops. A total
            // of 0 with no rows also gives false.
            boolean hasMore = totalBooksCount > 0;
            if (kitabRows.size() > 0) hasMore = true;
            if (allKitabRowList.size() == totalBooksCount) hasMore = false;
            Log.d("DREG_ALL", "allKitabRowList.size(): " + allKitabRowList.size());
            Log.d("DREG_ALL", "totalBooksCount: " + totalBooksCount);
            // The alert appears only when nothing at all has been received since the last resync,
            // not when one later page is empty.
            if (allKitabRowList.size() == 0)
                Utils.showAlert(activity, "", getResources().getString(R.string.no_books_found));

            for (int i = 0; i < kitabRows.size(); i++) {

                KitabRow kitabRow = kitabRows.get(i);
                KitabAuthor kitabAuthor = kitabRow.getKitabAuthor();

                Book book = new Book();
                book.setActualId(kitabRow.getId());

                // Titles and author names follow the language setting, read once per row.
                String titleName = KitabHelperKt.getShowKitabEnglishLanguage(activity) ?
                        kitabRow.getTitleEnglish() : kitabRow.getTitleBangla();
                book.setTitle(titleName);

                if (kitabAuthor != null) {

                    String name = KitabHelperKt.getShowKitabEnglishLanguage(activity) ?
                            kitabAuthor.getNameEnglish() : kitabAuthor.getNameBangla();
                    book.setAuthor(name);

                }

                // The feed's relative thumbnail path is joined to a fixed host prefix, so every
                // online book has a non-empty thumbnail string.
                book.setThumbnail("https://cdn.kitab-store.example/static/" + kitabRow.getThumbnail());
                book.setDownloadUrl(kitabRow.getAttachmentLink());

                String url = book.getDownloadUrl();

                // Downloadable books use the downloader's id so download state can be tracked
                if (!TextUtils.isEmpty(url)) {

                    Log.d("DREG", "url: " + url);
                    Log.d("DREG", "folder: " + FileDownloadUtils.getDefaultSaveRootPath());
                    String file_path = Utils.createBookFilePath(url);
                    Log.d("DREG", "file_path: " + file_path);
                    // generateId depends only on url and path, so it matches the id FileDownloader
                    // gives a task later created with the same url and path. That match lets
                    // getStatus, pause and clear find this book's transfer.
                    book.setId(FileDownloadUtils.generateId(url, file_path));
                    Log.d("DREG", "id: " + book.getId());

                } else
                    book.setId(kitabRow.getId());

                // Books with no author or no category get -1 for that id.
                if (kitabAuthor != null)
                    book.setAuthorId(kitabAuthor.getId());
                else
                    book.setAuthorId(-1);

                KitabCategory kitabCategory = kitabRow.getKitabCategory();

                if (kitabCategory != null)
                    book.setCatId(kitabCategory.getId());
                else
                    book.setCatId(-1);

                books.add(book);
            }

            // The page advances after any successful parse, even one with no rows.
            currentPage += 1;
            ptrrvAdapter.notifyDataSetChanged();
            recyclerView.onFinishLoading(hasMore, false);

        } catch (Exception e) {
            e.printStackTrace();
            ptrrvAdapter.notifyDataSetChanged();
            recyclerView.onFinishLoading(false, false);
        }
    }

    /**
     * Opens the book if its file is on disk. Otherwise it starts a DownloadTask, and
     * bookDownloadHandler opens the book when the task finishes. The stored name keeps the leading
     * slash, so appending it to the books directory forms the path. For example, a link ending in
     * "/a.pdf" gives "/a.pdf". The link and name are also published to shared static fields for
     * other screens.
     */
    private void downloadBook(Book kitab) {

        String kitabLink = kitab.getDownloadUrl();
        com.melvolio.book_module.utility.Constants.LINK_SHARE = kitabLink;
        String kitabName = kitabLink.substring(kitabLink.lastIndexOf("/"));
        com.melvolio.book_module.utility.Constants.OPENED_BOOK_NAME = kitabName;

        File direct = new File(Files.Dirs.STORAGE_DIRECTORY_BOOKS);

        // The books directory is created if needed, so both the existence check and the download
        // target have a parent folder.
        if (!direct.exists()) {
            direct.mkdirs();
        }

        File file = new File(Files.Dirs.STORAGE_DIRECTORY_BOOKS + kitabName);

        if (!file.exists()) {

            if (com.dorrovia.tos.quran.necessary.Utils.isNetworkAvailable(activity)) {
                // While a DownloadTask is running, further taps do nothing, with no message.
                if (!HAS_DOWNLOAD_STARTED) {
                    HAS_DOWNLOAD_STARTED  = true;
                    DownloadTask downloadTask = new DownloadTask(activity, kitabLink,
                            Files.Dirs.STORAGE_DIRECTORY_BOOKS + kitabName,
                            Files.Dirs.STORAGE_DIRECTORY_BOOKS, kitabName,
                            bookDownloadHandler);
                    downloadTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                }
            } else {
                hafiziUtils.showToast(activity, (getResources().getString(R.string.no_internet_bn)));
            }

        } else {

            PdfViewerKt.openKitabPDF(activity, kitab);

        }
    }

    /**
     * The analytics screen name is set on each resume. The menu backgrounds are reapplied with the
     * cached color model.
     */
    @Override
    protected void onResume() {
        super.onResume();

        FirebaseAnalytics.getInstance(activity).setCurrentScreen(activity, "Book|Kitab", null);
        setMenuBackground();
    }

    /**
     * One shared background drawable, built from the theme's title-background color, is applied to
     * the author picker, the category picker and the search field.
     */
    private void setMenuBackground() {

        @ColorInt int titleBgColor = getColorModel().getBackgroundTitleColorInt();
        GradientDrawable backgroundDrawable = (GradientDrawable) getDrawableUtils().getDrawable(0, com.melvolio.core_module.Utils.dpToPx(5),
                titleBgColor, com.melvolio.core_module.Utils.dpToPx(1));

        authorsLayout.setBackground(backgroundDrawable);
        categoriesLayout.setBackground(backgroundDrawable);
        etSearch.setBackground(backgroundDrawable);

    }

    /**
     * Uses the same file-name rule as downloadBook, so it agrees on which file belongs to a link.
     * Any exception, such as a null link, gives false. It creates the books directory as a side
     * effect.
     */
    public boolean checkFileExists(String link) {
        try {

            String kitabName = link.substring(link.lastIndexOf("/"));

            File direct = new File(Files.Dirs.STORAGE_DIRECTORY_BOOKS);

            if (!direct.exists()) {
                direct.mkdirs();
            }
            File file = new File(Files.Dirs.STORAGE_DIRECTORY_BOOKS + kitabName);

            return file.exists();

        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * May be called from the downloader's service-connection callbacks, so the refresh is posted
     * to the UI thread. The adapter is checked again inside the post, because onDestroy may null
     * it in between.
     */
    public void postNotifyDataChanged() {
        if (ptrrvAdapter != null) {
            runOnUiThread(() -> {
                if (ptrrvAdapter != null) ptrrvAdapter.notifyDataSetChanged();
            });
        }
    }

    /**
     * Order matters here. Tasks are released and the adapter nulled before the downloads pause, so
     * pause callbacks find no registered task and postNotifyDataChanged skips the refresh.
     * activity is nulled last so that later Volley responses stop at the guard in parseKitabList.
     */
    @Override
    protected void onDestroy() {
        TasksManager.getImpl().onDestroy();
        this.ptrrvAdapter = null;
        FileDownloader.getImpl().pauseAll();
        super.onDestroy();
        activity = null;
    }

    /**
     * Binds books to grid rows and runs the row-level download controls. Each holder is stored as
     * the tag of its clickable views, and as the tag of any live task, so listeners can get back
     * to the row and its Book.
     */
    private class PtrrvAdapter extends PtrrvBaseAdapter<PtrrvAdapter.TaskItemViewHolder> {

        PtrrvAdapter(Context context) {
            super(context);
        }

        /**
         * One listener serves every FileDownloader task. It updates the status shown on the row
         * and the shared downloading flag. The holder found through checkCurrentHolder is the only
         * route from a task back to its row.
         */
        private final FileDownloadListener taskDownloadListener = new FileDownloadSampleListener() {

            // Returns the holder only if it still shows the task's book
            private TaskItemViewHolder checkCurrentHolder(final BaseDownloadTask task) {

                // The tag is the holder that updateViewHolder last attached, either when the
                // download was started or when the row was last bound.
                final TaskItemViewHolder tag = (TaskItemViewHolder) task.getTag();
                Log.d("DREG", "task.id: " + task.getId());
                Log.d("DREG", "tag.position: " + tag.position);
                Log.d("DREG", "tag.id: " + tag.id);
                // Rows are recycled, so a task's tag can point at a holder that now shows another
                // book. The holder is used only while its id still equals the task id. Otherwise
                // every callback below returns without touching the UI.
                if (tag.id != task.getId()) return null;
                return tag;

            }

            @SuppressLint("SetTextI18n")
            @Override
            protected void pending(final BaseDownloadTask task, final int soFarBytes, final int totalBytes) {
                // Pending shows the downloading layout with the byte counts so far and labels it
                // as pending.
                super.pending(task, soFarBytes, totalBytes);
                Log.d("DREG", "pending");
                final TaskItemViewHolder tag = checkCurrentHolder(task);
                if (tag == null) return;
                tag.updateDownloading(FileDownloadStatus.pending, soFarBytes, totalBytes, tag.book);
                tag.tvTaskStatus.setText(R.string.status_pending);
            }

            @Override
            protected void started(final BaseDownloadTask task) {
                // The shared downloading flag is raised here, and an interstitial ad is loaded so
                // it is ready by the time completed may show it.
                super.started(task);
                Log.d("DREG", "started");
                final TaskItemViewHolder tag = checkCurrentHolder(task);
                if (tag == null) return;
                com.dorrovia.tos.common.Constants.IS_FILE_DOWNLOADING = true;
                tag.tvTaskStatus.setText(R.string.status_started);
                InterstitialAdUtils.loadAdvertisement(activity);
            }

            @SuppressLint("SetTextI18n")
            @Override
            protected void connected(final BaseDownloadTask task, final String etag, final boolean isContinue, final int soFarBytes, final int totalBytes) {
                super.connected(task, etag, isContinue, soFarBytes, totalBytes);
                Log.d("DREG", "connected");
                final TaskItemViewHolder tag = checkCurrentHolder(task);
                if (tag == null) return;
                tag.updateDownloading(FileDownloadStatus.connected, soFarBytes, totalBytes, tag.book);
                tag.tvTaskStatus.setText(R.string.status_connected);
            }

            @Override
            protected void progress(final BaseDownloadTask task, final int soFarBytes, final int totalBytes) {
                // Called up to 100 times per task, the count set by setCallbackProgressTimes(100)
                // when the task was created.
                super.progress(task, soFarBytes, totalBytes);
                Log.d("DREG", "soFarBytes: " + soFarBytes);
                final TaskItemViewHolder tag = checkCurrentHolder(task);

                if (tag == null) return;

                tag.updateDownloading(FileDownloadStatus.progress, soFarBytes, totalBytes, tag.book);
            }

            @Override
            protected void error(final BaseDownloadTask task, final Throwable e) {
                super.error(task, e);
                Log.d("DREG", "error");
                // The flag is cleared and the task removed before the holder check, so a failed
                // transfer frees the slot even when its row now shows another book.
                com.dorrovia.tos.common.Constants.IS_FILE_DOWNLOADING = false;
                TasksManager.getImpl().removeTaskForViewHolder(task.getId());
                final TaskItemViewHolder tag = checkCurrentHolder(task);
                if (tag == null) return;
                tag.updateNotDownloaded(FileDownloadStatus.error, task.getLargeFileSoFarBytes(), task.getLargeFileTotalBytes(), tag.book);
            }

            @Override
            protected void paused(final BaseDownloadTask task, final int soFarBytes, final int totalBytes) {
                // Like error, pausing releases the slot and the task entry first. The row then
                // switches to the not-downloaded layout, with the paused status and a start
                // action.
                super.paused(task, soFarBytes, totalBytes);
                Log.d("DREG", "paused");
                com.dorrovia.tos.common.Constants.IS_FILE_DOWNLOADING = false;
                TasksManager.getImpl().removeTaskForViewHolder(task.getId());
                final TaskItemViewHolder tag = checkCurrentHolder(task);
                if (tag == null) return;
                tag.updateNotDownloaded(FileDownloadStatus.paused, soFarBytes, totalBytes, tag.book);
                tag.tvTaskStatus.setText(R.string.status_paused);
            }

            @Override
            protected void completed(final BaseDownloadTask task) {
                super.completed(task);
                Log.d("DREGDownloaded", "completed");

                com.dorrovia.tos.common.Constants.IS_FILE_DOWNLOADING = false;
                TasksManager.getImpl().removeTaskForViewHolder(task.getId());
                final TaskItemViewHolder tag = checkCurrentHolder(task);
                if (tag == null) {
                    recordDownloadedTask(task);
                    return;
                }
                Log.d("DREGDownloaded", "Download completed");
                tag.updateDownloaded(true);
                fileDownloaded(tag, true);

                // The ad appears only when one has loaded and the shared flag allows it. The flag
                // is then cleared, so a later completion does not show another ad.
                if (InterstitialAdUtils.iAd != null && Constants.WILL_SHOW_AD_NEW_LOGIC) {
                    InterstitialAdUtils.showAd(activity, InterstitialAdUtils.iAd);
                    Constants.WILL_SHOW_AD_NEW_LOGIC = false;
                }

            }
        };
        /**
         * A tap on a book opens it when its file exists, or else starts a FileDownloader transfer
         * for it. The holder's bind-time position picks the Book, and it is also stored in several
         * shared position fields; the click position is stored one-based. When no file path can be
         * built, the tap does nothing.
         */
        private final View.OnClickListener linearKitabClicked = view -> {


            // Holders are tagged during binding, so a view that has never been bound has no tag
            // and is ignored.
            if (view.getTag() == null) return;

            final TaskItemViewHolder holder = (TaskItemViewHolder) view.getTag();

            int index = holder.position;
            com.melvolio.book_module.utility.Constants.ANIMATION_CLICK_POSITION = index;
            Utils.ITEM_CURRENT_POSITION = index;
            CURRENT_DOWNLOAD_POSITION = index;

            Book kitab = BookListActivity.this.books.get(index);

            com.melvolio.book_module.utility.Constants.CLICK_ITEM_POSITION = index + 1;

            Log.i("DREG", "onClick: " + index + ": " + kitab.getTitle());

            String url = kitab.getDownloadUrl();

            String fullFilePath = Utils.createBookFilePath(url);
            Log.d("DREG", "fullFilePath: " + fullFilePath);

            if (fullFilePath != null) {

                File kitabFile = new File(fullFilePath);

                if (kitabFile.exists()) {
                    linearKitabClicked(holder);
                } else {
                    // Offline taps on a book that is not downloaded show a toast and stop there.
                    if (!com.dorrovia.tos.quran.necessary.Utils.isNetworkAvailable(activity)) {

                        hafiziUtils.showToast(activity, (getResources().getString(R.string.no_internet_bn)));
                        return;
                    }

                    // A shared flag limits the app to one FileDownloader transfer at once. The
                    // listener sets it in started and clears it in error, paused and completed.
                    // Only the set in started is skipped when the holder no longer matches the task.
                    if (!com.dorrovia.tos.common.Constants.IS_FILE_DOWNLOADING) {

                        // The download panel is shown at once, so the user sees feedback before
                        // the first pending callback arrives.
                        holder.downloadLayout.setVisibility(View.VISIBLE);
                        setProgressBarHeight(holder);

                        final BaseDownloadTask task = FileDownloader.getImpl()
                                .create(url)
                                .setPath(fullFilePath)
                                .setCallbackProgressTimes(100)
                                .setListener(taskDownloadListener);

                        // The task is registered under its own id, which is the same id generateId
                        // gave the Book.
                        TasksManager.getImpl().addTaskForViewHolder(task);
                        // The holder is looked up by id. Because that id comes from url and
                        // path, it matches the id of the task just created.
                        TasksManager.getImpl().updateViewHolder(holder.id, holder);

                        task.start();

                    } else {

                        Toast.makeText(mContext, com.melvolio.core_module.localization.Constants.localizedString.getAnotherFileDownloadingWait(), Toast.LENGTH_LONG).show();

                    }

                }
            }
        };

        /**
         * The action is read from the progress bar's tag. updateDownloading, updateNotDownloaded
         * and updateDownloaded set that tag to the pause, start or delete string, and it is
         * compared against the same resources here.
         */
        private final View.OnClickListener taskActionOnClickListener = v -> {

            if (v.getTag() == null) return;

            final TaskItemViewHolder holder = (TaskItemViewHolder) v.getTag();
            Log.d("DREG", "Clicked");
            final CharSequence action = (CharSequence) holder.pbTask.getTag();

            String url = BookListActivity.this.books.get(holder.position).getDownloadUrl();

            String fullFilePath = Utils.createBookFilePath(url);
            Log.d("DREG", "fullFilePath: " + fullFilePath);
            // Pausing relies on holder.id being the downloader id assigned in parseKitabList.
            if (action.equals(getResources().getString(R.string.pause))) {

                FileDownloader.getImpl().pause(holder.id);

            } else if (action.equals(getResources().getString(R.string.start))) {

                // Resuming builds a new task for the same url and path. It gets the same id, so
                // the stored holder and the row's status lookups still match.
                final BaseDownloadTask task = FileDownloader.getImpl().create(url)
                        .setPath(fullFilePath)
                        .setCallbackProgressTimes(100)
                        .setListener(taskDownloadListener);

                TasksManager.getImpl().addTaskForViewHolder(task);
                TasksManager.getImpl().updateViewHolder(holder.id, holder);

                task.start();

            } else if (action.equals(getResources().getString(R.string.delete))) {


                // Delete removes the file at the built path, resets the row to not downloaded, and
                // records the change through fileDownloaded with false.
                if (fullFilePath != null) {
                    File file = new File(fullFilePath);
                    file.delete();
                }
                holder.ivAction.setEnabled(true);
                holder.updateNotDownloaded(0, 0, 0, holder.book);
                fileDownloaded(holder, false);

            }

        };

        /**
         * The close button clears the downloader's record for this id and path. The row reset is
         * posted to the main looper, so it runs after this click handler returns.
         */
        private final View.OnClickListener taskCloseOnClickListener = v -> {

            if (v.getTag() == null) return;

            final TaskItemViewHolder holder = (TaskItemViewHolder) v.getTag();
            Log.d("DREG", "Clicked");
            String url = BookListActivity.this.books.get(holder.position).getDownloadUrl();

            String fullFilePath = Utils.createBookFilePath(url);
            Log.d("DREG", "fullFilePath: " + fullFilePath);

            // clear takes the same id and path the task was created with, so it affects only this
            // book's transfer.
            FileDownloader.getImpl().clear(holder.id, fullFilePath);

            new Handler(Looper.getMainLooper()).post(() -> {

                holder.ivAction.setEnabled(true);
                holder.updateNotDownloaded(0, 0, 0, holder.book);
                fileDownloaded(holder, false);
            });

        };

        private int top;

        /**
         * Opens a book whose file already exists. If the row's top is under 250 px it scrolls to
         * the row first; the measurement and downloadBook are then posted to the list so they run
         * after that layout pass. downloadBook finds the file and opens the PDF. A book with an
         * empty link shows an alert instead.
         */
        private void linearKitabClicked(TaskItemViewHolder v) {
            Log.e("tarikul", " online but downloaded book ");

            if (!BookListActivity.this.books.get(v.position).getDownloadUrl().isEmpty()) {

                BookListActivity.this.CURRENT_DOWNLOAD_POSITION = v.position;
                top = Utils.getTop(v.itemView);
                if (top < 250) {
                    layoutManager.scrollToPosition(v.position);
                }

                recyclerView.post(() -> {

                    top = Utils.getTop(v.itemView);
                    topValue = top;
                    downloadBook(books.get(CURRENT_DOWNLOAD_POSITION));

                });


            } else {

                Utils.showAlert(BookListActivity.this.activity, "",
                        "\u09a6\u09c1\u0983\u0996\u09bf\u09a4, \u09ac\u0987\u099f\u09bf \u09aa\u09be\u0993\u09df\u09be \u09af\u09be\u09df\u09a8\u09bf");
            }
        }

        /**
         * Records the outcome under a preference key built from the file name. For example,
         * "/a.pdf" gives "is_/a.pdf_file_downloaded". A success goes to myBookDownloadHandler with
         * the row position, and a removal goes to myBookDeleteHandler, so the matching row is
         * rebound on the main thread.
         */
        private void fileDownloaded(TaskItemViewHolder holder, boolean hasDownloadSucceeded) {

            com.melvolio.core_module.Utils.putBoolean(activity, String.format("is_%s_file_downloaded", holder.fileName), hasDownloadSucceeded);

            Message message = new Message();
            Bundle bundle = new Bundle();

            if (hasDownloadSucceeded) {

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
         * Handles a completion whose row has been recycled. It finds the first book whose id
         * equals the task id and builds the same preference key and success message that
         * fileDownloaded would. If no book matches, for example after the list was reloaded,
         * nothing is recorded.
         */
        private void recordDownloadedTask(BaseDownloadTask task) {
            for (int i = 0; i < books.size(); i++) {
                Book book = books.get(i);
                if (book.getId() != task.getId()) continue;
                String link = book.getDownloadUrl();
                String name = link.substring(link.lastIndexOf("/"));
                com.melvolio.core_module.Utils.putBoolean(activity, String.format("is_%s_file_downloaded", name), true);
                Message message = new Message();
                Bundle bundle = new Bundle();
                bundle.putBoolean("has_download_succeeded", true);
                bundle.putString("file_name", name);
                bundle.putInt("file_position", i);
                message.setData(bundle);
                myBookDownloadHandler.sendMessage(message);
                return;
            }
        }

        @Override
        public PtrrvAdapter.TaskItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

            View convertView;
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.all_book_list_row, parent, false);

            TaskItemViewHolder holder = new TaskItemViewHolder(convertView);

            holder.layoutKitabFull.setOnClickListener(linearKitabClicked);

            holder.layoutKitabFull.setOnLongClickListener(v -> {

                // A long press uses the adapter position at press time, not the stored bind
                // position. It stores that as the current download position before anything else.
                BookListActivity.this.CURRENT_DOWNLOAD_POSITION = holder.getBindingAdapterPosition();
                Book kitab = BookListActivity.this.books.get(holder.getBindingAdapterPosition());
                String kitabLink = kitab.getDownloadUrl();
                // Links that are empty or contain no slash cannot give a file name, so the press
                // is not consumed.
                if (TextUtils.isEmpty(kitabLink) || !kitabLink.contains("/")) return false;
                com.melvolio.book_module.utility.Constants.LINK_SHARE = kitabLink;
                String kitabName = kitabLink.substring(kitabLink.lastIndexOf("/"));

                com.melvolio.book_module.utility.Constants.OPENED_BOOK_NAME = kitabName;

                File file = new File(Files.Dirs.STORAGE_DIRECTORY_BOOKS + kitabName);

                if (file.exists()) {

                    // The delete dialog removes the file through Utils.deleteOfflineBook.
                    // bookDeleteHandler then refreshes the whole grid.
                    KitabHelperKt.deleteKitabDialog(activity, kitab, () -> Utils.deleteOfflineBook(activity,
                            com.melvolio.book_module.utility.Constants.OPENED_BOOK_NAME, bookDeleteHandler));
                    // Consumed, so the click does not open the book over the delete dialog.
                    return true;
                }

                return false;
            });

            holder.ivAction.setOnClickListener(taskActionOnClickListener);
            holder.ivClose.setOnClickListener(taskCloseOnClickListener);

            return holder;
        }

        @Override
        public void onBindViewHolder(TaskItemViewHolder holder, int position) {

            final Book kitab = BookListActivity.this.books.get(position);

            int actualId = kitab.getActualId();
            int id = kitab.getId();
            String fileName = "";

            // The file name keeps its leading slash, matching the names used in downloadBook and
            // in the preference keys.
            if (kitab.getDownloadUrl() != null && !TextUtils.isEmpty(kitab.getDownloadUrl()) && kitab.getDownloadUrl().contains("/")) {
                fileName = kitab.getDownloadUrl().substring(kitab.getDownloadUrl().lastIndexOf("/"));
                Log.d("DREG_ON_BIND", fileName);
            }

            // Stores the ids and position that checkCurrentHolder and the click listeners depend
            // on. It must run before the tags are set and before updateViewHolder.
            holder.update(id, actualId, position, fileName, kitab);

            holder.layoutKitabFull.setTag(holder);
            holder.ivAction.setTag(holder);
            holder.ivClose.setTag(holder);

            RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) holder.linearKitab.getLayoutParams();
            lp.width = width;
            lp.height = (int) (width * 1.4);
            holder.linearKitab.setLayoutParams(lp);

            holder.tvKitabName.setText(kitab.getTitle());
            holder.tvAuthorName.setText(kitab.getAuthor());

            Log.d("DREG_THUMBNAIL", kitab.getThumbnail());

            holder.cardBg.setCardBackgroundColor(getColorModel().getBackgroundColorInt());

            holder.tvAuthorName.setTextColor(getColorModel().getBackgroundTitleColorLightInt());

            // The downloaded marker depends only on the file's presence in the books directory,
            // not on the downloader's status.
            if (checkFileExists(kitab.getDownloadUrl())) {

                isBookDownloaded(holder);


            } else {

                holder.tvKitabName.setTextColor(getColorModel().getBackgroundTitleColorInt());
                holder.ivDownloaded.setVisibility(View.GONE);
            }

            setImage(holder, kitab);

            String url = kitab.getDownloadUrl();

            String fullFilePath = Utils.createBookFilePath(url);
            holder.itemView.setEnabled(true);
            // If a transfer for this book is live, it is re-pointed at this holder, so progress
            // keeps reaching the visible row after recycling.
            BookListActivity.TasksManager.getImpl().updateViewHolder(id, holder);
            holder.ivAction.setEnabled(true);

            Log.d("DREG", "fullFilePath: " + fullFilePath);

            // The panel is hidden by default. The status checks below reveal it only for active or
            // paused transfers.
            holder.downloadLayout.setVisibility(View.GONE);

            // Before the downloader service connects, status cannot be read. The row shows the
            // loading text with its action disabled until postNotifyDataChanged rebinds it.
            if (BookListActivity.TasksManager.getImpl().isReady()) {

                final int status = BookListActivity.TasksManager.getImpl().getStatus(id, fullFilePath);

                // The checks run in order. Pending, started or connected show progress. Then, if
                // neither the file nor its temp file exists, the row is not downloaded with zero
                // sizes. This runs before the completed check, so a completed status whose file
                // was deleted still shows as not downloaded. Completed shows the downloaded state
                // without a toast, progress shows live bytes, and anything else shows not
                // downloaded with the stored byte counts.
                if (status == FileDownloadStatus.pending || status == FileDownloadStatus.started || status == FileDownloadStatus.connected) {
                    holder.updateDownloading(status, BookListActivity.TasksManager.getImpl().getSoFar(id), BookListActivity.TasksManager.getImpl().getTotal(id), kitab);
                    holder.downloadLayout.setVisibility(View.VISIBLE);
                    setProgressBarHeight(holder);
                } else if (fullFilePath != null && !new File(fullFilePath).exists() && !new File(FileDownloadUtils.getTempPath(fullFilePath)).exists()) {

                    holder.updateNotDownloaded(status, 0, 0, kitab);
                } else if (BookListActivity.TasksManager.getImpl().isDownloaded(status)) {

                    holder.updateDownloaded(false);

                } else if (status == FileDownloadStatus.progress) {

                    holder.updateDownloading(status, BookListActivity.TasksManager.getImpl().getSoFar(id), BookListActivity.TasksManager.getImpl().getTotal(id), kitab);
                    holder.downloadLayout.setVisibility(View.VISIBLE);
                    setProgressBarHeight(holder);

                } else {

                    holder.updateNotDownloaded(status,
                            BookListActivity.TasksManager.getImpl().getSoFar(id),
                            BookListActivity.TasksManager.getImpl().getTotal(id),
                            kitab);

                }

                // A paused transfer also reveals the panel, so its progress and resume action stay
                // visible.
                if (status == FileDownloadStatus.paused) {
                    holder.downloadLayout.setVisibility(View.VISIBLE);
                    setProgressBarHeight(holder);
                }
            } else {

                holder.tvTaskStatus.setText(R.string.status_loading);
                holder.ivAction.setEnabled(false);
            }

            int tintColor = getColorModel().getBackgroundColorfulTitleColorInt();

            holder.tvTaskStatus.setTextColor(tintColor);
            holder.tvOutOfSize.setTextColor(tintColor);
            ImageViewCompat.setImageTintList(holder.ivAction, ColorStateList.valueOf(tintColor));
            ImageViewCompat.setImageTintList(holder.ivClose, ColorStateList.valueOf(tintColor));

            holder.pbTask.getIndeterminateDrawable()
                    .setColorFilter(new PorterDuffColorFilter(tintColor, PorterDuff.Mode.MULTIPLY));

            @ColorInt int backgroundColor = getColorModel().getBackgroundColorInt();
            @ColorInt int selectedColor = getColorModel().getBackgroundColorSelectedInt();

            // The box graphic is decoded for each bind and inverted when the background color is
            // not light, so it stays visible on dark themes.
            boolean isLight = getColorUtils().willBeLight(backgroundColor);

            Bitmap ivKitabBoxBitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.ic_kitab_box);

            ivKitabBoxBitmap = isLight ? ivKitabBoxBitmap : getImageUtils().changeBitmap(ivKitabBoxBitmap, ImageUtils.INVERT);

            holder.ivKitabBox.setImageBitmap(ivKitabBoxBitmap);

            holder.viewLeft.setBackgroundColor(getColorModel().getBackgroundTitleColorLightInt());
            holder.viewCenter.setBackgroundColor(getColorModel().getBackgroundTitleColorLightInt());

            holder.cardViewDownload.setCardBackgroundColor(selectedColor);

        }

        /**
         * Marks a row whose file is on disk: bold colored title and a tinted downloaded icon.
         */
        private void isBookDownloaded(@NonNull TaskItemViewHolder holder) {

            holder.tvKitabName.setTextColor(getColorModel().getBackgroundColorfulTitleColorBoldInt());
            holder.ivDownloaded.setVisibility(View.VISIBLE);
            @ColorInt int tintColor = getColorModel().getBackgroundColorfulTitleColorInt();
            ColorStateList colorStateList = ColorStateList.valueOf(tintColor);
            ImageViewCompat.setImageTintList(holder.ivDownloaded, colorStateList);

        }

        /**
         * Loads the cover as a bitmap, so the same image can also be blurred into the background.
         * The placeholders come from activity-wide caches built with the theme in effect at their
         * first use. An empty thumbnail uses the placeholder directly.
         */
        private void setImage(@NonNull PtrrvAdapter.TaskItemViewHolder holder, @NonNull Book kitab) {

            boolean isDarkTheme = isDarkTheme();

            Bitmap placeholderBitmap = getPlaceholderBitmap(isDarkTheme);
            Drawable placeholderDrawable = getPlaceholderDrawable(isDarkTheme);

            if (!kitab.getThumbnail().isEmpty()) {

                Glide.with(mContext).asBitmap().load(kitab.getThumbnail())
                        .apply(new RequestOptions().fitCenter().centerInside()
                                .placeholder(placeholderDrawable).error(placeholderDrawable))
                        .into(new CustomTarget<Bitmap>() {
                            @Override
                            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {

                                holder.ivKitab.setImageBitmap(resource);
                                setKitabImage(holder, resource);

                            }

                            @Override
                            public void onLoadFailed(@Nullable Drawable errorDrawable) {
                                super.onLoadFailed(errorDrawable);

                                // On a load failure, the cached placeholder bitmap is shown and
                                // blurred, the same as for a book with no thumbnail.
                                holder.ivKitab.setImageBitmap(placeholderBitmap);
                                setKitabImage(holder, placeholderBitmap);
                            }

                            @Override
                            public void onLoadCleared(@Nullable Drawable placeholder) {
                            }
                        });

            } else {

                Glide.with(mContext).load(placeholderDrawable).into(holder.ivKitab);
                setKitabImage(holder, placeholderBitmap);
            }

        }

        // Uses a blurred copy of the cover as the image background
        private void setKitabImage(PtrrvAdapter.TaskItemViewHolder holder, Bitmap resource) {

            try {

                // Scaling to 50 by 50 before blurring keeps the blur cheap. The stretched result
                // then fills the image background. Any exception leaves the previous background
                // unchanged.
                holder.ivKitab.setBackground(new BitmapDrawable(activity.getResources(),
                        ImageUtils.fastblur(Bitmap.createScaledBitmap(resource, 50, 50, true))));

            } catch (Exception ignore) {

            }

        }

        @Override
        public int getItemCount() {

            if (BookListActivity.this.books == null)
                return 0;

            return BookListActivity.this.books.size();

        }

        /**
         * Holds one row's views and its binding state. id is the downloader id, or the feed row id
         * when the book has no link. actualId is the feed id sent to the server after a download.
         * position is the books index at bind time.
         */
        class TaskItemViewHolder extends RecyclerView.ViewHolder {

            private int id;
            private int actualId;
            private int position;
            private String fileName;
            private Book book;

            private final CardView cardBg;
            private final CardView cardViewDownload;
            private final RelativeLayout layoutKitabFull;
            private final LinearLayout linearKitab;
            private final AppCompatImageView ivKitab;
            private final AppCompatImageView ivKitabBox;
            private final TextView tvKitabName;
            private final TextView tvAuthorName;
            private final AppCompatImageView ivDownloaded;
            public RelativeLayout downloadLayout;
            public AppCompatImageView ivAction;
            public AppCompatImageView ivClose;
            public TextView tvTaskStatus;
            private final ProgressBar pbTask;
            private final TextView tvOutOfSize;
            private final View viewLeft;
            private final View viewCenter;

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

            /**
             * Called on every bind. Overwriting id here is what lets checkCurrentHolder reject
             * callbacks meant for the book this holder used to show.
             */
            void update(final int id, final int actualId, final int position, final String fileName, final Book kitab) {
                this.id = id;
                this.actualId = actualId;
                this.position = position;
                this.fileName = fileName;
                this.book = kitab;
            }


            /**
             * ivAction's tag is this holder, set in onBindViewHolder, so the delete action is
             * stored on this row's own progress bar. wantToast is true only from a completion
             * callback. In that case the user is notified, and the download is reported to the
             * server with actualId if the activity is still active.
             */
            @SuppressLint("SetTextI18n")
            void updateDownloaded(boolean wantToast) {

                pbTask.setProgress(1);
                tvOutOfSize.setVisibility(View.GONE);
                tvTaskStatus.setText(R.string.status_completed);
                ((TaskItemViewHolder) ivAction.getTag()).pbTask.setTag(BookListActivity.this.getResources().getString(R.string.delete));
                ivAction.setImageResource(R.drawable.ic_delete);

                if (wantToast) {

                    ViewHelperKt.showDownloadedKitabToast(activity, hafiziUtils);

                    if (com.dorrovia.tos.quran.necessary.Utils.isActivityActive(activity))
                        afterDownloadCompletedSendServer(actualId);
                }

            }

            /**
             * Shows the partial progress when both byte counts are positive. For example, 5 MB of
             * 20 MB gives 0.25, so the progress is set to 25 and the size text reads "5.00/20.00
             * MB". Otherwise progress is 0 and the size text is hidden. The status text shows
             * error, paused or not downloaded, and the action becomes start.
             */
            @SuppressLint("SetTextI18n")
            void updateNotDownloaded(final int status, final long sofar, final long total, Book kitab) {

                if (sofar > 0 && total > 0) {
                    final float percent = sofar
                            / (float) total;
                    pbTask.setProgress((int) (percent * 100));

                    try {
                        tvOutOfSize.setVisibility(View.VISIBLE);
                        tvOutOfSize.setText(String.format("%.02f/%.02f MB", Utils.convertSize(sofar),
                                Utils.convertSize(total)));
                    } catch (Exception e) {
                        tvOutOfSize.setVisibility(View.GONE);
                    }
                } else {
                    pbTask.setProgress(0);
                    tvOutOfSize.setVisibility(View.GONE);
                }

                switch (status) {
                    case FileDownloadStatus.error:
                        tvTaskStatus.setText(R.string.status_error);
                        break;
                    case FileDownloadStatus.paused:
                        tvTaskStatus.setText(R.string.status_paused);
                        break;
                    default:
                        tvTaskStatus.setText(R.string.status_not_downloaded);
                        break;
                }
                ((TaskItemViewHolder) ivAction.getTag()).pbTask.setTag(BookListActivity.this.getResources().getString(R.string.start));
                ivAction.setImageResource(R.drawable.ic_start);
            }

            /**
             * Sets progress from the byte ratio. When total is 0, only the bytes received so far
             * are printed. Statuses without a label of their own show the number through a
             * formatted status string. The action becomes pause, so the next tap pauses this
             * book's transfer.
             */
            @SuppressLint("SetTextI18n")
            void updateDownloading(final int status, final long sofar, final long total, Book kitab) {

                final float percent = sofar
                        / (float) total;

                pbTask.setProgress((int) (percent * 100));
                try {


                    tvOutOfSize.setVisibility(View.VISIBLE);
                    if (total == 0) {
                        tvOutOfSize.setText(String.format("%.02f MB", Utils.convertSize(sofar)));
                    } else {
                        tvOutOfSize.setText(String.format("%.02f/%.02f MB", Utils.convertSize(sofar),
                                Utils.convertSize(total)));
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
                        tvTaskStatus.setText(getResources().getString(R.string.status_downloading, status));
                        break;
                }
                ((TaskItemViewHolder) ivAction.getTag()).pbTask.setTag(BookListActivity.this.getResources().getString(R.string.pause));
                ivAction.setImageResource(R.drawable.ic_pause_book);
            }
        }

        private void setProgressBarHeight(TaskItemViewHolder holder) {

        }

        /**
         * Each position reports its own view type, so RecyclerView reuses a holder only for the
         * same position. This limits how often a live task's tag points at a holder that shows
         * another book.
         */
        @Override
        public int getItemViewType(int position) {
            return position;
        }
    }

    /**
     * Receives the removal message from fileDownloaded and rebinds only that row, so its
     * downloaded marker disappears.
     */
    private final Handler myBookDeleteHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            Bundle bundle = msg.getData();
            boolean hasDeleteSucceeded = bundle.getBoolean("has_delete_succeeded");
            if (hasDeleteSucceeded) {
                int file_position = bundle.getInt("file_position");
                ptrrvAdapter.notifyItemChanged(file_position);
            }
            HAS_DELETE_SUCCEEDED = false;
        }
    };

    /**
     * Passed to DropDownList.setDropDownAuthorItems in onCreate. Any message it receives builds
     * the author picker from the shared list.
     */
    private final Handler authorsAPIHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            setDropdownAuthors();
        }
    };

    /**
     * Passed to DropDownList.setDropDownCategoryItems in onCreate. Any message it receives builds
     * the category picker.
     */
    private final Handler categoriesAPIHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            setDropdownCategories();
        }
    };

    private boolean HAS_DELETE_SUCCEEDED = false;

    /**
     * Passed to Utils.deleteOfflineBook from the long-press delete dialog. A success rebinds the
     * whole grid, because the message carries no position.
     */
    private final Handler bookDeleteHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            Bundle bundle = msg.getData();
            boolean hasDeleteSucceeded = bundle.getBoolean("has_delete_succeeded");
            if (hasDeleteSucceeded) ptrrvAdapter.notifyDataSetChanged();
            HAS_DELETE_SUCCEEDED = false;
        }
    };

    /**
     * Receives the result of the DownloadTask started in downloadBook. It uses
     * CURRENT_DOWNLOAD_POSITION rather than a position from the message, then refreshes that row,
     * stores the offline record and opens the book. A failure only resets HAS_DOWNLOAD_STARTED.
     */
    Handler bookDownloadHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            Bundle bundle = msg.getData();
            boolean hasDownloadSucceeded = bundle.getBoolean("has_download_succeeded");
            Log.i("DREG", "isDownloadSucceeded: " + hasDownloadSucceeded);

            if (hasDownloadSucceeded) {
                String file_name = bundle.getString("file_name");
                ptrrvAdapter.notifyItemChanged(CURRENT_DOWNLOAD_POSITION);

                Log.d("DREG", "handleMessage: " + file_name);

                Book book = books.get(CURRENT_DOWNLOAD_POSITION);

                try {
                    Log.d("DREG_BOOK", "book thumbnail: " + book.getThumbnail());
                    Utils.writeOfflineBookData(BookListActivity.this, book.getId(), book.getAuthor(), book.getTitle(),
                            book.getDownloadUrl(), book.getThumbnail());
                    Log.d("DREG_BOOK", "Book Write");
                } catch (JSONException e) {
                    Log.d("DREG_BOOK", Thread.currentThread().getStackTrace()[2].getLineNumber() + ". Book WriteError: " + e.getMessage());
                    e.printStackTrace();
                }

                PdfViewerKt.openKitabPDF(activity, book);
            }
            HAS_DOWNLOAD_STARTED = false;
        }
    };

    /**
     * Reports a finished download to the backend with a GET for the book's feed id. This happens
     * only when online; the response is logged and errors are ignored.
     */
    private void afterDownloadCompletedSendServer(int actualId) {
        if (com.dorrovia.tos.quran.necessary.Utils.isNetworkAvailable(activity)) {
            String url = "https://api.kitab-store.example/quran-hadith/api/kitab/" + actualId;
            Log.d("DREG_KITAB_CALLED", "url: " + url);
            VolleyClass volleyClass = new VolleyClass();
            volleyClass.getVolleyResponse(activity, url);
            volleyClass.Listener(
                    response -> Log.d("DREG_KITAB_CALLED", "response: " + response),
                    error -> {
                    });
        }
    }

    void onBookRequest() {
    }

    /**
     * Applies the cached color model to the status bar, toolbar, icons and search bar. It runs at
     * the end of onCreate, because it needs every view that initViews and initSearchBar look up.
     */
    private void loadTheme() {

        StatusNavigation statusNavigation = new StatusNavigation(activity);
        statusNavigation.setStatusNavigationColor(statusBarBackground, null);

        @ColorInt int primaryColor = getColorModel().getBackgroundColorInt();
        @ColorInt int toolbarColor = getColorModel().getToolbarColorInt();
        @ColorInt int toolbarTitleColor = getColorModel().getToolbarTitleColorInt();
        @ColorInt int titleColor = getColorModel().getBackgroundTitleColorInt();
        @ColorInt int textColor = getColorModel().getBackgroundTitleColorLightInt();

        parentLayout.setBackgroundColor(primaryColor);
        toolbar.setBackgroundColor(toolbarColor);
        mTitle.setTextColor(toolbarTitleColor);
        ImageViewCompat.setImageTintList(infoIcon, ColorStateList.valueOf(toolbarTitleColor));
        ImageViewCompat.setImageTintList(ivRefresh, ColorStateList.valueOf(toolbarTitleColor));

        tvAuthor.setTextColor(textColor);
        ImageViewCompat.setImageTintList(ivAuthor, ColorStateList.valueOf(titleColor));

        tvCategory.setTextColor(textColor);
        ImageViewCompat.setImageTintList(ivCategory, ColorStateList.valueOf(titleColor));

        etSearch.setTextColor(titleColor);
        etSearch.setHintTextColor(textColor);
        ImageViewCompat.setImageTintList(ivSearch, ColorStateList.valueOf(titleColor));

        setMenuBackground();

    }

    private DrawableUtils getDrawableUtils() {
        if (drawableUtils == null) drawableUtils = new DrawableUtils();
        return drawableUtils;
    }

    private ColorUtils getColorUtils() {

        if (colorUtils == null)
            colorUtils = new ColorUtils();

        return colorUtils;
    }

    /**
     * Built once from the activity and then cached. Every later color lookup in binds, dialogs and
     * onResume uses the colors from that first call.
     */
    private ColorModel getColorModel() {

        if (colorModel == null)
            colorModel = getColorUtils().initColorModel(activity);

        return colorModel;
    }

    private ImageUtils getImageUtils() {

        if (imageUtils == null)
            imageUtils = new ImageUtils();

        return imageUtils;
    }

    private boolean isLightTheme() {

        int theme = getColorModel().getBackgroundColorInt();
        return getColorUtils().willBeLight(theme);
    }

    /**
     * Dark means the background color is not judged light by ColorUtils.willBeLight.
     */
    private boolean isDarkTheme() {

        return !isLightTheme();
    }

    /**
     * Decoded once and inverted on dark themes. The theme flag matters only on the first call,
     * because the cached bitmap is returned afterwards.
     */
    private Bitmap placeholderBitmap;
    private @NonNull
    Bitmap getPlaceholderBitmap(boolean isDarkTheme) {

        if (placeholderBitmap == null) {

            placeholderBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.ic_cover);

            if (isDarkTheme)
                placeholderBitmap = getImageUtils().changeBitmap(placeholderBitmap, ImageUtils.INVERT);
        }

        return placeholderBitmap;
    }

    private Drawable placeholderDrawable;
    /**
     * Loaded once and inverted in place on dark themes. As with the bitmap, later calls return the
     * cached drawable whatever flag is passed.
     */
    private Drawable getPlaceholderDrawable(boolean isDarkTheme) {

        if (placeholderDrawable == null) {

            placeholderDrawable = AppCompatResources.getDrawable(activity, R.drawable.ic_cover);

            if (isDarkTheme && placeholderDrawable != null)
                getImageUtils().invertDrawable(placeholderDrawable);
        }

        return placeholderDrawable;
    }

}
