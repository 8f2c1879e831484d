/*
 * Builds the tasbih list by parsing a bundled JSON asset with Gson.
 */
@file:JvmName("TasbihHelperKt")

package com.melvolio.tasbih.utils

import android.content.Context
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.melvolio.core_module.Utils

/**
 * Nothing is cached: each read reloads and reparses the file.
 */
val Context.tasbihModelList: ArrayList<TasbihModel>
    get() {
        // The TypeToken keeps the element type, so Gson builds this package's TasbihModel objects.
        return Gson().fromJson(
            Utils.loadFromAsset(this, "json_files/tasbih_list.json"),
            object : TypeToken<ArrayList<TasbihModel>>() {}.type
        ) as ArrayList<TasbihModel>
    }
