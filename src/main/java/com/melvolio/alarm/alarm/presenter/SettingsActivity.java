/*
 * Settings screen for alarms that applies an injected dynamic theme before creation, locks phones
 * to portrait, and maps the toolbar up arrow to a fresh alarm list screen.
 */
package com.melvolio.alarm.alarm.presenter;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import com.melvolio.alarm.R;
import com.melvolio.alarm.alarm.configuration.InjectKt;
import com.melvolio.core_module.activity_lib.AppCompatActivityLib;

public class SettingsActivity extends AppCompatActivityLib {

    private final DynamicThemeHandler dynamicThemeHandler =
            InjectKt.globalInject(DynamicThemeHandler.class).getValue();

    @Override
    public void onCreate(final Bundle savedInstanceState) {

        // The theme must be set before super.onCreate so the inflated views use it.
        setTheme(dynamicThemeHandler.getIdForName(SettingsActivity.class.getName()));

        super.onCreate(savedInstanceState);

        setContentView(R.layout.alarm_settings_activity);

        try {

            // Tablets keep free rotation; a missing or failing isTablet resource is printed and
            // leaves orientation unchanged.
            boolean isTablet = getResources().getBoolean(R.bool.isTablet);

            if (!isTablet) {
                this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            }

        } catch(Exception exception) {
            exception.printStackTrace();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(final Menu menu) {
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        return true;
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            goBack();
            return true;
        } else
            return false;
    }

    /**
     * Starts the alarm list activity and finishes this one, rather than only popping back.
     */
    private void goBack() {
        this.startActivity(new Intent(this, AlarmsListActivity.class));
        this.finish();
    }
}
