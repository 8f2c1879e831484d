/*
 * Shows a paged, searchable list of books fetched as JSON from a remote API and lets each row
 * download, pause, resume, delete or open the book's PDF file. Each request URL is built from the
 * mode flags (trending, latest or general list), a page number and optional text, author and
 * category filters. Gson parses each response into Book objects, which are appended to the shared
 * books list that the nested RecyclerView adapter renders. A tap on a row whose file is absent
 * starts a FileDownloader task; its listener finds the row through the task's tag and reports to
 * main-thread handlers. A tap on a row whose file exists goes through downloadBook, which either
 * opens the PDF or runs a DownloadTask that reports to bookDownloadHandler. The process-wide
 * TasksManager maps download ids to tasks; onCreateView must run before any list call because it
 * sets activity, binding and the adapter, and onDestroy clears both.
 */
package com.melvolio.book_module;

import static android.app.Activity.RESULT_OK;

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
import android.util.Log;
import android.util.SparseArray;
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
import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloadConnectListener;
import com.liulishuo.filedownloader.FileDownloadListener;
import com.liulishuo.filedownloader.FileDownloadSampleListener;
import com.liulishuo.filedownloader.FileDownloader;
import com.liulishuo.filedownloader.model.FileDownloadStatus;
import com.liulishuo.filedownloader.util.FileDownloadUtils;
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
import com.melvolio.core_module.ImageUtils;
import com.melvolio.core_module.KotlinHelperKt;
import com.melvolio.core_module.NetworkUtilsKotlinKt;
import com.melvolio.core_module.SearchHistory;
import com.melvolio.core_module.recyclerview.ptrrv.PullToRefreshRecyclerView;
import com.melvolio.core_module.theme.ColorModel;
import com.melvolio.core_module.theme.ColorUtils;
import com.melvolio.core_module.theme.DrawableUtils;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.lang.ref.WeakReference;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.json.JSONException;

import retrofit2.Call;

@SuppressWarnings("UnnecessaryReturnStatement")
public class KitabListFragment extends Fragment {

    /**
     * Request code that onActivityResult checks to recognise the author picker's result; it must
     * differ from categoryRequestCode (1131 against 1132), or one picker's result would be handled
     * as the other's.
     */
    private final int authorRequestCode = 1131;
    private final int categoryRequestCode = 1132;
    private final static int REQUEST_CODE = 12;

    /**
     * Written in linearKitabClicked with the tapped row's Utils.getTop value, measured after the
     * list has had a layout pass.
     */
    public int topValue = 0;

    private RecyclerView.LayoutManager layoutManager;
    /**
     * Pull-to-refresh wrapper around the inner RecyclerView; initViews sets its paging, refresh
     * and empty-view behaviour once.
     */
    private PullToRefreshRecyclerView recyclerView;
    /**
     * URL of the latest load-more request, rebuilt on every page request from isSearchQuery and
     * currentPage.
     */
    private String url;

    /**
     * Holds the call of the latest list or search request; every request replaces it.
     */
    private Call<String> retrofitService;

    private RelativeLayout authorsLayout;
    private RelativeLayout categoriesLayout;
    private TextView tvAuthor;
    private TextView tvCategory;

    /**
     * Author and category filters for getSearchUrl; an empty string means no filter, so no
     * &author= or &category= part is added. reInitSearchBar resets both to empty.
     */
    private String authorId = "";
    private String categoryId = "";

    private AutoCompleteTextView etSearch;
    private ImageView ivSearch;
    /**
     * Free text from the search box. getSearchUrl URL-encodes it into a &q= part only when it is
     * not empty.
     */
    private String additionalQuery = "";


    /**
     * Lets downloadBook run only one DownloadTask at a time. Both download handlers clear it
     * whether the download succeeded or not, so a failed download does not block the next one.
     */
    private boolean HAS_DOWNLOAD_STARTED = false;
    private final boolean HAS_PERMISSION_REQUESTED = false;

    /**
     * Cover size in pixels for every row, set in initViews from the screen width. See the example
     * there.
     */
    private int width;
    private int height;

    /**
     * Backing list for the adapter. Holder positions, CURRENT_DOWNLOAD_POSITION and the handlers
     * all index into it, so replacing or clearing it changes what those positions point to.
     */
    private ArrayList<Book> books = new ArrayList<>();
    /**
     * Next page to request. Fresh searches reset it to 1, parseKitabList raises it by one after
     * each parsed page, and loadOfflineBooks sets it to 2.
     */
    private int currentPage = 1;
    /**
     * Picks the URL used for load-more: false uses the plain list URL plus the page, true uses
     * getSearchUrl with all current filters.
     */
    private boolean isSearchQuery = false;

    /**
     * Index into books of the last tapped or long-pressed row, or -1 before any tap.
     * bookDownloadHandler and onRequestPermissionsResult read it later, so they act on whatever
     * book sits at that index at that time.
     */
    private int CURRENT_DOWNLOAD_POSITION = -1;
    Utils hafiziUtils;

