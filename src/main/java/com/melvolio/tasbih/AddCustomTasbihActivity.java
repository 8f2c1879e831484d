/*
 * Lists the user's custom tasbih duas and lets them be added, updated or deleted through one
 * dialog builder. onCreate loads the bundled TasbihModels, builds the adapter, fills the list and
 * opens the add dialog straight away. setCustomTasbihDuas rebuilds the displayed list from the
 * stored list. Entries in the bundled range take the bundled text and are then dropped because
 * that text matches a bundled dua. showDialog's mode string picks the layout, the labels and what
 * the positive button does, and the tasbih it acts on is shared through a field. Delete also
 * clears the dua's stored position, vibration and progress preferences, keyed by dua id.
 */
package com.melvolio.tasbih;

import static com.melvolio.tasbih.utils.TasbihHelperKt.getTasbihModelList;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.preference.PreferenceManager;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.melvolio.R;
import com.melvolio.core_module.localization.Constants;
import com.melvolio.tasbih.model.Tasbih;
import com.melvolio.tasbih.utils.TasbihModel;
import com.melvolio.tasbih.utils.Utils;
import com.dorrovia.utils.swipe_fragment.SwipeBackAppCompatActivity;

import java.util.ArrayList;
import java.util.List;

public class AddCustomTasbihActivity extends SwipeBackAppCompatActivity {

    private ListView customTasbihListView;
    /**
     * Preference file names and key prefixes. Per-dua keys append the dua id, for example
     * VIBRATION_COUNT_FOR_DOAS plus id 5 gives "VIBRATION_COUNT_FOR_DOAS5".
     */
    public static final String myVibrationPREFERENCES = "VIBRATION_COUNT_FOR_DOA";
    public static final String VIBRATION_COUNT_FOR_DOA = "VIBRATION_COUNT_FOR_DOAS";
    public static final String VIBRATION_ONOFF_BUTTON_STATE_FOR_DOA = "VIBRATION_ONOFF_BUTTON_STATE_FOR_DOAS";
    public static final String progressbarCurrentProgressPREFERENCES = "progressbarCurrentProgressPREFERENCES";
    public static final String PROGRESSBAR_CURRENT_VALUE = "PROGRESSBAR_CURRENT_VALUES";
    public static final String PROGRESSBAR_COUNTER_VALUE = "PROGRESSBAR_COUNTER_VALUES";

    private CustomDuaListAdapter customDuaListAdapter;

    /**
     * Mode strings for showDialog, matched both by equals and by the switch cases.
     */
    private final String ADD_DUA = "ADD";
    private final String UPDATE_DUA = "UPDATE";
    private final String DELETE_DUA = "DELETE";

    /**
     * The tasbih that dialog actions work on. Row buttons set it before opening the update or
     * delete dialog, the add action replaces it, and the preference removal helpers read its id.
     */
    private Tasbih tasbih;
    private List<Tasbih> tasbihList = new ArrayList<>();
    /**
     * Backs the adapter and holds only the entries that pass checkTasbih filtering.
     */
    private List<Tasbih> tasbihListRectified = new ArrayList<>();
    private ArrayList<TasbihModel> tasbihModels;

    private SharedPreferences vibrationPrefs;
    private SharedPreferences sharedpreferencesForProgressbar;

    private AppCompatEditText etDua, etMeaning;
    private AppCompatImageView ivAddCustomTasbih;
    private android.app.Activity activity;

    @Override
    protected void onCreate(Bundle SavedInstanceState) {
        super.onCreate(SavedInstanceState);
        setContentView(R.layout.custom_tasbih_layout);
        activity = this;
        vibrationPrefs = activity.getSharedPreferences(myVibrationPREFERENCES, Context.MODE_PRIVATE);
        sharedpreferencesForProgressbar = activity.getSharedPreferences(progressbarCurrentProgressPREFERENCES, Context.MODE_PRIVATE);
        Utils.setStatusBarHeight(activity, findViewById(R.id.status_bar));
        Utils.setNavBarHeight(activity, findViewById(R.id.nav_bar));
        com.utils.Utils.transparentStatusAndNavigation(this);
        // Bundled models must be loaded before initializeUI, because setCustomTasbihDuas and
        // checkTasbih both read them.
        tasbihModels = getTasbihModelList(this);
        initializeUI();
        customTasbihListView.setAdapter(customDuaListAdapter);
        ivAddCustomTasbih.setOnClickListener(view -> showDialog(ADD_DUA));
        com.utils.Utils.showBannerAd(activity);
    }

