/*
 * Context extensions that look up a drawable and a mipmap resource ID by fixed names.
 */
package com.melvolio.bookmark.core.util.media.image

import android.content.Context
import com.melvolio.core_module.getDrawableResId
import com.melvolio.core_module.getMipmapResId

fun Context.getIcSplashBgDrawable()  = this.getDrawableResId("ic_splash_bg")
fun Context.getIcLauncherMipmap()  = this.getMipmapResId("ic_launcher")
