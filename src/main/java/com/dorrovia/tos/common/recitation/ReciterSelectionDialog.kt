/*
 * Builds and shows a themed dialog in which the user picks a reciter from RecitationManager's
 * list. Construction loads stored reciter data and may then refresh it from the network. Without a
 * network the refresh is skipped unless forced; with a network, a non-forced refresh is gated by
 * KotlinUtils.willShow. checkBoxListDialog lazily builds the color and drawable helpers.
 * showReciterDialog then turns the reciters into rows, marks the stored choice and wires the
 * adapter. A row tap saves the choice, notifies the listener set through setOnDataChangedListener
 * and dismisses the dialog; the reload icon forces a refresh and rebuilds the rows.
 */
package com.dorrovia.tos.common.recitation

import android.app.Dialog
import android.content.Context
import android.content.res.ColorStateList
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
import com.dorrovia.tos.common.Constants
import com.dorrovia.tos.common.ReciterSelectionParams
import com.dorrovia.utils.KotlinUtils
import com.dorrovia.utils.NetworkUtilsKotlin
import com.dorrovia.utils.Utils
import com.dorrovia.utils.listeners.ReciterChangeInterface
import com.dorrovia.utils.listeners.RecyclerItemClickListener
import com.melvolio.core_module.localization.Constants.localizedString
import com.melvolio.core_module.theme.ColorModel
import com.melvolio.core_module.theme.ColorUtils
import com.melvolio.core_module.theme.DrawableUtils
import com.melvolio.quranproject.R

