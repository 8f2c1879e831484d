/*
 * Shows the books saved on this device in a two-column grid, opens them and deletes them.
 * loadOfflineBooks reads the stored book records, drops duplicates, and keeps only books whose
 * file is in the books storage directory. The inner adapter then binds each book to a card whose
 * cover is loaded through Glide. A tap goes through downloadBook, which opens the PDF when the
 * file exists and otherwise starts a DownloadTask whose result arrives in bookDownloadHandler. A
 * long press offers deletion, whose result arrives in bookDeleteHandler. Both handlers and the
 * permission callback index books by the static CURRENT_DOWNLOAD_POSITION, which the tap and
 * long-press listeners set first, so that index must still point at the same book when a message
 * arrives.
 */
package com.melvolio.book_module;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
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

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.dorrovia.utils.ads.BannerAdUtils;
import com.dorrovia.utils.lorsano.AppCompatActivityOrientation;
import com.melvolio.book_module.tasks.DownloadTask;
import com.melvolio.book_module.utility.Constants;
import com.melvolio.book_module.utility.Files;
import com.melvolio.book_module.utility.Keys;
import com.melvolio.book_module.utility.Utils;
import com.melvolio.book_module.utility.pdf.PdfViewerKt;
import com.melvolio.book_module.utility.recylerview.DemoLoadMoreView;
import com.melvolio.book_module.utility.recylerview.PtrrvBaseAdapter;
import com.melvolio.core_module.ImageUtils;
import com.melvolio.core_module.KotlinHelperKt;
import com.melvolio.core_module.NetworkUtilsKotlinKt;
import com.melvolio.core_module.recyclerview.ptrrv.PullToRefreshRecyclerView;
import com.melvolio.core_module.theme.ColorModel;
import com.melvolio.core_module.theme.ColorUtils;
import com.melvolio.core_module.theme.StatusNavigation;
import com.melvolio.core_module.theme.StatusToolNav;
import com.melvolio.core_module.theme.StatusToolNavHelperKt;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.Objects;
import java.util.Set;

import org.json.JSONException;

public class BookListActivityOffline extends AppCompatActivityOrientation {

    /**
     * Both this field and instance hold this activity, so lambdas and the inner adapter can use it
     * as a Context.
     */
    private BookListActivityOffline activity;
    private BookListActivityOffline instance;
    /**
     * Card width in pixels, set in initViews from the screen width; onBindViewHolder sizes each
     * card to this width and 1.4 times its height.
     */
    private int width;
    private PullToRefreshRecyclerView recyclerView;
    private LinearLayout parentLayout;
    private Toolbar toolbar;
    private TextView mTitle;
    private LinearLayout searchLayout;
    private AppCompatImageView ivRefresh, infoIcon;

    private View statusBarBackground;
    private ColorModel colorModel;
    private ColorUtils colorUtils;
    private ImageUtils imageUtils;
    private Bitmap placeholderBitmap;
    private Drawable placeholderDrawable;

    private PtrrvAdapter ptrrvAdapter;
    private RecyclerView.LayoutManager layoutManager;
    /**
     * Static, so the value is shared by every instance and outlives a recreated activity. -1 means
     * no book has been selected yet, and onRequestPermissionsResult checks for that before
     * indexing books.
     */
    private static int CURRENT_DOWNLOAD_POSITION = -1;
    /**
     * Stops a second DownloadTask from starting while one is running; bookDownloadHandler clears
     * it after success or failure alike.
     */
    private boolean HAS_DOWNLOAD_STARTED = false;
    private ImageButton offlineImageButton;
    /**
     * Must be read before initViews, because initViews looks up offlineImageButton only when this
     * is true.
     */
    private boolean willShowOfflineButton;

    /**
     * Replaced by a new list in initViews; the adapter and both handlers read this field directly.
     */
    private ArrayList<Book> books = new ArrayList<>();

    /**
     * Runs on the main thread. It expects the boolean "has_delete_succeeded" in the message data,
     * and a missing key reads as false. On success it removes the card at
     * CURRENT_DOWNLOAD_POSITION, which the long press set before opening the delete dialog.
     */
    private final Handler bookDeleteHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            Bundle bundle = msg.getData();

            boolean hasDeleteSucceeded = bundle.getBoolean("has_delete_succeeded");