    /**
     * Main-thread receiver for fileDownloaded(true), which runs after a FileDownloader task
     * completes. It redraws the row named by file_position and stores that book's id, author,
     * title, URL and thumbnail through writeOfflineBookData.
     */
    Handler myBookDownloadHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            Bundle bundle = msg.getData();
            boolean isDownloadSucceeded = bundle.getBoolean("has_download_succeeded");
            Log.i("DREG", "isDownloadSucceeded: " + isDownloadSucceeded);
            if (isDownloadSucceeded) {
                try {
                    String fileName = bundle.getString("file_name");
                    int position = bundle.getInt("file_position");
                    // The row is redrawn before the data is written, so it still updates when
                    // writeOfflineBookData throws JSONException.
                    ptrrvAdapter.notifyItemChanged(position);
                    Log.i("DREG", "handleMessage: " + fileName);
                    Log.e("KITAB_DEV", " " + books.get(position).getId());
                    Book book = books.get(position);
                    Log.d("DREG_BOOK", "book thumbnail: " + book.getThumbnail());
                    com.melvolio.book_module.utility.Utils.writeOfflineBookData(activity, book.getId(),
                            book.getAuthor(), book.getTitle(), book.getDownloadUrl(), book.getThumbnail());
                    Log.e("DREG_BOOK", "Book Write");
                } catch (JSONException e) {
                    Log.d("DREG_BOOK", Thread.currentThread().getStackTrace()[2].getLineNumber()
                            + ". Book WriteError: " + e.getMessage());
                    e.printStackTrace();
                }
            }
            HAS_DOWNLOAD_STARTED = false;
        }
    };

    /**
     * Main-thread receiver for deletions started from the long-press dialog. The message carries
     * no position, so all rows are rebound, and only when has_delete_succeeded is true.
     */
    private final Handler bookDeleteHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            if (msg.getData().getBoolean("has_delete_succeeded")) {
                try {
                    ptrrvAdapter.notifyDataSetChanged();
                } catch (Exception e) {
                }
            }
        }
    };

    /**
     * Main-thread receiver for the DownloadTask started by downloadBook. It reads no position from
     * the bundle; it uses CURRENT_DOWNLOAD_POSITION to pick the row to redraw, the book to store
     * and the PDF to open once the file is written.
     */
    Handler bookDownloadHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            Bundle bundle = msg.getData();
            boolean isDownloadSucceeded = bundle.getBoolean("has_download_succeeded");
            Log.i("DREG", "isDownloadSucceeded: " + isDownloadSucceeded);
            if (isDownloadSucceeded) {
                try {
                    Log.d("DREG", "handleMessage: " + bundle.getString("file_name"));
                    ptrrvAdapter.notifyItemChanged(CURRENT_DOWNLOAD_POSITION);
                    Book book = books.get(CURRENT_DOWNLOAD_POSITION);
                    Log.d("DREG_BOOK", "book thumbnail: " + book.getThumbnail());
                    com.melvolio.book_module.utility.Utils.writeOfflineBookData(activity, book.getId(),
                            book.getAuthor(), book.getTitle(), book.getDownloadUrl(), book.getThumbnail());
                    Log.d("DREG_BOOK", "Book Write");
                    // This runs only after writeOfflineBookData returns; a JSONException skips
                    // opening the PDF, and HAS_DOWNLOAD_STARTED is still cleared below.
                    PdfViewerKt.openKitabPDF(activity, book);
                } catch (JSONException e) {
                    Log.d("DREG_BOOK", Thread.currentThread().getStackTrace()[2].getLineNumber()
                            + ". Book WriteError: " + e.getMessage());
                    e.printStackTrace();
                }
            }
            HAS_DOWNLOAD_STARTED = false;
        }
    };

    /**
     * Main-thread receiver for fileDownloaded(false), sent after a row's delete or close action.
     * Only the row at file_position is redrawn.
     */
    private final Handler myBookDeleteHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            Bundle bundle = msg.getData();
            if (bundle.getBoolean("has_delete_succeeded")) {
                int position = bundle.getInt("file_position");
                ptrrvAdapter.notifyItemChanged(position);
            }
        }
    };

    /**
     * Mode flags read by getKitabUrl on every request, with trending taking priority over latest.
     * Either flag hides the search bar, but only when onCreateView runs, so they should be set
     * before the view is created.
     */
    private boolean willShowTrendingKitab;
    private boolean willShowLatestKitab;

    /**
     * Later calls change the URL of later requests, but not whether the search bar is visible.
     */
    public void setWillShowTrendingKitab(boolean willShowTrendingKitab) {
        this.willShowTrendingKitab = willShowTrendingKitab;
    }

    public void setWillShowLatestKitab(boolean willShowLatestKitab) {
        this.willShowLatestKitab = willShowLatestKitab;
    }

    /**
     * Messages set in onCreate: a fixed text for failed requests and the localized check-internet
     * text. afterProgressComplete and the toasts use them.
     */
    private String loadingFailedErrMsg;
    private String noInternetMsg;

    /**
     * Process-wide singleton linking FileDownloader tasks to rows. A task is stored under its id,
     * a row's holder is then set as that task's tag, and taskDownloadListener reads the tag back
     * on each callback. Being static, it outlives any one fragment, so onDestroy must release it.
     */
    public static class TasksManager {
        private final SparseArray<BaseDownloadTask> taskSparseArray = new SparseArray<>();

        /**
         * Holder idiom: the JVM creates INSTANCE when HolderClass is first loaded, which happens
         * on the first getImpl call, so one instance exists without locking.
         */
        private static final class HolderClass {
            private static final TasksManager INSTANCE = new TasksManager();
        }

        public static TasksManager getImpl() {
            return HolderClass.INSTANCE;
        }

        /**
         * Keyed by task.getId(); a new task with the same id replaces the earlier one.
         */
        public void addTaskForViewHolder(final BaseDownloadTask task) {
            taskSparseArray.put(task.getId(), task);
        }

        public void removeTaskForViewHolder(final int id) {
            taskSparseArray.remove(id);
        }

        /**
         * Sets the holder as the task's tag so the download callbacks can update that row. It does
         * nothing when no task is stored under the id, as for rows never tapped, which
         * onBindViewHolder relies on when it calls this for every row.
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
         * At most one connect listener is registered at a time; registerServiceConnectionListener
         * removes the old one first.
         */
        private FileDownloadConnectListener listener;

        /**
         * A weak reference keeps this static singleton from holding a destroyed fragment. Connect
         * and disconnect both trigger a full rebind, because isReady decides what onBindViewHolder
         * shows.
         */
        private void registerServiceConnectionListener(final WeakReference<KitabListFragment> activityWeakReference) {
            if (listener != null) {
                FileDownloader.getImpl().removeServiceConnectListener(listener);
            }

            listener = new FileDownloadConnectListener() {

                @Override
                public void connected() {
                    if (activityWeakReference == null
                            || activityWeakReference.get() == null) {
                        return;
                    }

                    activityWeakReference.get().postNotifyDataChanged();
                }

                @Override
                public void disconnected() {
                    if (activityWeakReference == null
                            || activityWeakReference.get() == null) {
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
         * Binds the download service and registers the listener only when the service is not yet
         * connected. When it is already connected, no listener is added for this fragment.
         */
        public void onCreate(final WeakReference<KitabListFragment> activityWeakReference) {
            if (!FileDownloader.getImpl().isServiceConnected()) {
                FileDownloader.getImpl().bindService();
                registerServiceConnectionListener(activityWeakReference);
            }
        }

        /**
         * Must run when the fragment is destroyed: it drops the listener, and with it the weak
         * reference, and forgets every stored task.
         */
        void onDestroy() {
            unregisterServiceConnectionListener();
            releaseTask();
        }

        /**
         * Until this is true, onBindViewHolder shows the loading status and disables the row's
         * action button.
         */
        public boolean isReady() {
            return FileDownloader.getImpl().isServiceConnected();
        }

        /**
         * Status for the task id and target path; onBindViewHolder compares it with
         * FileDownloadStatus values to choose the row's state.
         */
        public int getStatus(int id, String path) {
            return FileDownloader.getImpl().getStatus(id, path);
        }

        public long getTotal(int id) {
            return FileDownloader.getImpl().getTotal(id);
        }

        public long getSoFar(int id) {
            return FileDownloader.getImpl().getSoFar(id);
        }

        /**
         * Only the completed status counts as downloaded; paused, error and in-progress states do
         * not.
         */
        public boolean isDownloaded(int status) {
            return status == FileDownloadStatus.completed;
        }

    }

    /**
     * Stored as the tag of a row's pbTask by the holder's update methods and read by
     * taskActionOnClickListener. START follows updateNotDownloaded, PAUSE follows
     * updateDownloading and DELETE follows updateDownloaded.
     */
    private enum STATES {
        START,
        PAUSE,
        DELETE
    }

    private PtrrvAdapter ptrrvAdapter;
    private KitabActivity activity;

    /**
     * Raw rows from every page of the current listing, cleared on fresh loads. parseKitabList
     * compares its size with the server count to decide whether more pages remain.
     */
    private final List<KitabRow> allKitabRowList = new ArrayList<>();
    /**
     * Passed to the author and category pickers as their "total" extra. It starts at 4131,
     * onCreateView sets it to 0 when isChangeKitabLang is true, and parseKitabList only ever
     * raises it to the server count.
     */
    private int totalBooks = 4131;

    private LinearLayout parentLayout;
    private ImageView ivAuthor;
    private ImageView ivCategory;

    /**
     * The messages are set here, before onCreateView, so every request callback can use them.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        loadingFailedErrMsg = "\u09a4\u09cd\u09b0\u09c1\u099f\u09bf \u09a7\u09b0\u09be \u09aa\u09dc\u09c7\u099b\u09c7\u0964";
        noInternetMsg = com.melvolio.core_module.localization.Constants.localizedString.getCheckInternet();
    }

    private FragmentKitabListBinding binding;
    private View bindingRoot;
    private SearchHistory searchHistory;

    /**
     * Order matters here: activity, totalBooks and searchHistory must be set before initViews,
     * because initSearchBar uses them. loadTheme must come after initViews, because it colours
     * views that initViews looks up.
     */
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        this.binding = FragmentKitabListBinding.inflate(inflater, container, false);
        this.bindingRoot = binding.getRoot();

        activity = (KitabActivity) requireActivity();
        // A count of 0 lets parseKitabList replace it with the first count the server reports.
        totalBooks = KitabHelperKt.isChangeKitabLang(activity) ? 0 : 4131;

        searchHistory = new SearchHistory(activity, "key_kitab_search_history", 50);

        Log.d("DREG_KITAB", "onCreateView");
        Log.d("DREG_KITAB", "willShowTrendingKitab: " + willShowTrendingKitab);
        Log.d("DREG_KITAB", "willShowLatestKitab: " + willShowLatestKitab);

        // Trending and latest lists have no filters, so the search bar is hidden for them.
        if (willShowTrendingKitab || willShowLatestKitab) binding.searchLayout.setVisibility(View.GONE);
        else binding.searchLayout.setVisibility(View.VISIBLE);

        hafiziUtils = new Utils();
        // The download root is set before initViews sends the first request, so later downloads
        // default into the books directory.
        FileDownloadUtils.setDefaultSaveRootPath(Files.Dirs.STORAGE_DIRECTORY_BOOKS);

        parentLayout = binding.parentLayout;

        ivAuthor = binding.ivAuthor;
        ivCategory = binding.ivCategory;

        initViews();

        // The picker gets the total and the label shown now as extras; its choice comes back
        // through onActivityResult under authorRequestCode.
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

        // A launch intent with BOOKCATID and ISDIRECTSEARCH set to true opens the list already
        // filtered to that category, running a fresh search right after the first list request.
        if (activity.getIntent() != null) {
            if (activity.getIntent().getStringExtra("BOOKCATID") != null) {
                if (activity.getIntent().getBooleanExtra("ISDIRECTSEARCH", false)) {
                    tvCategory.setText(activity.getIntent().getStringExtra("BOOKCATNAME"), TextView.BufferType.NORMAL);
                    categoryId = activity.getIntent().getStringExtra("BOOKCATID");
                    isSearchQuery = true;
                    fetchSearchResult(true);
                }
            }

        }

        // Binds the download service, if needed, with a weak reference back to this fragment, so a
        // connect or disconnect rebinds the list.
        TasksManager.getImpl().onCreate(new WeakReference<>(this));
        // Theme colours are applied last, once every view used by loadTheme has been found.
        loadTheme();

        return bindingRoot;
    }

    /**
     * Ripple backgrounds are rebuilt on every resume, and the search box loses focus when the
     * screen returns.
     */
    @Override
    public void onResume() {
        super.onResume();
        setMenuBackground();
        etSearch.clearFocus();
    }

    /**
     * getAdaptiveRippleDrawable is called separately for each view, so the three views do not
     * share one drawable instance and its state.
     */
    private void setMenuBackground() {
        authorsLayout.setBackground(getAdaptiveRippleDrawable());
        categoriesLayout.setBackground(getAdaptiveRippleDrawable());
        etSearch.setBackground(getAdaptiveRippleDrawable());
    }

    /**
     * Ripple built from the current theme colours with a 5 dp and a 1 dp value, both converted to
     * pixels.
     */
    private Drawable getAdaptiveRippleDrawable() {
        return getDrawableUtils().getAdaptiveRippleDrawable(getColorModel().getBackgroundColorInt(), getColorModel().getBackgroundColorSelectedInt(),
                com.melvolio.core_module.Utils.dpToPx(5), getColorModel().getBackgroundTitleColorInt(), com.melvolio.core_module.Utils.dpToPx(1));
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String[] permissions,
                                           int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // An empty result (a cancelled request) is no grant. The stored position is replayed so
        // that the tap that asked for permission continues its download.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            Log.d("DREG", "Permission: " + permissions[0] + "was " + grantResults[0]);
            if (CURRENT_DOWNLOAD_POSITION != -1)
                downloadBook(books.get(CURRENT_DOWNLOAD_POSITION));
        } else {
            Toast.makeText(activity, "File cannot be downloaded without granting permission.", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Builds the list once: it wires the search bar, colours both progress bars, sets up paging
     * and pull-to-refresh, creates the adapter and then asks for the first page with a fresh
     * parse.
     */
    private void initViews() {
        initSearchBar();
        Drawable indeterminateDrawable = binding.progressBar.getIndeterminateDrawable();
        indeterminateDrawable.setColorFilter(new PorterDuffColorFilter(
                getColorModel().getBackgroundColorfulTitleColorInt(), PorterDuff.Mode.MULTIPLY));

        Drawable horizontalIndeterminate = binding.progressBarHorizontal.getIndeterminateDrawable();
        horizontalIndeterminate.setColorFilter(new PorterDuffColorFilter(
                getColorModel().getBackgroundColorfulTitleColorInt(), PorterDuff.Mode.MULTIPLY));

        // A new list object is made here; from now on the adapter reads whatever books points to.
        books = new ArrayList<>();

        recyclerView = (PullToRefreshRecyclerView) bindingRoot.findViewById(R.id.book_pull_refresh_recyclerview);
        recyclerView.setSwipeEnable(true);
        recyclerView.setColorSchemeResources(R.color.accentColorBook);

        // Footer shown while another page loads, with 100 as its padding.
        DemoLoadMoreView loadMoreView = new DemoLoadMoreView(activity, recyclerView.getRecyclerView());
        loadMoreView.setLoadmoreString(getResources().getString(R.string.loadmore));
        loadMoreView.setLoadMorePadding(100);

        layoutManager = new LinearLayoutManager(activity);

        recyclerView.setLayoutManager(layoutManager);

        recyclerView.setOnRefreshListener(this::recyclerviewRefreshing);

        // Load-more handler. In plain mode the page is added to the list URL, so with currentPage
        // 3 the request ends in "&" + PAGE + "=3". In search mode getSearchUrl adds the same page
        // plus the filters.
        recyclerView.setPagingableListener(() -> {
            if (!isSearchQuery) {
                url = getKitabUrl()
                        + "&" +
                        UrlsParams.Params.PAGE + "=" + currentPage;
            } else {
                url = getSearchUrl();
            }

            Log.i("DREG", "onLoadMoreItems: " + url);

            cancelRetrofitService();

            // The response is parsed with fresh set to false, so the new rows are appended to
            // books.
            retrofitService = RetrofitHelperKt.getRetrofitResponseCached(activity,
                    url,
                    response -> parseKitabList(response, false),
                    error -> {
                        // On failure, loading ends with true as the first argument, the same value
                        // parseKitabList passes when more pages remain.
                        recyclerView.onFinishLoading(true, false);
                    });
        });
        recyclerView.setRefreshing(false);

        final View headerView = View.inflate(activity, R.layout.header, null);

        recyclerView.addHeaderView(headerView);

        recyclerView.setEmptyView(View.inflate(activity, R.layout.empty_view, null));

        recyclerView.removeHeader();

        recyclerView.setLoadMoreFooter(loadMoreView);

        // Cover size from the screen width: a 1080-pixel screen gives width 1080 / 7 = 154 and
        // height (int) (154 * 1.4) = 215.
        width = Resources.getSystem().getDisplayMetrics().widthPixels;
        width = width / 7;
        height = (int) (width * 1.4);
        ptrrvAdapter = new PtrrvAdapter(activity);
        recyclerView.setAdapter(ptrrvAdapter);
        // Loading ends and the progress bar shows before the first request, so the empty list
        // shows a progress state instead of a load-more footer.
        recyclerView.onFinishLoading(true, false);
        setProgressbarVisible();

        String kitabUrl = getKitabUrl();

        cancelRetrofitService();

        // First page of the current mode, parsed with fresh set to true; a failure shows
        // loadingFailedErrMsg through afterProgressComplete.
        retrofitService = RetrofitHelperKt.getRetrofitResponseCached(activity,
                kitabUrl,
                response -> parseKitabList(response, true),
                error -> afterProgressComplete(loadingFailedErrMsg));
    }

    /**
     * Chooses the base URL on each call: trending when that flag is set, else latest, else the
     * general list. The page and filters are added by the callers.
     */
    private String getKitabUrl() {
        Log.d("DREG_KITAB", "getKitabUrl");
        Log.d("DREG_KITAB", "willShowTrendingKitab: " + willShowTrendingKitab);
        Log.d("DREG_KITAB", "willShowLatestKitab: " + willShowLatestKitab);

        if (willShowTrendingKitab) return UrlsParams.URL.getTrendingKitabsUrl();
        else if (willShowLatestKitab) return UrlsParams.URL.getUrlFetchLatestKitabs(activity);
        else return UrlsParams.URL.getUrlFetchKitabs(activity);
    }

    /**
     * Public reset of the list. Online, it starts again from page 1 in the current mode; offline,
     * it shows the books stored on the device.
     */
    public void clearAndSyncRecyclerView() {
        Log.d("DREG_KITAB", "clearAndsyncRecyclerView");
        Log.d("DREG_KITAB", "willShowTrendingKitab: " + willShowTrendingKitab);
        Log.d("DREG_KITAB", "willShowLatestKitab: " + willShowLatestKitab);

        setProgressbarVisible();

        // With no network the toast is shown and the offline branch further down runs.
        if (!NetworkUtilsKotlinKt.isNetworkAvailable(activity)) {
            hafiziUtils.showToast(activity, noInternetMsg);
        }

        isSearchQuery = false;

        // Online path: the page is reset to 1 and the base list is fetched without filters.
        if (NetworkUtilsKotlinKt.isNetworkAvailable(activity)) {
            setProgressbarVisible();

            isSearchQuery = false;

            currentPage = 1;

            String kitabUrl = getKitabUrl();

            Log.d("DREG_URL_FETCH_BOOKS", "url: " + kitabUrl);

            cancelRetrofitService();
            retrofitService = RetrofitHelperKt.getRetrofitResponseCached(activity,
                    kitabUrl,
                    response -> {
                        // Filters and the search box are cleared only after a successful response,
                        // so a failed request leaves the old filters in place.
                        reInitSearchBar();
                        parseKitabList(response, true);
                    },
                    error -> afterProgressComplete(loadingFailedErrMsg));
        } else {
            // Offline path: the stored books replace the list and the progress state ends with the
            // no-internet message.
            loadOfflineBooks();

            afterProgressComplete(noInternetMsg);
        }
    }

    /**
     * Does nothing once the activity is no longer active, so a late callback does not touch a
     * finished screen.
     */
    private void setProgressbarVisible() {
        if (com.dorrovia.tos.quran.necessary.Utils.isActivityActive(activity)) {
            ViewHelperKt.setProgressbarVisible(binding, books);
        }
    }

    /**
     * Pull-to-refresh does not clear the filters. It re-reads the search text and runs a fresh
     * search from page 1 with the current author, category and text.
     */
    private void recyclerviewRefreshing() {
        if (NetworkUtilsKotlinKt.isNetworkAvailable(activity)) {
            isSearchQuery = true;
            additionalQuery = etSearch.getText().toString();
            Log.d("DREG_SEARCH", "additionalQuery: " + additionalQuery);

            fetchSearchResult(true);
        } else {
            com.melvolio.core_module.Utils.showToast(activity, noInternetMsg, Toast.LENGTH_SHORT);

            afterProgressComplete(noInternetMsg);
        }
    }

    /**
     * The first assignment is the fallback returned when encoding throws: base URL plus page only.
     * With additionalQuery "a b", authorId "7" and an empty categoryId, the result is base + "&" +
     * PAGE + "=" + currentPage + "&q=a+b&author=7".
     */
    private String getSearchUrl() {
        String url = getKitabUrl()
                + "&" +
                UrlsParams.Params.PAGE + "=" + currentPage;
        try {
            String q = "";
            String author = "";
            String category = "";
            // Only the free text is URL-encoded; the author and category ids are appended as they
            // are.
            if (!com.melvolio.book_module.utility.Utils.isEmpty(additionalQuery))
                q = "&q=" + encoded(additionalQuery);
            if (!com.melvolio.book_module.utility.Utils.isEmpty(authorId))
                author = "&author=" + authorId;
            if (!com.melvolio.book_module.utility.Utils.isEmpty(categoryId))
                category = "&category=" + categoryId;

            url = getKitabUrl()
                    + "&" +
                    UrlsParams.Params.PAGE + "=" + currentPage
                    + q + author + category;
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return url;
    }

    /**
     * Every Java platform must support UTF-8, so the checked exception is not expected in
     * practice. URLEncoder turns spaces into "+".
     */
    private String encoded(String query) throws UnsupportedEncodingException {
        return URLEncoder.encode(query, "UTF-8");
    }


    /**
     * Finds the filter and search views, sets the default labels and the hint for the chosen
     * language, attaches search history suggestions, and starts a search from the keyboard or the
     * search icon.
     */
    private void initSearchBar() {
        authorsLayout = bindingRoot.findViewById(R.id.authorsLayout);
        categoriesLayout = bindingRoot.findViewById(R.id.categoriesLayout);
        tvAuthor = bindingRoot.findViewById(R.id.tvAuthor);
        tvCategory = bindingRoot.findViewById(R.id.tvCategory);

        boolean shouldUseEnglishText = KitabHelperKt.getShowKitabEnglishLanguage(activity);

        tvAuthor.setText(shouldUseEnglishText ? R.string.all_authors_en : R.string.all_authors_bn);
        tvCategory.setText(shouldUseEnglishText ? R.string.all_topics_en : R.string.all_topics_bn);

        etSearch = bindingRoot.findViewById(R.id.etSearch);

        etSearch.setHint(
                new KitabLocalization(activity).getLocalizedKitabSearch()
        );

        ivSearch = bindingRoot.findViewById(R.id.ivSearch);

        searchHistory.setSimpleSearchAdapter(etSearch);

        etSearch.setOnEditorActionListener((v, actionId, event) -> {
            Log.d("DREG_KITAB", "actionId: " + actionId);

            // Search, Go, Done and Next all count as submitting a search; any other action returns
            // false, so the default editor handling still runs.
            if (actionId == EditorInfo.IME_ACTION_SEARCH
                    || actionId == EditorInfo.IME_ACTION_GO
                    || actionId == EditorInfo.IME_ACTION_DONE
                    || actionId == EditorInfo.IME_ACTION_NEXT) {
                afterSearch();
                return true;
            }
            return false;
        });

        ivSearch.setOnClickListener(view ->
                afterSearch());
    }

    /**
     * Submits the search box. A non-empty query is saved to history first and the suggestions are
     * reloaded; an empty query still searches with the current author and category filters.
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

    /**
     * Both pickers return their choice as a Serializable under "details". A null intent, another
     * result code or a bundle without that key changes nothing.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (data != null) {
            if (requestCode == authorRequestCode && resultCode == RESULT_OK) {
                Bundle bundle = data.getExtras();
                if (bundle != null) {
                    if (bundle.containsKey("details")) {
                        // The author request code is expected to return an AuthorItem; any other
                        // type would make this cast throw.
                        AuthorItem item = (AuthorItem) bundle.getSerializable("details");
                        afterAuthorOrCategorySelected(item, null);
                    }
                }
            }

            if (requestCode == categoryRequestCode && resultCode == RESULT_OK) {
                Bundle bundle = data.getExtras();
                if (bundle != null) {
                    if (bundle.containsKey("details")) {
                        CategoryItem item = (CategoryItem) bundle.getSerializable("details");
                        afterAuthorOrCategorySelected(null, item);
                    }
                }
            }
        }
    }

    /**
     * Exactly one of the two arguments is expected to be non-null; author wins if both are given.
     * A new choice keeps the other filter and the search text, so the filters combine.
     */
    private void afterAuthorOrCategorySelected(AuthorItem author, CategoryItem category) {
        if (author != null) {
            // The label is cleared first, so it stays blank when the needed name, or both names in
            // Bangla mode, is empty. The id below is set either way.
            tvAuthor.setText("");

            if (KitabHelperKt.getShowKitabEnglishLanguage(activity)) {
                if (!com.melvolio.book_module.utility.Utils.isEmpty(author.getName_english()))
                    tvAuthor.setText(author.getName_english().trim());
            } else {
                // Bangla mode uses the Bangla name and falls back to the English one; English mode
                // uses only the English name.
                if (!com.melvolio.book_module.utility.Utils.isEmpty(author.getName_bangla()))
                    tvAuthor.setText(author.getName_bangla().trim());
                else if (!com.melvolio.book_module.utility.Utils.isEmpty(author.getName_english()))
                    tvAuthor.setText(author.getName_english().trim());
            }

            authorId = author.getId();
            isSearchQuery = true;

            fetchSearchResult(true);
        } else if (category != null) {
            tvCategory.setText(category.getTitle());
            categoryId = category.getId();
            isSearchQuery = true;

            fetchSearchResult(true);
        }
    }

    /**
     * Restores the default labels and clears every filter and the search text, so the next
     * getSearchUrl adds only the page. These labels are string literals, while initSearchBar takes
     * its labels from string resources.
     */
    private void reInitSearchBar() {
        tvAuthor.setText(KitabHelperKt.getShowKitabEnglishLanguage(activity) ?
                "All Authors" : "\u09b8\u0995\u09b2 \u09b2\u09c7\u0996\u0995");
        authorId = "";
        tvCategory.setText(KitabHelperKt.getShowKitabEnglishLanguage(activity) ?
                "All Topics" : "\u09b8\u0995\u09b2 \u09ac\u09bf\u09b7\u09df");
        categoryId = "";
        additionalQuery = "";
        etSearch.setText("");
        isSearchQuery = false;
    }

    /**
     * Requests one page of the filtered list. A fresh search resets the page to 1 and makes
     * parseKitabList clear books before adding rows; a non-fresh call continues from currentPage.
     */
    public void fetchSearchResult(boolean isThisFreshSearch) {
        setProgressbarVisible();

        if (isThisFreshSearch) currentPage = 1;

        Log.i("DREG", String.format("fetchSearchResult: %s -- %s", authorId, categoryId));

        String filtered = getSearchUrl();

        Log.i("DREG", "fetchSearchResult: " + filtered);

        cancelRetrofitService();

        // On error only the progress state is ended with loadingFailedErrMsg; books keeps what it
        // held.
        retrofitService = RetrofitHelperKt.getRetrofitResponseCached(activity,
                filtered,
                response -> parseKitabList(response, isThisFreshSearch),
                error -> {
                    Log.i("DREG", "onErrorResponse: Book");
                    afterProgressComplete(loadingFailedErrMsg);
                });
    }


    /**
     * Replaces the list with the books stored by writeOfflineBookData. A JSONException leaves the
     * list empty, because it was cleared first.
     */
    public void loadOfflineBooks() {
        this.books.clear();
        try {
            // readOfflineBookData is called twice, once for the null check and once for the rows;
            // a null result leaves the list empty.
            if (com.melvolio.book_module.utility.Utils.readOfflineBookData(activity) != null)
                this.books.addAll(Objects.requireNonNull(com.melvolio.book_module.utility.Utils.readOfflineBookData(activity)));
        } catch (JSONException e) {
            Log.e("KITAB_DEV", "Json com.melvolio.webapi.search.Data Error");
            e.printStackTrace();

        }
        // Set to 2, so a later load-more asks for page 2.
        currentPage = 2;
        ptrrvAdapter.notifyDataSetChanged();
        recyclerView.onFinishLoading(true, false);
    }

    /**
     * Turns one JSON page into Book rows. Fresh loads first clear the raw rows and books. The
     * server count and the accumulated row total decide whether paging continues, and the page
     * counter moves on only when parsing succeeds.
     */
    public void parseKitabList(String response, boolean isThisFreshSearch) {
        // activity is null after onDestroy, so responses that arrive late are dropped.
        if (activity == null) return;

        Log.i("DREG", "parseKitabList: " + response);
        // These are cleared before parsing, so a fresh response that fails to parse leaves an
        // empty list.
        if (isThisFreshSearch) {
            allKitabRowList.clear();
            this.books.clear();
        }

        try {
            Kitab kitab = new Gson().fromJson(response, Kitab.class);

            KitabDataObj kitabDataObj = kitab.getKitabDataObj();

            int count = kitabDataObj.getCount();

            // totalBooks only grows: a smaller count from a filtered search leaves it unchanged.
            if (totalBooks < count) this.totalBooks = count;

            List<KitabRow> kitabRows = kitabDataObj.getKitabRows();

            allKitabRowList.addAll(kitabRows);

            // More pages remain only when this page had rows and the accumulated total has not
            // reached the count. With a count of 45 and pages of 20, the totals are 20 (more), 40
            // (more) and 45 (stop); an empty page also stops paging.
            boolean response_status = false;

            if (kitabRows.size() > 0) response_status = true;

            if (allKitabRowList.size() == count) response_status = false;

            Log.d("DREG_ALL", "allKitabRowList.size(): " + allKitabRowList.size());
            Log.d("DREG_ALL", "totalBooksCount: " + count);

            // Title and author name follow the chosen language, and the author is left unset when
            // the row has none.
            for (int i = 0; i < kitabRows.size(); i++) {
                KitabRow kitabRow = kitabRows.get(i);

                KitabAuthor kitabAuthor = kitabRow.getKitabAuthor();
                Book book = new Book();

                book.setActualId(kitabRow.getId());
                book.setTitle(KitabHelperKt.getShowKitabEnglishLanguage(activity) ? kitabRow.getTitleEnglish() : kitabRow.getTitleBangla());

                if (kitabAuthor != null) {
                    book.setAuthor(
                            KitabHelperKt.getShowKitabEnglishLanguage(activity) ? kitabAuthor.getNameEnglish() : kitabAuthor.getNameBangla());
                }

                // The server gives a relative thumbnail path; it is appended to a fixed base URL.
                book.setThumbnail("https://cdn.sample-publisher.example/static/" + kitabRow.getThumbnail());
                book.setDownloadUrl((kitabRow.getAttachmentLink()));

                String url = book.getDownloadUrl();

                // A book with a download URL gets the FileDownloader id derived from that URL and
                // its target path. This is the same id the download task will have, so the
                // TasksManager lookups and the checkCurrentHolder test match.
                if (!TextUtils.isEmpty(url)) {
                    Log.d("DREG", "url: " + url);

                    Log.d("DREG", "folder: " + FileDownloadUtils.getDefaultSaveRootPath());

                    String target = com.melvolio.book_module.utility.Utils.createBookFilePath(url);

                    Log.d("DREG", "file_path: " + target);

                    int id = FileDownloadUtils.generateId(url, target);

                    book.setId(id);

                    Log.d("DREG", "id: " + id);

                } else {
                    // Without a URL there is no download, so the server id is used as the row id.
                    book.setId(kitabRow.getId());
                }

                // -1 marks a book with no author or no category.
                if (kitabAuthor != null)
                    book.setAuthorId(kitabAuthor.getId());
                else book.setAuthorId(-1);

                KitabCategory kitabCategory = kitabRow.getKitabCategory();

                if (kitabCategory != null)
                    book.setCatId(kitabCategory.getId());
                else book.setCatId(-1);


                this.books.add(book);
            }

            // The page moves on and the list and footer update only after the whole page parsed; a
            // parse exception skips all three.
            currentPage++;
            ptrrvAdapter.notifyDataSetChanged();
            recyclerView.onFinishLoading(response_status, false);
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        etSearch.clearFocus();

        // Only fresh loads end the full-screen progress state; later pages end through
        // onFinishLoading above.
        if(isThisFreshSearch)
        afterProgressComplete(null);
    }

    /**
     * Offline, the message is always replaced by the check-internet text, even on success (a null
     * message). The helper also receives the book count, and nothing happens once the activity is
     * inactive.
     */
    private void afterProgressComplete(String errorMsg) {
        if (com.dorrovia.tos.quran.necessary.Utils.isActivityActive(activity)) {
            if (!NetworkUtilsKotlinKt.isNetworkAvailable(activity)) {
                errorMsg = com.melvolio.core_module.localization.Constants.localizedString.getCheckInternet();
            }

            ViewHelperKt.afterProgressComplete(binding,
                    activity,
                    books.size(),
                    errorMsg);
        }
    }

    /**
     * Inner adapter over books. It reads the fragment's list, colours, handlers and download
     * state, and one shared download listener serves every row.
     */
    private class PtrrvAdapter extends PtrrvBaseAdapter<PtrrvAdapter.TaskItemViewHolder> {

        /**
         * Row top offset used by linearKitabClicked to decide whether to scroll before opening a
         * book.
         */
        private int top;

        /**
         * Row views plus the download identity of the bound book. The holder is set as the tag of
         * its card, action and close views, so the shared click listeners can recover it.
         */
        class TaskItemViewHolder extends RecyclerView.ViewHolder {
            private final CardView cardViewDownload;
            private final MaterialCardView cardView;
            private final ViewGroup kitabImageLayout;
            private final AppCompatImageView ivKitab;
            private final AppCompatImageView ivKitabBox;

            private final TextView tvKitabName;
            private final TextView tvAuthorName;
            private final AppCompatImageView ivDownload;
            private final AppCompatImageView ivDownloaded;

            public RelativeLayout downloadLayout;
            public AppCompatImageView ivAction;
            public AppCompatImageView ivClose;
            public TextView tvTaskStatus;
            private final ProgressBar pbTask;
            private final TextView tvOutOfSize;
            private final View viewLeft;
            private final View viewCenter;

            /**
             * id is the FileDownloader id (or the server id when the book has no URL), and
             * actualId is the server id sent after a download completes.
             */
            private int id;
            private int actualId;
            private int position;
            private String fileName;
            private Book book;

            TaskItemViewHolder(final View itemView) {
                super(itemView);
                this.cardViewDownload = itemView.findViewById(R.id.cardViewDownload);
                this.cardView = itemView.findViewById(R.id.cardView);
                this.kitabImageLayout = itemView.findViewById(R.id.kitabImageLayout);
                this.ivKitab = itemView.findViewById(R.id.imgKitab);
                this.ivKitabBox = itemView.findViewById(R.id.imgKitabBox);
                this.tvKitabName = itemView.findViewById(R.id.tvKitabName);
                this.tvAuthorName = itemView.findViewById(R.id.tvAuthorName);
                this.ivDownload = itemView.findViewById(R.id.ivDownload);
                this.ivDownloaded = itemView.findViewById(R.id.ivDownloaded);
                this.downloadLayout = itemView.findViewById(R.id.downloadLayout);
                this.ivAction = itemView.findViewById(R.id.ivAction);
                this.ivClose = itemView.findViewById(R.id.ivClose);

                this.tvTaskStatus = itemView.findViewById(R.id.tvTaskStatus);
                this.pbTask = itemView.findViewById(R.id.pbTask);
                this.tvOutOfSize = itemView.findViewById(R.id.tvOutOfSize);

                this.viewLeft = itemView.findViewById(R.id.viewLeft);
                this.viewCenter = itemView.findViewById(R.id.viewCenter);
            }

            /**
             * Called on every bind, so id, position and book always describe the row's current
             * book; checkCurrentHolder depends on this.
             */
            void update(final int id, final int actualId, final int position, String fileName, Book book) {
                this.id = id;
                this.actualId = actualId;
                this.position = position;
                this.fileName = fileName;
                this.book = book;
            }

            /**
             * Shows a finished download and sets DELETE, so the next tap on the action icon
             * removes the file. showToast is true only from the completed callback, which also
             * reports the download to the server.
             */
            void updateDownloaded(boolean showToast) {
                pbTask.setProgress(1);
                tvOutOfSize.setVisibility(View.GONE);
                tvTaskStatus.setText(R.string.status_completed);

                // ivAction's tag is this holder itself, set in onBindViewHolder, so this holder's
                // own progress bar gets the state.
                @SuppressWarnings("UnnecessaryLocalVariable") TaskItemViewHolder holder = (TaskItemViewHolder) ivAction.getTag();
                holder.pbTask.setTag(STATES.DELETE);
                ivAction.setImageResource(R.drawable.ic_delete);

                if (showToast) {
                    ViewHelperKt.showDownloadedKitabToast(activity, hafiziUtils);

                    if (com.dorrovia.tos.quran.necessary.Utils.isActivityActive(activity)) {
                        afterDownloadCompletedSendServer(actualId);
                    }
                }
            }

            /**
             * Progress is shown only when both counts are positive: 512000 of 2048000 bytes gives
             * 0.25, shown as 25. Otherwise the bar drops to 0 and the size text is hidden. The
             * state becomes START, so the next action tap starts a download.
             */
            void updateNotDownloaded(final int status, final long sofar, final long total, Book book) {
                if (sofar > 0 && total > 0) {
                    final float percent = sofar
                            / (float) total;
                    pbTask.setProgress((int) (percent * 100));

                    try {
                        tvOutOfSize.setVisibility(View.VISIBLE);
                        tvOutOfSize.setText(String.format("%.02f/%.02f MB",
                                com.melvolio.book_module.utility.Utils.convertSize(sofar),
                                com.melvolio.book_module.utility.Utils.convertSize(total)));
                    } catch (Exception e) {
                        tvOutOfSize.setVisibility(View.GONE);
                    }

                } else {
                    pbTask.setProgress(0);
                    tvOutOfSize.setVisibility(View.GONE);
                }

                // Error and paused have their own labels; every other status reads as not
                // downloaded.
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

                @SuppressWarnings("UnnecessaryLocalVariable") TaskItemViewHolder holder = (TaskItemViewHolder) ivAction.getTag();
                holder.pbTask.setTag(STATES.START);
                ivAction.setImageResource(R.drawable.ic_start);
            }

            /**
             * Shows an active download and sets PAUSE for the next action tap. With a total of 0
             * the float division gives NaN or infinity instead of throwing, and the size text
             * shows only the bytes received so far.
             */
            void updateDownloading(final int status, final long sofar, final long total, Book book) {
                final float percent = sofar
                        / (float) total;
                pbTask.setProgress((int) (percent * 100));

                try {
                    tvOutOfSize.setVisibility(View.VISIBLE);
                    if (total == 0)
                        tvOutOfSize.setText(String.format("%.02f MB",
                                com.melvolio.book_module.utility.Utils.convertSize(sofar)));
                    else
                        tvOutOfSize.setText(String.format("%.02f/%.02f MB",
                                com.melvolio.book_module.utility.Utils.convertSize(sofar),
                                com.melvolio.book_module.utility.Utils.convertSize(total)));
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
                        // A status with no label of its own is formatted into the generic
                        // downloading text with its number.
                        tvTaskStatus.setText(getResources().getString(R.string.status_downloading, status));
                        break;
                }

                @SuppressWarnings("UnnecessaryLocalVariable") TaskItemViewHolder holder = (TaskItemViewHolder) ivAction.getTag();
                holder.pbTask.setTag(STATES.PAUSE);
                ivAction.setImageResource(R.drawable.ic_pause_book);
            }
        }

        PtrrvAdapter(final Context context) {
            super(context);

        }

        /**
         * Row tap. It stores the position in shared fields (CLICK_ITEM_POSITION counts from 1). If
         * the book's file exists, the book is opened; otherwise a FileDownloader task starts, but
         * only online and only when no other download has set IS_FILE_DOWNLOADING.
         */
        private final View.OnClickListener linearKitabClicked = view -> {
            if (view.getTag() == null) {
                return;
            }


            final TaskItemViewHolder holder = (TaskItemViewHolder) view.getTag();
            int currentPosition = holder.position;

            com.melvolio.book_module.utility.Constants.ANIMATION_CLICK_POSITION = currentPosition;
            com.melvolio.book_module.utility.Utils.ITEM_CURRENT_POSITION = currentPosition;
            CURRENT_DOWNLOAD_POSITION = currentPosition;


            final Book book = books.get(currentPosition);

            com.melvolio.book_module.utility.Constants.CLICK_ITEM_POSITION = currentPosition + 1;

            Log.i("DREG", "onClick: " + currentPosition + ": " + book.getTitle());

            String url = book.getDownloadUrl();

            String fullFilePath = com.melvolio.book_module.utility.Utils.createBookFilePath(url);

            Log.d("DREG", "fullFilePath: " + fullFilePath);

            // A null path from createBookFilePath leaves the tap without any effect.
            if (fullFilePath != null) {

                File kitabFile = new File(fullFilePath);
                if (kitabFile.exists()) {
                    linearKitabClicked(holder);
                } else {
                    if (!NetworkUtilsKotlinKt.isNetworkAvailable(activity)) {
                        hafiziUtils.showToast(activity, noInternetMsg);
                        return;
                    }

                    if (!com.dorrovia.tos.common.Constants.IS_FILE_DOWNLOADING) {

                        holder.downloadLayout.setVisibility(View.VISIBLE);
                        holder.ivDownload.setVisibility(View.GONE);
                        setProgressBarHeight(holder);

                        // The task writes to the same path that parseKitabList used to derive the
                        // row's id, and it asks for at most 100 progress callbacks.
                        final BaseDownloadTask task = FileDownloader.getImpl().create(url)
                                .setPath(fullFilePath)
                                .setCallbackProgressTimes(100)
                                .setListener(this.taskDownloadListener);

                        // The task must be stored before updateViewHolder, because that lookup by
                        // holder.id does nothing when no task is stored under the id.
                        TasksManager.getImpl().addTaskForViewHolder(task);
                        TasksManager.getImpl().updateViewHolder(holder.id, holder);
                        task.start();
                    } else {
                        Toast.makeText(mContext,
                                com.melvolio.core_module.localization.Constants.localizedString.getAnotherFileDownloadingWait(),
                                Toast.LENGTH_LONG).show();
                    }
                }
            }

        };

        /**
         * Opens a book whose file already exists, through downloadBook. A book with an empty URL
         * gets an alert instead.
         */
        private void linearKitabClicked(TaskItemViewHolder holder) {
            Log.e("KITAB_DEV", " online but downloaded book ");
            if (!books.get(holder.position).getDownloadUrl().isEmpty()) {
                CURRENT_DOWNLOAD_POSITION = holder.position;

                top = com.melvolio.book_module.utility.Utils.getTop(holder.itemView);

                // A row whose Utils.getTop value is below 250 is scrolled to first. The post then
                // runs after the next layout pass, so the top is measured again before
                // downloadBook runs.
                if (top < 250) {
                    layoutManager.scrollToPosition(holder.position);
                }
                recyclerView
                        .post(() -> {
                            topValue = top = com.melvolio.book_module.utility.Utils.getTop(holder.itemView);
                            downloadBook(books.get(CURRENT_DOWNLOAD_POSITION));
                        });


            } else {
                com.melvolio.book_module.utility.Utils.showAlert(activity, "",
                        "\u09a6\u09c1\u0983\u0996\u09bf\u09a4, \u09ac\u0987\u099f\u09bf \u09aa\u09be\u0993\u09df\u09be \u09af\u09be\u09df\u09a8\u09bf");
            }
        }

        /**
         * Records the result under a preference key built from the file name, which keeps its
         * leading "/", as in "is_/x.pdf_file_downloaded". The row update is then sent to the
         * download or delete handler on the main thread.
         */
        private void fileDownloaded(TaskItemViewHolder holder, boolean isDownloaded) {
            com.melvolio.core_module.Utils.putBoolean(activity, String.format("is_%s_file_downloaded", holder.fileName), isDownloaded);

            final Message message = new Message();
            final Bundle bundle = new Bundle();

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
         * Action icon tap. The state tag set by the last update method picks the action: PAUSE
         * pauses the task by id, START creates a task as the row tap does, and DELETE removes the
         * file and resets the row.
         */
        private final View.OnClickListener taskActionOnClickListener = new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                if (v.getTag() == null) {
                    return;
                }

                final TaskItemViewHolder holder = (TaskItemViewHolder) v.getTag();
                Log.d("DREG", "Clicked");
                // A row bound while the download service was not ready has no state tag yet, so
                // none of the branches below run.
                STATES currentState = (STATES) holder.pbTask.getTag();

                String url = books.get(holder.position).getDownloadUrl();

                String fullFilePath = com.melvolio.book_module.utility.Utils.createBookFilePath(url);

                Log.d("DREG", "fullFilePath: " + fullFilePath);

                // Pausing only asks FileDownloader; the row changes later, when the paused
                // callback arrives.
                if (currentState == STATES.PAUSE) {
                    FileDownloader.getImpl().pause(holder.id);
                } else if (currentState == STATES.START) {
                    final BaseDownloadTask task = FileDownloader.getImpl().create(url)
                            .setPath(fullFilePath)
                            .setCallbackProgressTimes(100)
                            .setListener(taskDownloadListener);

                    TasksManager.getImpl().addTaskForViewHolder(task);
                    TasksManager.getImpl().updateViewHolder(holder.id, holder);

                    task.start();
                } else if (currentState == STATES.DELETE) {
                    // The row is reset to not-downloaded after this, whatever file.delete returns,
                    // and fileDownloaded(false) then redraws it.
                    if (fullFilePath != null) {
                        File file = new File(fullFilePath);
                        file.delete();
                    }
                    holder.ivAction.setEnabled(true);
                    holder.updateNotDownloaded(0, 0, 0, holder.book);

                    fileDownloaded(holder, false);
                }

            }
        };

        /**
         * Close icon tap. It asks FileDownloader to clear the task with this id and path, then
         * resets the row on the main thread the same way a delete does.
         */
        private final View.OnClickListener taskCloseOnClickListener = new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                if (v.getTag() == null) {
                    return;
                }

                final TaskItemViewHolder holder = (TaskItemViewHolder) v.getTag();
                Log.d("DREG", "Clicked");

                String url = books.get(holder.position).getDownloadUrl();

                String fullFilePath = com.melvolio.book_module.utility.Utils.createBookFilePath(url);

                Log.d("DREG", "fullFilePath: " + fullFilePath);

                FileDownloader.getImpl().clear(holder.id, fullFilePath);
                Handler handler = new Handler(Looper.getMainLooper());
                handler.post(() -> {
                    holder.ivAction.setEnabled(true);
                    holder.updateNotDownloaded(0, 0, 0, holder.book);

                    fileDownloaded(holder, false);
                });


            }
        };

        /**
         * One listener for every task. Each callback finds its row through the task's tag, and the
         * shared IS_FILE_DOWNLOADING flag marks the one download allowed at a time.
         */
        private final FileDownloadListener taskDownloadListener = new FileDownloadSampleListener() {
            // Returns null when the tagged holder has since been rebound to another book, because
            // its id no longer equals the task's id, so a recycled row is not updated with another
            // book's progress.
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
            protected void pending(final BaseDownloadTask task, final int soFarBytes,
                                   final int totalBytes) {
                super.pending(task, soFarBytes, totalBytes);
                Log.d("DREG", "pending");
                final TaskItemViewHolder tag = checkCurrentHolder(task);
                if (tag == null) {
                    return;
                }

                tag.updateDownloading(FileDownloadStatus.pending, soFarBytes, totalBytes, tag.book);
                tag.tvTaskStatus.setText(R.string.status_pending);
            }

            @Override
            protected void started(final BaseDownloadTask task) {
                super.started(task);
                Log.d("DREG", "started");

                final TaskItemViewHolder tag = checkCurrentHolder(task);
                if (tag == null) {
                    return;
                }

                // Set only once the task has really started; error, paused and completed clear it
                // again.
                com.dorrovia.tos.common.Constants.IS_FILE_DOWNLOADING = true;
                tag.tvTaskStatus.setText(R.string.status_started);

                // An interstitial ad is loaded here, so it can be shown when the download
                // completes.
                InterstitialAdUtils.loadAdvertisement(activity);
            }

            @Override
            protected void connected(final BaseDownloadTask task, final String etag,
                                     final boolean isContinue, final int soFarBytes,
                                     final int totalBytes) {
                super.connected(task, etag, isContinue, soFarBytes, totalBytes);
                Log.d("DREG", "connected");
                final TaskItemViewHolder tag = checkCurrentHolder(task);
                if (tag == null) {
                    return;
                }

                tag.updateDownloading(FileDownloadStatus.connected, soFarBytes, totalBytes, tag.book);
                tag.tvTaskStatus.setText(R.string.status_connected);
            }

            @Override
            protected void progress(final BaseDownloadTask task, final int soFarBytes,
                                    final int totalBytes) {
                super.progress(task, soFarBytes, totalBytes);
                Log.d("DREG", "soFarBytes: " + soFarBytes);
                final TaskItemViewHolder tag = checkCurrentHolder(task);
                if (tag == null) {
                    return;
                }

                tag.updateDownloading(FileDownloadStatus.progress, soFarBytes, totalBytes, tag.book);
            }

            @Override
            protected void error(final BaseDownloadTask task, final Throwable e) {
                super.error(task, e);
                Log.d("DREG", "error");
                // The flag is cleared before the holder check, so a task whose row has been
                // recycled still frees the download slot. paused and completed do the same.
                com.dorrovia.tos.common.Constants.IS_FILE_DOWNLOADING = false;
                final TaskItemViewHolder tag = checkCurrentHolder(task);
                if (tag == null) {
                    return;
                }
                tag.updateNotDownloaded(FileDownloadStatus.error, task.getLargeFileSoFarBytes(), task.getLargeFileTotalBytes(), tag.book);


                // A failed or paused task is dropped from TasksManager; a START tap creates a new
                // one.
                TasksManager.getImpl().removeTaskForViewHolder(task.getId());
            }

            @Override
            protected void paused(final BaseDownloadTask task, final int soFarBytes,
                                  final int totalBytes) {
                super.paused(task, soFarBytes, totalBytes);
                Log.d("DREG", "paused");
                com.dorrovia.tos.common.Constants.IS_FILE_DOWNLOADING = false;
                final TaskItemViewHolder tag = checkCurrentHolder(task);
                if (tag == null) {
                    return;
                }
                tag.updateNotDownloaded(FileDownloadStatus.paused, soFarBytes, totalBytes, tag.book);
                tag.tvTaskStatus.setText(R.string.status_paused);

                TasksManager.getImpl().removeTaskForViewHolder(task.getId());
            }

            @Override
            protected void completed(final BaseDownloadTask task) {
                super.completed(task);
                Log.d("DREGDownloaded", "completed");
                com.dorrovia.tos.common.Constants.IS_FILE_DOWNLOADING = false;
                final TaskItemViewHolder tag = checkCurrentHolder(task);
                if (tag == null) {
                    return;
                }
                Log.d("DREGDownloaded", "Download completed");

                // The row shows the finished state, the task is dropped, and fileDownloaded then
                // stores the book through myBookDownloadHandler.
                tag.updateDownloaded(true);
                TasksManager.getImpl().removeTaskForViewHolder(task.getId());

                fileDownloaded(tag, true);

                // The loaded ad is shown at most once: WILL_SHOW_AD_NEW_LOGIC is set to false
                // after showing it.
                if (InterstitialAdUtils.iAd != null && Constants.WILL_SHOW_AD_NEW_LOGIC) {
                    InterstitialAdUtils.showAd(activity, InterstitialAdUtils.iAd);
                    Constants.WILL_SHOW_AD_NEW_LOGIC = false;
                }

            }
        };

        /**
         * Listeners are attached once per holder; the click listeners get the current book from
         * the holder tag that each bind updates.
         */
        @Override
        public TaskItemViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            @SuppressWarnings("UnnecessaryLocalVariable") View view = inflater.inflate(R.layout.kitab_item, parent, false);
            TaskItemViewHolder viewHolder = new TaskItemViewHolder(view);

            viewHolder.cardView.setCardBackgroundColor(getColorModel().getBackgroundColorInt());

            viewHolder.cardView.setOnClickListener(linearKitabClicked);

            // Long press reads the adapter position when the press happens. Deletion is offered,
            // and the press consumed, only when the book's file exists; otherwise it returns
            // false.
            viewHolder.cardView.setOnLongClickListener(view1 -> {
                CURRENT_DOWNLOAD_POSITION = viewHolder.getBindingAdapterPosition();
                Book book = books.get(viewHolder.getBindingAdapterPosition());

                String url = book.getDownloadUrl();

                com.melvolio.book_module.utility.Constants.LINK_SHARE = url;
                // The file name keeps its leading "/" so that it can be appended straight to the
                // books directory. A url with no "/" gives the whole url, because lastIndexOf
                // returns -1, which is raised to 0.
                String filename = url.substring(Math.max(0, url.lastIndexOf("/")));
                com.melvolio.book_module.utility.Constants.OPENED_BOOK_NAME = filename;
                // A long press offers deletion only when the book file exists. Deletion reports back
                // through bookDeleteHandler, which rebinds the whole list.
                File file = new File(Files.Dirs.STORAGE_DIRECTORY_BOOKS + filename);
                if (file.isFile()) {
                    KitabHelperKt.deleteKitabDialog(activity,book, () -> com.melvolio.book_module.utility.Utils.deleteOfflineBook(activity, com.melvolio.book_module.utility.Constants.OPENED_BOOK_NAME, bookDeleteHandler));
                    return true;
                }
                return false;
            });

            viewHolder.ivAction.setOnClickListener(taskActionOnClickListener);

            viewHolder.ivClose.setOnClickListener(taskCloseOnClickListener);


            return viewHolder;
        }

        /**
         * Returning the position as the view type gives every position its own type, so
         * RecyclerView reuses a holder only for the position it was created for.
         */
        @Override
        public int getItemViewType(final int position) {
            return position;
        }

        /**
         * Binds the text, colours and cover, marks stored books, then, once the download service
         * is ready, picks the download panel state from FileDownloader's status for the row's id
         * and path.
         */
        @Override
        public void onBindViewHolder(final TaskItemViewHolder holder, final int position) {
            final Book book = books.get(position);

            final int actualId = book.getActualId();
            final int id = book.getId();

            String url = book.getDownloadUrl();
            String filename = "";
            // The file name keeps its leading "/"; a URL without "/" leaves it empty.
            if (url != null && !TextUtils.isEmpty(url) && book.getDownloadUrl().contains("/")) {
                filename = book.getDownloadUrl().substring(book.getDownloadUrl().lastIndexOf("/"));
                Log.d("DREG_ON_BIND", filename);
            }
            holder.update(id, actualId, position, filename, book);

            // The holder tags are what the shared click listeners read back.
            holder.cardView.setTag(holder);
            holder.ivAction.setTag(holder);
            holder.ivClose.setTag(holder);

            com.melvolio.core_module.Utils.setWidthHeight(holder.kitabImageLayout, KitabListFragment.this.width, KitabListFragment.this.height);

            holder.tvKitabName.setText(book.getTitle());

            String author = book.getAuthor();

            if (com.melvolio.book_module.utility.Utils.isEmpty(author)) {
                holder.tvAuthorName.setVisibility(View.GONE);
            } else {
                holder.tvAuthorName.setVisibility(View.VISIBLE);
                holder.tvAuthorName.setText(author);
            }

            Log.d("DREG_THUMBNAIL", book.getThumbnail());

            int colorfulTitleColorInt = getColorModel().getBackgroundColorfulTitleColorInt();
            holder.tvAuthorName.setTextColor(getColorModel().getBackgroundTitleColorLightInt());

            KotlinHelperKt.setImageTintColor(holder.ivDownload, colorfulTitleColorInt);

            KotlinHelperKt.setImageTintColor(holder.ivDownloaded, colorfulTitleColorInt);

            holder.ivDownload.setVisibility(View.VISIBLE);
            holder.downloadLayout.setVisibility(View.GONE);

            // This check uses the books directory plus the URL's last segment, while the status
            // branches below use createBookFilePath.
            String downloadUrl = book.getDownloadUrl();
            boolean isDownloaded = checkFileExists(downloadUrl);

            if (isDownloaded) {
                isBookDownloaded(holder);
            } else {
                holder.tvKitabName.setTextColor(getColorModel().getBackgroundTitleColorInt());

                holder.ivDownload.setVisibility(View.VISIBLE);
                holder.ivDownloaded.setVisibility(View.GONE);
            }

            setImage(holder, book);

            final String fullFilePath = com.melvolio.book_module.utility.Utils.createBookFilePath(book.getDownloadUrl());
            holder.itemView.setEnabled(true);
            // Attaches this holder to any stored task with the same id, so progress callbacks
            // reach the row again after a rebind.
            TasksManager.getImpl().updateViewHolder(id, holder);
            holder.ivAction.setEnabled(true);

            Log.d("DREG", "fullFilePath: " + fullFilePath);

            // Without a connected service the row shows loading with the action disabled; the
            // connect listener rebinds the list when the service connects.
            if (TasksManager.getImpl().isReady()) {
                final int status = TasksManager.getImpl().getStatus(id, fullFilePath);
                final long total = TasksManager.getImpl().getTotal(id);
                final long sofar = TasksManager.getImpl().getSoFar(id);

                if (status == FileDownloadStatus.pending || status == FileDownloadStatus.started
                        || status == FileDownloadStatus.connected) {
                    // start task, but file not created yet
                    holder.updateDownloading(status, sofar, total, book);
                    holder.downloadLayout.setVisibility(View.VISIBLE);
                    holder.ivDownload.setVisibility(View.GONE);
                    setProgressBarHeight(holder);

                } else if (fullFilePath != null && !new File(fullFilePath).exists() && !new File(
                        FileDownloadUtils.getTempPath(fullFilePath)).exists()) {
                    // not exist file
                    holder.updateNotDownloaded(status, 0, 0, book);


                } else if (TasksManager.getImpl().isDownloaded(status)) {
                    // already downloaded and exist
                    holder.updateDownloaded(false);

                } else if (status == FileDownloadStatus.progress) {
                    // downloading
                    holder.updateDownloading(status, sofar, total, book);

                    holder.downloadLayout.setVisibility(View.VISIBLE);
                    holder.ivDownload.setVisibility(View.GONE);
                    setProgressBarHeight(holder);


                } else {
                    // not start
                    holder.updateNotDownloaded(status, sofar, total, book);
                }

                // A paused task keeps the progress panel open, so it can be resumed from the
                // action icon.
                if (status == FileDownloadStatus.paused) {
                    holder.downloadLayout.setVisibility(View.VISIBLE);
                    holder.ivDownload.setVisibility(View.GONE);
                    setProgressBarHeight(holder);
                }
            } else {
                holder.tvTaskStatus.setText(R.string.status_loading);
                holder.ivAction.setEnabled(false);
            }

            holder.tvTaskStatus.setTextColor(colorfulTitleColorInt);
            holder.tvOutOfSize.setTextColor(colorfulTitleColorInt);

            ImageViewCompat.setImageTintList(holder.ivAction, ColorStateList.valueOf(colorfulTitleColorInt));
            ImageViewCompat.setImageTintList(holder.ivClose, ColorStateList.valueOf(colorfulTitleColorInt));

            // Progress colours are set again on every bind, so a recycled row also follows the
            // current theme.
            holder.pbTask.getIndeterminateDrawable().setColorFilter(
                    new PorterDuffColorFilter(colorfulTitleColorInt, PorterDuff.Mode.MULTIPLY)
            );

            ((LayerDrawable) holder.pbTask.getProgressDrawable())
                    .getDrawable(2).setColorFilter(colorfulTitleColorInt, PorterDuff.Mode.SRC_IN);

            int backgroundColorInt = getColorModel().getBackgroundColorInt();
            int backgroundColorSelectedInt = getColorModel().getBackgroundColorSelectedInt();
            boolean isBackgroundLight = getColorUtils().willBeLight(backgroundColorInt);

            // The box image is decoded on each bind and inverted when the background is dark.
            Bitmap sectionBitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.ic_kitab_box);
            sectionBitmap = !isBackgroundLight ? getImageUtils().changeBitmap(sectionBitmap, ImageUtils.INVERT) : sectionBitmap;
            holder.ivKitabBox.setImageBitmap(sectionBitmap);


            holder.viewLeft.setBackgroundColor(getColorModel().getBackgroundTitleColorLightInt());
            holder.viewCenter.setBackgroundColor(getColorModel().getBackgroundTitleColorLightInt());
            holder.cardViewDownload.setCardBackgroundColor(backgroundColorSelectedInt);
        }

        /**
         * Marks a row whose file is stored: bold coloured title and the downloaded icon instead of
         * the download icon.
         */
        private void isBookDownloaded(@NonNull TaskItemViewHolder holder) {
            holder.tvKitabName.setTextColor(getColorModel().getBackgroundColorfulTitleColorBoldInt());

            holder.ivDownload.setVisibility(View.GONE);
            holder.ivDownloaded.setVisibility(View.VISIBLE);

            ImageViewCompat.setImageTintList(holder.ivDownloaded,
                    ColorStateList.valueOf(getColorModel().getBackgroundColorfulTitleColorInt()));
        }

        /**
         * Loads the cover through Glide as a bitmap, with the theme-matched placeholder while
         * loading and on error. Success and failure both end by setting the image and a blurred
         * copy of it as the row background.
         */
        private void setImage(TaskItemViewHolder holder, Book book) {
            boolean isDarkTheme = isDarkTheme();

            // Both placeholders are cached by the fragment after their first use.
            Bitmap placeholderBitmap = getPlaceholderBitmap(isDarkTheme);
            Drawable placeholderDrawable = getPlaceholderDrawable(isDarkTheme);

            if (!book.getThumbnail().isEmpty()) {
                Glide.with(mContext)
                        .asBitmap()
                        .load(book.getThumbnail())
                        .apply(new RequestOptions()
                                .fitCenter()
                                .centerInside()
                                .placeholder(placeholderDrawable)
                                .error(placeholderDrawable)
                        )
                        .into(new CustomTarget<Bitmap>() {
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

                            @Override
                            public void onLoadCleared(@Nullable Drawable placeholder) {

                            }
                        });
            } else {
                // Without a thumbnail the placeholder is shown directly.
                Glide.with(mContext).load(placeholderDrawable).into(holder.ivKitab);
                setKitabImage(holder, placeholderBitmap);
            }
        }

        /**
         * The bitmap is scaled to 50 by 50 before ImageUtils.fastblur, and the blurred result
         * becomes the cover's background.
         */
        private void setKitabImage(TaskItemViewHolder holder, Bitmap placeholderBitmap) {
            try {
                holder.ivKitab.setBackground(
                        new BitmapDrawable(activity.getResources(),
                                ImageUtils.fastblur(Bitmap.createScaledBitmap(placeholderBitmap, 50, 50, true)))
                );
            } catch (Exception e) {
            }
        }

        private void setProgressBarHeight(TaskItemViewHolder holder) {
        }

        @Override
        public int getItemCount() {
            if (books == null) {
                return 0;
            }
            return books.size();
        }
    }

    /**
     * Download
     */

    private void downloadBook(Book book){
        // The file name is the URL from its last "/" on, keeping the slash. The PDF opens at once
        // when the file exists; otherwise, online and with no DownloadTask already running, a
        // DownloadTask fetches it and bookDownloadHandler opens it. A tap while a DownloadTask is
        // running does nothing.
        String Url = book.getDownloadUrl();
        com.melvolio.book_module.utility.Constants.LINK_SHARE = Url;
        String filename = Url.substring(Url.lastIndexOf("/"));
        com.melvolio.book_module.utility.Constants.OPENED_BOOK_NAME = filename;

        // The books directory is created if it does not exist yet, before any file check.
        File storageDirectory = new File(Files.Dirs.STORAGE_DIRECTORY_BOOKS);
        if (!storageDirectory.exists()) {
            storageDirectory.mkdirs();
        }
        File file = new File(Files.Dirs.STORAGE_DIRECTORY_BOOKS + filename);
        if (!file.exists()) {
            if (NetworkUtilsKotlinKt.isNetworkAvailable(activity)) {

                if (!HAS_DOWNLOAD_STARTED) {
                    HAS_DOWNLOAD_STARTED = true;
                    DownloadTask downloadTask = new DownloadTask(activity,
                            Url,
                            Files.Dirs.STORAGE_DIRECTORY_BOOKS + filename,
                            Files.Dirs.STORAGE_DIRECTORY_BOOKS,
                            filename,
                            bookDownloadHandler);
                    // THREAD_POOL_EXECUTOR runs this download in parallel with other AsyncTasks,
                    // not on the default serial executor.
                    downloadTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                }
            } else {
                hafiziUtils.showToast(activity, noInternetMsg);
            }
        } else {
            PdfViewerKt.openKitabPDF(activity, book);
        }
    }

    /**
     * With ".../a/b.pdf" it checks the books directory plus "/b.pdf". It creates the directory as
     * a side effect, and a null URL or one without "/" throws inside substring and gives false.
     */
    public boolean checkFileExists(String Url) {
        try {
            String filename = Url.substring(Url.lastIndexOf("/"));
            File storageDirectory = new File(Files.Dirs.STORAGE_DIRECTORY_BOOKS);
            if (!storageDirectory.exists()) {
                storageDirectory.mkdirs();
            }
            File file = new File(Files.Dirs.STORAGE_DIRECTORY_BOOKS + filename);
            return file.exists();
        } catch (Exception ex) {
            ex.printStackTrace();
            return false;
        }
    }

    /**
     * The TasksManager listener can call this from another thread. The adapter is checked again
     * inside the UI runnable because onDestroy may have cleared it before the runnable runs.
     */
    public void postNotifyDataChanged() {
        if (ptrrvAdapter != null) {
            activity.runOnUiThread(() -> {
                if (ptrrvAdapter != null) {
                    ptrrvAdapter.notifyDataSetChanged();
                }
            });
        }
    }

    /**
     * TasksManager is released first, then the adapter is cleared so queued rebinds skip, every
     * download is paused, and activity is cleared last so parseKitabList drops late responses.
     */
    @Override
    public void onDestroy() {
        TasksManager.getImpl().onDestroy();
        ptrrvAdapter = null;
        FileDownloader.getImpl().pauseAll();
        super.onDestroy();
        activity = null;
    }

    /**
     * Reports a finished download by requesting a fixed endpoint with the server id (actualId),
     * not the download id. Only online; the response is just logged.
     */
    private void afterDownloadCompletedSendServer(int actualId) {
        if (NetworkUtilsKotlinKt.isNetworkAvailable(activity)) {
            Log.d("DREG_KITAB_CALLED", "url: " + url);
            String url = "https://api.sample-publisher.example/quran-hadith/api/kitab/" + actualId;
            RetrofitHelperKt.getRetrofitResponse(activity, url,
                    s -> Log.d("DREG_KITAB_CALLED", "response: " + s),
                    null);
        }
    }

    /**
     * Theme
     */
    private void loadTheme() {
        // Applies theme colours to the layout, filter labels, icons, search box, the ripple
        // backgrounds and the empty-state texts. It needs initViews to have run first.
        int colorBackground = getColorModel().getBackgroundColorInt();
        int colorAccent = getColorModel().getBackgroundTitleColorInt();
        int colorAccentLight = getColorModel().getBackgroundTitleColorLightInt();

        parentLayout.setBackgroundColor(colorBackground);
        tvAuthor.setTextColor(colorAccentLight);
        ImageViewCompat.setImageTintList(ivAuthor, ColorStateList.valueOf(colorAccent));
        tvCategory.setTextColor(colorAccentLight);
        ImageViewCompat.setImageTintList(ivCategory, ColorStateList.valueOf(colorAccent));
        etSearch.setTextColor(colorAccent);
        etSearch.setHintTextColor(colorAccentLight);
        ImageViewCompat.setImageTintList(ivSearch, ColorStateList.valueOf(colorAccent));

        setMenuBackground();

        binding.notFound.tvNoBookmarkMessage.setTextColor(getColorModel().getBackgroundTitleColorInt());
        binding.notFound.tvNoBookmarkText.setTextColor(getColorModel().getBackgroundTitleColorInt());
    }

    private DrawableUtils drawableUtils;
    private ColorUtils colorUtils;
    private ColorModel colorModel;
    private ImageUtils imageUtils;

    /**
     * The helper objects below are created on first use and then reused for the fragment's
     * lifetime.
     */
    private DrawableUtils getDrawableUtils() {
        if (this.drawableUtils == null)
            this.drawableUtils = new DrawableUtils();

        return drawableUtils;
    }

    private ColorUtils getColorUtils() {
        if (this.colorUtils == null)
            this.colorUtils = new ColorUtils();

        return colorUtils;
    }

    /**
     * The colour model is built from activity on first use, so it must not be called before
     * onCreateView sets activity; after that the same colours are returned every time.
     */
    private ColorModel getColorModel() {
        if (this.colorModel == null)
            this.colorModel = getColorUtils().initColorModel(activity);

        return this.colorModel;
    }

    private ImageUtils getImageUtils() {
        if (imageUtils == null)
            imageUtils = new ImageUtils();

        return imageUtils;
    }

    /**
     * Light or dark is decided only from the background colour of the colour model.
     */
    private boolean isLightTheme() {
        int colorBackground = getColorModel().getBackgroundColorInt();
        return getColorUtils().willBeLight(colorBackground);
    }

    private boolean isDarkTheme() {
        return !isLightTheme();
    }

    private Bitmap placeholderBitmap;
    private Drawable placeholderDrawable;

    /**
     * Cached after the first call, so the isDarkTheme argument matters only then; later calls
     * return the same bitmap whatever they pass.
     */
    private Bitmap getPlaceholderBitmap(boolean isDarkTheme) {
        if (placeholderBitmap == null) {
            placeholderBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.ic_cover);

            if (isDarkTheme)
                placeholderBitmap = getImageUtils().changeBitmap(placeholderBitmap, ImageUtils.INVERT);
        }

        return placeholderBitmap;
    }

    /**
     * Also cached after the first call: a dark first call inverts it, and later arguments are
     * ignored.
     */
    private Drawable getPlaceholderDrawable(boolean isDarkTheme) {
        if (placeholderDrawable == null) {
            placeholderDrawable = AppCompatResources.getDrawable(activity, R.drawable.ic_cover);

            if (isDarkTheme && placeholderDrawable != null)
                getImageUtils().invertDrawable(placeholderDrawable);
        }

        return placeholderDrawable;
    }

    private void cancelRetrofitService() {
    }
}
