/*
 * Shows question rows from a paged stream. PagingDataAdapter loads and diffs the pages, while each
 * visible row is drawn by the same QuestionViewHolder.bind that the non-paged adapter uses. Colors
 * and authorization are fixed for the adapter's lifetime and passed to every bind call. The
 * test-account and language flags are read once, at construction.
 */
package com.melvolio.question.adapter

import android.app.Activity
import android.util.Log
import android.view.ViewGroup
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import com.melvolio.core_module.isBanglaLanguage
import com.melvolio.core_module.sign_in_helper.isTestAccount
import com.melvolio.core_module.theme.ColorModel
import com.melvolio.core_module.theme.ColorUtils
import com.melvolio.core_module.theme.DrawableUtils
import com.melvolio.databinding.MasayelItemLayoutBinding
import com.melvolio.webapi.questionResponse.Row

class QuestionListAdapterPaging(
    private val activity: Activity,
    private val isAuthorized: Boolean,
    private val colorUtils: ColorUtils,
    private val colorModel: ColorModel
) : PagingDataAdapter<Row, QuestionViewHolder>(QuestionComparator) {

    private val tag = "QuestionListAdaPag"

    private val drawableUtils: DrawableUtils by lazy {
        DrawableUtils()
    }
    private val isTestAccount = activity.isTestAccount()
    private val isBangla = isBanglaLanguage()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): QuestionViewHolder {
        val inflater = activity.layoutInflater

        val itemViewBinding = MasayelItemLayoutBinding.inflate(inflater, parent, false)

        return QuestionViewHolder(itemViewBinding)
    }

    override fun onBindViewHolder(holder: QuestionViewHolder, position: Int) {
        // getItem can return null for a placeholder position, and bind then falls back to empty
        // strings, a true status and an empty question list.
        val viewType: Row? = getItem(position)
        Log.d("ITEM_SIZE", "questionItemCount: $itemCount")
        holder.bind(
            row = viewType,
            isAuthorized = isAuthorized,
            colorUtils = colorUtils,
            colorModel = colorModel,
            drawableUtils = drawableUtils,
            isTestAccount = isTestAccount,
            isBangla = isBangla,
            tag = tag
        )
    }

    /**
     * This tells PagingDataAdapter how to match rows between the old and new lists when a new page
     * set is submitted, so only the changed rows are redrawn.
     */
    object QuestionComparator : DiffUtil.ItemCallback<Row>() {
        override fun areItemsTheSame(oldItem: Row, newItem: Row): Boolean {
            return oldItem == newItem
        }

        override fun areContentsTheSame(oldItem: Row, newItem: Row): Boolean {
            return oldItem.id == newItem.id
        }
    }
}
