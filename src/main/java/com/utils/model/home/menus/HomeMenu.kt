package com.utils.model.home.menus

import com.google.gson.annotations.SerializedName

/** The home screen's menu grid as json_files/home/menus.json lists it. */
data class HomeMenu(
    @SerializedName("home_datas")
    val homeDatas: List<HomeData> = emptyList()
)