    @Override
    protected void onResume() {
        super.onResume();
        FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(activity);
        mFirebaseAnalytics.setCurrentScreen(activity, "Tasbih", null);
    }

    public void initializeUI() {
        tasbihListRectified = new ArrayList<>();
        customTasbihListView = findViewById(R.id.listView);
        ivAddCustomTasbih = findViewById(R.id.ivAddCustomTasbih);
        customDuaListAdapter = new CustomDuaListAdapter();
        setCustomTasbihDuas();
        // The add dialog opens every time the activity is created.
        showDialog(ADD_DUA);
    }

    public void setCustomTasbihDuas() {
        tasbihList.clear();
        tasbihListRectified.clear();
        // The stored list is fetched again, replacing the list cleared above.
        tasbihList = Utils.getTasbihList(activity);
        for (int i = 0; i < tasbihList.size(); i++) {
            Tasbih tasbih = tasbihList.get(i);
            int id;
            String dua;
            String meaning;
            // The first entries are built-in tasbihs and take their text from the bundled models
            if (i < tasbihModels.size()) {
                TasbihModel tasbihModel = tasbihModels.get(i);
                id = i;
                dua = tasbihModel.getDua();
                meaning = tasbihModel.getMeaning();
            } else {
                id = tasbih.getDuaId();
                dua = tasbih.getDua();
                meaning = tasbih.getDuaMeaning();
            }
            Log.d("DDRREEGG", "id: " + id);
            // Entries whose text equals a bundled dua are left out of the displayed list.
            if (!checkTasbih(dua))
                tasbihListRectified.add(new Tasbih(id, dua, meaning));
        }
        customDuaListAdapter.notifyDataSetChanged();
    }

    // True if the text belongs to one of the built-in tasbihs
    private boolean checkTasbih(String tasbihDua) {
        if (!TextUtils.isEmpty(tasbihDua)) {
            for (TasbihModel model : tasbihModels) {
                if (tasbihDua.equals(model.getDua()))
                    return true;
            }
        }
        return false;
    }

    public class CustomDuaListAdapter extends BaseAdapter {
        private LayoutInflater inflater;

        CustomDuaListAdapter() {
            inflater = (LayoutInflater) AddCustomTasbihActivity.this.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        }

        @Override
        public int getCount() {
            // Count and items come from the filtered list, so list positions index
            // tasbihListRectified, not the stored list.
            return tasbihListRectified.size();
        }

        @Override
        public Object getItem(int i) {
            return tasbihListRectified.get(i);
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        private class ViewHolder {
            TextView tasbihDua;
            TextView tasbihDuaMeaning;
            ImageView updateButton;
            ImageView deleteButton;
        }


        @SuppressLint("InflateParams")
        @Override
        public View getView(final int position, View convertedView, ViewGroup viewGroup) {
            ViewHolder viewHolder;
            // A fresh row is inflated only when there is no recycled view. Otherwise the holder
            // kept in the tag is reused, avoiding repeated findViewById calls.
            if (convertedView == null) {
                convertedView = inflater.inflate(R.layout.list_row_button, null);
                viewHolder = new ViewHolder();
                viewHolder.tasbihDua = convertedView.findViewById(R.id.textView1);
                viewHolder.tasbihDuaMeaning = convertedView.findViewById(R.id.textView2);
                viewHolder.updateButton = convertedView.findViewById(R.id.update_icon);
                viewHolder.deleteButton = convertedView.findViewById(R.id.delete_icon);
                convertedView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertedView.getTag();
            }
            viewHolder.tasbihDua.setText(tasbihListRectified.get(position).getDua());
            String dua_meaning = tasbihListRectified.get(position).getDuaMeaning();
            // An empty or null meaning shows a dashed placeholder.
            viewHolder.tasbihDuaMeaning.setText(TextUtils.isEmpty(dua_meaning) ? "----------" : dua_meaning);
            Log.d("MYTAG" + position, "\"" + tasbihListRectified.get(position).getDua() + "\"");

            String dua = tasbihListRectified.get(position).getDua();
            // Edit and delete buttons are hidden for text that matches a bundled dua.
            if (checkTasbih(dua)) {
                viewHolder.updateButton.setVisibility(View.GONE);
                viewHolder.deleteButton.setVisibility(View.GONE);
            } else {
                viewHolder.updateButton.setVisibility(View.VISIBLE);
                viewHolder.deleteButton.setVisibility(View.VISIBLE);
            }

            // Listeners are set again on every bind so that recycled rows capture the current
            // position.
            viewHolder.updateButton.setOnClickListener(view -> {
                tasbih = tasbihListRectified.get(position);
                showDialog(UPDATE_DUA);
            });

            viewHolder.deleteButton.setOnClickListener(view -> {
                tasbih = tasbihListRectified.get(position);
                showDialog(DELETE_DUA);
            });
            return convertedView;
        }
    }

