/*
 * Lets the user set a vibration count and an on/off flag for each tasbih, kept in the private
 * preference file named by myVibrationPREFERENCES. onCreate loads the built-in tasbih models and
 * the saved tasbih list. getListData merges them into dua_list rows that carry the stored values,
 * defaulting to a count of 33 and on. The list then scrolls to the row whose id matches the "pos"
 * extra. Tapping a row opens a numeric dialog that validates and saves the count, and tapping the
 * checkbox flips and saves the flag. Both write under a key prefix plus the row's id, and a count
 * change also records the current time.
 */
package com.melvolio.tasbih;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.text.method.DigitsKeyListener;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatCheckBox;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.melvolio.R;
import com.melvolio.tasbih.model.Tasbih;
import com.melvolio.tasbih.model.TasbihVibration;
import com.melvolio.tasbih.utils.TasbihModel;
import com.utils.Utils;
import com.dorrovia.utils.swipe_fragment.SwipeBackAppCompatActivity;

import java.util.ArrayList;
import java.util.Objects;

import static com.melvolio.tasbih.utils.TasbihHelperKt.getTasbihModelList;

public class VibrationActivity extends SwipeBackAppCompatActivity {

    ListView listView;

    /**
     * Caches a row's three child views in the row's tag so getView skips findViewById on recycled
     * rows.
     */
    public class ViewHolder {
        TextView tvDua;
        TextView tvDuaCount;
        AppCompatCheckBox cbVibration;
    }

    /**
     * One builder is shared by every dialog; showDialogbox resets its message, view and buttons
     * each time before showing.
     */
    AlertDialog.Builder alert;

    CustomListAdapter list_adapter;

