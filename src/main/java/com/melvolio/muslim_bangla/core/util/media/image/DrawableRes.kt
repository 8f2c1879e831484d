/*
 * Exposes the launcher mipmap and splash background drawable resource IDs as Int getters.
 */
package com.melvolio.muslim_bangla.core.util.media.image

import com.melvolio.R

fun getIcLauncherMipmap(): Int = R.mipmap.ic_launcher
fun getIcSplashBgDrawable(): Int = R.drawable.ic_splash_bg
