/*
 * Shows the books already saved on the device in a two-column grid, and opens, fetches again or
 * deletes them. At start the activity reads the saved book records through Utils.readOfflineData,
 * keeps those whose file is still in the books folder, and binds them through the inner
 * PtrrvAdapter. A tap or long press stores the row index in CURRENT_DOWNLOAD_POSITION; the two
 * main-thread handlers later read that index to update or remove the same row. Opening goes
 * through downloadBook, which shows a file that is present or starts one DownloadTask for a file
 * that is absent.
 */
package com.melvolio.books;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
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
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.melvolio.R;
import com.melvolio.books.tasks.DownloadTask;
import com.melvolio.books.utility.Constants;
import com.melvolio.books.utility.Files;
import com.melvolio.books.utility.Keys;
import com.melvolio.books.utility.Utils;
import com.melvolio.books.utility.recylerview.DemoLoadMoreView;
import com.melvolio.books.utility.recylerview.PtrrvBaseAdapter;
import com.melvolio.core_module.theme.ColorModel;
import com.melvolio.core_module.theme.ColorUtils;
import com.melvolio.core_module.theme.StatusNavigation;
import com.melvolio.pdf.necessary.utils.ImageUtils;
import com.melvolio.question.FrequentlyAskedQuestionActivity;
import com.utils.KotlinUtils;
import com.utils.pdf.PdfViewer;
import com.utils.recyclerview.ptrrv.PullToRefreshRecyclerView;
import com.utils.swipe_fragment.SwipeBackAppCompatActivity;
import com.utils.swipe_fragment.SwipeBackLayoutAppCompat;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import org.json.JSONException;

public class BookListActivityOffline extends SwipeBackAppCompatActivity {
    private BookListActivityOffline activity;
    private RecyclerView.LayoutManager layoutManager;
    /**
     * Guards against a second DownloadTask: set to true when a task starts, and cleared only by
     * bookDownloadHandler after any result.
     */
    private boolean HAS_DOWNLOAD_STARTED = false;
    private boolean HAS_PERMISSION_REQUESTED = false;
    private Toolbar toolbar;
    int width;
    /**
     * Screen offset of the last tapped row, taken from Utils.getTop in onClick.
     */
    public int topValue = 0;
    private BookListActivityOffline instance;
    ProgressDialog progressDialog;
    private AppCompatImageView ivRefresh, infoIcon;
    public PtrrvAdapter ptrrvAdapter;
    private static final int REQUEST_CODE = 12;
    private PullToRefreshRecyclerView recyclerView;
    /**
     * Static, so the value is shared by every instance of this activity; -1 means no row has been
     * chosen yet.
     */
    private static int CURRENT_DOWNLOAD_POSITION = -1;
    private ArrayList<Book> books = new ArrayList<>();
    private TextView mTitle;
    private LinearLayout searchLayout;
    RequestQueue requestQueue;

    private LinearLayout parentLayout;

    private View statusBarBackground;

    private ColorUtils colorUtils;
    private ColorModel colorModel;

    private ImageUtils imageUtils;
    private Bitmap placeholderBitmap;
    private Drawable placeholderDrawable;

    private ImageButton offlineImageButton;
    /**
     * Read from the launching intent in onCreate before initViews, which looks up
     * offlineImageButton only when this is true.
     */
    private boolean willShowOfflineButton;


