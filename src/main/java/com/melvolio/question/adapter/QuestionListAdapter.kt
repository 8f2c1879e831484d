/*
 * Shows a fixed list of question rows in a RecyclerView. Each item is inflated from the activity's
 * layout inflater, and all drawing and click handling go to QuestionViewHolder.bind. The
 * test-account flag and the language flag are read once when the adapter is built, so a change to
 * either only shows in a newly created adapter.
 */
package com.melvolio.question.adapter

import android.app.Activity
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.melvolio.core_module.isBanglaLanguage
import com.melvolio.core_module.sign_in_helper.isTestAccount
import com.melvolio.core_module.theme.ColorModel
import com.melvolio.core_module.theme.ColorUtils
import com.melvolio.core_module.theme.DrawableUtils
import com.melvolio.databinding.MasayelItemLayoutBinding
import com.melvolio.webapi.questionResponse.Row

/**
 * The data defaults to an empty list, which gives zero items, and this adapter only reads the list
 * and never changes it.
 */
class QuestionListAdapter(
    private val activity: Activity,
    private val isAuthorized: Boolean,
    private val colorUtils: ColorUtils,
    private val colorModel: ColorModel,
    private val data: List<Row> = ArrayList()
) : RecyclerView.Adapter<QuestionViewHolder>() {

    private val tag = "QuestionListAdapt"

    /**
     * This is created on the first bind and shared by every holder of this adapter.
     */
    private val drawableUtils: DrawableUtils by lazy {
        DrawableUtils()
    }
    private val isTestAccount = activity.isTestAccount()
    private val isBangla = isBanglaLanguage()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): QuestionViewHolder {
        val inflater = activity.layoutInflater

        // The binding is inflated with attachToRoot false because RecyclerView attaches the item
        // view itself.
        val itemViewBinding = MasayelItemLayoutBinding.inflate(inflater, parent, false)

        return QuestionViewHolder(itemViewBinding)
    }

    override fun getItemCount(): Int {
        return data.size
    }

    override fun onBindViewHolder(holder: QuestionViewHolder, position: Int) {
        holder.bind(
            row = data[position],
            isAuthorized = isAuthorized,
            colorUtils = colorUtils,
            colorModel = colorModel,
            drawableUtils = drawableUtils,
            isTestAccount = isTestAccount,
            isBangla = isBangla,
            tag = tag
        )
    }
}
