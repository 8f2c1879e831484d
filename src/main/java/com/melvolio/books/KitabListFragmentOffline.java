/*
 * Shows the books already saved on the device as a pull-to-refresh list, and opens, downloads or
 * deletes a book's PDF from that list. loadOfflineBooks reads the saved book records, drops
 * duplicates and entries whose PDF is missing, and refills the shared books list that the adapter
 * binds. A tap posts downloadBook, which opens an existing PDF or starts one DownloadTask whose
 * result comes back through bookDownloadHandler on the main thread. A long-press on a row whose
 * PDF exists offers deletion, and bookDeleteHandler removes the row. Both handlers act on the row
 * index stored in CURRENT_DOWNLOAD_POSITION at the time their message arrives, so that index must
 * still name the tapped row.
 */
package com.melvolio.books;

import android.app.ProgressDialog;
import android.content.Context;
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
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.google.android.material.card.MaterialCardView;
import com.melvolio.R;
import com.melvolio.books.tasks.DownloadTask;
import com.melvolio.books.utility.Constants;
import com.melvolio.books.utility.Files;
import com.melvolio.books.utility.Utils;
import com.melvolio.books.utility.recylerview.DemoLoadMoreView;
import com.melvolio.books.utility.recylerview.PtrrvBaseAdapter;
import com.melvolio.core_module.theme.ColorModel;
import com.melvolio.core_module.theme.ColorUtils;
import com.melvolio.databinding.FragmentKitabListBinding;
import com.melvolio.pdf.necessary.utils.ImageUtils;
import com.utils.KotlinHelperKt;
import com.utils.KotlinUtils;
import com.utils.helpers.ViewHelperKt;
import com.utils.pdf.PdfViewer;
import com.utils.recyclerview.ptrrv.PullToRefreshRecyclerView;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.Set;

import org.json.JSONException;

/**
 * Fragment hosted by KitabActivity; it keeps the loaded rows, row sizes, theme colours and cached
 * placeholders in the fields below.
 */
public class KitabListFragmentOffline extends Fragment {

    /**
     * Top edge of the last tapped row, as measured by Utils.getTop in onClick.
     */
    public int topValue = 0;
    private static final int REQUEST_CODE = 12;

    private View bindingRoot;
    private LinearLayout parentLayout;
    private Bitmap placeholderBitmap;
    private Drawable placeholderDrawable;

    private ColorUtils colorUtils;
    private ColorModel colorModel;
    private RecyclerView.LayoutManager layoutManager;
    private FragmentKitabListBinding binding;
    private ImageUtils imageUtils;

    RequestQueue requestQueue;
    ProgressDialog progressDialog;

    private PullToRefreshRecyclerView recyclerView;
    public PtrrvAdapter ptrrvAdapter;

    private LinearLayout searchLayout;

    /**
     * Cover size in pixels for every row, set once in initViews from the screen width.
     */
    private int width, height;
    private KitabActivity activity;
    /**
     * Lets only one DownloadTask run at a time; set in downloadBook and cleared by
     * bookDownloadHandler whether the download succeeded or not.
     */
    private boolean HAS_DOWNLOAD_STARTED = false;
    private boolean HAS_PERMISSION_REQUESTED = false;
    /**
     * Adapter index of the last tapped or long-pressed row, or -1 when none has been. It is
     * static, so every instance of this fragment shares it.
     */
    private static int CURRENT_DOWNLOAD_POSITION = -1;

    private ArrayList<Book> books = new ArrayList<>();

