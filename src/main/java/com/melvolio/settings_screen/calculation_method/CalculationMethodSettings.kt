/*
 * Shows a dialog listing prayer-time calculation methods and keeps the chosen method's code in
 * stored preferences under the "calc_method" key. Every list is built from the methods in the
 * PrayerTimeDbAccessor database. London entries are filtered out by isLondon, using the stored
 * method, the country code and the "lat"/"lng" values. Picking a row writes that row's code and
 * then calls the caller's listener. selectedCalcMethod and setDefaultCalcMethod read or rewrite
 * the same stored key. One database accessor is created lazily and shared by all of these paths.
 */
package com.melvolio.settings_screen.calculation_method

import android.app.Activity
import android.app.Dialog
import android.view.View
import android.view.Window
import android.widget.Button
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.melvolio.R
import com.melvolio.asma_ul_husna.CalculationMethodConfirmationItem
import com.melvolio.core_module.localization.Constants
import com.melvolio.databases.prayer_time.PrayerTimeDbAccessor
import com.utils.Utils
import com.utils.listeners.RecyclerItemClickListener
import com.utils.prayer.isLondon

class CalculationMethodSettings(private val calculationMethodSettingsParams: CalculationMethodSettingsParams) {

    /**
     * Null until getPrayerTimeDbAccessor first runs. After that, every database lookup made
     * through this instance reuses it.
     */
    private var prayerTimeDbAccessor: PrayerTimeDbAccessor? = null
    /**
     * Kept so that a second call made while the dialog is still showing returns the existing
     * dialog instead of opening another one.
     */
    private var dialog: Dialog? = null

    fun showCalculationMethodDialog(listener: View.OnClickListener): Dialog {
        if (dialog != null && dialog!!.isShowing) {
            return dialog!!
        }
        dialog = Dialog(calculationMethodSettingsParams.activity)
        dialog!!.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog!!.setCancelable(true)
        dialog!!.setContentView(R.layout.other_dialog_layout)
        dialog!!.findViewById<RelativeLayout>(R.id.layoutMasayelHintDialog).setBackgroundColor(
            calculationMethodSettingsParams.colorModel.backgroundColorInt
        )
        val textView = dialog!!.findViewById<TextView>(R.id.tvTitle)
        textView.text = Constants.localizedString.changeCalculationMethod
        textView.setTextColor(calculationMethodSettingsParams.colorModel.backgroundColorfulTitleColorBoldInt)
        // Captured once because the click handler below indexes this same list by adapter
        // position. It must be the exact list passed to submitList.
        val calcMethodConfirmationItems = calcMethodList
        val recyclerView = dialog!!.findViewById<RecyclerView>(R.id.rvMasayelHintItem)
        val calculationMethodSelectionAdapter =
            CalculationMethodSelectionAdapter(CalculationMethodParams(calculationMethodSettingsParams.activity, calculationMethodSettingsParams.colorModel, object : RecyclerItemClickListener<CalculationMethodConfirmationItem> {
                override fun click(
                    position: Int, check: Boolean, item: CalculationMethodConfirmationItem
                ) {
                    // The handler dismisses the dialog and saves the clicked row's code. It then
                    // calls the listener with a null view, so the listener sees the newly stored
                    // value.
                    dialog!!.dismiss()
                    Utils.putString(
                        calculationMethodSettingsParams.activity,
                        "calc_method",
                        calcMethodConfirmationItems[position].calcMethod.calcMethod
                    )
                    listener.onClick(null)
                }
            })).apply {
                submitList(calcMethodConfirmationItems)
            }
        recyclerView.adapter = calculationMethodSelectionAdapter
        val btnCancel = dialog!!.findViewById<Button>(R.id.btnCancel)
        dialog!!.findViewById<ImageView>(R.id.ivReload).visibility = View.GONE
        val btnOk = dialog!!.findViewById<Button>(R.id.btnOk)
        val statusBarColorInt = calculationMethodSettingsParams.colorModel.statusBarColorInt
        val backgroundColorSelectedInt =
            calculationMethodSettingsParams.colorModel.backgroundColorSelectedInt
        btnCancel.background =
            calculationMethodSettingsParams.drawableUtils.getRectNormalDrawable(
                backgroundColorSelectedInt, 0
            )
        btnCancel.setTextColor(calculationMethodSettingsParams.colorModel.backgroundTitleColorLightInt)
        btnOk.text = "ঠিক আছে"
        btnOk.background =
            calculationMethodSettingsParams.drawableUtils.getRectNormalDrawable(
                statusBarColorInt, 0
            )
        btnOk.setTextColor(calculationMethodSettingsParams.colorModel.toolbarTitleColorInt)
        btnCancel.setOnClickListener { dialog!!.dismiss() }
        btnOk.setOnClickListener { dialog!!.dismiss() }
        // Both buttons are styled and then hidden. The dialog can then close only through a row
        // click or by being cancelled, which setCancelable(true) allows.
        btnOk.visibility = View.GONE
        btnCancel.visibility = View.GONE
        dialog!!.show()
        return dialog!!
    }

