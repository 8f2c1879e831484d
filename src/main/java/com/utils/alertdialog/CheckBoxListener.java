/*
 * Callback that receives the new checked state of a dialog's check box.
 */
package com.utils.alertdialog;

public interface CheckBoxListener {
	public void isChecked(boolean isChecked);
}