    public void showDialog(final String which) {
        // Each call builds a new dialog and repoints etDua and etMeaning at its views, so the
        // button handler reads the latest dialog's fields.
        final Dialog dialog = new Dialog(this, R.style.PauseDialog);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(false);
        dialog.setContentView(which.equals(DELETE_DUA) ? R.layout.dialog_layout_delete : R.layout.dialog_layout);
        LinearLayout layoutBody = dialog.findViewById(R.id.layoutBody);
        etDua = dialog.findViewById(R.id.etDua);
        etMeaning = dialog.findViewById(R.id.etMeaning);
        AppCompatImageView ivTitleImage = dialog.findViewById(R.id.ivTitleImage);
        AppCompatTextView tvTitle = dialog.findViewById(R.id.tvTitle);
        AppCompatTextView btnPositive = dialog.findViewById(R.id.btnPositive);
        AppCompatTextView btnCancel = dialog.findViewById(R.id.btnCancel);
        // The cancel label is set here for every mode; delete mode replaces it with R.string.no
        // below.
        btnCancel.setText(Utils.getLocaleStringResource(activity, Constants.LANGUAGE_CODE, R.string.delete));

        switch (which) {
            case ADD_DUA:
                ivTitleImage.setImageResource(R.drawable.icon_dialog_add_tasbih_white);
                tvTitle.setText(Utils.getLocaleStringResource(activity, Constants.LANGUAGE_CODE, R.string.add_tasbih_dua));
                btnPositive.setText(Utils.getLocaleStringResource(activity, Constants.LANGUAGE_CODE, R.string.add));
                break;

            case UPDATE_DUA:
                ivTitleImage.setImageResource(R.drawable.icon_dialog_update);
                tvTitle.setText(Utils.getLocaleStringResource(activity, Constants.LANGUAGE_CODE, R.string.update_tasbih_dua));
                btnPositive.setText(Utils.getLocaleStringResource(activity, Constants.LANGUAGE_CODE, R.string.update));
                etDua.setText(tasbih.getDua());
                etMeaning.setText(tasbih.getDuaMeaning());
                break;

            case DELETE_DUA:
                ivTitleImage.setImageResource(R.drawable.icon_dialog_delete);
                tvTitle.setText(Utils.getLocaleStringResource(activity, Constants.LANGUAGE_CODE, R.string.delete_tasbih_dua_req));
                btnPositive.setText(Utils.getLocaleStringResource(activity, Constants.LANGUAGE_CODE, R.string.yes));
                btnCancel.setText(R.string.no);
                layoutBody.setVisibility(View.GONE);
                break;
        }
        // Only the delete dialog can be dismissed by back press or outside touch; add and update
        // must use a button.
        dialog.setCancelable(which.equals(DELETE_DUA));
        btnPositive.setOnClickListener(v -> {
            switch (which) {
                case ADD_DUA: {
                    ArrayList<Tasbih> tasbihList = Utils.getTasbihList(activity);
                    int id;
                    // The new id is the last stored entry's id plus one, for example last id 7
                    // gives 8. A null or empty list gives 0.
                    if (tasbihList != null && tasbihList.size() > 0)
                        id = tasbihList.get(tasbihList.size() - 1).getDuaId() + 1;
                    else id = 0;
                    Editable dua = etDua.getText();
                    Editable meaning = etMeaning.getText();
                    this.tasbih = new Tasbih(
                            id,
                            dua != null ? dua.toString() : "",
                            meaning != null ? meaning.toString() : "");
                    // On empty input a toast is shown and the handler returns, which keeps the
                    // dialog open and skips the reload at the end.
                    if (Utils.isEmpty(this.tasbih)) {
                        Toast.makeText(getApplicationContext(), Utils.getLocaleStringResource(activity, Constants.LANGUAGE_CODE, R.string.You_have_not_inserted_any_Dua), Toast.LENGTH_SHORT).show();
                        return;
                    } else dialog.dismiss();
                    // A null stored list means nothing is saved.
                    if (tasbihList != null)
                        Utils.addTasbih(activity, tasbihList, tasbih);
                    break;
                }
                case UPDATE_DUA: {
                    // This check runs on the tasbih selected from the row, before the edited text
                    // is read.
                    if (Utils.isEmpty(tasbih)) {
                        Toast.makeText(getApplicationContext(), Utils.getLocaleStringResource(activity, Constants.LANGUAGE_CODE, R.string.You_have_not_inserted_any_Dua), Toast.LENGTH_SHORT).show();
                        return;
                    } else dialog.dismiss();
                    // Keeping the selected id lets updateTasbihById replace the same stored entry.
                    int id = tasbih.getDuaId();
                    Editable dua = etDua.getText();
                    Editable meaning = etMeaning.getText();
                    tasbih = new Tasbih(
                            id,
                            dua != null ? dua.toString() : "",
                            meaning != null ? meaning.toString() : "");
                    ArrayList<Tasbih> tasbihList = Utils.getTasbihList(activity);
                    Utils.updateTasbihById(activity, tasbihList, tasbih, tasbih.getDuaId());
                    break;
                }
                case DELETE_DUA: {
                    // Preference cleanup runs before the stored entry is removed, and every step
                    // keys off tasbih.getDuaId().
                    removeDuaPos();
                    removeVibration();
                    removeProgressBarAndCounter();
                    ArrayList<Tasbih> tasbihList = Utils.getTasbihList(activity);
                    Utils.removeTasbihById(activity, tasbihList, tasbih.getDuaId());
                    dialog.dismiss();
                    Log.d("DELETE", String.valueOf(tasbih.getDuaId()));
                }
            }
            // After any action that gets this far, the displayed list is rebuilt from storage.
            setCustomTasbihDuas();
            customDuaListAdapter.notifyDataSetChanged();
        });

        btnCancel.setOnClickListener(v -> dialog.dismiss());
        dialog.show();
    }