class ReciterSelectionDialog(
    context: Context
) {
    private val recitationManager = RecitationManager()
    private lateinit var dialog: Dialog
    var context: Context
    private lateinit var adapter: ReciterSelectionAdapter
    private var drawableUtils: DrawableUtils? = null
    private var colorUtils: ColorUtils? = null
    private var colorModel: ColorModel? = null
    private var reciterTextChange: ReciterChangeInterface? = null
    init {
        this.context = context
        // Stored data is loaded before the fetch attempt, since a non-forced fetch may return
        // early and never update it.
        recitationManager.initReciterDataFromPrefs(context)
        getReciterInformationFromApi()
    }


    /**
     * Offline, a forced call reports false to successListener and shows a toast, while a
     * non-forced call does nothing and never calls back. Online, a non-forced call stops unless
     * willShow allows it; otherwise the manager's update result is passed to successListener.
     */
    private fun getReciterInformationFromApi(
        isForce: Boolean = false,
        successListener: OnSuccessListener<Boolean>? = null
    ) {
        if (!NetworkUtilsKotlin.isNetworkAvailable(context)) {
            if (isForce) {
                successListener?.onSuccess(false)
                Toast.makeText(context, "" + localizedString?.checkInternet, Toast.LENGTH_SHORT).show()
                return
            }
        } else {
            if (!isForce) {
                if (!KotlinUtils.willShow(context, Constants.RECITER_LIST_LOAD_TIME, 7)) {
                    return
                }
            }
            recitationManager.updateReciterInformationFromApi(context){
                successListener?.onSuccess(it)
            }
        }
    }
    fun setOnDataChangedListener(clickInterface: ReciterChangeInterface) {
        reciterTextChange = clickInterface
    }
    fun checkBoxListDialog() {
        // The color model is forced non-null here, so a null from initColorModel would throw a
        // NullPointerException.
        showReciterDialog(getColorModel()!!,getDrawableUtils())
    }
    companion object {
        /**
         * JvmStatic gives Java callers a static getter and setter for this value.
         */
        @JvmStatic
        var RECITER_ID = "1"
    }
    /**
     * Persists the chosen reciterName under KEY_RECITER, then clears every flag and sets only the
     * chosen one. reciterPosition must be a valid index of reciterDataList.
     */
    private fun saveReciterData(reciterPosition: Int, reciterDataList: List<ReciterConfirmationItem>) {
        Utils.putString(
            context,
            Constants.KEY_RECITER,
            reciterDataList[reciterPosition].reciterName
        )
        for (item in reciterDataList) {
            item.isChecked = false
        }
        reciterDataList[reciterPosition].isChecked = true
    }
    fun initReciterData() {
        recitationManager.initReciterDataFromPrefs(context)
    }

    private fun showReciterDialog(colorModel : ColorModel, drawableUtils: DrawableUtils): Dialog {
        // A dialog that is already showing is returned as is, so repeated calls do not stack
        // dialogs; a dismissed one is rebuilt from scratch.
        if (::dialog.isInitialized) {
            if (dialog.isShowing) {
                return dialog
            }
        }
        var selectedReciter = recitationManager.getSelectedReciter(context)
        // An item is checked when its reciter's codeName equals the stored selection's codeName,
        // because items keep only the display names. For example, if the selection matches the
        // third reciter, only index 2 is checked.
        var reciterDataList = recitationManager.getAllReciters(context).map { reciter ->
            val item = ReciterConfirmationItem(reciter.name, reciter.nameBn)
            item.isChecked = reciter.codeName == selectedReciter.codeName
            item
        }
        dialog = Dialog(context)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setCancelable(true)
        dialog.setContentView(R.layout.other_dialog_layout)
        val backgroundColorInt  = colorModel.backgroundColorInt
        val linearLayout = dialog.findViewById<RelativeLayout>(R.id.layoutMasayelHintDialog)
        linearLayout.setBackgroundColor(backgroundColorInt)
        val title = dialog.findViewById<TextView>(R.id.tvTitle)
        title.text = localizedString.changeReciter
        title.setTextColor(colorModel.backgroundColorfulTitleColorBoldInt)
        val rv = dialog.findViewById<RecyclerView>(R.id.rvMasayelHintItem)
        // The callback reads reciterDataList at click time, so after a reload it indexes the
        // rebuilt list using the position of the bound row.
        adapter = ReciterSelectionAdapter(ReciterSelectionParams(context,colorModel,object : RecyclerItemClickListener<ReciterConfirmationItem> {
            override fun click(position: Int, check: Boolean, item: ReciterConfirmationItem) {
                // The adapter always passes true, so a tap always saves and updates
                // RecitationManager.reciterName.
                if (check){
                    saveReciterData(position, reciterDataList)
                    RecitationManager.reciterName = reciterDataList[position].reciterName
                }
                // Runs whether or not check is true: the listener hears of the change, then the
                // dialog closes.
                reciterTextChange?.onDataChanged()
                dialog.dismiss()
            }
        }))
        adapter.submitList(reciterDataList)
        rv.adapter = adapter
        // If no item matches the stored selection, position stays -1 and goes as is to
        // scrollToPosition.
        var position = -1
        for (i in reciterDataList.indices) {
            if (reciterDataList[i].isChecked) {
                position = i
                break
            }
        }
        rv.scrollToPosition(position)
        val buttonCancel = dialog.findViewById<Button>(R.id.btnCancel)
        val ivReload = dialog.findViewById<ImageView>(R.id.ivReload)
        val buttonOk = dialog.findViewById<Button>(R.id.btnOk)
        val backgroundSelectedInt = colorModel.backgroundColorSelectedInt
        val backgroundSelectedDrawable = drawableUtils.getRectNormalDrawable(backgroundSelectedInt , 0)
        val statusBarColorInt = colorModel.statusBarColorInt
        val statusBarColorDrawable = drawableUtils.getRectNormalDrawable(statusBarColorInt,  0)
        buttonCancel.background = backgroundSelectedDrawable
        buttonCancel.setTextColor(colorModel.backgroundTitleColorLightInt)
        buttonOk.text = "ঠিক আছে"
        buttonOk.background = statusBarColorDrawable
        buttonOk.setTextColor(colorModel.toolbarTitleColorInt)
        buttonCancel.setOnClickListener {
            dialog.dismiss()
        }
        buttonOk.setOnClickListener {
            
        }
        ImageViewCompat.setImageTintList(ivReload,ColorStateList.valueOf(colorModel.backgroundTitleColorBoldInt))
        ivReload.setOnClickListener {
            Utils.animateRotate(it, 360f)
            // On a true result the rows are rebuilt from the manager and resubmitted, so DiffUtil
            // updates the visible list and the view scrolls to the stored choice again. On false,
            // or when offline, the current rows are left unchanged.
            getReciterInformationFromApi(true, OnSuccessListener {
                if (it) {
                    selectedReciter = recitationManager.getSelectedReciter(context)
                    reciterDataList = recitationManager.getAllReciters(context).map { reciter ->
                        val item = ReciterConfirmationItem(reciter.name, reciter.nameBn)
                        item.isChecked = reciter.codeName == selectedReciter.codeName
                        item
                    }
                    adapter.submitList(reciterDataList)
                    var position = -1
                    for (i in reciterDataList.indices) {
                        if (reciterDataList[i].isChecked) {
                            position = i
                            break
                        }
                    }
                    rv.scrollToPosition(position)
                }
            })
        }
        // Both buttons are hidden, so the dialog closes through a row tap or, since it is
        // cancelable, through cancellation.
        buttonOk.visibility = View.GONE
        buttonCancel.visibility = View.GONE
        dialog.show()
        return dialog
    }
    /**
     * Created on first use and cached for later dialogs.
     */
    private fun getDrawableUtils(): DrawableUtils {
        if (drawableUtils ==null){
            drawableUtils=DrawableUtils()
        }
        return drawableUtils!!
    }
    private fun getColorUtils(): ColorUtils {
        if (colorUtils ==null){
            colorUtils=ColorUtils()
        }
        return colorUtils!!
    }
    /**
     * Built once from context through ColorUtils and cached; it is null only when initColorModel
     * returns null.
     */
    private fun getColorModel(): ColorModel? {
        if (colorModel ==null){
            colorModel =getColorUtils().initColorModel(context)
        }
        return colorModel
    }
}
