/*
 * Shows the books saved on the device in a pull-to-refresh list and lets the user open or delete
 * them, downloading a file again if it has gone missing. Loading reads stored book metadata, keeps
 * entries whose file exists in the books directory, applies the search text and refreshes the
 * adapter. Loading runs on view creation, on pull, on each search change and on every resume. A
 * tap or long press stores the row index in the static CURRENT_DOWNLOAD_POSITION, and the
 * download, delete and permission callbacks later read that same index, so it must still point at
 * the intended book when they run.
 */
package com.melvolio.book_module;

import static com.melvolio.book_module.KitabHelperKt.deleteKitabDialog;
import static com.melvolio.book_module.ViewHelperKt.afterProgressComplete;
import static com.melvolio.book_module.utility.Utils.showAlert;
import static com.melvolio.book_module.utility.pdf.PdfViewerKt.openKitabPDF;
import static com.melvolio.core_module.ImageUtils.fastblur;
import static com.melvolio.core_module.KotlinHelperKt.format;
import static com.melvolio.core_module.KotlinHelperKt.setImageTintColor;
import static com.melvolio.core_module.Utils.setWidthHeight;

import android.annotation.SuppressLint;
import android.content.Context;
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
import android.text.SpannableStringBuilder;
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

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.google.android.material.card.MaterialCardView;
import com.melvolio.book_module.databinding.FragmentKitabListBinding;
import com.melvolio.book_module.tasks.DownloadTask;
import com.melvolio.book_module.utility.Constants;
import com.melvolio.book_module.utility.Files;
import com.melvolio.book_module.utility.Utils;
import com.melvolio.book_module.utility.recylerview.DemoLoadMoreView;
import com.melvolio.book_module.utility.recylerview.PtrrvBaseAdapter;
import com.melvolio.core_module.ImageUtils;
import com.melvolio.core_module.NetworkUtilsKotlinKt;
import com.melvolio.core_module.core.util.file.FileNameUtilsKt;
import com.melvolio.core_module.recyclerview.ptrrv.PullToRefreshRecyclerView;
import com.melvolio.core_module.theme.ColorModel;
import com.melvolio.core_module.theme.ColorUtils;
import com.melvolio.core_module.theme.DrawableUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Objects;
import java.util.Set;

import kotlin.Unit;

import org.json.JSONException;

/**
 * Fragment that owns the offline book list, its adapter and the two main-thread handlers that
 * receive download and delete results.
 */
public class KitabListFragmentOffline extends Fragment {

    private View bindingRoot;
    private LinearLayout parentLayout;
    private LinearLayout searchLayout;
    private PullToRefreshRecyclerView recyclerView;
    /**
     * Backing list for the adapter; loading replaces the reference with the filtered result, and
     * the adapter always reads this field, so it sees the new list.
     */
    private ArrayList<Book> books = new ArrayList<>();
    private RecyclerView.LayoutManager layoutManager;
    private PtrrvAdapter ptrrvAdapter;

    private KitabActivity activity;
    /**
     * Static, so it is shared by every instance of this fragment; -1 means no row has been chosen
     * yet, and the permission callback checks for that value before retrying.
     */
    private static int CURRENT_DOWNLOAD_POSITION = -1;

    /**
     * Cover size in pixels, computed once in initViews and applied to every row's image layout.
     */
    private int width, height;

    private ColorModel colorModel;
    private ColorUtils colorUtils;
    private DrawableUtils drawableUtils;

    private Drawable placeholderDrawable;
    private Bitmap placeholderBitmap;
    private ImageUtils imageUtils;

    private FragmentKitabListBinding binding;

    /**
     * Current search query; starts empty and is set by the search callback before each reload.
     */
    private String searchText = "";

    /**
     * Receives the result of Utils.deleteOfflineBook started from the long-press dialog and runs
     * on the main looper so it can touch the adapter.
     */
    private final Handler bookDeleteHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            Bundle bundle = msg.getData();
            // Nothing changes when the flag is false or missing, because getBoolean then returns
            // false.
            boolean hasDeleteSucceeded = bundle.getBoolean("has_delete_succeeded");
            if (hasDeleteSucceeded) {
                // Removes the row recorded at long press; the index must still match that book, or
                // a different row is removed.
                books.remove(CURRENT_DOWNLOAD_POSITION);
                ptrrvAdapter.notifyItemRemoved(CURRENT_DOWNLOAD_POSITION);
                // Lets the hosting activity update its own list after a deletion.
                activity.refreshKitabList();
            }
        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        // The binding is kept in a field because loadTheme, the search setup and getItemCount use
        // it later.
        binding = FragmentKitabListBinding.inflate(inflater, container, false);
        bindingRoot = binding.getRoot();