    /**
     * A row is checked when its code equals the stored "calc_method". If nothing is stored or
     * nothing matches, no row is checked.
     */
    private val calcMethodList: ArrayList<CalculationMethodConfirmationItem>
        get() {
            val calcMethod = Utils.getString(calculationMethodSettingsParams.activity, "calc_method")
            val dbCalcMethods = calcMethods
            val calcMethodConfirmationItems = ArrayList<CalculationMethodConfirmationItem>()
            for (calculationMethodModel in dbCalcMethods) {
                val item = CalculationMethodConfirmationItem(calculationMethodModel)
                if (calcMethod == calculationMethodModel.calcMethod) {
                    item.isChecked = true
                }
                calcMethodConfirmationItems.add(item)
            }
            return calcMethodConfirmationItems
        }

    /**
     * This overwrites whatever method is stored, including a user's earlier pick, with the one the
     * database chooses for the stored country code and coordinates.
     */
    fun setDefaultCalcMethod() {
        val calcMethod = Utils.getString(calculationMethodSettingsParams.activity, "calc_method")
        val countryCode = Utils.getString(
            calculationMethodSettingsParams.activity,
            "country_code"
        )
        // The coordinates are stored as floats and widened to Double for the database query.
        val lat = Utils.getFloat(
            calculationMethodSettingsParams.activity, "lat"
        ).toDouble()
        val lng = Utils.getFloat(
            calculationMethodSettingsParams.activity, "lng"
        ).toDouble()
        val prayerTimeDbAccessor = getPrayerTimeDbAccessor()
        val calcMethodDb = prayerTimeDbAccessor.getCalcMethod(countryCode, lat, lng)
        Utils.putString(calculationMethodSettingsParams.activity, "calc_method", calcMethodDb)
    }

    /**
     * Returns "title (code)" for the stored method. For example, title "Muslim World League" with
     * code "MWL" gives "Muslim World League (MWL)". It is empty when nothing matches, and if
     * several models match, the last one wins.
     */
    val selectedCalcMethod: String
        get() {
            val calcMethod = Utils.getString(calculationMethodSettingsParams.activity, "calc_method")
            var calcTitle = ""
            val calculationMethodModels = calcMethods
            for (calculationMethodModel in calculationMethodModels) {
                if (calcMethod == calculationMethodModel.calcMethod) {
                    calcTitle = calculationMethodModel.title +
                            " (" + calculationMethodModel.calcMethod + ")"
                }
            }
            return calcTitle
        }

    private val calcMethods: ArrayList<CalculationMethodModel>
        get() {
            val calcMethodDB = Utils.getString(
                calculationMethodSettingsParams.activity,
                "calc_method"
            )
            val countryCodeDB = Utils.getString(
                calculationMethodSettingsParams.activity,
                "country_code"
            )
            val lat = Utils.getFloat(
                calculationMethodSettingsParams.activity, "lat"
            ).toDouble()
            val lng = Utils.getFloat(
                calculationMethodSettingsParams.activity, "lng"
            ).toDouble()
            val prayerTimeDbAccessor = getPrayerTimeDbAccessor()
            val calculationMethodModels = prayerTimeDbAccessor.calcMethods
            val calculationMethodResultModels = ArrayList<CalculationMethodModel>()
            // Entries are removed from this copy while the original list is iterated. Removing
            // from the list being walked by the for-each loop would throw
            // ConcurrentModificationException.
            calculationMethodResultModels.addAll(calculationMethodModels)
            // Counts positions in the original list, which are used as removal indexes into the
            // copy.
            var counter = 0
            // The London method is only offered for locations in London
            for (calculationMethodModel in calculationMethodModels) {
                if (calculationMethodModel.calcMethod.equals(
                        "London", ignoreCase = true
                    )
                ) {
                    // A London method is kept only when isLondon accepts the stored method,
                    // country code and coordinates.
                    if (!isLondon(calcMethodDB, countryCodeDB, lat, lng)) {
                        calculationMethodResultModels.removeAt(counter)
                    }
                }
                counter++
            }
            return calculationMethodResultModels
        }

    /**
     * Returns the index of the first non-null model whose code equals the stored "calc_method", or
     * -1 if none does. Null entries still advance the counter, so the index matches list
     * positions.
     */
    private fun getCalcMethodPosition(
        activity: Activity, calculationMethodModels: ArrayList<CalculationMethodModel?>
    ): Int {
        val dbCalcMethod = Utils.getString(activity, "calc_method")
        var counter = 0
        for (calculationMethodModel in calculationMethodModels) {
            if (calculationMethodModel != null) {
                if (calculationMethodModel.calcMethod == dbCalcMethod) {
                    return counter
                }
            }
            counter++
        }
        return -1
    }

    /**
     * The accessor is created on first use from the params' activity and cached in the field.
     */
    private fun getPrayerTimeDbAccessor(): PrayerTimeDbAccessor {
        if (prayerTimeDbAccessor == null) {
            prayerTimeDbAccessor =
                PrayerTimeDbAccessor(calculationMethodSettingsParams.activity)
        }
        return prayerTimeDbAccessor!!
    }
}
