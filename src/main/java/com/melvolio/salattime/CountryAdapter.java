package com.melvolio.salattime;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.melvolio.R;
import com.melvolio.model.Countries;
import com.utils.Utils;
import com.utils.callbacks.CountryCallbackListener;

import java.util.ArrayList;

/**
 * The Class CountryAdapter.
 *
 */
public class CountryAdapter extends RecyclerView.Adapter<CountryAdapter.MyViewHolder> {

    /**
     * The Class MyViewHolder.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {

        /** The txt country. */
        TextView txtCountry;

        /**
         * Instantiates a new my view holder.
         *
         * @param view the view
         */
        MyViewHolder(View view) {
            super(view);
            txtCountry = view.findViewById(R.id.txtCountryCity);

            view.setOnClickListener(v -> {
                Utils.hideKeyboard(activity);

                // The position is read at click time; a click while the item is unbound yields
                // NO_POSITION (-1) and is ignored.
                int position = getBindingAdapterPosition();
                if (position == RecyclerView.NO_POSITION) {
                    return;
                }
                Countries selectedCountry = countryList.get(position);

                String countryCode = selectedCountry.getCountryCode();

                if (countryCallbackListener != null) {
                    // Only the country code is passed on; the listener decides what follows.
                    countryCallbackListener.onComplete(countryCode);
                }
            });
        }
    }

    /** The text color. */
    private final int textColor;

    /** The country list. */
    private ArrayList<Countries> countryList;

    /** The activity. */
    private final Activity activity;

    /** The search text. */
    private String searchText;

    /** The country callback listener. */
    private final CountryCallbackListener countryCallbackListener;

    /**
     * Instantiates a new country adapter.
     *
     * @param activity the activity
     * @param countryList the country list
     * @param textColor the text color
     * @param countryCallbackListener the country callback listener
     */
    public CountryAdapter(Activity activity, ArrayList<Countries> countryList, int textColor, CountryCallbackListener countryCallbackListener) {
        this.activity = activity;
        this.countryList = countryList;
        this.textColor = textColor;
        this.searchText = "";
        this.countryCallbackListener = countryCallbackListener;
    }

    /**
     * Update.
     *
     * @param countryList the country list
     * @param searchText the search text
     */
    public void update(ArrayList<Countries> countryList, String searchText) {
        // Only the references change; the caller must call a notify method for the list to redraw.
        this.countryList = countryList;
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
        String countryString = countryList.get(position).getCountryName();
        Utils.setSearchText(holder.txtCountry, countryString, searchText);
        holder.txtCountry.setTextColor(textColor);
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
        return countryList.size();
    }
}
