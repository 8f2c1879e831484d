package com.melvolio.salattime.home_menu

import android.view.View

//Home App Tour
data class HomeAppTour(
    val recyclerViewInnerView: View,
    val recyclerViewInnerViewTitle : String,
    val scrollToPos: Int
)
