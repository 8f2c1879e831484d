/*
 * Shows a dialog that lists the reciters known to RecitationManager, marks the currently selected
 * one, and saves a new choice when a row is clicked. When the object is built, the manager loads
 * its data from preferences and may refresh the list from the network. The reload icon forces that
 * refresh and submits the rebuilt list to the adapter. A checked row click stores the chosen name,
 * notifies the listener set through setOnDataChangedListener, and closes the dialog. Colour and
 * drawable helpers are created once per object and reused.
 */
package com.dorrovia.tos.common

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.app.Dialog
import android.content.Context
import android.content.res.ColorStateList
import android.os.Build
import android.view.View
import android.view.Window
import android.widget.Button
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast

import androidx.core.widget.ImageViewCompat
import androidx.recyclerview.widget.RecyclerView

import com.google.android.gms.tasks.OnSuccessListener
import com.dorrovia.tos.hafizi_quran.sz.library.recitation.RecitationManager
import com.dorrovia.utils.Constants.KEY_RECITER
import com.dorrovia.utils.Constants.RECITER_LIST_LOAD_TIME
import com.dorrovia.utils.KotlinUtils
import com.dorrovia.utils.NetworkUtilsKotlin
import com.dorrovia.utils.Utils
import com.dorrovia.utils.listeners.ReciterChangeInterface
import com.dorrovia.utils.listeners.RecyclerItemClickListener
import com.melvolio.core_module.localization.Constants
import com.melvolio.core_module.theme.ColorModel
import com.melvolio.core_module.theme.ColorUtils
import com.melvolio.core_module.theme.DrawableUtils
import com.melvolio.quranproject.R

class ReciterSelectionDialog(var context: Context) {

    companion object {
        var RECITER_ID = "1"
    }

    private var reciterTextChange: ReciterChangeInterface? = null


    private var dialog: Dialog? = null
    private var colorUtils: ColorUtils? = null
    private var drawableUtils: DrawableUtils? = null
    private var colorModel: ColorModel? = null


    private var adapter: ReciterSelectionAdapter? = null

    /**
     * One manager per dialog object; both the list shown and the network refresh go through it.
     */
    private val recitationManager = RecitationManager()

    /**
     * Preferences are read before the possible network call, so the manager holds data even when
     * offline or inside the refresh interval.
     */
    init {
        recitationManager.initReciterDataFromPrefs(context)
        getReciterInformationFromApi()
    }

    fun setOnDataChangedListener(clickInterface: ReciterChangeInterface) {
        reciterTextChange = clickInterface
    }


