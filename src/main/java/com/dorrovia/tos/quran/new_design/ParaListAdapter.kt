/*
 * Feeds a ListView with one row per para. Each row shows a localized index badge, the Arabic name,
 * and a Bangla or English name, all colored from a theme color model. getView inflates the row
 * layout only when no reusable view is given, then looks up the row's views into a fresh holder on
 * every call. The row at position lastRead + 1 gets a darker badge and a toolbar-colored index,
 * and the first time it is drawn its card pulses through the selected background color. The
 * animationComplete flag, set by the animator listener, is the only state carried between calls
 * and keeps that pulse from starting again.
 */
package com.dorrovia.tos.quran.new_design

import android.animation.Animator
import android.animation.ArgbEvaluator
import android.animation.ObjectAnimator
import android.content.Context
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.TextView

import androidx.appcompat.content.res.AppCompatResources
import androidx.cardview.widget.CardView
import androidx.core.graphics.drawable.DrawableCompat

import com.dorrovia.tos.quran.databases.EntityQuranPara
import com.dorrovia.utils.Utils
import com.melvolio.core_module.localization.Constants
import com.melvolio.core_module.theme.ColorModel
import com.melvolio.core_module.theme.ColorUtils
import com.melvolio.quranproject.R

/**
 * lastRead arrives already shifted by the caller, so the highlighted row is position lastRead + 1;
 * with lastRead 3, row 4 is highlighted.
 */
class ParaListAdapter(
    var context: Context, var paraList: MutableList<EntityQuranPara>,
    val lastRead: Int
) : BaseAdapter() {
    /**
     * Stays false until the pulse on the highlighted row ends or is cancelled; each new adapter
     * instance starts at false, so the pulse plays once per adapter.
     */
    var animationComplete: Boolean = false
    private val colorUtils: ColorUtils by lazy { ColorUtils() }
    /**
     * Built on first access, which happens in getView; the !! makes that first call throw if
     * initColorModel returns null.
     */
    private val colorModel: ColorModel by lazy {
        colorUtils.initColorModel(
            context
        )!!
    }

    override fun getCount(): Int {
        return paraList.size
    }

    override fun getItem(position: Int): Any {
        return if (paraList.size > position) paraList[position] else null!!
    }

    override fun getItemId(position: Int): Long {
        return 0
    }

    override fun getView(position: Int, oldView: View?, parent: ViewGroup): View {
        val holder: ViewHolder
        var convertView = oldView
        holder = ViewHolder()
        // A recycled row keeps its inflated layout, and only a missing one is inflated, with
        // attachToRoot false so the ListView adds it itself.
        if (convertView == null) {
            val vi = LayoutInflater.from(parent.context)
            convertView = vi.inflate(R.layout.quran_para_list_content_home, parent, false)
        }
        holder.mainContainer = convertView?.findViewById(R.id.main_container)
        holder.horizontalDivider = convertView?.findViewById(R.id.horizontalDivider)
        holder.paraCardView = convertView?.findViewById(R.id.paraCardView)
        holder.paraIndex = convertView?.findViewById(R.id.view_sura_index)
        holder.paraNameBng = convertView?.findViewById(R.id.view_sura_name_bng)
        holder.paraTitle = convertView?.findViewById(R.id.view_sura_name_ara)
        holder.paraMeaningBng = convertView?.findViewById(R.id.view_meaning)
        convertView?.tag = holder

        val para = paraList[position]
        val paraArabicName = para.nameArabic
        // Any language code other than "bn" falls back to the English name, which is written into
        // the view held as paraNameBng.
        val paraMeaningBng = if (Constants.LANGUAGE_CODE == "bn") para.nameBangla else para.nameEnglish
        val index = para.id

        holder.paraIndex?.text = Utils.getLocalizedNumber(index)
        holder.paraTitle?.text = paraArabicName
        holder.paraNameBng?.text = paraMeaningBng

        val backgroundColorInt = colorModel.backgroundColorInt
        val backgroundColorSelectedInt = colorModel.backgroundColorSelectedInt
        val backgroundColorfulTitleColorInt = colorModel.backgroundColorfulTitleColorInt
        val backgroundTitleColorLightInt = colorModel.backgroundTitleColorLightInt
        val backgroundTitleColorBoldInt = colorModel.backgroundTitleColorBoldInt
        var quranIndexBackgroundColorInt = colorModel.quranIndexBackgroundColorInt
        var verseColor = colorModel.backgroundColorfulTitleColorInt

        // The item right after the stored index is the last read para
        if (position == lastRead + 1) {
            // With lastRead 3, only position 4 takes these two darker colors; every other row
            // keeps the defaults read just above.
            quranIndexBackgroundColorInt = colorModel.quranIndexBackgroundColorDarkInt
            verseColor = colorModel.toolbarTitleColorInt
        }

        // The badge background is fetched and tinted on every call, so a recycled view that once
        // held the highlighted row loses its darker tint when reused for another row.
        var drawable: Drawable? =
            AppCompatResources.getDrawable(parent.context, R.drawable.round_bg)
        drawable = drawable?.let { DrawableCompat.wrap(it) }
        drawable?.let { DrawableCompat.setTint(it, quranIndexBackgroundColorInt) }
        holder.paraIndex?.background = drawable

        // The pulse runs only on the highlighted row and only until one run has finished, so the
        // row skips it when scrolled back into view later.
        if (position == lastRead + 1 && !animationComplete) {
            // Animates the card background from normal to selected and back to normal, and the
            // ArgbEvaluator set below interpolates the values as colors rather than as plain
            // integers.
            val animator = ObjectAnimator.ofInt(
                holder.paraCardView!!,
                "cardBackgroundColor",
                backgroundColorInt,
                backgroundColorSelectedInt,
                backgroundColorInt
            )
            animator.duration = 800
            animator.setEvaluator(ArgbEvaluator())
            // repeatCount 1 plays the 800 ms cycle twice, so after the 200 ms delay the pulse
            // lasts about 1.6 s in total.
            animator.repeatCount = 1
            animator.startDelay = 200
            animator.start()
            // End and cancel both set the flag, so an interrupted pulse is not restarted by later
            // getView calls.
            animator.addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {}
                override fun onAnimationEnd(animation: Animator) {
                    animationComplete = true
                }

                override fun onAnimationCancel(animation: Animator) {
                    animationComplete = true
                }

                override fun onAnimationRepeat(animation: Animator) {}
            })
        }

        holder.mainContainer?.setBackgroundColor(backgroundColorInt)
        // Runs right after start(); because the animator first waits 200 ms, the card shows the
        // plain background until the pulse takes over.
        holder.paraCardView?.setCardBackgroundColor(backgroundColorInt)

        // These !! calls throw if the inflated layout lacks any of these views.
        holder.paraIndex!!.setTextColor(verseColor)
        holder.paraNameBng!!.setTextColor(backgroundColorfulTitleColorInt)
        holder.paraTitle!!.setTextColor(backgroundTitleColorBoldInt)
        holder.paraMeaningBng!!.setTextColor(backgroundTitleColorLightInt)

        return convertView!!

    }

    private companion object

    /**
     * Holds the row's views found by id in getView; a new instance is made on every call.
     */
    inner class ViewHolder {
        var mainContainer:View? = null
        var horizontalDivider: View? = null
        var paraTitle: TextView? = null
        var paraIndex: TextView? = null
        var paraNameBng: TextView? = null
        var paraMeaningBng: TextView? = null
        var paraCardView: CardView? = null
    }
}
