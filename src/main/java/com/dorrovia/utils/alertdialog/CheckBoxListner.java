/*
 * Callback interface that reports one boolean checked state to its implementer.
 */
package com.dorrovia.utils.alertdialog;

public interface CheckBoxListner {

    public void isChecked(boolean isChecked);

}