            if (hasDeleteSucceeded) {
                books.remove(CURRENT_DOWNLOAD_POSITION);
                // notifyItemRemoved lets the grid animate just this one card instead of rebinding
                // the whole list.
                ptrrvAdapter.notifyItemRemoved(CURRENT_DOWNLOAD_POSITION);
            }
        }
    };


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        activity = this;
        instance = this;

        Bundle extras = getIntent().getExtras();

        // With no extras, willShowOfflineButton keeps its default of false and the button stays
        // hidden.
        if (extras != null) {
            willShowOfflineButton = extras.getBoolean(Keys.WILL_SHOW_ONLINE_OFFLINE_BUTTON);
        }
        setContentView(R.layout.activity_book_list);

        parentLayout = findViewById(R.id.parentLayout);
        statusBarBackground = findViewById(R.id.status_bg);

        // The status bar background view gets the status bar's height, so the toolbar starts below
        // it.
        statusBarBackground.getLayoutParams().height = StatusToolNav.getStatusBarHeight(activity);

        StatusToolNavHelperKt.setStatusBarHeightWithTransparency(activity, statusBarBackground);

        toolbar = findViewById(R.id.app_bar);
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayShowTitleEnabled(false);
        }

        mTitle = findViewById(R.id.toolbarTitle);
        Utils.setMyToolbarBanglaText(mTitle, "" + getResources().getString(R.string.books));

        // initViews must run before the block below, because it assigns offlineImageButton.
        initViews();
        if (willShowOfflineButton) {
            offlineImageButton.setVisibility(View.VISIBLE);
            // The button was given the online icon in initViews; tapping it closes this screen.
            offlineImageButton.setOnClickListener(view -> finish());
        }
        BannerAdUtils.showBannerAd(this);

        // Runs last because it colors views that were looked up earlier in onCreate and in
        // initViews.
        loadTheme();
    }

    @Override
    public void onRequestPermissionsResult(int code, @NonNull String[] permissions, int[] results) {
        super.onRequestPermissionsResult(code, permissions, results);
        // Only the first permission result is checked. An empty results array, as with a cancelled
        // request, is treated as not granted.
        if (results.length > 0 && results[0] == PackageManager.PERMISSION_GRANTED) {
            Log.d("DREG", "Permission: " + permissions[0] + "was " + results[0]);
            // After the grant, downloadBook runs again for the book that the last tap or long
            // press recorded.
            if (CURRENT_DOWNLOAD_POSITION != -1)
                downloadBook(books.get(CURRENT_DOWNLOAD_POSITION));
        } else {
            Toast.makeText(activity, "File cannot be downloaded without granting permission.", Toast.LENGTH_SHORT).show();
        }

    }

    private void initViews() {

        books = new ArrayList<>();
        ivRefresh = findViewById(R.id.ivRefresh);
        infoIcon = findViewById(R.id.infoIcon);
        if (willShowOfflineButton) {
            offlineImageButton = findViewById(R.id.offlineButton);
            offlineImageButton.setBackgroundResource(R.drawable.ic_online);
        }
        ivRefresh.setVisibility(View.GONE);
        // The info icon is shown only when Utils.isClassAvailable finds the FAQ activity class.
        // Its click then starts that activity by class name.
        KotlinHelperKt.visibility(infoIcon, Utils.isClassAvailable("com.melvolio.question.FrequentlyAskedQuestionActivity"));

        infoIcon.setOnClickListener(view -> {
            Intent intent = new Intent();
            intent.setClassName(activity, "com.melvolio.question.FrequentlyAskedQuestionActivity");
            startActivity(intent);
        });

        recyclerView = findViewById(R.id.book_pull_refresh_recyclerview);
        // Swiping is enabled, but the refresh listener below only stops the spinner; the list is
        // filled only by loadOfflineBooks.
        recyclerView.setSwipeEnable(true);

        DemoLoadMoreView loadMoreView = new DemoLoadMoreView(this, recyclerView.getRecyclerView());
        loadMoreView.setLoadmoreString(getResources().getString(R.string.loadmore));

        int padding = 100;
        loadMoreView.setLoadMorePadding(padding);

        layoutManager = new GridLayoutManager(getApplicationContext(), 2);
        recyclerView.setLayoutManager((GridLayoutManager) layoutManager);
        searchLayout = findViewById(R.id.searchLayout);
        searchLayout.setVisibility(View.GONE);

        // Every paging request ends at once with no more items, since all offline books are loaded
        // in one pass.
        recyclerView.setPagingableListener(() -> recyclerView.onFinishLoading(false, false));
        recyclerView.setRefreshing(false);

        int headView = R.layout.header;
        recyclerView.addHeaderView(View.inflate(this, headView, null));

        int emptyView = R.layout.empty_view;
        recyclerView.setEmptyView(View.inflate(this, emptyView, null));

        recyclerView.removeHeader();

        recyclerView.setLoadMoreFooter(loadMoreView);

        recyclerView.setOnRefreshListener(() -> {
            recyclerView.setRefreshing(false);
        });

        // Example: a 1080 px wide screen gives 1080 / 2.7 = 400 px cards, which are 560 px tall.
        // The system metrics describe the whole display, not this window.
        width = (int) ((double) Resources.getSystem().getDisplayMetrics().widthPixels / 2.7);

        ptrrvAdapter = new PtrrvAdapter(BookListActivityOffline.this);

        recyclerView.setAdapter(ptrrvAdapter);

        recyclerView.onFinishLoading(true, false);

        // The adapter exists at this point, so loadOfflineBooks can call notifyDataSetChanged on
        // it.
        loadOfflineBooks();

    }

    /**
     * Utils.readOfflineBookData is called twice, and the second result is the one copied. Removing
     * duplicates depends on Book's equals and hashCode, and the LinkedHashSet keeps the first
     * occurrence in stored order. A JSONException leaves books empty, and the adapter is notified
     * in every case.
     */
    public void loadOfflineBooks() {
        books.clear();
        try {
            if (Utils.readOfflineBookData(this) != null) {
                ArrayList<Book> booktempList = new ArrayList<>(Objects.requireNonNull(Utils.readOfflineBookData(this)));
                if (booktempList.size() > 0) {
                    // Drop duplicates while keeping order, then keep only books whose file is on disk
                    Set<Book> uniqueBooks = new LinkedHashSet<>(booktempList);
                    booktempList.clear();

                    for (Book model : uniqueBooks) {
                        if (checkFileExists(model.getDownloadUrl())) {
                            booktempList.add(model);
                        }
                    }
                    books.addAll(booktempList);
                }
                // This covers both an empty stored list and a list whose files are all missing.
                // For example, three stored records whose files were deleted leave an empty list,
                // so the "kitab_json_data" key is removed from the "offline_book" preferences.
                if (booktempList.size() == 0) {
                    SharedPreferences pref = this.getSharedPreferences("offline_book", Context.MODE_PRIVATE);
                    pref.edit().remove("kitab_json_data").apply();

                }
            }
        } catch (JSONException e) {
            Log.e("OfflineBooks", "Json com.melvolio.webapi.search.Data Error " + e.getMessage());
            e.printStackTrace();
        }

        ptrrvAdapter.notifyDataSetChanged();
        recyclerView.onFinishLoading(true, false);
    }

    /**
     * An inner class, so it reads the activity's books, width and theme helpers directly; its item
     * count is always books.size().
     */
    private class PtrrvAdapter extends PtrrvBaseAdapter<PtrrvAdapter.ViewHolder> {

        PtrrvAdapter(Context context) {
            super(context);
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {

            View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.all_book_list_row,
                    viewGroup, false);

            return new ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(ViewHolder viewHolder, int position) {

            super.onBindViewHolder(viewHolder, position);

            RelativeLayout.LayoutParams layoutParams =
                    (RelativeLayout.LayoutParams) viewHolder.linearKitab.getLayoutParams();

            layoutParams.width = width;
            // Cards are sized on every bind because the width comes from the display, not from the
            // row layout.
            layoutParams.height = (int) (width * 1.4);

            viewHolder.linearKitab.setLayoutParams(layoutParams);

            Book book = books.get(position);

            viewHolder.tvKitabName.setText(book.getTitle());
            viewHolder.tvAuthorName.setText(book.getAuthor());
            Log.d("DREG_BOOK_OFFLINE", book.getThumbnail());

            viewHolder.cardBg.setCardBackgroundColor(getColorModel().getBackgroundColorInt());
            viewHolder.tvAuthorName.setTextColor(getColorModel().getBackgroundTitleColorLightInt());

            int backgroundColor = getColorModel().getBackgroundColorInt();
            boolean isLightColor = getColorUtils().willBeLight(backgroundColor);

            Bitmap bitmapBox;
            bitmapBox = BitmapFactory.decodeResource(getResources(), R.mipmap.ic_kitab_box);
            // The box frame is decoded again on each bind, and it is inverted when the theme
            // background is dark so it stays visible.
            bitmapBox = isLightColor ? bitmapBox : getImageUtils().changeBitmap(bitmapBox, ImageUtils.INVERT);
            viewHolder.ivKitabBox.setImageBitmap(bitmapBox);
            Log.d("DREG_BOOK_OFFLINE", book.getDownloadUrl() + ", " + book.getThumbnail());

            // The bold, colourful title marks books whose file is on disk; a book whose file has
            // been removed since loading gets the plain title colour.
            if (BookListActivityOffline.this.checkFileExists(book.getDownloadUrl())) {
                viewHolder.tvKitabName.setTextColor(getColorModel().getBackgroundColorfulTitleColorBoldInt());
            } else {
                viewHolder.tvKitabName.setTextColor(getColorModel().getBackgroundTitleColorInt());
            }

            setImage(viewHolder, book);
        }

        /**
         * The cached placeholders are shared by all cards. An empty thumbnail loads the
         * placeholder straight into the cover and blurs the placeholder bitmap for the background.
         * getThumbnail must not return null, because isEmpty is called on it.
         */
        private void setImage(ViewHolder viewHolder, Book book) {
            boolean isInverted = BookListActivityOffline.this.isDarkTheme();
            Bitmap placeholderImage = BookListActivityOffline.this.getPlaceholderBitmap(isInverted);
            Drawable placeholderDrawable = BookListActivityOffline.this.getPlaceholderDrawable(isInverted);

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
                            public void onResourceReady(@NonNull Bitmap bitmap, @Nullable Transition<? super Bitmap> transition) {
                                // Recycled holders may be bound to another book by the time a load
                                // finishes, so results for a book the holder no longer shows are
                                // dropped.
                                if (!isBoundTo(viewHolder, book)) return;
                                viewHolder.ivKitab.setImageBitmap(bitmap);
                                setKitabImage(viewHolder, bitmap);
                            }

                            // Empty, so the cover keeps the bitmap it last received.
                            @Override
                            public void onLoadCleared(Drawable placeholder) {
                            }

                            @Override
                            public void onLoadFailed(Drawable placeholder) {
                                super.onLoadFailed(placeholder);
                                if (!isBoundTo(viewHolder, book)) return;
                                viewHolder.ivKitab.setImageBitmap(placeholderImage);
                                setKitabImage(viewHolder, placeholderImage);
                            }
                        });
            } else {

                Glide.with(mContext)
                        .load(placeholderDrawable)
                        .into(viewHolder.ivKitab);
                setKitabImage(viewHolder, placeholderImage);
            }

        }

        /**
         * Compares by identity with the book at the holder's current adapter position. NO_POSITION
         * or a position past the end of the list returns false, for example after
         * bookDeleteHandler has shortened the list.
         */
        private boolean isBoundTo(ViewHolder viewHolder, Book book) {
            int pos = viewHolder.getBindingAdapterPosition();
            return pos != RecyclerView.NO_POSITION && pos < books.size() && books.get(pos) == book;
        }

        /**
         * Scales the bitmap down to 50x50 before the fast blur, which keeps the blur cheap; the
         * blurred result becomes the cover's background. Any exception is swallowed, and the card
         * keeps its cover without that background.
         */
        private void setKitabImage(ViewHolder viewHolder, Bitmap bitmap) {
            try {
                Bitmap fastBlurred = Bitmap.createScaledBitmap(bitmap, 50, 50, true);
                viewHolder.ivKitab.setBackground(new BitmapDrawable(activity.getResources(), ImageUtils.fastblur(fastBlurred)));
            } catch (Exception exception) {

            }
        }

        @Override
        public int getItemCount() {
            return books.size();
        }

        class ViewHolder extends RecyclerView.ViewHolder
                implements View.OnClickListener {

            private final CardView cardBg;
            private final LinearLayout linearKitab;
            private final AppCompatImageView ivKitab;
            private final AppCompatImageView ivKitabBox;
            private final TextView tvKitabName;
            private final TextView tvAuthorName;


            public ViewHolder(View view) {
                super(view);
                cardBg = view.findViewById(R.id.cardBg);
                linearKitab = view.findViewById(R.id.linearKitab);
                ivKitab = view.findViewById(R.id.imgKitab);
                ivKitabBox = view.findViewById(R.id.imgKitabBox);
                tvKitabName = view.findViewById(R.id.tvKitabName);
                tvAuthorName = view.findViewById(R.id.tvAuthorName);

                linearKitab.setOnClickListener(this);

                linearKitab.setOnLongClickListener(v -> {
                    // Recorded so that bookDeleteHandler later removes this card from the list.
                    CURRENT_DOWNLOAD_POSITION = getBindingAdapterPosition();

                    Book book = books.get(getBindingAdapterPosition());
                    String downloadUrl = book.getDownloadUrl();

                    Constants.LINK_SHARE = downloadUrl;

                    int index = downloadUrl.lastIndexOf("/");
                    // The name after the last slash is appended to the storage directory path,
                    // which ends with one. A URL with no slash (a stored file name) gives the whole string.
                    Constants.OPENED_BOOK_NAME = downloadUrl.substring(index + 1);

                    // The delete dialog appears only when the file exists; otherwise the long
                    // press does nothing, but it is still consumed.
                    if (new File(Files.Dirs.STORAGE_DIRECTORY_BOOKS + Constants.OPENED_BOOK_NAME).exists()) {
                        KitabHelperKt.deleteKitabDialog(activity, book, () -> {
                            // deleteOfflineBook reports its result to bookDeleteHandler, which
                            // removes the card only on success.
                            Utils.deleteOfflineBook(activity, Constants.OPENED_BOOK_NAME, bookDeleteHandler);
                        });

                    }
                    // Returning true consumes the event, so the click listener does not fire.
                    return true;
                });
            }

            @Override
            public void onClick(View view) {
                if (view.getId() == R.id.linearKitab) {

                    // The same position is stored in several shared statics for other screens;
                    // CLICK_ITEM_POSITION is counted from 1 rather than 0.
                    Constants.ANIMATION_CLICK_POSITION = getBindingAdapterPosition();
                    Utils.ITEM_CURRENT_POSITION = getBindingAdapterPosition();
                    CURRENT_DOWNLOAD_POSITION = getBindingAdapterPosition();

                    Book book = books.get(getBindingAdapterPosition());
                    Constants.CLICK_ITEM_POSITION = getBindingAdapterPosition() + 1;
                    Log.i("DREG_BOOK_OFFLINE", "onClick: " + getBindingAdapterPosition() + ": " + book.getTitle());
                    CURRENT_DOWNLOAD_POSITION = getBindingAdapterPosition();

                    int top = Utils.getTop(itemView);
                    // When Utils.getTop reports a value under 250, the grid scrolls so this item's
                    // position is brought into view.
                    if (top < 250) {
                        layoutManager.scrollToPosition(getBindingAdapterPosition());
                    }
                    offlineBookClick();
                }
            }

            /**
             * A book with an empty download URL shows an alert instead of opening. Otherwise
             * downloadBook is posted to the list's queue, so it runs after the current touch event
             * and reads the position that onClick stored.
             */
            private void offlineBookClick() {
                Log.e("DREG_BOOK_OFFLINE", " online but downloaded book ");

                if (!books.get(getBindingAdapterPosition()).getDownloadUrl().isEmpty()) {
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

    /**
     * Derives the file name from the text after the last slash and creates the storage directory
     * if it is missing. An existing file opens at once. Otherwise the download starts only when
     * the network is available and no other download is running; a second tap during a download is
     * silently ignored.
     */
    private void downloadBook(Book book) {
        String downloadUrl = book.getDownloadUrl();
        Constants.LINK_SHARE = downloadUrl;
        Log.e("DREG_BOOK_OFFLINE->", "downloadBook: " + downloadUrl);

        int index = downloadUrl.lastIndexOf("/");
        final String bookName = downloadUrl.substring(index + 1);
        Constants.OPENED_BOOK_NAME = bookName;

        File file = new File(Files.Dirs.STORAGE_DIRECTORY_BOOKS);

        if (!file.exists()) {
            file.mkdirs();
        }

        File targetFile = new File(Files.Dirs.STORAGE_DIRECTORY_BOOKS + bookName);

        if (!targetFile.exists()) {

            if (NetworkUtilsKotlinKt.isNetworkAvailable(activity)) {
                if (!HAS_DOWNLOAD_STARTED) {
                    HAS_DOWNLOAD_STARTED = true;
                    DownloadTask downloadTask = new DownloadTask(activity, downloadUrl, Files.Dirs.STORAGE_DIRECTORY_BOOKS + bookName, Files.Dirs.STORAGE_DIRECTORY_BOOKS, bookName, bookDownloadHandler);
                    // THREAD_POOL_EXECUTOR runs the task alongside other AsyncTasks rather than
                    // queuing it behind them on the serial executor.
                    downloadTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                }

            } else {
                Toast.makeText(instance, getResources().getString(R.string.no_internet_bn), Toast.LENGTH_SHORT).show();
            }

        } else {
            Log.e("DREG_BOOK_OFFLINE", "Click");
            PdfViewerKt.openKitabPDF(activity, book);
        }
    }

    /**
     * Expects the boolean "has_download_succeeded" and the string "file_name" in the message data.
     * On success it refreshes the card, saves the book's record, and opens the PDF.
     */
    Handler bookDownloadHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            Bundle bundle = msg.getData();
            boolean isDownloadSucceeded = bundle.getBoolean("has_download_succeeded");
            Log.i("DREG_BOOK_OFFLINE", "isDownloadSucceeded: " + isDownloadSucceeded);
            if (isDownloadSucceeded) {
                String fileName = bundle.getString("file_name");
                ptrrvAdapter.notifyItemChanged(CURRENT_DOWNLOAD_POSITION);
                Log.i("DREG_BOOK_OFFLINE", "handleMessage: " + fileName);
                Log.e("DREG_BOOK_OFFLINE", " " + books.get(CURRENT_DOWNLOAD_POSITION).getId());
                Book book = books.get(CURRENT_DOWNLOAD_POSITION);
                try {
                    // Saving the record is what lets loadOfflineBooks list this book on later
                    // visits; a JSONException is logged and the PDF still opens.
                    Utils.writeOfflineBookData(activity, book.getId(), books.get(CURRENT_DOWNLOAD_POSITION).getAuthor(), books.get(CURRENT_DOWNLOAD_POSITION).getTitle(), books.get(CURRENT_DOWNLOAD_POSITION).getDownloadUrl(), books.get(CURRENT_DOWNLOAD_POSITION).getThumbnail());
                    Log.e("DREG_BOOK_OFFLINE", "Book Write");
                } catch (JSONException e) {
                    Log.e("DREG_BOOK_OFFLINE", "Book WriteError" + e.getMessage());
                    e.printStackTrace();
                }

                PdfViewerKt.openKitabPDF(activity, book);

            }

            // Cleared after success and failure alike, so the next tap can start a new download.
            HAS_DOWNLOAD_STARTED = false;

        }
    };

    /**
     * Uses the same name rule as downloadBook. For example, "a/b/book1.pdf" is checked as
     * book1.pdf in the books directory, and a string with no slash is used whole. Creating the
     * directory is a side effect of every call, including each card bind.
     */
    public boolean checkFileExists(String downloadUrl) {
        int index = downloadUrl.lastIndexOf("/");
        String fileName = downloadUrl.substring(index + 1);

        File folder = new File(Files.Dirs.STORAGE_DIRECTORY_BOOKS);

        if (!folder.exists()) {
            folder.mkdirs();
        }

        File file = new File(Files.Dirs.STORAGE_DIRECTORY_BOOKS + fileName);

        return file.exists();
    }

    private void loadTheme() {
        // Colors the status bar background first, then the screen, toolbar and title from the
        // theme's ColorModel.
        new StatusNavigation(activity)
                .setStatusNavigationColor(statusBarBackground, null);

        int backgroundColor = getColorModel().getBackgroundColorInt();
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
     * Created on first use from the ColorUtils instance and then reused for every card and theme
     * lookup.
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

    private boolean isLightTheme() {
        int backgroundColor = getColorModel().getBackgroundColorInt();
        return getColorUtils().willBeLight(backgroundColor);
    }

    private boolean isDarkTheme() {
        return !isLightTheme();
    }

    /**
     * Decoded and cached on the first call, so only that call's isInverted matters; later calls
     * return the cached bitmap even if the theme has changed.
     */
    private Bitmap getPlaceholderBitmap(boolean isInverted) {
        if (placeholderBitmap == null) {
            placeholderBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.ic_cover);

            if (isInverted) {
                placeholderBitmap = getImageUtils().changeBitmap(placeholderBitmap, ImageUtils.INVERT);
            }
        }

        return placeholderBitmap;
    }

    /**
     * Cached on the first call like the bitmap, so only the first call's isInverted matters. A
     * null drawable is neither inverted nor cached, and the next call tries to load it again.
     */
    private Drawable getPlaceholderDrawable(boolean isInverted) {
        if (placeholderDrawable == null) {
            placeholderDrawable = AppCompatResources.getDrawable(activity, R.drawable.ic_cover);

            if (isInverted && placeholderDrawable != null) {
                getImageUtils().invertDrawable(placeholderDrawable);
            }
        }

        return placeholderDrawable;
    }
}
