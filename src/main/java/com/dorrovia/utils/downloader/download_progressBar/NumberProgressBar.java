package com.dorrovia.utils.downloader.download_progressBar;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The bar of the Quran download dialog (lib_downloading): core_module's NumberProgressBar under the
 * name that layout uses.
 */
public class NumberProgressBar extends com.melvolio.core_module.core.util.downloads.download_progressBar.NumberProgressBar {
    public NumberProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
