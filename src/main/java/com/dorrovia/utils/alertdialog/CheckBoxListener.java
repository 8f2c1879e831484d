/*
 * Callback receiving a check box's checked state after each click.
 */
package com.dorrovia.utils.alertdialog;

public interface CheckBoxListener {

    public abstract void isChecked(boolean isChecked);

}