    ArrayList<TasbihVibration> dua_list = new ArrayList<>();
    /**
     * These are key prefixes; the row id is appended, so the count for id 5 is stored under
     * "VIBRATION_COUNT_FOR_DOAS5".
     */
    public static final String VIBRATION_COUNT_FOR_DOA = "VIBRATION_COUNT_FOR_DOAS";
    public static final String VIBRATION_ONOFF_BUTTON_STATE_FOR_DOA = "VIBRATION_ONOFF_BUTTON_STATE_FOR_DOAS";
    private Activity activity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.vibration_layout);
        activity = this;
        Utils.transparentStatusAndNavigation(this);
        com.melvolio.tasbih.utils.Utils.setStatusBarHeight(activity, findViewById(R.id.status_bar));
        com.melvolio.tasbih.utils.Utils.setNavBarHeight(activity, findViewById(R.id.nav_bar));

        alert = new AlertDialog.Builder(this, R.style.PauseDialog);

        listView =  findViewById(R.id.doaListForVibration);
        dua_list = new ArrayList<>();
        list_adapter = new CustomListAdapter(this);

        listView.setAdapter(list_adapter);
        // vibrationPrefs and tasbihModels must be set before getListData runs, because it reads
        // both.
        vibrationPrefs = getSharedPreferences(myVibrationPREFERENCES, MODE_PRIVATE);

        tasbihModels = getTasbihModelList(this);
        getListData();
        Bundle bundle = getIntent().getExtras();
        int pos = 0;
        if (bundle != null) {
            if (bundle.containsKey("pos")) {
                pos = bundle.getInt("pos");
            }
        }
        // Same id-to-index search as the picker screen: the first row with a matching id wins,
        // otherwise the list starts at row 0.
        int position = 0;
        for (int i = 0; i < dua_list.size(); i++) {
            if(dua_list.get(i).getDuaId() == pos) {
                position = i;
                break;
            }
        }
        listView.setSelection(position);

        Utils.showBannerAd(activity);
    }

    @Override
    protected void onResume() {
        super.onResume();

        FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(activity);
        mFirebaseAnalytics.setCurrentScreen(activity, "Tasbih", null);
    }

    SharedPreferences vibrationPrefs;
    /**
     * The name of the preference file itself, distinct from the per-row key prefixes above.
     */
    public static final String myVibrationPREFERENCES = "VIBRATION_COUNT_FOR_DOA";
    private ArrayList<TasbihModel> tasbihModels;

    /**
     * Builds one row per saved tasbih and appends it to dua_list without clearing, so it relies on
     * dua_list having just been reset in onCreate.
     */
    private void getListData() {
        ArrayList<Tasbih> tasbihList = com.melvolio.tasbih.utils.Utils.getTasbihList(this);
        for(int i = 0; i < tasbihList.size(); i++) {
            int id = tasbihList.get(i).getDuaId();
            String duaName = tasbihList.get(i).getDua();
            // built-in tasbihs are keyed by their index and use the model's text
            if(i < tasbihModels.size()) {
                id = i;
                duaName = tasbihModels.get(i).getDua();
            }

            Log.d("DDRREEGG", "id: " + id + ", dua: " + duaName);

            TasbihVibration tasbihVibration = new TasbihVibration();
            tasbihVibration.setDuaId(id);
            tasbihVibration.setDuaName(duaName);
            // A missing stored count defaults to 33; the value goes through getLocalizedNumber and
            // is parsed back into an int for the row.
            String count = Utils.getLocalizedNumber(vibrationPrefs.getInt(VIBRATION_COUNT_FOR_DOA + id, 33));
            tasbihVibration.setDuaCountForVibration(Integer.parseInt(count));
            // A missing on/off flag defaults to true, so vibration starts enabled for every
            // tasbih.
            tasbihVibration.setDuaVibrationState(vibrationPrefs.getBoolean(VIBRATION_ONOFF_BUTTON_STATE_FOR_DOA + id, true));
            dua_list.add(tasbihVibration);
        }

        list_adapter.notifyDataSetChanged();
    }






        /**
         * position is the dua_list index and duaCount is the count shown when the row was bound,
         * used to prefill the field.
         */
        private void showDialogbox(final Integer position, int duaCount) {

        final EditText edittext = new EditText(getApplicationContext());
        edittext.setText(String.valueOf(duaCount));
        edittext.setTextColor(0xFF555555);

        edittext.setHintTextColor(0xFF999999);

        // set filter and type of device and input keyboard length and type
        edittext.setFilters(new InputFilter[]{new InputFilter.LengthFilter(4), DigitsKeyListener.getInstance()});
        // The length filter caps input at 4 digits, and the digit listener rejects any other
        // character.
        edittext.setKeyListener(DigitsKeyListener.getInstance());
        // The raw number type brings up a numeric keyboard without replacing the digit key
        // listener set above.
        edittext.setRawInputType(InputType.TYPE_CLASS_NUMBER);
        alert.setMessage("Enter Vibration time for this Tasbih");
        alert.setView(edittext);
        alert.setPositiveButton("Ok",

                (dialog, whichButton) -> {
                    // Empty, over 9999 or zero input only shows a toast and saves nothing; the
                    // dialog still closes, as the positive button dismisses by default.
                    if (TextUtils.isEmpty(edittext.getText().toString())) {

                        Toast.makeText(getApplicationContext(), "Tasbih Count Field can't be empty",
                                Toast.LENGTH_LONG).show();

                    } else {

                        long count = Long.parseLong(edittext.getText().toString());

                        if (count > 9999)
                            Toast.makeText(getApplicationContext(),
                                    "Tasbih Count Field can't be greater than 9999",
                                    Toast.LENGTH_LONG).show();
                        else if (Long.parseLong(edittext.getText().toString()) == 0)
                            Toast.makeText(getApplicationContext(),
                                    "Tasbih Count Field can't be 0",
                                    Toast.LENGTH_LONG).show();

                        else {
                            int dua_count = Integer.parseInt(edittext.getText().toString());
                            SharedPreferences.Editor editor1 = vibrationPrefs.edit();
                            // The key uses the row's id, not its list index. For example, a count
                            // of 100 on a row with id 2 is stored as "VIBRATION_COUNT_FOR_DOAS2" =
                            // 100.
                            int duaId = dua_list.get(position).getDuaId();
                            Log.d("DDRREEGG", "dua_id: " + duaId);
                            editor1.putInt(VIBRATION_COUNT_FOR_DOA + duaId, dua_count).apply();
                            // Records when the vibration setting last changed, as epoch
                            // milliseconds, under a separate key.
                            com.melvolio.tasbih.utils.Utils.putLong(activity, "IS_VIBRATION_SETTING_CHANGED", System.currentTimeMillis());
                            // The in-memory row is updated too, so the redraw shows the new count
                            // without rereading preferences.
                            dua_list.get(position).setDuaCountForVibration(dua_count);
                            list_adapter.notifyDataSetChanged();
                        }
                    }
                });
        alert.setNegativeButton("Cancel",

                (dialog, whichButton) -> dialog.dismiss());
        alert.show();

    }


    /**
     * Like the picker's adapter, it keeps no list of its own and reads the activity's dua_list on
     * each call.
     */
    public class CustomListAdapter extends BaseAdapter {

        private Context context;

        CustomListAdapter(Context context) {
            this.context = context;
        }

        @Override
        public int getCount() {
            return dua_list.size();
        }

        @Override
        public TasbihVibration getItem(int position) {
            return dua_list.get(position);
        }

        @Override
        public long getItemId(int position) {
            // Every row reports id 0, so ids cannot tell rows apart.
            return 0;
        }

        /**
         * The holder is a field shared across calls, but each getView call reassigns it before
         * use, and the listeners below never read it.
         */
        ViewHolder holder;

        @Override
        public View getView(final int position, View view, ViewGroup parent) {

            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            if (view == null) {
                view = Objects.requireNonNull(inflater).inflate(R.layout.vibration_list_item_layout, null);
                holder = new ViewHolder();
                holder.tvDua = view.findViewById(R.id.tvDua);
                holder.tvDuaCount = view.findViewById(R.id.tvDuaCount);
                holder.cbVibration = view.findViewById(R.id.cbVibration);
                view.setTag(holder);
            } else {
                holder = (ViewHolder) view.getTag();
            }

            holder.tvDua.setText(dua_list.get(position).getDuaName());
            int duaCount = dua_list.get(position).getDuaCountForVibration();
            holder.tvDuaCount.setText(Utils.getLocalizedNumber(duaCount));
            boolean onOff = dua_list.get(position).isDuaVibrationState();
            if (onOff) holder.cbVibration.setChecked(true);
            else holder.cbVibration.setChecked(false);

            // Listeners are reattached on every bind because rows are recycled; duaCount is
            // captured at bind time to prefill the dialog.
            view.setOnClickListener(v -> showDialogbox(position, duaCount));

            // The stored flag becomes the negation of the row's in-memory state, then the row is
            // updated and the list redrawn so the checkbox matches dua_list. For example, a row
            // that is on writes false under the on/off prefix plus its id.
            holder.cbVibration.setOnClickListener(v -> {
                int pos = position;
                Log.d("DDRREEGG", "pos: " + pos);
                boolean onOff1 = dua_list.get(position).isDuaVibrationState();
                SharedPreferences.Editor editor = vibrationPrefs.edit();
                editor.putBoolean(VIBRATION_ONOFF_BUTTON_STATE_FOR_DOA + dua_list.get(position).getDuaId(), !onOff1).apply();
                dua_list.get(pos).setDuaVibrationState(!onOff1);
                list_adapter.notifyDataSetChanged();
            });
            return view;
        }
    }

}
