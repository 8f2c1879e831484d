package com.melvolio.salattime;

import android.app.Activity;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.melvolio.R;
import com.melvolio.core_module.localization.Constants;
import com.melvolio.databases.prayer_time.PrayerTimeDbAccessor;
import com.melvolio.model.Cities;
import com.melvolio.model.PrayerValues;
import com.melvolio.salattime.adjustment.AdjustmentHelperKt;
import com.utils.Utils;
import com.utils.callbacks.CityCallbackListener;
import com.widget.WidgetService;

import java.util.ArrayList;

/**
 * The Class CityAdapter.
 *
 */
@SuppressWarnings("deprecation")
public class CityAdapter extends RecyclerView.Adapter<CityAdapter.MyViewHolder> {
    /**
     * The Class MyViewHolder.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {
        /** The txt city. */
        private final TextView txtCity;

        /**
         * Instantiates a new my view holder.
         *
         * @param view the view
         */
        MyViewHolder(View view) {
            super(view);
            txtCity = view.findViewById(R.id.txtCountryCity);
            view.setOnClickListener(v -> {
                Utils.hideKeyboard(activity);

                // The position is read at click time, so it follows the current list; a click
                // while the item is unbound yields NO_POSITION (-1) and is ignored.
                int position = getBindingAdapterPosition();
                if (position == RecyclerView.NO_POSITION) {
                    return;
                }
                Cities selectedCity = cityList.get(position);
                // cityId is stored on the adapter because openUpazillaDialog reads it after this
                // handler picks the branch.
                cityId = String.valueOf(selectedCity.getId());
                Log.d(LOG_TAG, cityId);

                PrayerValues prayerValues = getPrayerTimeDbAccessor().getAllPrayerValues(selectedCity);

                // A city with no prayer values in the database is ignored silently.
                if (prayerValues != null) {
                    String countryCode = prayerValues.getCountryCode();

                    // Only when the app language is "bn" and the city is in "bd" does the user
                    // pick an upazila first; otherwise the city is saved at once.
                    if (willOpenUpazillaDialog(countryCode)) {
                        openUpazillaDialog(prayerValues, countryCode);
                    } else {
                        offlineTimeZone(prayerValues);
                    }
                }
            });
        }
    }

    /** The text color. */
    private final int textColor;

    /** The city list. */
    private ArrayList<Cities> cityList;

    /** The activity. */
    private final Activity activity;

    /** The search text. */
    private String searchText;

    /** The city callback listener. */
    private final CityCallbackListener cityCallbackListener;

    /** The city id. */
    private String cityId;

    /** The Constant LOG_TAG. */
    private final String LOG_TAG = "TREMG";

    /** The prayer time db accessor. */
    private PrayerTimeDbAccessor prayerTimeDbAccessor = null;

    /**
     * Instantiates a new city adapter.
     *
     * @param activity the activity
     * @param cityList the city list
     * @param textColor the text color
     * @param cityCallbackListener the city callback listener
     */
    public CityAdapter(Activity activity, ArrayList<Cities> cityList, int textColor, CityCallbackListener cityCallbackListener) {
        this.activity = activity;
        this.cityList = cityList;
        this.textColor = textColor;
        this.searchText = "";
        this.cityCallbackListener = cityCallbackListener;
    }

    /**
     * Update.
     *
     * @param formattedCityList the formatted city list
     * @param searchText the search text
     */
    public void update(ArrayList<Cities> formattedCityList, String searchText) {
        // Only the references change; the caller must call a notify method for the list to redraw.
        this.cityList = formattedCityList;
        this.searchText = searchText;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item, parent, false);

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        String cityString = cityList.get(position).getPlaceName();
        Utils.setSearchText(holder.txtCity, cityString, searchText);
        holder.txtCity.setTextColor(textColor);

        // Set on every bind because recycled holders may have been changed elsewhere.
        holder.txtCity.setMaxLines(2);
    }

    /**
     * Gets the item id.
     *
     * @param position the position
     * @return the item id
     */
    @Override
    public long getItemId(int position) {
        // Ids are positions, so they are not stable across update calls.
        return position;
    }

    /**
     * Getcount of total row.
     *
     * @return count
     */
    @Override
    public int getItemCount() {
        return cityList.size();
    }

    /**
     * Will open upazilla dialog.
     *
     * @param countryCode the country code
     * @return true, if successful
     */
    private boolean willOpenUpazillaDialog(String countryCode) {
        // countryCode must be non-null or equalsIgnoreCase throws.
        return Constants.LANGUAGE_CODE.equalsIgnoreCase("bn") && countryCode.equalsIgnoreCase("bd");
    }

    /**
     * Open upazilla dialog.
     *
     * @param prayerValues the prayer values
     * @param countryCode the country code
     */
    private void openUpazillaDialog(PrayerValues prayerValues, String countryCode) {
        Utils.hideKeyboard(activity);
        if (cityCallbackListener != null) {
            cityCallbackListener.onOpenUpazillaDialog(countryCode, cityId, prayerValues.getPlaceName());
        }
    }

    /**
     * Offline time zone.
     *
     * @param prayerValues the prayer values
     */
    private void offlineTimeZone(final PrayerValues prayerValues) {
        setTimesElement(prayerValues, prayerValues.getTimeZoneStr());
    }

    /**
     * Sets the times element.
     *
     * @param prayerValues the prayer values
     * @param timeZoneStr the time zone str
     */
    private void setTimesElement(PrayerValues prayerValues, String timeZoneStr) {
        // Cached weather data is cleared only when the place name differs from the stored one, so
        // reselecting the same city keeps it.
        if (!Utils.getString(activity, "city_name").equals(prayerValues.getPlaceName())) {
            Utils.putString(activity, com.utils.Constants.KEY_WEATHER_DATA, "");
            Utils.putString(activity, com.utils.Constants.KEY_WEATHER_CALENDAR_UPDATE_TIME, "");
        }

        // These keys are written before the adjustment, callback and widget restart below, so each
        // of those reads the new location.
        Utils.putString(activity, "city_name", prayerValues.getPlaceName());
        Utils.putString(activity, "country_code", prayerValues.getCountryCode());
        // Coordinates are narrowed from double to float for storage, losing precision beyond about
        // seven significant digits.
        Utils.putFloat(activity, "lat", (float) prayerValues.getLatitude());
        Utils.putFloat(activity, "lng", (float) prayerValues.getLongitude());
        Utils.putString(activity, "timezone", timeZoneStr);
        Utils.putString(activity, "calc_method", prayerValues.getCalculation());

        AdjustmentHelperKt.setPrayerAdjustmentFromDatabase(
                activity,
                prayerValues
        );

        if (cityCallbackListener != null) {
            cityCallbackListener.onCitySelected();
        }

        // The widget service is restarted last so it picks up every stored value above.
        WidgetService.start(activity);
    }

    /**
     * Gets the prayer time db accessor.
     *
     * @return the prayer time db accessor
     */
    private PrayerTimeDbAccessor getPrayerTimeDbAccessor() {
        // The accessor is created lazily on first click and then reused for the adapter's
        // lifetime.
        if (prayerTimeDbAccessor == null) {
            prayerTimeDbAccessor = new PrayerTimeDbAccessor(activity);
        }

        return prayerTimeDbAccessor;
    }
}
