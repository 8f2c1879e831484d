/*
 * Shows one list of prayer info rows loaded from the prayer time database, rendering either the
 * "wakt" or the "fajayel" column. After layout it scrolls to the row whose id matches the
 * "scrolls_to" extra in the host activity's intent. The column name also goes into the arguments
 * bundle, so a page re-created by the system can recover it; the colour model is either passed in
 * or rebuilt from the activity. The database accessor is created on first use.
 */
package com.melvolio.namajinfo;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.melvolio.R;
import com.melvolio.core_module.theme.ColorModel;
import com.melvolio.core_module.theme.ColorUtils;
import com.melvolio.databases.prayer_time.PrayerTimeDbAccessor;
import com.melvolio.model.NamajInfo;
import com.dorrovia.utils.LinearLayoutManagerWithSmoothScroller;

import java.util.ArrayList;

public class NamajInfoFragment extends Fragment {

    /**
     * scrollsTo is the row id from the intent, 0 when absent; scrollsToPosition is the list index
     * to scroll to and stays 0 when no row qualifies.
     */
    private int scrollsTo = 0;
    private int scrollsToPosition = 0;

    private PrayerTimeDbAccessor prayerTimeDbAccessor = null;

    private String columnName;
    private ColorModel colorModel;

    /**
     * The system re-creates the page through this constructor; onCreateView then takes the column
     * from the arguments and the colours from the theme, as the activity does.
     */
    public NamajInfoFragment() {
    }

    /**
     * The column is kept in a field and also written to the arguments, because the arguments
     * survive re-creation and the fields do not.
     */
    public NamajInfoFragment(String columnName,ColorModel colorModel) {
        this.columnName  = columnName;
        this.colorModel = colorModel;
        Bundle arguments = new Bundle();
        arguments.putString("column_name", columnName);
        setArguments(arguments);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_namaj_info, container, false);
        // A null colorModel means the page came through the empty constructor, so both the column
        // and the colours are restored here.
        if (colorModel == null) {
            columnName = requireArguments().getString("column_name");
            colorModel = new ColorUtils().initColorModel(requireActivity());
        }

        Activity activity = getActivity();
        if (activity != null) {

            Intent intent = activity.getIntent();
            Bundle extras = intent.getExtras();

            if (extras != null) {
                if (extras.containsKey("scrolls_to")) {
                    scrollsTo = extras.getInt("scrolls_to");
                }
            }
        }

        RecyclerView recyclerView = view.findViewById(R.id.recyclerView);
        ArrayList<NamajInfo> namajInfosArrayList = getPrayerTimeDbAccessor().getAllNamajInfos();

        recyclerView.setLayoutManager(new LinearLayoutManagerWithSmoothScroller(getContext()));
        NamajInfoRecyclerAdapter adapter = new NamajInfoRecyclerAdapter(getActivity(),namajInfosArrayList,columnName,colorModel);
        recyclerView.setAdapter(adapter);

        Log.d("NAMAJ_INFO","scrollsTo: " + scrollsTo);
        Log.d("NAMAJ_INFO","column_name: " + columnName);

        for (int i = 0; i < namajInfosArrayList.size(); i++){

            NamajInfo namajInfo = namajInfosArrayList.get(i);
            // Ids are stored as strings and parsed on each pass; an id that is not numeric throws
            // NumberFormatException.
            int id = Integer.parseInt(namajInfo.getId());

            // On the wakt page any matching row is chosen; on the other page only a row with
            // non-empty fajayel text, because rows without it render with hidden text. For
            // example, scrolls_to 3 found at index 2 gives position 2 on the wakt page, but stays
            // 0 on the fajayel page when that row's fajayel is empty.
            if (scrollsTo == id){

                if (columnName.equalsIgnoreCase("wakt")){
                    scrollsToPosition = i;
                }else {
                    if (!TextUtils.isEmpty(namajInfo.getFajayel())){
                        scrollsToPosition = i;
                    }
                }

                Log.d("DREGG","scrollsTo: " + scrollsTo + "  scrollsToPosition: " + scrollsToPosition + "  id: " + id);
            }

        }

        // Posting defers the scroll until the RecyclerView has been laid out and has items to
        // scroll through.
        recyclerView.post(() -> recyclerView.smoothScrollToPosition(scrollsToPosition));

        return view;
    }

    private PrayerTimeDbAccessor getPrayerTimeDbAccessor() {
        if (this.prayerTimeDbAccessor == null) {
            this.prayerTimeDbAccessor = new PrayerTimeDbAccessor(requireContext());
        }
        return prayerTimeDbAccessor;
    }
}