        // Throws if the fragment is not attached, and the cast requires the host to be a
        // KitabActivity.
        activity = (KitabActivity) requireActivity();

        parentLayout = bindingRoot.findViewById(R.id.parentLayout);

        // initViews must run before loadTheme, because parentLayout is set before both and the
        // list setup needs the activity field set above.
        initViews();
        loadTheme();

        return bindingRoot;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the first entry of the results is checked; an empty result array counts as a
        // denial.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            Log.d("DREG", "Permission: " + permissions[0] + "was " + grantResults[0]);
            //resume tasks
            if (CURRENT_DOWNLOAD_POSITION != -1) downloadBook(books.get(CURRENT_DOWNLOAD_POSITION));
        } else {
            Toast.makeText(activity, "File cannot be downloaded without granting permission.", Toast.LENGTH_SHORT).show();
        }
    }

    private void initViews() {
        // Starts each view creation with a fresh list.
        books = new ArrayList<>();

        recyclerView = bindingRoot.findViewById(R.id.book_pull_refresh_recyclerview);
        recyclerView.setSwipeEnable(true);

        DemoLoadMoreView loadMoreView = new DemoLoadMoreView(activity, recyclerView.getRecyclerView());
        loadMoreView.setLoadmoreString(getResources().getString(R.string.loadmore));
        loadMoreView.setLoadMorePadding(100);

        layoutManager = new LinearLayoutManager(activity);
        recyclerView.setLayoutManager((LinearLayoutManager) layoutManager);

        searchLayout = (LinearLayout) bindingRoot.findViewById(R.id.searchLayout);
        searchLayout.setVisibility(View.GONE);

        recyclerView.setRefreshing(false);
        // The paging callback ends loading right away, because all stored books are loaded in one
        // pass and there are no further pages.
        recyclerView.setPagingableListener(() -> recyclerView.onFinishLoading(false, false));
        recyclerView.addHeaderView(View.inflate(activity, R.layout.header, null));
        recyclerView.setEmptyView(View.inflate(activity, R.layout.empty_view, null));
        // A header is added and then removed right away, so the list shows no header.
        recyclerView.removeHeader();
        recyclerView.setLoadMoreFooter(loadMoreView);

        // Pulling reloads from storage and then clears the refresh spinner; the reload is
        // synchronous, so the spinner stops after the list has been rebuilt.
        recyclerView.setOnRefreshListener(() -> {
            loadOfflineBooksAndRefresh();
            recyclerView.setRefreshing(false);
        });

        // Each cover is one seventh of the screen width, with a height of 1.4 times that width;
        // for a 1080 px screen this gives 154 by 215 px, since the cast drops the fraction of
        // 215.6.
        width = Resources.getSystem().getDisplayMetrics().widthPixels;
        width = width / 7;
        height = (int) (width * 1.4);

        // The adapter is set before the first load, because loadOfflineBooksAndRefresh calls
        // notifyDataSetChanged on it.
        ptrrvAdapter = new PtrrvAdapter(activity);
        recyclerView.setAdapter(ptrrvAdapter);
        recyclerView.onFinishLoading(true, false);

        loadOfflineBooksAndRefresh();

        KitabSearchHelperKt.searchInitialize(binding, activity, getColorModel(), getDrawableUtils(),
                (text) -> {
                    searchText = text;
                    loadOfflineBooksAndRefresh();
                    return Unit.INSTANCE;
                });
    }

    // loads locally stored books, keeps the downloaded ones and sorts them by last read time
    public void loadOfflineBooksAndRefresh() {
        books.clear();
        try {
            // The stored data is read twice, once for the null check and once more for the copy;
            // each read may throw JSONException, which is logged, and the search filter still runs
            // on whatever was added.
            if (Utils.readOfflineBookData(activity) != null) {
                ArrayList<Book> offlineBookData = new ArrayList<>(Objects.requireNonNull(Utils.readOfflineBookData(activity)));
                if (!offlineBookData.isEmpty()) {
                    // A LinkedHashSet drops duplicate entries while keeping their first-seen
                    // order, using Book's equals and hashCode.
                    Set<Book> offlineBookSet = new LinkedHashSet<>(offlineBookData);
                    offlineBookData.clear();
                    for (Book kitab : offlineBookSet) {
                        // A book stays only if a file with its derived name exists in the books
                        // directory, so entries whose files were deleted elsewhere disappear from
                        // the list.
                        if (checkFileExists(kitab.getDownloadUrl())) {
                            offlineBookData.add(kitab);
                        }
                    }
                    List<Book> sortedBooks = KitabHelperKt.sortedByLastRead(offlineBookData);
                    books.addAll(sortedBooks);
                }
                // When nothing is stored or no file remains, the stored JSON key is removed, so
                // the next load finds no data at all.
                if (offlineBookData.isEmpty()) {
                    activity.getSharedPreferences("offline_book", 0).edit().remove("kitab_json_data").apply();
                }
            }
        } catch (JSONException e) {
            Log.e("tarikul", "Json com.melvolio.webapi.search.Data Error " + e.getMessage());
            e.printStackTrace();
        }
        // The search filter runs after the file check and the sort, and replaces the list the
        // adapter reads.
        books = KitabSearchHelperKt.filterBooksWithSearch(books, searchText);
        KitabSearchHelperKt.printBooks(books);

        ptrrvAdapter.notifyDataSetChanged();
        recyclerView.onFinishLoading(true, false);
    }

    /**
     * Guard that allows only one DownloadTask at a time; it is set here and cleared only by
     * bookDownloadHandler.
     */
    private boolean HAS_DOWNLOAD_STARTED = false;

    /**
     * Opens the book's PDF if its file exists; otherwise it starts a download whose result reaches
     * bookDownloadHandler, or it shows a toast when there is no network.
     */
    private void downloadBook(@NonNull Book kitab) {
        String downloadUrl = kitab.getDownloadUrl();
        // These shared constants are set before any branch, so other screens see this book as the
        // current one even if no download starts.
        Constants.LINK_SHARE = downloadUrl;
        Log.e("BOOK_OFFLINE->", "downloadBook: " + downloadUrl);
        String fileNameFromDownloadUrl = FileNameUtilsKt.getFileNameFromDownloadUrl(downloadUrl);
        // If no file name can be derived from the URL, the whole URL string is used as the file
        // name.
        if (fileNameFromDownloadUrl == null) fileNameFromDownloadUrl = downloadUrl;
        Constants.OPENED_BOOK_NAME = fileNameFromDownloadUrl;

        // Creates the books directory if it is missing, so the download has a place to write.
        File file = new File(Files.Dirs.STORAGE_DIRECTORY_BOOKS);
        if (!file.exists()) {
            file.mkdirs();
        }

        File fileDownloadLink = new File(Files.Dirs.STORAGE_DIRECTORY_BOOKS + fileNameFromDownloadUrl);
        if (!fileDownloadLink.exists()) {
            if (NetworkUtilsKotlinKt.isNetworkAvailable(activity)) {
                // A second request while a download is running is dropped silently, and the flag
                // stays set until the handler runs.
                if (!HAS_DOWNLOAD_STARTED) {
                    HAS_DOWNLOAD_STARTED = true;
                } else {
                    return;
                }
                // Runs on the shared thread pool instead of the default serial executor, so it
                // does not wait behind other AsyncTasks; the task gets both the full target path
                // and the directory and name separately.
                new DownloadTask(
                        activity, downloadUrl,
                        Files.Dirs.STORAGE_DIRECTORY_BOOKS + fileNameFromDownloadUrl, Files.Dirs.STORAGE_DIRECTORY_BOOKS,
                        fileNameFromDownloadUrl, bookDownloadHandler).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
            } else {
                Toast.makeText(activity, getResources().getString(R.string.no_internet_bn), Toast.LENGTH_SHORT).show();
            }
        } else {
            Log.e("BOOK_OFFLINE", "Click");
            openKitabPDF(activity, kitab);
        }
    }

    /**
     * Main-looper handler for DownloadTask results; it uses CURRENT_DOWNLOAD_POSITION to find the
     * book, so that index must not change while a download runs.
     */
    @SuppressLint("HandlerLeak")
    Handler bookDownloadHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            Bundle bundle = msg.getData();
            boolean isDownloadSucceeded = bundle.getBoolean("has_download_succeeded");
            Log.i("BOOK_OFFLINE", "isDownloadSucceeded: " + isDownloadSucceeded);
            if (isDownloadSucceeded) {
                Book kitab;
                String fileName = bundle.getString("file_name");
                // Redraws the row so its title color reflects that the file now exists.
                ptrrvAdapter.notifyItemChanged(CURRENT_DOWNLOAD_POSITION);
                Log.i("BOOK_OFFLINE", "handleMessage: " + fileName);
                Log.e("BOOK_OFFLINE", " "+books.get(CURRENT_DOWNLOAD_POSITION).getId());
                kitab = books.get(CURRENT_DOWNLOAD_POSITION);
                try {
                    // Saves the book's id, author, title, URL and thumbnail as offline data so
                    // later loads find it; a JSON error is only logged, and the book still opens.
                    Utils.writeOfflineBookData(activity, kitab.getId(), books.get(CURRENT_DOWNLOAD_POSITION).getAuthor(),
                            books.get(CURRENT_DOWNLOAD_POSITION).getTitle(), books.get(CURRENT_DOWNLOAD_POSITION).getDownloadUrl(),
                            books.get(CURRENT_DOWNLOAD_POSITION).getThumbnail());
                    Log.e("BOOK_OFFLINE", "Book Write");
                } catch (JSONException e) {
                    Log.e("BOOK_OFFLINE", "Book WriteError" + e.getMessage());
                    e.printStackTrace();
                }
                openKitabPDF(activity, kitab);
            }
            // Cleared on success and on failure, so a failed download does not block later
            // attempts.
            HAS_DOWNLOAD_STARTED = false;
        }
    };

    /**
     * Returns whether a book's file is present, using the same name rule as downloadBook: the name
     * derived from the URL, or the raw string if none can be derived.
     */
    public boolean checkFileExists(String fileDownLink) {
        String fileNameFromDownloadUrl = FileNameUtilsKt.getFileNameFromDownloadUrl(fileDownLink);
        if (fileNameFromDownloadUrl != null) fileDownLink = fileNameFromDownloadUrl;

        // Side effect: the books directory is created if it is missing, even though this method
        // only checks for a file.
        File file = new File(Files.Dirs.STORAGE_DIRECTORY_BOOKS);
        if (!file.exists()) {
            file.mkdirs();
        }

        File fileDownloadLink = new File(Files.Dirs.STORAGE_DIRECTORY_BOOKS + fileDownLink);
        return fileDownloadLink.exists();
    }

    /**
     * Applies the theme's background color to the root layout and its title color to the two
     * not-found message texts.
     */
    private void loadTheme() {
        int bgColor = getColorModel().getBackgroundColorInt();
        parentLayout.setBackgroundColor(bgColor);
        binding.notFound.tvNoBookmarkMessage.setTextColor(getColorModel().getBackgroundTitleColorInt());
        binding.notFound.tvNoBookmarkText.setTextColor(getColorModel().getBackgroundTitleColorInt());
    }

    /**
     * Lazy getters: each helper is created on first use and reused; the color model needs the
     * activity field, so it can only be built after onCreateView has set it.
     */
    private ColorUtils getColorUtils() {
        if (colorUtils == null) colorUtils = new ColorUtils();
        return colorUtils;
    }

    private ColorModel getColorModel() {
        if (colorModel == null) colorModel = getColorUtils().initColorModel(activity);
        return colorModel;
    }

    private DrawableUtils getDrawableUtils() {
        if (drawableUtils == null) drawableUtils = new DrawableUtils();
        return drawableUtils;
    }

    private ImageUtils getImageUtils() {
        if (imageUtils == null) imageUtils = new ImageUtils();
        return imageUtils;
    }

    /**
     * The theme counts as light when ColorUtils judges the background color light; isDarkTheme is
     * its negation.
     */
    private boolean isLightTheme() {
        int bgColor = getColorModel().getBackgroundColorInt();
        return getColorUtils().willBeLight(bgColor);
    }

    private boolean isDarkTheme() {
        return !isLightTheme();
    }

    /**
     * The bitmap is built and cached on the first call only, so the darkTheme flag passed then
     * decides inversion for the life of this fragment.
     */
    private Bitmap getPlaceholderBitmap(boolean darkTheme) {
        if (placeholderBitmap == null) {
            placeholderBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.ic_cover);
            if (darkTheme) {
                placeholderBitmap = getImageUtils().changeBitmap(placeholderBitmap, ImageUtils.INVERT);
            }
        }
        return placeholderBitmap;
    }

    /**
     * Same caching rule as the bitmap: the drawable is inverted in place once, and only if it
     * loaded and the theme was dark on the first call.
     */
    private Drawable getPlaceholderDrawable(boolean darkTheme) {
        if (placeholderDrawable == null) {
            placeholderDrawable = AppCompatResources.getDrawable(activity, R.drawable.ic_cover);
            if (darkTheme && placeholderDrawable != null) {
                getImageUtils().invertDrawable(placeholderDrawable);
            }
        }
        return placeholderDrawable;
    }

    /**
     * Adapter that binds each Book to a kitab_item row; it reads the fragment's books list, sizes
     * and theme helpers directly.
     */
    private class PtrrvAdapter extends PtrrvBaseAdapter<PtrrvAdapter.ViewHolder> {

        PtrrvAdapter(Context context) {
            super(context);
        }

        @NonNull
        @Override
        public PtrrvAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.kitab_item, parent, false);
            PtrrvAdapter.ViewHolder viewHolder = new PtrrvAdapter.ViewHolder(v);
            // Every row shows the downloaded icon, since this list holds saved books.
            viewHolder.ivDownloaded.setVisibility(View.VISIBLE);
            viewHolder.cardView.setCardBackgroundColor(getColorModel().getBackgroundColorInt());
            return viewHolder;
        }

        @Override
        public void onBindViewHolder(@NonNull PtrrvAdapter.ViewHolder holder, int position) {
            super.onBindViewHolder(holder, position);

            // Sets every cover to the size computed in initViews, whatever size the row was
            // inflated with.
            setWidthHeight(holder.kitabImageLayout, width, height);

            Book kitab = books.get(position);
            holder.tvKitabName.setText(kitab.getTitle());

            String authorName = kitab.getAuthor();
            Long lastReadTime = kitab.getLastReadTime();

            boolean isAuthorNameEmpty = Utils.isEmpty(authorName);
            // True when a positive last-read time exists; despite its name, the code treats it as
            // "has a read time".
            boolean isReadTimeEmpty = lastReadTime != null && lastReadTime > 0;

            // Cases: no author and no read time hide the text; the first three rows combine the
            // author, a small spacer and a read-time line; later rows show only the author, or
            // hide the text if there is none.
            if (isAuthorNameEmpty && !isReadTimeEmpty) {
                holder.tvAuthorName.setVisibility(View.GONE);
            } else {
                holder.tvAuthorName.setVisibility(View.VISIBLE);
                if (position == 0 || position == 1 || position == 2) {
                    // Formatted before the read-time check, so it is also called when lastReadTime
                    // is null or zero; its text is used only when a positive time exists.
                    SpannableStringBuilder formattedTime = KitabHelperKt.formatBanglaDateTime(lastReadTime);
                    SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();

                    if (!isAuthorNameEmpty) {
                        spannableStringBuilder.append(authorName);
                        // Two newlines at 0.3 scale make a small gap between the author and the
                        // read-time line.
                        spannableStringBuilder.append(format("\n\n", 0.3f));
                    }

                    if (isReadTimeEmpty) {
                        // A fixed prefix drawn at 0.7 scale with the extra flag set, followed by
                        // the formatted time at the same scale.
                        spannableStringBuilder.append(format("\u23f0 \u09b8\u09b0\u09cd\u09ac\u09b6\u09c7\u09b7: ", 0.7f, null, null, true));
                        spannableStringBuilder.append(format(formattedTime.toString(), 0.7f));
                    }
                    holder.tvAuthorName.setText(spannableStringBuilder);
                } else {
                    if (!isAuthorNameEmpty) {
                        holder.tvAuthorName.setText(authorName);
                    } else {
                        holder.tvAuthorName.setVisibility(View.GONE);
                    }
                }
            }

            Log.d("BOOK_OFFLINE",kitab.getThumbnail());

            holder.tvAuthorName.setTextColor(getColorModel().getBackgroundTitleColorLightInt());
            setImageTintColor(holder.ivDownloaded, getColorModel().getBackgroundColorfulTitleColorInt());

            int bgColor = getColorModel().getBackgroundColorInt();
            boolean isLightTheme = getColorUtils().willBeLight(bgColor);

            // The box image is decoded again on every bind, and inverted when the background is
            // dark so it contrasts with it.
            Bitmap boxImage = BitmapFactory.decodeResource(getResources(), R.mipmap.ic_kitab_box);

            if (!isLightTheme) {
                boxImage = getImageUtils().changeBitmap(boxImage, ImageUtils.INVERT);
            }

            holder.ivKitabBox.setImageBitmap(boxImage);

            Log.d("BOOK_OFFLINE", kitab.getDownloadUrl() + ", " + kitab.getThumbnail());

            // A title is drawn in the bold accent color when its file exists and in the plain
            // title color when it does not.
            if (checkFileExists(kitab.getDownloadUrl())) {
                holder.tvKitabName.setTextColor(getColorModel().getBackgroundColorfulTitleColorBoldInt());
            } else {
                holder.tvKitabName.setTextColor(getColorModel().getBackgroundTitleColorInt());
            }

            setImage(holder, kitab);
        }

        @Override
        public int getItemCount() {
            // Reports the current size to afterProgressComplete every time the count is read, so
            // the empty or not-found state follows the list size.
            afterProgressComplete(binding, activity, books.size(), null);
            return books.size();
        }

        private void setImage(@NonNull KitabListFragmentOffline.PtrrvAdapter.ViewHolder holder, @NonNull Book kitab) {
            // Chooses the cover for a row: the thumbnail loaded through Glide when there is a URL,
            // otherwise the placeholder; each path also sets the blurred background.
            boolean darkTheme = isDarkTheme();
            Bitmap placeHolder = getPlaceholderBitmap(darkTheme);
            Drawable placeHolderDrawable = getPlaceholderDrawable(darkTheme);

            // Clears any load still bound to this recycled holder, so a late result for an earlier
            // book cannot land in this row.
            Glide.with(mContext).clear(holder.coverTarget);
            // Throws if the thumbnail is null; only an empty string takes the placeholder path.
            if (!kitab.getThumbnail().isEmpty()) {
                // The target is kept on the holder so the next bind can cancel it; placeholder and
                // error use the cached drawable for the theme.
                holder.coverTarget = Glide.with(mContext).asBitmap().load(kitab.getThumbnail()).apply(new RequestOptions()
                                .fitCenter()
                                .centerInside()
                                .placeholder(placeHolderDrawable)
                                .error(placeHolderDrawable))
                        .into(new CustomTarget<Bitmap>() {
                            @Override
                            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                                holder.ivKitab.setImageBitmap(resource);
                                setKitabImage(holder, resource);
                            }

                            @Override
                            public void onLoadCleared(@Nullable Drawable placeholder) {
                            }

                            @Override
                            public void onLoadFailed(@Nullable Drawable errorDrawable) {
                                super.onLoadFailed(errorDrawable);
                                // On failure the image and its blurred background both fall back
                                // to the cached placeholder bitmap.
                                holder.ivKitab.setImageBitmap(placeHolder);
                                setKitabImage(holder, placeHolder);
                            }
                        });
            } else {
                Glide.with(mContext).load(placeHolderDrawable).into(holder.ivKitab);
                setKitabImage(holder, placeHolder);
            }
        }

        /**
         * Scales the bitmap to 50 by 50, blurs it with fastblur and sets it as the image view's
         * background behind the cover; any exception is ignored and leaves the old background.
         */
        private void setKitabImage(KitabListFragmentOffline.PtrrvAdapter.ViewHolder holder, Bitmap bitmap) {
            try {
                holder.ivKitab.setBackground(new BitmapDrawable(activity.getResources(), fastblur(Bitmap.createScaledBitmap(bitmap, 50, 50, true))));
            } catch (Exception ignored) {
            }
        }

        /**
         * Holds the row views and the pending Glide target, and handles tap and long-press on the
         * card.
         */
        class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

            private final MaterialCardView cardView;
            private final ViewGroup kitabImageLayout;
            private final AppCompatImageView ivKitab;
            private final AppCompatImageView ivKitabBox;
            private final TextView tvKitabName;
            private final TextView tvAuthorName;
            private final AppCompatImageView ivDownloaded;
            /**
             * Not final, because each bind replaces it with the new Glide target.
             */
            private CustomTarget<Bitmap> coverTarget;

            public ViewHolder(View itemView) {
                super(itemView);
                cardView = itemView.findViewById(R.id.cardView);
                kitabImageLayout = itemView.findViewById(R.id.kitabImageLayout);
                ivKitab = itemView.findViewById(R.id.imgKitab);
                ivKitabBox = itemView.findViewById(R.id.imgKitabBox);
                tvKitabName = itemView.findViewById(R.id.tvKitabName);
                tvAuthorName = itemView.findViewById(R.id.tvAuthorName);
                ivDownloaded = itemView.findViewById(R.id.ivDownloaded);
                cardView.setOnClickListener(this);

                // Long press records the row, sets the shared link and book name, and offers
                // deletion only when the file exists; the confirmed delete reports to
                // bookDeleteHandler, which removes the row at this index.
                cardView.setOnLongClickListener(v -> {
                    CURRENT_DOWNLOAD_POSITION = getBindingAdapterPosition();
                    Book kitab = books.get(getBindingAdapterPosition());
                    String downloadUrl = kitab.getDownloadUrl();
                    Constants.LINK_SHARE = downloadUrl;
                    String fileNameFromDownloadUrl = FileNameUtilsKt.getFileNameFromDownloadUrl(downloadUrl);
                    if (fileNameFromDownloadUrl == null) fileNameFromDownloadUrl = downloadUrl;
                    Constants.OPENED_BOOK_NAME = fileNameFromDownloadUrl;

                    File fileDownloadLink = new File(Files.Dirs.STORAGE_DIRECTORY_BOOKS + fileNameFromDownloadUrl);
                    if (fileDownloadLink.exists()) {
                        // The delete callback reads Constants.OPENED_BOOK_NAME when it runs, so it
                        // deletes whatever file name that constant holds at that moment.
                        deleteKitabDialog(activity, kitab, () -> Utils.deleteOfflineBook(activity, Constants.OPENED_BOOK_NAME, bookDeleteHandler));
                    }
                    // Returning true consumes the long press so no click follows.
                    return true;
                });
            }

            @Override
            public void onClick(View view) {
                int id = view.getId();
                if (id == R.id.cardView) {
                    int position = getBindingAdapterPosition();
                    Constants.ANIMATION_CLICK_POSITION = position;
                    Utils.ITEM_CURRENT_POSITION = position;
                    CURRENT_DOWNLOAD_POSITION = position;

                    Book kitab = books.get(getBindingAdapterPosition());
                    // This shared click position is one-based, so the first row is stored as 1.
                    Constants.CLICK_ITEM_POSITION = getBindingAdapterPosition() + 1;

                    Log.i("BOOK_OFFLINE", "onClick: " + getBindingAdapterPosition() + ": " + kitab.getTitle());

                    CURRENT_DOWNLOAD_POSITION = getBindingAdapterPosition();

                    // Rows whose top is less than 250 px are scrolled into view before opening.
                    if (Utils.getTop(itemView) < 250) {
                        layoutManager.scrollToPosition(position);
                    }
                    offlineBookClick();
                }
            }

            /**
             * Posting defers the download check until the current event has finished; the runnable
             * reads CURRENT_DOWNLOAD_POSITION when it runs, not when it is posted.
             */
            private void offlineBookClick() {
                Log.e("BOOK_OFFLINE", " online but downloaded book ");
                if (!books.get(getBindingAdapterPosition()).getDownloadUrl().isEmpty()) {
                    recyclerView.post(() -> {
                        Log.e("BOOK_OFFLINE", "Click");
                        downloadBook(books.get(CURRENT_DOWNLOAD_POSITION));
                    });
                } else {
                    // A book with an empty download URL gets a fixed alert instead of a download
                    // attempt.
                    showAlert(activity, "", "\u09a6\u09c1\u0983\u0996\u09bf\u09a4, \u09ac\u0987\u099f\u09bf \u09aa\u09be\u0993\u09df\u09be \u09af\u09be\u09df\u09a8\u09bf");
                }
            }
        }
    }

    /**
     * Public entry for reloading; any exception during the reload is printed and swallowed, so the
     * caller is never interrupted.
     */
    public void refresh() {
        try {
            loadOfflineBooksAndRefresh();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public void onResume() {
        // Reloading on every resume picks up books downloaded or deleted while the fragment was
        // not visible.
        super.onResume();
        refresh();
    }
}
