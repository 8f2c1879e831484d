package com.dorrovia.utils

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Click callbacks that list adapters hand to their rows; addTo attaches a row-click listener to a
 * RecyclerView itself.
 */
class ItemClickSupport {
    private var onItemClickListener: OnItemClickListener? = null

    /** A tap on a row of a RecyclerView, with the row's adapter position and view. */
    fun interface OnItemClickListener {
        fun onItemClicked(recyclerView: RecyclerView, position: Int, v: View)
    }

    fun setOnItemClickListener(listener: OnItemClickListener?): ItemClickSupport {
        onItemClickListener = listener
        return this
    }

    private fun attach(recyclerView: RecyclerView): ItemClickSupport {
        recyclerView.addOnChildAttachStateChangeListener(object : RecyclerView.OnChildAttachStateChangeListener {
            override fun onChildViewAttachedToWindow(view: View) {
                view.setOnClickListener { v ->
                    val position = recyclerView.getChildAdapterPosition(v)
                    if (position != RecyclerView.NO_POSITION) onItemClickListener?.onItemClicked(recyclerView, position, v)
                }
            }

            override fun onChildViewDetachedFromWindow(view: View) {
                view.setOnClickListener(null)
            }
        })
        return this
    }

    companion object {
        /** Row clicks of recyclerView go to the listener set on the returned object. */
        @JvmStatic
        fun addTo(recyclerView: RecyclerView): ItemClickSupport = ItemClickSupport().attach(recyclerView)
    }
    /** A tap on the row at position. */
    fun interface OnClickListener {
        fun onClicked(position: Int)
    }

    /** A tap on a row that opens a verse of a sura. */
    fun interface OnSuraVerseClickListener {
        fun onClicked(suraId: Int, verseId: Int)
    }

    /** A prompt closed without going on (the bKash sign-in prompt's "pay without sign-in"). */
    fun interface OnCancelListener {
        fun onCanceled()
    }
}
