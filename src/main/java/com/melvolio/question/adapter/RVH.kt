/*
 * Open base holder that gives subclasses one DrawableUtils per holder, created on first access.
 */
package com.melvolio.question.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.melvolio.core_module.theme.DrawableUtils

open class RVH(v: View) : RecyclerView.ViewHolder(v) {

    val drawableUtils: DrawableUtils by lazy {
        DrawableUtils()
    }
}
