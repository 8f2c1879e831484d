// Stand-in for com.yarolegovich:lovely-dialog (not served by the registry): the callback that styles a dialog view.
package com.yarolegovich.lovelydialog;

public interface ViewConfigurator<T> {
    void configureView(T v);
}
