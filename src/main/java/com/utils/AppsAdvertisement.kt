package com.utils

/**
 * One of the maker's other apps, as json_files/more_apps_bangla.json lists it: its icon names a
 * PNG in assets/more_apps_images.
 */
data class AppsAdvertisement(
    val id: String,
    val title: String,
    val packageName: String,
    val icon: String,
    val description: String,
)
