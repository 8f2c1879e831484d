/*
 * Shows a two-column grid of other apps loaded from a bundled JSON asset, with a themed toolbar
 * and a tappable banner that opens a web page. onCreate runs in a fixed order: the toolbar and
 * title are found first, then the theme pass colours them and caches the background and text
 * colours, then the list is filled, then the adapter is attached. The inner adapter reads the
 * activity's appsAdvertisements list and colours directly, so it shows whatever that list holds at
 * bind time. Tapping an item offers to launch the app if it is installed, or shows its details
 * otherwise.
 */
package com.utils;

import android.content.Context;
import android.content.Intent;
import android.content.res.AssetManager;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lorsano.AppCompatActivityOrientation;
import com.melvolio.R;
import com.melvolio.core_module.ImageUtils;
import com.melvolio.core_module.KotlinHelperKt;
import com.melvolio.core_module.theme.ColorModel;
import com.melvolio.core_module.theme.ColorUtils;
import com.melvolio.core_module.theme.DrawableUtils;
import com.melvolio.core_module.theme.StatusNavigation;

import java.io.InputStream;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MoreApplicationActivity extends AppCompatActivityOrientation {
    MoreApplicationActivity activity;
    RelativeLayout visitLayout;
    TextView tv1, tv2;
    ImageView logo_company;
    /**
     * Filled by addToArrayList and read by the adapter for its count, binding and clicks. The
     * adapter holds no copy, so changing this list without notifying the adapter leaves the grid
     * out of step.
     */
    public ArrayList<AppsAdvertisement> appsAdvertisements = new ArrayList<>();
    private Toolbar toolbar;
    TextView tvTitle;
    private RelativeLayout root_layout;
    private DrawableUtils drawableUtils;
    private ImageUtils imageUtils;
    /**
     * Set by loadTheme from the colour model. Until it runs both are 0, which as an ARGB colour is
     * fully transparent.
     */
    private int backgroundColor, textColor;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.more_application);
        // Assigned before initActionBar and loadTheme because both pass activity on to helpers;
        // moving this later would hand them null.
        activity = this;
        initActionBar();
        // Must follow initActionBar, because loadTheme colours toolbar and tvTitle, which are only
        // looked up there; it also sets the backgroundColor used just below.
        loadTheme();

        visitLayout = findViewById(R.id.visitLayout);
        tv1 = findViewById(R.id.tv1);
        tv2 = findViewById(R.id.tv2);
        logo_company = findViewById(R.id.logo_company);

        root_layout = findViewById(R.id.root_layout);
        root_layout.setBackgroundColor(backgroundColor);
        tv1.setTextColor(getColorModel().getBackgroundTitleColorInt());
        tv2.setTextColor(getColorModel().getBackgroundTitleColorLightInt());

        // Tapping the banner sends an ACTION_VIEW intent for a fixed web address and leaves the
        // choice of handler to the system.
        visitLayout.setOnClickListener(view -> {
            Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://company.example/"));
            startActivity(browserIntent);
        });

        RecyclerView recyclerView = findViewById(R.id.more_app_recyclerview);
        recyclerView.setBackgroundColor(backgroundColor);

        // The list is filled before the adapter is created, so the first layout pass already sees
        // the full item count.
        addToArrayList();
        // Two spans per row; onBindViewHolder relies on this count when it treats odd positions as
        // the right column.
        recyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        MyRecyclerViewAdapter adapter = new MyRecyclerViewAdapter(MoreApplicationActivity.this);
        recyclerView.setAdapter(adapter);
        recyclerView.setNestedScrollingEnabled(false);
    }

    private void initActionBar() {
        toolbar = findViewById(R.id.app_bar);
        setSupportActionBar(toolbar);

        final ActionBar ab = getSupportActionBar();
        if (ab != null) {
            ab.setDisplayShowTitleEnabled(false);
            ab.setDisplayShowHomeEnabled(true);
            ab.setDisplayHomeAsUpEnabled(true);

            // The up arrow is built from the current colour model; when the helper returns null,
            // the platform's default indicator stays.
            final Drawable upArrow = getDrawableUtils().getToolbarLeftArrow(activity, getColorModel());

            if (upArrow != null) {
                ab.setHomeAsUpIndicator(upArrow);
            }
        }

        tvTitle = findViewById(R.id.tvTitle);
        tvTitle.setText("অন্যান্য অ্যাপস");
    }

    /**
     * Created on first use and reused afterwards.
     */
    private DrawableUtils getDrawableUtils() {
        if (drawableUtils == null) {
            drawableUtils = new DrawableUtils();
        }

        return drawableUtils;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The toolbar's home/up button is handled as a back press; all other items go to the
        // superclass.
        if (id == android.R.id.home) {
            onBackPressed();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    private void addToArrayList() {
        // Clearing first keeps a repeated call from appending a second copy of every entry.
        if (appsAdvertisements != null && !appsAdvertisements.isEmpty()) {
            appsAdvertisements.clear();
        }

        // Reads the bundled JSON text from assets via Utils.loadFromAsset and logs it before
        // parsing.
        String json = Utils.loadFromAsset(activity, "json_files/more_apps_bangla.json");
        Log.d("DREG", json);
        // The asset must be a JSON array of objects, each with the string fields id, title,
        // package, icon and descrition. getString throws on a missing key, which ends the loop: if
        // the fourth object lacks icon, the first three stay in the list, the rest are dropped,
        // and only a stack trace is logged.
        try {
            JSONArray jsonArray = new JSONArray(json);
            for (int i = 0; i < jsonArray.length(); i++) {
                AppsAdvertisement advertisement;
                JSONObject data = jsonArray.getJSONObject(i);
                String id = data.getString("id");
                String title = data.getString("title");
                String packageName = data.getString("package");
                String icon = data.getString("icon");
                String description = data.getString("descrition");

                advertisement = new AppsAdvertisement(id, title, packageName, icon, description);
                appsAdvertisements.add(advertisement);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Binds appsAdvertisements to grid cells. It keeps only an inflater and reads the outer list,
     * colours and activity on every call.
     */
    public class MyRecyclerViewAdapter extends RecyclerView.Adapter<MyRecyclerViewAdapter.ViewHolder> {
        private LayoutInflater mInflater;

        MyRecyclerViewAdapter(Context context) {
            this.mInflater = LayoutInflater.from(context);
        }

        // inflates the row layout from xml when needed
        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = mInflater.inflate(R.layout.single_apps, parent, false);
            return new ViewHolder(view);
        }

        // binds the title, icon and click action of each item
        @Override
        public void onBindViewHolder(final ViewHolder holder, final int position) {
            holder.tvMoreAppsTitle.setText(appsAdvertisements.get(position).getTitle());
            holder.tvMoreAppsTitle.setTextColor(textColor);

            try {
                // Icons live in assets under more_apps_images, named by the icon field plus .png,
                // so an icon value of abc loads more_apps_images/abc.png. A missing or unreadable
                // file is logged, and the image view is left as it was.
                String iconName = appsAdvertisements.get(position).getIcon() + ".png";
                AssetManager manager = getAssets();
                InputStream inStream = manager.open("more_apps_images/" + iconName);
                Drawable d = Drawable.createFromStream(inStream, null);
                holder.ivMoreAppsIcon.setBackground(d);
            } catch (Exception exception) {
                exception.printStackTrace();
            }

            // With two columns, odd positions sit in the right column, so their right-hand divider
            // is hidden: position 3 hides it, position 4 shows it.
            if (position % 2 == 1) {
                holder.viewRight.setVisibility(View.GONE);
            } else {
                holder.viewRight.setVisibility(View.VISIBLE);
            }

            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The position captured at bind time selects the item from the shared list.
                    String packageName = appsAdvertisements.get(position).getPackageName();
                    if (Utils.isAppInstalledAndAvailable(activity, packageName)) {
                        // The launch dialog is given only the package name; the description is
                        // placed in the shared static Constants.DETAILS beforehand.
                        Constants.DETAILS = appsAdvertisements.get(position).getDescription();
                        MoreApps.dialogLaunchAnotherApp(activity, packageName);
                    } else {
                        // Apps that are not installed get the details dialog, which receives the
                        // whole entry.
                        MoreApps.dialogShowAppDetails(activity, appsAdvertisements.get(position));
                    }
                }
            });
        }

        // total number of items
        @Override
        public int getItemCount() {
            return appsAdvertisements.size();
        }

        // stores and recycles views as they are scrolled off screen
        class ViewHolder extends RecyclerView.ViewHolder {
            TextView tvMoreAppsTitle;
            ImageView ivMoreAppsIcon;
            View viewRight;

            ViewHolder(View itemView) {
                super(itemView);
                tvMoreAppsTitle = itemView.findViewById(R.id.tvMoreAppsTitle);
                ivMoreAppsIcon = itemView.findViewById(R.id.ivMoreAppsIcon);
                viewRight = itemView.findViewById(R.id.viewRight);
            }
        }
    }

    /**
     * Lazily created and cached, like getDrawableUtils.
     */
    private ColorUtils getColorUtils() {
        if (colorUtils == null) {
            colorUtils = new ColorUtils();
        }

        return colorUtils;
    }

    private ColorUtils colorUtils;

    /**
     * Built on the first call through ColorUtils and cached, so every colour read in this activity
     * comes from one model instance.
     */
    private ColorModel getColorModel() {
        if (colorModel == null) {
            colorModel = getColorUtils().initColorModel(this);
        }

        return colorModel;
    }

    private ColorModel colorModel;

    private void loadTheme() {
        StatusNavigation statusNavigation = new StatusNavigation(this);
        statusNavigation.setStatusNavigationColor(null, null);
        KotlinHelperKt.fixContentOverlappingIssue(activity, getColorModel(), getColorUtils());

        // Cached in fields so that onCreate and the adapter can use them without querying the
        // model again.
        backgroundColor = getColorModel().getBackgroundColorInt();
        textColor = getColorModel().getBackgroundTitleColorBoldInt();

        int toolbarColorInt = getColorModel().getToolbarColorInt();
        int toolbarTitleColorInt = getColorModel().getToolbarTitleColorInt();

        // Needs toolbar and tvTitle already assigned by initActionBar.
        toolbar.setBackgroundColor(toolbarColorInt);
        tvTitle.setTextColor(toolbarTitleColorInt);
    }
}
