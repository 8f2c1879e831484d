/*
 * Shows the tasbih list as a scrollable picker and returns the user's choice through shared
 * preferences. onCreate calls initializeUI, which loads the list and builds the adapter. It then
 * scrolls to the entry whose id matches the "pos" extra. Tapping a row writes that entry's id
 * under "dua_id" in the default shared preferences, sets RESULT_OK and finishes, with no data put
 * on the result intent. The adapter reads the activity's tasbihList field on every call, so
 * whatever list that field points to is what the view shows.
 */
package com.melvolio.tasbih;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.preference.PreferenceManager;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.melvolio.R;
import com.melvolio.core_module.localization.Constants;
import com.melvolio.tasbih.model.Tasbih;
import com.melvolio.tasbih.utils.Utils;
import com.dorrovia.utils.swipe_fragment.SwipeBackAppCompatActivity;

import java.util.ArrayList;

public class TasbihListActivity extends SwipeBackAppCompatActivity {
    private Activity activity;
    private ListView customTasbihListView;
    private AppCompatTextView tvTitle;
    private ArrayList<Tasbih> tasbihList;
    private CustomDuaListAdapter customDuaListAdapter;

    /**
     * Holds no list of its own: getCount, getItem and getView all read the enclosing activity's
     * tasbihList, so reassigning that field changes what the next redraw shows.
     */
    public class CustomDuaListAdapter extends BaseAdapter {
        private LayoutInflater inflater;

        CustomDuaListAdapter() {
            inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
        }

        @Override
        public int getCount() {
            return tasbihList.size();
        }

        @Override
        public Object getItem(int position) {
            return tasbihList.get(position);
        }

        @Override
        public long getItemId(int position) {
            // The row id is just the position and has no link to the tasbih's own id.
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            ViewHolder holder;

            // Child views are looked up only when a fresh row is inflated; recycled rows take the
            // cached holder from their tag.
            if (convertView == null) {
                convertView = inflater.inflate(R.layout.list_row_button, null);
                holder = new ViewHolder();
                holder.tasbihDua = convertView.findViewById(R.id.textView1);
                holder.tasbihDuaMeaning = convertView.findViewById(R.id.textView2);
                holder.updateButton = convertView.findViewById(R.id.update_icon);
                holder.deleteButton = convertView.findViewById(R.id.delete_icon);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            holder.tasbihDua.setText(tasbihList.get(position).getDua());
            String duaMeaning = tasbihList.get(position).getDuaMeaning();
            // A null or empty meaning shows a dashed placeholder, so the second line never renders
            // blank.
            holder.tasbihDuaMeaning.setText(TextUtils.isEmpty(duaMeaning) ? "----------" : duaMeaning);
            Log.d("MYTAG" + position, "\"" + tasbihList.get(position).getDua() + "\"");
            holder.tasbihDua.setTypeface(Utils.getArabicTypeface(activity));
            // The shared row layout carries edit and delete icons, which this picker hides on
            // every bind.
            holder.updateButton.setVisibility(View.GONE);
            holder.deleteButton.setVisibility(View.GONE);
            return convertView;
        }

        private class ViewHolder {
            TextView tasbihDua;
            TextView tasbihDuaMeaning;
            ImageView updateButton;
            ImageView deleteButton;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.tasbih_list_layout);
        activity = this;
        Utils.setStatusBarHeight(this, findViewById(R.id.status_bar));
        Utils.setNavBarHeight(activity, findViewById(R.id.nav_bar));
        com.utils.Utils.transparentStatusAndNavigation(this);
        initializeUI();
        customTasbihListView.setAdapter(customDuaListAdapter);

        // "pos" carries a tasbih id, not a list index, and falls back to 0 when absent.
        Bundle bundle = getIntent().getExtras();
        int pos = 0;
        if (bundle != null) {
            if (bundle.containsKey("pos")) {
                pos = bundle.getInt("pos");
            }
        }
        // A linear search turns the id into a list index and stays at 0 if nothing matches. For
        // example, ids [0, 1, 2, 7] with pos 7 give position 3.
        int position = 0;
        for (int i = 0; i < tasbihList.size(); i++) {
            if (tasbihList.get(i).getDuaId() == pos) {
                position = i;
                break;
            }
        }
        customTasbihListView.setSelection(position);
        // The tapped row's index maps to its tasbih id, which is the only thing saved before the
        // screen closes.
        customTasbihListView.setOnItemClickListener((parent, view, position1, id) -> {
            SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(activity).edit();
            editor.putInt("dua_id", tasbihList.get(position1).getDuaId());
            editor.apply();
            setResult(Activity.RESULT_OK);
            finish();
        });

        com.utils.Utils.showBannerAd(activity);
    }

    @Override
    protected void onResume() {
        super.onResume();

        FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(activity);
        mFirebaseAnalytics.setCurrentScreen(activity, "Tasbih", null);
    }

    public void initializeUI() {
        tvTitle = findViewById(R.id.add_custom_tasbih_text);
        tvTitle.setText(Constants.localizedString.getTasbih());


        // The empty list exists before the adapter is built so that getCount has something to
        // read; setCustomTasbihDuas then points the field at the loaded list.
        tasbihList = new ArrayList<>();
        customTasbihListView = findViewById(R.id.listView);
        customDuaListAdapter = new CustomDuaListAdapter();
        setCustomTasbihDuas();
    }

    public void setCustomTasbihDuas() {
        // The clear empties the old list object, after which the field is repointed to the list
        // from getTasbihList and then to the list returned by setLocalizedMeaning.
        tasbihList.clear();

        tasbihList = Utils.getTasbihList(activity);
        tasbihList = Utils.setLocalizedMeaning(this, tasbihList);

        // The adapter reads the field afresh, so this redraw picks up the newly assigned list.
        customDuaListAdapter.notifyDataSetChanged();
    }


}
