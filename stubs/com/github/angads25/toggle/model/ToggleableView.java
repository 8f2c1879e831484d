/*
 * Stand-in for com.github.angads25:toggle (not served by the registry): the base of its switches,
 * here a SwitchCompat so the switch works (checks, toggles on click, reports changes).
 */
package com.github.angads25.toggle.model;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.SwitchCompat;

import com.github.angads25.toggle.interfaces.OnToggledListener;

public class ToggleableView extends SwitchCompat {
    private OnToggledListener onToggledListener;

    public ToggleableView(Context context) {
        super(context);
        init();
    }

    public ToggleableView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        setOnCheckedChangeListener((button, isChecked) -> {
            if (onToggledListener != null) onToggledListener.onSwitched(this, isChecked);
        });
    }

    public boolean isOn() {
        return isChecked();
    }

    public void setOn(boolean on) {
        setChecked(on);
    }

    public void setOnToggledListener(OnToggledListener onToggledListener) {
        this.onToggledListener = onToggledListener;
    }
}
