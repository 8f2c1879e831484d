/*
 * Callback that reports one boolean saying whether an item is available.
 */
package com.melvolio.dua.listener;

public interface DuaRecyclerListner {

    public void isItemAvailable(boolean isAvailable);

}