    /**
     * Runs on the main looper because it changes the adapter. This handler is passed to
     * Utils.deleteKitab. On success it removes the row that the long press recorded, so
     * CURRENT_DOWNLOAD_POSITION must still point at that book when the message arrives.
     */
    private final Handler bookDeleteHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            Bundle data = msg.getData();
            boolean isDeleteSucceeded = data.getBoolean("has_delete_succeeded");
            if (isDeleteSucceeded) {
                books.remove(CURRENT_DOWNLOAD_POSITION);
                ptrrvAdapter.notifyItemRemoved(CURRENT_DOWNLOAD_POSITION);
            }

        }
    };

    /**
     * Receives the DownloadTask result on the main thread. On success it redraws the row, saves
     * the book as a JSON record through Utils.writeJSONObject, and opens the PDF. A JSONException
     * is only logged, and the book still opens.
     */
    Handler bookDownloadHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            Bundle data = msg.getData();
            boolean isDownloadSucceeded = data.getBoolean("has_download_succeeded");
            Log.i("DREG_BOOK_OFFLINE", "isDownloadSucceeded: " + isDownloadSucceeded);
            if (isDownloadSucceeded) {
                String fileName = data.getString("file_name");
                ptrrvAdapter.notifyItemChanged(CURRENT_DOWNLOAD_POSITION);

                Log.i("DREG_BOOK_OFFLINE", "handleMessage: " + fileName);
                Log.e("DREG_BOOK_OFFLINE", " " + books.get(CURRENT_DOWNLOAD_POSITION).getId());

                final Book book = books.get(CURRENT_DOWNLOAD_POSITION);
                try {
                    Utils.writeJSONObject(BookListActivityOffline.this, book.getId(), books.get(CURRENT_DOWNLOAD_POSITION).getAuthor(),
                            books.get(CURRENT_DOWNLOAD_POSITION).getTitle(), books.get(CURRENT_DOWNLOAD_POSITION).getDownloadUrl(),
                            books.get(CURRENT_DOWNLOAD_POSITION).getThumbnail());
                    Log.e("DREG_BOOK_OFFLINE", "Book Write");
                } catch (JSONException e) {
                    Log.e("DREG_BOOK_OFFLINE", "Book WriteError" + e.getMessage());
                    e.printStackTrace();
                }
                PdfViewer.openKitabPDF(activity, book);
            }
            // Reset on success and on failure alike, so the user can try again after a failed
            // download.
            HAS_DOWNLOAD_STARTED = false;
        }
    };


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = this;
        instance = this;
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            willShowOfflineButton = extras.getBoolean(Keys.WILL_SHOW_ONLINE_OFFLINE_BUTTON);
        }
        requestQueue = Volley.newRequestQueue(activity);
        setContentView(R.layout.activity_book_list);
        // The root view is looked up here because loadTheme paints its background later.
        parentLayout = findViewById(com.melvolio.namajtime.R.id.parentLayout);

        statusBarBackground = findViewById(R.id.status_bg);
        ViewGroup.LayoutParams layoutParams = statusBarBackground.getLayoutParams();
        // Sizes the top spacer to the status bar height, so the toolbar sits under a transparent
        // status bar.
        layoutParams.height = com.utils.Utils.getStatusBarHeight(activity);
        com.utils.Utils.setStatusBarHeightWithTransparency(activity, statusBarBackground);
        toolbar = findViewById(com.melvolio.namajtime.R.id.app_bar);
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayShowTitleEnabled(false);
        }
        mTitle = findViewById(R.id.toolbarTitle);
        Utils.setMyToolbarBanglaText(mTitle, getResources().getString(R.string.books));
        // Must run before the willShowOfflineButton block below, because offlineImageButton is
        // assigned inside initViews.
        initViews();

        // The same flag that made initViews look up the button; when it is false the field stays
        // null and is never touched.
        if (willShowOfflineButton) {
            offlineImageButton.setVisibility(View.VISIBLE);
            offlineImageButton.setOnClickListener(view -> {
                finish();
            });
        }

        com.utils.Utils.showBannerAd(this);
        setEdgeLevel(SwipeBackLayoutAppCompat.EdgeLevel.ONE_FIFTH);
        // Runs last because it colours parentLayout, toolbar and mTitle, which must already have
        // been found.
        loadTheme();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Only the first result is checked. Any request code is accepted, and on a grant the
        // download is retried for the row recorded before the request.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {

            Log.d("DREG", "Permission: " + permissions[0] + "was " + grantResults[0]);
            if (CURRENT_DOWNLOAD_POSITION != -1) downloadBook(books.get(CURRENT_DOWNLOAD_POSITION));
        } else {
            Toast.makeText(activity, "File cannot be downloaded without granting permission.", Toast.LENGTH_SHORT).show();
        }
    }

    private void initViews() {
        progressDialog = Utils.getProgressDialog(activity);
        // A fresh list replaces any earlier one before the adapter, which reads books through
        // getItemCount, is created.
        books = new ArrayList<>();


        ivRefresh = findViewById(R.id.ivRefresh);
        infoIcon = findViewById(R.id.infoIcon);
        if (willShowOfflineButton){
            offlineImageButton = findViewById(R.id.offlineButton);
            offlineImageButton.setBackgroundResource(R.drawable.ic_online);
        }
        ivRefresh.setVisibility(View.GONE);
        infoIcon.setVisibility(View.VISIBLE);
        infoIcon.setOnClickListener(view -> {
            Intent intent = new Intent(this, FrequentlyAskedQuestionActivity.class);
            startActivity(intent);
        });
        recyclerView = findViewById(R.id.book_pull_refresh_recyclerview);
        recyclerView.setSwipeEnable(true);

        DemoLoadMoreView loadMoreView = new DemoLoadMoreView(this, recyclerView.getRecyclerView());
        loadMoreView.setLoadmoreString(getResources().getString(R.string.loadmore));
        loadMoreView.setLoadMorePadding(100);
        // A two-column grid; the cell width is set below from the screen width rather than from
        // this manager.
        layoutManager = new GridLayoutManager(getApplicationContext(), 2);
        recyclerView.setLayoutManager((GridLayoutManager) layoutManager);

        searchLayout = findViewById(R.id.searchLayout);
        searchLayout.setVisibility(View.GONE);

        // Nothing is paged on this screen, so a load-more request is closed at once with no
        // further pages.
        recyclerView.setPagingableListener(() -> recyclerView.onFinishLoading(false, false));

        recyclerView.setRefreshing(false);
        recyclerView.addHeaderView(View.inflate(this, R.layout.header, null));
        recyclerView.setEmptyView(View.inflate(this, R.layout.empty_view, null));

        // The header is added and then removed straight away, so no header row is shown.
        recyclerView.removeHeader();

        // custom load-more footer
        recyclerView.setLoadMoreFooter(loadMoreView);


        // Pull-to-refresh only hides its spinner and does not reload the list.
        recyclerView.setOnRefreshListener(() -> recyclerView.setRefreshing(false));
        int widthPixels = Resources.getSystem().getDisplayMetrics().widthPixels;

        // Cell width as a fraction of the full screen, for example 1080 px / 2.7 = 400 px;
        // onBindViewHolder makes the height 1.4 times that, 560 px.
        width = (int) ((double) widthPixels / 2.7d);
        ptrrvAdapter = new PtrrvAdapter(this);
        recyclerView.setAdapter(ptrrvAdapter);
        recyclerView.onFinishLoading(true, false);
        // Called after the adapter exists, because loadOfflineBooks calls
        // ptrrvAdapter.notifyDataSetChanged.
        loadOfflineBooks();
    }

    /**
     * Rebuilds books from the saved records, keeping the first copy of each book, as judged by
     * Book.equals and hashCode, and only those whose file is present. When none remain, the stored
     * key is removed so the next read starts empty.
     */
    public void loadOfflineBooks() {
        // Cleared first, so a JSONException leaves an empty list rather than stale rows.
        books.clear();
        try {
            if (Utils.readOfflineData(this) != null) {
                ArrayList<Book> booksLocal = Utils.readOfflineData(BookListActivityOffline.this);
                List<Book> local = new ArrayList<>(booksLocal);
                if (local.size() > 0) {
                    // drop duplicates and books whose file is gone
                    Set<Book> kitabSet = new LinkedHashSet<>(local);
                    local.clear();
                    for (Book book : kitabSet) {
                        if (this.checkFileExists(book.getDownloadUrl())) {
                            local.add(book);
                        }
                    }
                    books.addAll(local);
                }
                if (local.size() == 0)
                    getSharedPreferences("offline_book", Context.MODE_PRIVATE).edit().remove("kitab_json_data").apply();
            }
        } catch (JSONException e) {
            Log.e("devuser", "Json com.melvolio.webapi.search.Data Error " + e.getMessage());
            e.printStackTrace();
        }
        // Runs after both the success and the error path, so the grid always shows the current
        // list.
        ptrrvAdapter.notifyDataSetChanged();
        recyclerView.onFinishLoading(true, false);
    }

    /**
     * Opens the book's PDF when its file exists, or else starts a single background download whose
     * result goes to bookDownloadHandler. It also sets the shared Constants.LINK_SHARE and
     * Constants.OPENED_BOOK_NAME.
     */
    private void downloadBook(Book book) {
        String mURL = book.getDownloadUrl();
        Constants.LINK_SHARE = mURL;
        Log.e("DREG_BOOK_OFFLINE->", "downloadBook: " + mURL);
        // The name keeps its leading slash, for example "a/b/c.pdf" gives "/c.pdf", so plain
        // concatenation with the folder path works. The URL must contain a '/', because
        // lastIndexOf returns -1 otherwise and substring(-1) throws.
        String bookName = mURL.substring(mURL.lastIndexOf("/"));
        Constants.OPENED_BOOK_NAME = bookName;
        File direct = new File(Files.Dirs.STORAGE_DIRECTORY_BOOKS);

        // Creates the books folder on first use, so the file check and the download target have a
        // parent.
        if (!direct.exists())
            direct.mkdirs();
        File f = new File(Files.Dirs.STORAGE_DIRECTORY_BOOKS + bookName);
        if (!f.exists()) {
            if (com.utils.Utils.isNetworkAvailable(activity)) {
                // When a download is already running, a second tap does nothing and shows no
                // message.
                if (!HAS_DOWNLOAD_STARTED) {
                    HAS_DOWNLOAD_STARTED = true;
                    // Runs on the shared thread-pool executor, so it does not wait behind other
                    // AsyncTasks in the serial queue.
                    new DownloadTask(activity, mURL, Files.Dirs.STORAGE_DIRECTORY_BOOKS + bookName, Files.Dirs.STORAGE_DIRECTORY_BOOKS, bookName, bookDownloadHandler).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                }
            } else
                Toast.makeText(instance, getResources().getString(R.string.no_internet_bn), Toast.LENGTH_SHORT).show();
        } else {
            Log.e("DREG_BOOK_OFFLINE", "Click");
            PdfViewer.openKitabPDF(activity, book);
        }
    }

    /**
     * Uses the same name rule as downloadBook. It also creates the books folder as a side effect,
     * so even a read-only check can write to storage.
     */
    public boolean checkFileExists(String mUrl) {
        String bookName = mUrl.substring(mUrl.lastIndexOf("/"));
        File direct = new File(Files.Dirs.STORAGE_DIRECTORY_BOOKS);
        if (!direct.exists())
            direct.mkdirs();
        File f = new File(Files.Dirs.STORAGE_DIRECTORY_BOOKS + bookName);
        return f.exists();
    }

    /**
     * Colours the status bar, page background, toolbar and title from the lazily built ColorModel.
     */
    private void loadTheme() {
        new StatusNavigation(activity).setStatusNavigationColor(statusBarBackground, null);
        final int backgroundColor = getColorModel().getBackgroundColorInt();
        int toolbarColor = getColorModel().getToolbarColorInt();
        int toolbarTextColor = getColorModel().getToolbarTitleColorInt();

        parentLayout.setBackgroundColor(backgroundColor);
        toolbar.setBackgroundColor(toolbarColor);
        mTitle.setTextColor(toolbarTextColor);
    }

    private ColorUtils getColorUtils() {
        if (colorUtils == null) {
            colorUtils = new ColorUtils();
        }

        return colorUtils;
    }

    /**
     * Built once per activity from ColorUtils.initColorModel; later theme changes are not seen
     * until the activity is recreated.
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

    /**
     * A theme counts as light when ColorUtils judges the background colour light; isDarkTheme is
     * its opposite.
     */
    private boolean isLightTheme() {
        final int backgroundColor = getColorModel().getBackgroundColorInt();
        ColorUtils colorUtils = getColorUtils();
        return colorUtils.willBeLight(backgroundColor);
    }

    private boolean isDarkTheme() {
        return !isLightTheme();
    }

    /**
     * Cached after the first call, so isThemeInverted only takes effect on that call; later calls
     * return the same bitmap whatever flag they pass.
     */
    private Bitmap getPlaceholderBitmap(boolean isThemeInverted) {
        if (placeholderBitmap == null) {
            placeholderBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.ic_cover);
            if (isThemeInverted) {
                placeholderBitmap = getImageUtils().changeBitmap(placeholderBitmap,
                        ImageUtils.INVERT);
            }
        }

        return placeholderBitmap;
    }

    /**
     * Same caching as the bitmap. invertDrawable changes the drawable object it is given, and that
     * object is the cached one returned later.
     */
    private Drawable getPlaceholderDrawable(boolean isThemeInverted) {
        if (placeholderDrawable == null) {
            placeholderDrawable = AppCompatResources.getDrawable(activity, R.drawable.ic_cover);
            if (isThemeInverted && placeholderDrawable != null) {
                getImageUtils().invertDrawable(placeholderDrawable);
            }
        }

        return placeholderDrawable;
    }

    /**
     * Binds books to rows sized from width and tinted from the colour model, and loads the covers
     * through Glide.
     */
    private class PtrrvAdapter extends PtrrvBaseAdapter<PtrrvAdapter.ViewHolder> {

        PtrrvAdapter(Context context) {
            super(context);
        }

        @Override
        public PtrrvAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.all_book_list_row, parent, false);
            return new PtrrvAdapter.ViewHolder(v);
        }

        @Override
        public void onBindViewHolder(final PtrrvAdapter.ViewHolder holder, int position) {
            // The base class call runs first; the list-specific binding follows.
            super.onBindViewHolder(holder, position);

            final RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) holder.linearKitab.getLayoutParams();
            layoutParams.width = width;
            // Height follows width at a 1.4 ratio, for example 400 px wide gives 560 px high.
            layoutParams.height = (int) ((double) width * 1.4d);
            holder.linearKitab.setLayoutParams(layoutParams);

            final Book book = books.get(position);

            holder.tvKitabName.setText(book.getTitle());
            holder.tvAuthorName.setText(book.getAuthor());
            Log.d("DREG_BOOK_OFFLINE", book.getThumbnail());
            holder.cardBg.setCardBackgroundColor(getColorModel().getBackgroundColorInt());
            holder.tvAuthorName.setTextColor(getColorModel()
                    .getBackgroundTitleColorLightInt());

            final int backgroundColor = getColorModel().getBackgroundColorInt();
            ColorUtils colorUtils = getColorUtils();
            final boolean isBackgroundLight = colorUtils.willBeLight(backgroundColor);

            // Decoded again on every bind, and inverted on dark backgrounds so the frame stays
            // visible.
            Bitmap kitabBoxBitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.ic_kitab_box);
            if (!isBackgroundLight) {
                kitabBoxBitmap = getImageUtils().changeBitmap(kitabBoxBitmap, ImageUtils.INVERT);
            }
            holder.ivKitabBox.setImageBitmap(kitabBoxBitmap);
            Log.d("DREG_BOOK_OFFLINE", book.getDownloadUrl() + ", " + book.getThumbnail());
            // highlight the title of downloaded books
            if (checkFileExists(book.getDownloadUrl())) {
                holder.tvKitabName.setTextColor(getColorModel()
                        .getBackgroundColorfulTitleColorBoldInt());
            } else {
                holder.tvKitabName.setTextColor(getColorModel()
                        .getBackgroundTitleColorInt());
            }

            setImage(holder, book);
        }

        /**
         * A recycled holder may still have a cover request running from its earlier book. Clearing
         * both its stored target and the view first stops that old image from landing on the new
         * row.
         */
        private void setImage(ViewHolder holder, Book book) {
            final boolean isThemeInverted = isDarkTheme();
            final Bitmap placeholderBitmap = getPlaceholderBitmap(isThemeInverted);
            final Drawable placeholderDrawable = getPlaceholderDrawable(isThemeInverted);
            Glide.with((mContext)).clear(holder.imageTarget);
            holder.imageTarget = null;
            Glide.with((mContext)).clear(holder.ivKitab);

            // An empty thumbnail skips the network and uses the placeholder for both the image and
            // the blurred background.
            if (book.getThumbnail().isEmpty()) {
                Glide.with((mContext)).load(placeholderDrawable).into(holder.ivKitab);
                setKitabImage(holder, placeholderBitmap);
            } else {
                // The target is kept on the holder so that the next bind can cancel this request.
                holder.imageTarget = Glide.with((mContext))
                        .asBitmap()
                        .load(book.getThumbnail())
                        .apply(new RequestOptions()
                                .fitCenter()
                                .centerInside()
                                .placeholder(placeholderDrawable)
                                .error(placeholderDrawable))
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
            }
        }

        /**
         * Sets a blurred copy of the cover as the image background: it is scaled to 50x50 first so
         * the blur works on few pixels. Any exception is ignored, and the previous background
         * stays.
         */
        private void setKitabImage(ViewHolder holder, Bitmap resource) {
            try {
                holder.ivKitab.setBackground(new BitmapDrawable(
                        activity.getResources(),
                        com.melvolio.pdf.necessary.utils.ImageUtils.fastblur(
                                Bitmap.createScaledBitmap(
                                        resource, 50, 50, true))));
            } catch (Exception e) {
            }
        }

        @Override
        public int getItemCount() {
            return books.size();
        }

        /**
         * Holds the row views and the Glide target for one cell. It also turns taps and long
         * presses into index updates and calls on the activity.
         */
        class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

            private final CardView cardBg;
            private final LinearLayout linearKitab;
            private final AppCompatImageView ivKitab;
            private final AppCompatImageView ivKitabBox;
            private final TextView tvKitabName;
            private final TextView tvAuthorName;
            /**
             * Not final, because setImage replaces or clears it on every bind.
             */
            private CustomTarget<Bitmap> imageTarget;

            public ViewHolder(View itemView) {
                super(itemView);

                cardBg = itemView.findViewById(R.id.cardBg);
                linearKitab = itemView.findViewById(R.id.linearKitab);
                ivKitab = itemView.findViewById(R.id.imgKitab);
                ivKitabBox = itemView.findViewById(R.id.imgKitabBox);
                tvKitabName = itemView.findViewById(R.id.tvKitabName);
                tvAuthorName = itemView.findViewById(R.id.tvAuthorName);

                linearKitab.setOnClickListener(this);

                linearKitab.setOnLongClickListener(v -> {
                    // Recorded before the dialog opens, because bookDeleteHandler later removes
                    // the row at this index.
                    CURRENT_DOWNLOAD_POSITION = getBindingAdapterPosition();
                    final Book book = books.get(getBindingAdapterPosition());
                    String mUrl = book.getDownloadUrl();
                    Constants.LINK_SHARE = mUrl;
                    String bookName = mUrl.substring(mUrl.lastIndexOf("/"));
                    Constants.OPENED_BOOK_NAME = bookName;
                    final File f = new File(Files.Dirs.STORAGE_DIRECTORY_BOOKS + bookName);
                    // The delete dialog is offered only for a file on disk. Its callback passes
                    // the shared book name and bookDeleteHandler to Utils.deleteKitab.
                    if (f.exists()) {
                        KotlinUtils.Companion.openDialog(activity, book.getTitle(),
                                "\u0986\u09aa\u09a8\u09bf \u0995\u09bf \u0995\u09bf\u09a4\u09be\u09ac\u099f\u09bf \u09a1\u09bf\u09b2\u09c7\u099f \u0995\u09b0\u09a4\u09c7 \u099a\u09be\u09a8?", "\u09ac\u09be\u09a6 \u09a6\u09bf\u09a8", "\u09a1\u09bf\u09b2\u09c7\u099f", () -> Utils.deleteKitab(activity, Constants.OPENED_BOOK_NAME, bookDeleteHandler));
                        return true;
                    }
                    // When no dialog is shown, returning false leaves the long press unconsumed,
                    // so the click listener can still run when the finger lifts.
                    return false;
                });
            }

            @Override
            public void onClick(View v) {
                if (v.getId() == R.id.linearKitab) {
                    int position = getBindingAdapterPosition();
                    Constants.ANIMATION_CLICK_POSITION = position;
                    Utils.ITEM_CURRENT_POSITION = position;
                    // The same index is written to several shared fields that other classes read.
                    // CLICK_ITEM_POSITION is one-based: row 0 is stored as 1.
                    CURRENT_DOWNLOAD_POSITION = position;
                    final Book book = books.get(getBindingAdapterPosition());
                    Constants.CLICK_ITEM_POSITION = getBindingAdapterPosition() + 1;
                    Log.i("DREG_BOOK_OFFLINE", "onClick: " + getBindingAdapterPosition() + ": " + book.getTitle());
                    CURRENT_DOWNLOAD_POSITION = getBindingAdapterPosition();
                    // When the value from Utils.getTop is below 250 px, the list is first scrolled
                    // to bring this row into view.
                    if (Utils.getTop(itemView) < 250) {
                        layoutManager.scrollToPosition(position);
                    }
                    topValue = Utils.getTop(itemView);
                    offlineBookClick();
                }
            }

            /**
             * Rows with no download URL get an alert instead of an open attempt.
             */
            private void offlineBookClick() {
                Log.e("DREG_BOOK_OFFLINE", " online but downloaded book ");
                final Book book = books.get(getBindingAdapterPosition());
                if (!book.getDownloadUrl().isEmpty()) {
                    // Posted to the list's queue, so downloadBook runs after the click has been
                    // handled. It reads CURRENT_DOWNLOAD_POSITION at that later time, not this
                    // holder's position.
                    recyclerView.post(() -> {
                        Log.e("DREG_BOOK_OFFLINE", "Click");
                        downloadBook(books.get(CURRENT_DOWNLOAD_POSITION));
                    });
                } else {
                    Utils.showAlert(activity, "", "\u09a6\u09c1\u0983\u0996\u09bf\u09a4, \u09ac\u0987\u099f\u09bf \u09aa\u09be\u0993\u09df\u09be \u09af\u09be\u09df\u09a8\u09bf");
                }
            }
        }
    }
}