    /**
     * Runs on the main thread with the outcome of Utils.deleteKitab, read from the
     * "has_delete_succeeded" flag in the message bundle.
     */
    private final Handler bookDeleteHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(@androidx.annotation.NonNull Message msg) {
            super.handleMessage(msg);
            Bundle bundle = msg.getData();
            boolean isDeleted = bundle.getBoolean("has_delete_succeeded");

            if (isDeleted) {
                // Removes the row the long-press recorded; the list and the adapter notice must
                // use the same index, or the displayed rows fall out of step with books.
                books.remove(CURRENT_DOWNLOAD_POSITION);
                ptrrvAdapter.notifyItemRemoved(CURRENT_DOWNLOAD_POSITION);
            }
        }
    };

    /**
     * Receives the DownloadTask result on the main thread; the bundle carries
     * "has_download_succeeded" and "file_name".
     */
    Handler bookDownloadHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(@androidx.annotation.NonNull Message msg) {
            super.handleMessage(msg);

            Bundle bundle = msg.getData();
            boolean isDownloadSucceeded = bundle.getBoolean("has_download_succeeded");
            Log.i("DREG_BOOK_OFFLINE", "isDownloadSucceeded: " + isDownloadSucceeded);

            if (isDownloadSucceeded) {
                String fileName = bundle.getString("file_name");

                // Rebinds the row so its title takes the downloaded colour, since onBindViewHolder
                // checks the file again.
                ptrrvAdapter.notifyItemChanged(CURRENT_DOWNLOAD_POSITION);

                Log.i("DREG_BOOK_OFFLINE", "handleMessage: " + fileName);
                Log.e("DREG_BOOK_OFFLINE", " " + books.get(CURRENT_DOWNLOAD_POSITION).getId());
                Book book = books.get(CURRENT_DOWNLOAD_POSITION);
                try {
                    // Records the book's id, author, title, URL and thumbnail. A JSONException is
                    // only logged, and the PDF still opens below.
                    Utils.writeJSONObject(activity, books.get(CURRENT_DOWNLOAD_POSITION).getId(), books.get(CURRENT_DOWNLOAD_POSITION).getAuthor(), books.get(CURRENT_DOWNLOAD_POSITION).getTitle(), books.get(CURRENT_DOWNLOAD_POSITION).getDownloadUrl(), books.get(CURRENT_DOWNLOAD_POSITION).getThumbnail());
                    Log.e("DREG_BOOK_OFFLINE", "Book Write");
                } catch (JSONException e) {
                    Log.e("DREG_BOOK_OFFLINE", "Book WriteError" + e.getMessage());
                    e.printStackTrace();
                }

                PdfViewer.openKitabPDF(activity, book);

            }
            // Cleared on both success and failure, so a later tap can start a new download.
            HAS_DOWNLOAD_STARTED = false;
        }
    };

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        super.onCreateView(inflater, container, savedInstanceState);
        binding = FragmentKitabListBinding.inflate(inflater, container, false);
        bindingRoot = binding.getRoot();

        // The host must be a KitabActivity, or this cast throws ClassCastException.
        activity = (KitabActivity) requireActivity();

        requestQueue = Volley.newRequestQueue(activity);
        parentLayout = bindingRoot.findViewById(com.melvolio.namajtime.R.id.parentLayout);

        // initViews runs before loadTheme, and parentLayout is already set for loadTheme to
        // colour.
        initViews();
        loadTheme();
        return bindingRoot;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        //checking if permission is granted or denied for our concern app
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            Log.d("DREG", "Permission: " + permissions[0] + "was " + grantResults[0]);

            //reload the operation again
            if (CURRENT_DOWNLOAD_POSITION != -1)
                downloadBook(books.get(CURRENT_DOWNLOAD_POSITION));
        } else {
            Toast.makeText(activity, "File cannot be downloaded without granting permission.", Toast.LENGTH_SHORT).show();
        }
    }

    private void initViews() {
        progressDialog = Utils.getProgressDialog(activity);
        // Starts with a new empty list, so any rows from an earlier view are dropped.
        books = new ArrayList<>();

        recyclerView = bindingRoot.findViewById(R.id.book_pull_refresh_recyclerview);

        recyclerView.setSwipeEnable(true);

        DemoLoadMoreView loadMoreView = new DemoLoadMoreView(activity, recyclerView.getRecyclerView());
        loadMoreView.setLoadmoreString(getResources().getString(R.string.loadmore));
        loadMoreView.setLoadMorePadding(100);

        layoutManager = new LinearLayoutManager(activity);
        recyclerView.setLayoutManager((LinearLayoutManager) layoutManager);

        searchLayout = bindingRoot.findViewById(R.id.searchLayout);
        searchLayout.setVisibility(View.GONE);

        recyclerView.setRefreshing(false);

        // Offline data has no further pages, so each load-more request ends at once with no more
        // items.
        recyclerView.setPagingableListener(() -> recyclerView.onFinishLoading(false, false));

        recyclerView.addHeaderView(View.inflate(activity, R.layout.header, null));
        recyclerView.setEmptyView(View.inflate(activity, R.layout.empty_view, null));
        // The header is added and then removed at once, so no header row is shown.
        recyclerView.removeHeader();

        recyclerView.setLoadMoreFooter(loadMoreView);
        // A pull reloads from storage and ends the spinner straight away, because the reload runs
        // synchronously.
        recyclerView.setOnRefreshListener(() -> {
            loadOfflineBooks();
            recyclerView.setRefreshing(false);
        });

        // Covers are a seventh of the screen width with a 1.4 height ratio; for a 1080-pixel
        // screen that is 154 by 215 after the int cast drops the .6.
        width = Resources.getSystem().getDisplayMetrics().widthPixels;
        width = width / 7;
        height = (int) (width * 1.4);

        // The adapter must exist before loadOfflineBooks, which notifies it.
        ptrrvAdapter = new PtrrvAdapter(activity);
        recyclerView.setAdapter(ptrrvAdapter);

        recyclerView.onFinishLoading(true, false);

        loadOfflineBooks();
    }

    public void loadOfflineBooks() {
        // The list is cleared first, so rows vanish when nothing valid is read or a JSONException
        // is thrown.
        books.clear();
        try {

            // The saved data is read twice, once to test for null and once to use.
            if (Utils.readOfflineData(activity) != null) {

                ArrayList<Book> offBooks = Utils.readOfflineData(activity);

                ArrayList<Book> oldData = new ArrayList<Book>(offBooks);
                if (oldData.size() > 0) {
                    // drop duplicates and books whose files are gone
                    Set<Book> h = new LinkedHashSet<>(oldData);
                    oldData.clear();
                    // Removing duplicates depends on Book's equality. With records A, B, A where
                    // only B's PDF is missing, books ends up holding just A, in first-seen order.
                    for (Book book : h) {
                        if (checkFileExists(book.getDownloadUrl())) {
                            oldData.add(book);
                        }
                    }
                    books.addAll(oldData);
                }

                // When no record has a PDF left, the "kitab_json_data" key is removed from the
                // "offline_book" preferences. This also happens when the saved list was empty.
                if (oldData.size() == 0) {
                    SharedPreferences sharedpreferences = activity.getSharedPreferences("offline_book", Context.MODE_PRIVATE);
                    sharedpreferences.edit().remove("kitab_json_data").apply();
                }
            }
        } catch (JSONException e) {
            Log.e("kitab_dev", "Json com.melvolio.webapi.search.Data Error " + e.getMessage());
            e.printStackTrace();
        }

        // Refreshes every row, because the list was replaced wholesale.
        ptrrvAdapter.notifyDataSetChanged();
        recyclerView.onFinishLoading(true, false);

    }

    /**
     * Opens the book when its PDF is on disk, otherwise downloads it into the books directory if
     * the device is online. The URL and file name are also stored in Constants for other screens
     * to use.
     */
    private void downloadBook(Book book) {
        String downloadUrl = book.getDownloadUrl();
        Constants.LINK_SHARE = downloadUrl;
        Log.e("DREG_BOOK_OFFLINE->", "downloadBook: " + downloadUrl);
        String fileName = downloadUrl.substring(downloadUrl.lastIndexOf("/"));
        Constants.OPENED_BOOK_NAME = fileName;

        /**
         * Check if the book directory exists or not. If not try to create it.
         */
        File bookDirectory = new File(Files.Dirs.STORAGE_DIRECTORY_BOOKS);
        if (!bookDirectory.exists()) bookDirectory.mkdirs();

        File file = new File(Files.Dirs.STORAGE_DIRECTORY_BOOKS + fileName);
        if (!file.exists()) {
            if (com.utils.Utils.isNetworkAvailable(activity)) {
                // A tap while another download is running does nothing and shows no message.
                if (!HAS_DOWNLOAD_STARTED) {
                    HAS_DOWNLOAD_STARTED = true;
                    new DownloadTask(
                            activity,
                            downloadUrl,
                            Files.Dirs.STORAGE_DIRECTORY_BOOKS + fileName,
                            Files.Dirs.STORAGE_DIRECTORY_BOOKS,
                            fileName,
                            bookDownloadHandler
                    ).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                }
            } else {
                Toast.makeText(activity, getResources().getString(R.string.no_internet_bn), Toast.LENGTH_SHORT).show();
            }
        } else {
            Log.e("DREG_BOOK_OFFLINE", "Click");
            PdfViewer.openKitabPDF(activity, book);
        }
    }

    /**
     * Tells whether the PDF named by the URL's last path segment is in the books directory. It
     * creates the directory if needed, and is called for every bound row and every loaded record.
     */
    public boolean checkFileExists(String downloadUrl) {
        String fileName = downloadUrl.substring(downloadUrl.lastIndexOf("/"));
        File bookDirectory = new File(Files.Dirs.STORAGE_DIRECTORY_BOOKS);
        if (!bookDirectory.exists()) bookDirectory.mkdirs(); // if the directory doesn't exist then try to create it
        File file = new File(Files.Dirs.STORAGE_DIRECTORY_BOOKS + fileName);

        return file.exists();
    }

    /**
     * Paints the page background with the theme colour taken from the lazily built ColorModel.
     */
    private void loadTheme() {
        int color = getColorModel().getBackgroundColorInt();
        parentLayout.setBackgroundColor(color);
    }

    /**
     * Lazy getters: each object is built on first use and reused for the fragment's lifetime.
     */
    private ColorUtils getColorUtils() {
        if (colorUtils == null) colorUtils = new ColorUtils();
        return colorUtils;
    }

    private ColorModel getColorModel() {
        if (colorModel == null) colorModel = getColorUtils().initColorModel(activity);
        return colorModel;
    }

    private ImageUtils getImageUtils() {
        if (imageUtils == null) imageUtils = new ImageUtils();
        return imageUtils;
    }

    /**
     * Light or dark is decided from the background colour alone, through ColorUtils.willBeLight.
     */
    private boolean isLightTheme() {
        int color = getColorModel().getBackgroundColorInt();
        return getColorUtils().willBeLight(color);
    }

    private boolean isDarkTheme() {
        return !isLightTheme();
    }

    /**
     * Decoded and, for a dark theme, inverted only on the first call; later calls return the same
     * bitmap whatever theme they pass.
     */
    private Bitmap getPlaceholderBitmap(boolean isDarkTheme) {
        if (placeholderBitmap == null) {
            placeholderBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.ic_cover);
            if (isDarkTheme) placeholderBitmap = getImageUtils().changeBitmap(placeholderBitmap, ImageUtils.INVERT);
        }
        return placeholderBitmap;
    }

    /**
     * Built once like the bitmap. The inversion changes the drawable object itself, and the
     * inverted drawable is kept for every later call.
     */
    private Drawable getPlaceholderDrawable(boolean isDarkTheme) {
        if (placeholderDrawable == null) {
            placeholderDrawable = AppCompatResources.getDrawable(activity,
                     R.drawable.ic_cover);
            if (isDarkTheme && placeholderDrawable != null) {
                getImageUtils().invertDrawable(placeholderDrawable);
            }
        }
        return placeholderDrawable;
    }

    /**
     * Binds the books list to rows. Clicks and long-presses are wired in ViewHolder, and covers
     * load through Glide in setImage.
     */
    private class PtrrvAdapter extends PtrrvBaseAdapter<PtrrvAdapter.ViewHolder> {

        PtrrvAdapter(Context context) {
            super(context);
        }

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.kitab_item, parent, false);
            ViewHolder viewHolder = new ViewHolder(view);

            // The downloaded badge is always visible, since rows come only from saved books.
            viewHolder.ivDownloaded.setVisibility(View.VISIBLE);
            viewHolder.cardView.setCardBackgroundColor(getColorModel().getBackgroundColorInt());
            return viewHolder;
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            super.onBindViewHolder(holder, position);

            // Applies the cover size worked out in initViews to each row.
            com.utils.Utils.setWidthHeight(holder.kitabImageLayout, width, height);

            Book book = books.get(position);

            holder.tvKitabName.setText(book.getTitle());

            String authorName = book.getAuthor();
            if (Utils.isEmpty(authorName)) {
                holder.tvAuthorName.setVisibility(View.GONE);
            } else {
                holder.tvAuthorName.setVisibility(View.VISIBLE);
                holder.tvAuthorName.setText(authorName);
            }

            Log.d("DREG_BOOK_OFFLINE", book.getThumbnail());

            holder.tvAuthorName.setTextColor(getColorModel().getBackgroundTitleColorLightInt());
            KotlinHelperKt.setImageTintColor(holder.ivDownloaded, getColorModel().getBackgroundColorfulTitleColorInt());

            int backgroundColor = getColorModel().getBackgroundColorInt();
            boolean isLight = getColorUtils().willBeLight(backgroundColor);
            // The box image is decoded, and inverted on a dark background, on every bind rather
            // than cached.
            Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.ic_kitab_box);
            if (!isLight)
                bitmap = getImageUtils().changeBitmap(bitmap, ImageUtils.INVERT);

            holder.ivKitabBox.setImageBitmap(bitmap);

            Log.d("DREG_BOOK_OFFLINE", book.getDownloadUrl() + ", " + book.getThumbnail());
            // book downloaded
            boolean downloaded = checkFileExists(book.getDownloadUrl());
            if (downloaded) {
                holder.tvKitabName.setTextColor(getColorModel().getBackgroundColorfulTitleColorBoldInt());
            } else {
                holder.tvKitabName.setTextColor(getColorModel().getBackgroundTitleColorInt());
            }

            setImage(holder, book);
        }

        /**
         * Loads the thumbnail URL as a bitmap into the cover, using the placeholder while loading
         * and on error. A book with an empty thumbnail gets the placeholder straight away.
         */
        private void setImage(ViewHolder holder, Book book) {
            boolean isDarkTheme = isDarkTheme();
            Bitmap placeholderBitmap = getPlaceholderBitmap(isDarkTheme);
            Drawable placeholderDrawable = getPlaceholderDrawable(isDarkTheme);

            // The book is tagged on the view so Glide callbacks arriving after the holder was
            // reused for another book can spot that and do nothing.
            holder.ivKitab.setTag(R.id.imgKitab, book);
            if (!book.getThumbnail().isEmpty()) {
                Glide.with(mContext).asBitmap().load(book.getThumbnail()).apply(new RequestOptions()
                                .fitCenter()
                                .centerInside()
                                .placeholder(placeholderDrawable)
                                .error(placeholderDrawable))
                        .into(new CustomTarget<Bitmap>() {

                            @Override
                            public void onResourceReady(@NonNull Bitmap resource, Transition<? super Bitmap> transition) {
                                // Identity comparison with the bound book; a stale result for a
                                // recycled row is dropped.
                                if (holder.ivKitab.getTag(R.id.imgKitab) != book) return;
                                holder.ivKitab.setImageBitmap(resource);
                                setKitabImage(holder, resource);
                            }

                            @Override
                            public void onLoadCleared(@Nullable Drawable placeholder) {
                            }

                            @Override
                            public void onLoadFailed(@Nullable Drawable errorDrawable) {
                                super.onLoadFailed(errorDrawable);
                                if (holder.ivKitab.getTag(R.id.imgKitab) != book) return;
                                holder.ivKitab.setImageBitmap(placeholderBitmap);
                                setKitabImage(holder, placeholderBitmap);
                            }
                        });
            } else {
                // With no thumbnail the placeholder drawable is shown, and its bitmap form feeds
                // the blurred background.
                Glide.with(mContext).load(placeholderDrawable).into(holder.ivKitab);
                setKitabImage(holder, placeholderBitmap);
            }
        }

        /**
         * Holds a row's views and handles its tap and long-press.
         */
        class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

            private final MaterialCardView cardView;
            private final TextView tvKitabName;
            private final TextView tvAuthorName;
            private final AppCompatImageView ivKitab;
            private final AppCompatImageView ivKitabBox;

            private final AppCompatImageView ivDownloaded;

            private final ViewGroup kitabImageLayout;


            public ViewHolder(@NonNull View itemView) {
                super(itemView);

                cardView = itemView.findViewById(com.melvolio.namajtime.R.id.cardView);

                kitabImageLayout = itemView.findViewById(R.id.kitabImageLayout);
                ivKitab = itemView.findViewById(R.id.imgKitab);
                ivKitabBox = itemView.findViewById(R.id.imgKitabBox);

                tvKitabName = itemView.findViewById(R.id.tvKitabName);
                tvAuthorName = itemView.findViewById(R.id.tvAuthorName);
                ivDownloaded = itemView.findViewById(R.id.ivDownloaded);

                cardView.setOnClickListener(this);
                // A long-press offers deletion only when the PDF exists. Returning true consumes
                // the event, so no click follows it.
                cardView.setOnLongClickListener(view -> {
                    // Stored first, because bookDeleteHandler removes the row at this index once
                    // deletion succeeds.
                    CURRENT_DOWNLOAD_POSITION = getBindingAdapterPosition();
                    Book book = books.get(getBindingAdapterPosition());

                    String downloadUrl = book.getDownloadUrl();
                    Constants.LINK_SHARE = downloadUrl;

                    String fileName = downloadUrl.substring(downloadUrl.lastIndexOf("/"));
                    Constants.OPENED_BOOK_NAME = fileName;

                    File file = new File(Files.Dirs.STORAGE_DIRECTORY_BOOKS + fileName);
                    if (file.exists()) {
                        // Shows a confirmation dialog with the book title, a message and two
                        // button labels. The lambda deletes the file named by
                        // Constants.OPENED_BOOK_NAME as read when it runs, and reports through
                        // bookDeleteHandler.
                        KotlinUtils.Companion_2.openDialog(
                                activity,
                                book.getTitle(),
                                "\u0986\u09aa\u09a8\u09bf \u0995\u09bf \u0995\u09bf\u09a4\u09be\u09ac\u099f\u09bf \u09a1\u09bf\u09b2\u09c7\u099f \u0995\u09b0\u09a4\u09c7 \u099a\u09be\u09a8?",
                                "\u09ac\u09be\u09a6 \u09a6\u09bf\u09a8",
                                "\u09a1\u09bf\u09b2\u09c7\u099f",
                                () -> Utils.deleteKitab(activity, Constants.OPENED_BOOK_NAME, bookDeleteHandler)
                        );
                    }
                    return true;
                });
            }

            @Override
            public void onClick(View view) {
                // Only the card itself is wired to this listener, so other views never reach the
                // code below.
                if (view.getId() == com.melvolio.namajtime.R.id.cardView) {

                    int currentPos = getBindingAdapterPosition();
                    Constants.ANIMATION_CLICK_POSITION = currentPos;
                    Utils.ITEM_CURRENT_POSITION = currentPos;
                    CURRENT_DOWNLOAD_POSITION = currentPos;
                    Book book = (Book) books.get(getBindingAdapterPosition());

                    // This value is one-based, unlike the other stored positions.
                    Constants.CLICK_ITEM_POSITION = getBindingAdapterPosition() + 1;
                    Log.i("DREG_BOOK_OFFLINE", "onClick: " + getBindingAdapterPosition() + ": " + book.getTitle());
                    CURRENT_DOWNLOAD_POSITION = getBindingAdapterPosition();
                    // A row whose top is under 250 pixels is scrolled to its position before its
                    // top is recorded.
                    if (Utils.getTop(itemView) < 250) {
                        layoutManager.scrollToPosition(currentPos);
                    }

                    int ITEM_TOP_VALUE = Utils.getTop(itemView);
                    topValue = ITEM_TOP_VALUE;

                    offlineBookClick();

                }
            }


            /**
             * Starts the open-or-download flow for a row with a URL; a row without one gets an
             * alert instead.
             */
            private void offlineBookClick() {
                Log.e("DREG_BOOK_OFFLINE", " online but downloaded book ");

                if (!books.get(getBindingAdapterPosition()).getDownloadUrl().isEmpty()) {
                    // Posting defers downloadBook until after the click finishes, and the row is
                    // read from CURRENT_DOWNLOAD_POSITION when it runs.
                    recyclerView.post(() -> {
                        Log.e("DREG_BOOK_OFFLINE", "Click");
                        downloadBook(books.get(CURRENT_DOWNLOAD_POSITION));
                    });
                } else {
                    Utils.showAlert(activity, "", "\u09a6\u09c1\u0983\u0996\u09bf\u09a4, \u09ac\u0987\u099f\u09bf \u09aa\u09be\u0993\u09df\u09be \u09af\u09be\u09df\u09a8\u09bf");
                }
            }
        }

        @Override
        public int getItemCount() {
            // Called on every item count query with the current size; the count returned is just
            // the list size.
            ViewHelperKt.afterProgressComplete(binding, books.size(), null);
            return books.size();
        }
    }

    /**
     * Sets a blurred copy of the cover as the image view's background. The cover is scaled to 50
     * by 50 first, so the blur works on a small bitmap. Any exception is swallowed, leaving the
     * background unchanged.
     */
    private void setKitabImage(PtrrvAdapter.ViewHolder holder, Bitmap imageBitmap) {
        try {
            // blurred, scaled-down copy of the cover as the background
            Bitmap bmp = Bitmap.createScaledBitmap(imageBitmap, 50, 50, true);
            bmp = ImageUtils.fastblur(bmp);
            Drawable blurredBitmap = new BitmapDrawable(activity.getResources(), bmp);
            holder.ivKitab.setBackground(blurredBitmap);

        } catch (Exception exception) {
        }
    }

    /**
     * Public entry for reloading from storage. Any exception from loadOfflineBooks is printed
     * instead of thrown.
     */
    public void refresh() {
        try {
            loadOfflineBooks();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
