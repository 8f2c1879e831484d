package com.melvolio.salattime;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.melvolio.R;
import com.melvolio.databases.prayer_time.PrayerTimeDbAccessor;
import com.melvolio.model.Cities;
import com.melvolio.model.PrayerValues;
import com.melvolio.salattime.adjustment.AdjustmentHelperKt;
import com.utils.Constants;
import com.utils.Utils;
import com.utils.callbacks.UpazillaCallbackListener;
import com.widget.WidgetService;

import java.util.ArrayList;

/**
 * The Class UpazilaAdapter.
 *
 */
@SuppressWarnings("deprecation")
public class UpazilaAdapter extends RecyclerView.Adapter<UpazilaAdapter.MyViewHolder> {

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
                // The cast requires the context passed in to be an Activity.
                Utils.hideKeyboard((Activity) context);
                // A click while the item is unbound yields NO_POSITION (-1) and is ignored.
                if (getAdapterPosition() == RecyclerView.NO_POSITION) {
                    return;
                }
                Log.d(LOG_TAG, String.valueOf(cityList.get(getAdapterPosition()).getId()));

                // getAdapterPosition is read twice; both reads see the same list because the
                // handler runs on one thread.
                PrayerValues prayerValues = getPrayerTimeDbAccessor().getAllPrayerValues(cityList.get(getAdapterPosition()));

                if (prayerValues != null) {
                    setTimesElement(prayerValues);
                }
            });
        }
    }

    /** The text color. */
    private final int textColor;

    /** The city list. */
    private ArrayList<Cities> cityList;

    /** The context. */
    private final Context context;

    /** The search text. */
    private final String searchText;

    /** The upazilla callback listener. */
    private final UpazillaCallbackListener upazillaCallbackListener;

    /** The Constant LOG_TAG. */
    private final String LOG_TAG = "TREMG";

    /** The prayer time db accessor. */
    private PrayerTimeDbAccessor prayerTimeDbAccessor = null;

    /**
     * Instantiates a new upazila adapter.
     *
     * @param context the context
     * @param cityList the city list
     * @param textColor the text color
     * @param upazillaCallbackListener the upazilla callback listener
     */
    public UpazilaAdapter(Context context, ArrayList<Cities> cityList, int textColor, UpazillaCallbackListener upazillaCallbackListener) {
        this.context = context;
        this.cityList = cityList;
        // searchText is fixed empty, so setSearchText never has text to match here.
        this.searchText = "";
        this.textColor = textColor;
        this.upazillaCallbackListener = upazillaCallbackListener;
    }

    /**
     * Update.
     *
     * @param cityList the city list
     */
    public void update(ArrayList<Cities> cityList) {
        this.cityList = cityList;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item, parent, false);

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, final int position) {
        String cityString = cityList.get(position).getPlaceName();
        Utils.setSearchText(holder.txtCity, cityString, searchText);

        holder.txtCity.setTextColor(textColor);
    }

    /**
     * Sets the times element.
     *
     * @param prayerValues the prayer values
     */
    private void setTimesElement(PrayerValues prayerValues) {
        if (!Utils.getString(context, "city_name").equals(prayerValues.getPlaceName())) {
            Utils.putString(context, Constants.KEY_WEATHER_DATA, "");
            Utils.putString(context, Constants.KEY_WEATHER_CALENDAR_UPDATE_TIME, "");
        }

        Utils.putString(context, "city_name", prayerValues.getPlaceName());
        Utils.putString(context, "country_code", prayerValues.getCountryCode());
        Utils.putFloat(context, "lat", (float) prayerValues.getLatitude());
        Utils.putFloat(context, "lng", (float) prayerValues.getLongitude());
        // The time zone is always stored as Asia/Dhaka, since every entry here is an upazila in
        // Bangladesh rather than taking the value from the database.
        Utils.putString(context, "timezone", "Asia/Dhaka");
        Utils.putString(context, "calc_method", prayerValues.getCalculation());

        if (upazillaCallbackListener != null) {
            // district_name is written only when the listener invokes this callback, which may
            // happen after the steps below.
            upazillaCallbackListener.onDialogCityName(name -> {
                Log.d("MANUAL_LOCATION", "dialogCityName: " + name);
                Utils.putString(context, "district_name", name);
            });
        }

        Log.d("MANUAL_LOCATION", "dialogCityName: nicher line");

        AdjustmentHelperKt.setPrayerAdjustmentFromDatabase(context, prayerValues);

        // The cast requires the context to be an Activity.
        Activity activity = (Activity) context;

        Log.d("MANUAL_LOCATION", "onUpazillaSelected");
        if (upazillaCallbackListener != null) {
            upazillaCallbackListener.onUpazillaSelected();
        }

        // The widget service is restarted last so it picks up every stored value above.
        WidgetService.start(activity);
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
     * Gets the prayer time db accessor.
     *
     * @return the prayer time db accessor
     */
    private PrayerTimeDbAccessor getPrayerTimeDbAccessor() {
        if (prayerTimeDbAccessor == null) {
            prayerTimeDbAccessor = new PrayerTimeDbAccessor(context);
        }

        return prayerTimeDbAccessor;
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
}
