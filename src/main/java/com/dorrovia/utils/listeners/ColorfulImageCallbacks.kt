/*
 * Callback that decides, given a Context, whether the colorful image may be shown.
 */
package com.dorrovia.utils.listeners

import android.content.Context

interface ColorfulImageCallbacks {

    fun canShowColorfulImage(context: Context): Boolean
}
