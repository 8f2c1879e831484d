/*
 * Callback that receives the adapter position of a tapped row.
 */
package com.melvolio.settings_screen;

public interface RecyclerClickListener {

    void clickItem(int position);

}