    /**
     * The callback receives false only on a forced call with no network, and the manager's result
     * after a fetch. Without force it is skipped altogether when the interval check fails.
     */
    private fun getReciterInformationFromApi(isForce: Boolean = false, doublePassReturn: OnSuccessListener<Boolean>? = null) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            return
        }
        if (!NetworkUtilsKotlin.isNetworkAvailable(context)) {
            if (isForce) {
                doublePassReturn?.onSuccess(false)
                Toast.makeText(context, "${Constants.localizedString?.checkInternet}", Toast.LENGTH_SHORT).show()
            }
            return
        }
        // Without force, the list is refreshed at most once per 7 days
        if (!isForce && !KotlinUtils.willShow(context, RECITER_LIST_LOAD_TIME, 7)) return

        recitationManager.updateReciterInformationFromApi(context) { success ->
            doublePassReturn?.onSuccess(success)
        }
    }


    /**
     * Calling this while a dialog is already showing returns that dialog instead of opening a
     * second one.
     */
    fun checkBoxListDialog() {
        val colorModel = getColorModel()
        val drawableUtils = getDrawableUtils()
        showReciterDialog(colorModel, drawableUtils)
    }

    /**
     * Keeps exactly one item checked: all flags are cleared, then the chosen one is set. For three
     * items and position 2, items 0 and 1 become false and item 2 true. The position must be a
     * valid index into the list.
     */
    private fun saveReciterData(
        reciterPosition: Int, reciterDateList: List<ReciterConfirmationItem>
    ) {
        Utils.putString(context, KEY_RECITER, reciterDateList[reciterPosition].reciterName)
        for (reciterConfirmationItem in reciterDateList) {
            reciterConfirmationItem.isChecked = false
        }
        reciterDateList[reciterPosition].isChecked = true
    }

    /**
     * Reloads the manager's state from preferences, for example after the stored reciter changed
     * elsewhere.
     */
    fun initReciterData() {
        recitationManager.initReciterDataFromPrefs(context)
    }


    private fun showReciterDialog(
        colorModel: ColorModel,
        drawableUtils: DrawableUtils,
    ): Dialog {

        // Check if the dialog is already showing
        if (dialog?.isShowing == true) {
            return dialog!!
        }

        // These are vars because the reload callback replaces them. The click listener reads
        // reciterDataList when it runs, so after a reload it indexes into the refreshed list.
        var dialog = dialog
        var selectedReciter = recitationManager.getSelectedReciter(context)
        var reciterDataList = recitationManager.getAllReciters(context).map { reciter ->
            ReciterConfirmationItem(reciter.name, reciter.nameBn).apply {
                // An item is checked only when its reciter's codeName matches the selected
                // reciter's codeName.
                isChecked = reciter.codeName == selectedReciter.codeName
            }
        }


        dialog = Dialog(context)
        // Stored in the field so the isShowing guard and the button and row listeners refer to
        // this same dialog.
        this.dialog = dialog


        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setCancelable(true)
        dialog.setContentView(R.layout.other_dialog_layout)


        val backgroundColor = colorModel.backgroundColorInt
        val mainLayout = dialog.findViewById<RelativeLayout>(R.id.layoutMasayelHintDialog)
        mainLayout.setBackgroundColor(backgroundColor)


        val tvTitle = dialog.findViewById<TextView>(R.id.tvTitle)
        tvTitle.text = Constants.localizedString.changeReciter
        tvTitle.setTextColor(colorModel.backgroundColorfulTitleColorBoldInt)


        val rvMasayelHintItem = dialog.findViewById<RecyclerView>(R.id.rvMasayelHintItem)


        val recyclerItemClickListener: RecyclerItemClickListener<ReciterConfirmationItem> = object : RecyclerItemClickListener<ReciterConfirmationItem> {
            override fun click(position: Int, check: Boolean, item: ReciterConfirmationItem) {
                // An unchecked click saves nothing but still notifies the listener and dismisses.
                if (check) {
                    saveReciterData(position, reciterDataList)
                }
                reciterTextChange?.onDataChanged()
                this@ReciterSelectionDialog.dialog!!.dismiss()
            }
        }
        // ReciterSelectionParams bundles what the adapter needs to draw rows and report clicks.
        val params = ReciterSelectionParams(context, colorModel, recyclerItemClickListener)
        adapter = ReciterSelectionAdapter(params)
        adapter!!.submitList(reciterDataList)

        rvMasayelHintItem.adapter = adapter

        val btnCancel = dialog.findViewById<Button>(R.id.btnCancel)

        val ivReload = dialog.findViewById<ImageView>(R.id.ivReload)

        val btnOk = dialog.findViewById<Button>(R.id.btnOk)


        val lightColor = colorModel.statusBarColorInt
        btnCancel?.background = drawableUtils.getRectNormalDrawable(colorModel.backgroundColorSelectedInt, 0)
        btnCancel?.setTextColor(colorModel.backgroundTitleColorLightInt)

        btnOk?.text = "ঠিক আছে"
        btnOk?.background = drawableUtils.getRectNormalDrawable(lightColor, 0)
        btnOk?.setTextColor(colorModel.toolbarTitleColorInt)


        btnCancel?.setOnClickListener {
            this.dialog!!.dismiss()
        }

        btnOk?.setOnClickListener {
        }

        ImageViewCompat.setImageTintList(ivReload, ColorStateList.valueOf(colorModel.backgroundTitleColorBoldInt))
        ivReload.setOnClickListener {


             // One turn takes 500 ms and repeats indefinitely until the fetch callback cancels it.
             ObjectAnimator.ofFloat(ivReload, View.ROTATION, 0f, 360f) // Rotate from 0 to 360 degrees
                 .setDuration(500)
                 .apply {
                     repeatCount = ValueAnimator.INFINITE
                     start()
                     // The forced call bypasses the 7-day gate. On success the list is rebuilt
                     // from the manager, and on failure the old list stays. The spin is cancelled
                     // either way.
                     getReciterInformationFromApi(true) {
                         if (it){
                             selectedReciter = recitationManager.getSelectedReciter(context)
                             reciterDataList = recitationManager.getAllReciters(context).map { reciter ->
                                 ReciterConfirmationItem(reciter.name, reciter.nameBn).apply {
                                     isChecked = reciter.codeName== selectedReciter.codeName
                                 }
                             }
                             adapter!!.submitList(reciterDataList)
                         }
                            cancel()
                   }

                 }
        }

        // Both buttons are hidden after styling, so a choice is made by clicking a row, and the
        // dialog can also be closed by cancelling it.
        btnOk.setVisibility(View.GONE)
        btnCancel.setVisibility(View.GONE)

        dialog.show()
        return dialog
    }




    /**
     * Each of these getters creates its helper on first use and returns the cached instance after
     * that.
     */
    private fun getDrawableUtils(): DrawableUtils {
        if (drawableUtils == null) {
            drawableUtils = DrawableUtils()
        }
        return drawableUtils!!
    }

    private fun getColorUtils(): ColorUtils {
        if (colorUtils == null) {
            colorUtils = ColorUtils()
        }
        return colorUtils!!
    }

    /**
     * The colour model is built from the context once and reused for every dialog this object
     * shows.
     */
    private fun getColorModel(): ColorModel {
        if (colorModel == null) {
            colorModel = getColorUtils().initColorModel(context)
        }
        return colorModel!!
    }


}