    /**
     * Acts only when the stored "dua_id" equals the deleted id; the default of 0 means id 0
     * matches when nothing is stored. It resets "dua_id" to 0 and removes the matching key, for
     * example "DUA_3" for id 3.
     */
    private void removeDuaPos() {
        SharedPreferences prefName = PreferenceManager.getDefaultSharedPreferences(this);
        if (prefName.getInt("dua_id", 0) == tasbih.getDuaId()) {
            SharedPreferences.Editor editor = prefName.edit();
            editor.putInt("dua_id", 0);
            String key = "DUA_" + tasbih.getDuaId();
            editor.remove(key);
            editor.apply();
            int i = prefName.getInt(key, 0);
            Log.i("TEST", "Value of i: " + i);
        }
    }

    /**
     * Removes the deleted dua's vibration count and on/off keys, then clears the shared
     * IS_VIBRATION_SETTING_CHANGED flag.
     */
    private void removeVibration() {
        SharedPreferences.Editor vibrationSharedEditor = vibrationPrefs.edit();
        vibrationSharedEditor.remove(VIBRATION_COUNT_FOR_DOA + tasbih.getDuaId());
        vibrationSharedEditor.remove(VIBRATION_ONOFF_BUTTON_STATE_FOR_DOA + tasbih.getDuaId());
        vibrationSharedEditor.apply();
        Utils.removePreferences(activity, "IS_VIBRATION_SETTING_CHANGED");
    }

    /**
     * Removes the deleted dua's saved progress and counter values from the progress preference
     * file.
     */
    public void removeProgressBarAndCounter() {
        SharedPreferences.Editor progressbarSharedEditor = sharedpreferencesForProgressbar.edit();
        progressbarSharedEditor.remove(PROGRESSBAR_CURRENT_VALUE + tasbih.getDuaId());
        progressbarSharedEditor.remove(PROGRESSBAR_COUNTER_VALUE + tasbih.getDuaId());
        progressbarSharedEditor.apply();
    }

}
