/*
 * Callback that passes a checked or unchecked state as a boolean.
 */
package com.utils.alertdialog;

public interface CheckBoxListner {
    void isChecked(boolean isChecked);
}
