/*
 * Zakat calculator screen. A RecyclerView lists one row per asset or debt, and the adapter passes
 * formatted totals back through a listener, which writes them into the bottom bar. The nisab is
 * kept as a digit string in preferences and can be changed through a dialog, which then shows the
 * new value and makes the adapter work out the totals again. The sync icon deletes the saved
 * amounts and puts fresh database rows back into the adapter. The adapter is assigned in onCreate
 * before any click listener can use it.
 */
package com.melvolio.zakat

import android.app.Dialog
import android.os.Bundle
import android.view.View
import android.view.Window
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import com.dorrovia.tos.quran.necessary.Utils
import com.melvolio.core_module.localization.Constants.localizedString
import com.melvolio.core_module.theme.ColorUtils
import com.melvolio.core_module.theme.DrawableUtils
import com.melvolio.core_module.theme.StatusNavigation
import com.melvolio.databases.muslim_bangla.MuslimBanglaDbAccessor
import com.melvolio.databinding.ActivityZakatCalculatorBinding
import com.melvolio.databinding.DialogZakatCalculatorBinding
import com.melvolio.zakat_calculator.adapter.ZakatCalculatorAdapter
import com.melvolio.zakat_calculator.model.ZakatCalculatorDetailModel
import com.utils.Constants
import com.utils.prefs.MySharedPreference

/**
 * Zakat calculator: one row per kind of asset or debt (zakat_calculator_details of the app's
 * database); the amounts the user enters are kept under Constants.KEY_ZAKAT_ITEMS, the totals and
 * the 2.5% due above the nisab (PRE_NISHAB_STORED_DATA) are shown at the bottom.
 */
class ZakatCalculatorActivity : AppCompatActivity() {

    private lateinit var binding: ActivityZakatCalculatorBinding
    private val colorModel by lazy { ColorUtils().initColorModel(this)!! }
    private val drawableUtils by lazy { DrawableUtils() }
    /**
     * lateinit because it needs the loaded items and colours; the nisab dialog and the clear
     * action only reach it after onCreate has set it.
     */
    private lateinit var adapter: ZakatCalculatorAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityZakatCalculatorBinding.inflate(layoutInflater)
        setContentView(binding.root)
        StatusNavigation(this).setStatusNavigationColor(null, null)
        initActionBar()

        adapter = ZakatCalculatorAdapter(this, loadItems(), colorModel, drawableUtils)
        // The listener receives ready-to-show strings for the total assets and the zakat due, and
        // they are shown unchanged.
        adapter.setOnDataChangeListener { totalAsset, zakat ->
            binding.bottomView.tvShompodBalance.text = totalAsset
            binding.bottomView.tvZakatBalance.text = zakat
        }
        binding.recyclerview.layoutManager = LinearLayoutManager(this)
        binding.recyclerview.adapter = adapter

        showNisab()
        binding.bottomView.layoutNishab.setOnClickListener { nisabDialog() }
        binding.parentLayout.setBackgroundColor(colorModel.backgroundColorInt)
    }

    /** The amounts saved last time, or the empty rows of the database on the first visit. */
    private fun loadItems(): ArrayList<ZakatCalculatorDetailModel> {
        val saved = MySharedPreference.getZakatist(MySharedPreference.getInstance(this), Constants.KEY_ZAKAT_ITEMS)
        // A saved list that is null or empty both fall back to the blank database rows.
        return if (!saved.isNullOrEmpty()) saved else MuslimBanglaDbAccessor(this).getZakatItemInformation()
    }

    private fun showNisab() {
        // With no stored nisab, "0" is shown, passed through getLocalizedNumber.
        binding.bottomView.tvNikabBalance.text =
            Utils.getLocalizedNumber(Utils.getString(this, Constants.PRE_NISHAB_STORED_DATA, "0"))
    }

    private fun nisabDialog() {
        val dialog = Dialog(this)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        val dialogBinding = DialogZakatCalculatorBinding.inflate(layoutInflater)
        dialog.setContentView(dialogBinding.root)
        dialogBinding.tvTitle.text = binding.bottomView.tvNikabTitle.text
        dialogBinding.tvZakatNisab.visibility = View.GONE
        // Here the default is empty, so a first-time user gets a blank field rather than a "0" to
        // delete.
        dialogBinding.etInput.setText(Utils.getString(this, Constants.PRE_NISHAB_STORED_DATA, ""))
        // The language code is compared without regard to case, so "BN" also selects the Bangla
        // labels.
        val bn = com.melvolio.core_module.localization.Constants.LANGUAGE_CODE.equals("bn", true)
        dialogBinding.tvCancel.text = if (bn) "বাতিল করুন" else "Cancel"
        dialogBinding.tvSave.text = if (bn) "সংরক্ষণ করুন" else "Save"
        dialogBinding.tvCancel.setOnClickListener { dialog.dismiss() }
        dialogBinding.tvSave.setOnClickListener {
            // The input is trimmed and passed through getEnglishNumber before the digit check.
            val value = Utils.getEnglishNumber(dialogBinding.etInput.text.toString().trim())
            // digits only, as the amounts' dialog takes them; on anything else the dialog stays
            if (!value.matches(Regex("^[0-9]*$"))) {
                // The pattern allows an empty string but rejects separators and decimals, so
                // "1,000" and "12.5" both end here.
                Toast.makeText(this, "Please enter valid data", Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }
            // An empty field is stored as "0", so showNisab and later reads always find a number.
            Utils.putString(this, Constants.PRE_NISHAB_STORED_DATA, if (value.isEmpty()) "0" else value)
            showNisab()
            // the totals are worked out again against the new nisab
            adapter.notifyDataSetChanged()
            dialog.dismiss()
        }
        dialog.show()
    }

    private fun initActionBar() {
        setSupportActionBar(binding.appBar.appBar)
        supportActionBar?.apply {
            setDisplayShowTitleEnabled(false)
            setDisplayHomeAsUpEnabled(true)
            setDisplayShowHomeEnabled(true)
            // The custom arrow is set only when DrawableUtils returns one; otherwise the default
            // up indicator stays.
            drawableUtils.getToolbarLeftArrow(this@ZakatCalculatorActivity, colorModel)?.let { setHomeAsUpIndicator(it) }
        }
        binding.appBar.appBar.setBackgroundColor(colorModel.toolbarColorInt)
        binding.appBar.tvTitle.setTextColor(colorModel.toolbarTitleColorInt)
        binding.appBar.tvTitle.text = "যাকাত ক্যালকুলেটর"
        // Routing through the dispatcher lets any registered back callbacks run before the
        // activity closes.
        binding.appBar.appBar.setNavigationOnClickListener { onBackPressedDispatcher.onBackPressed() }
        // the sync icon clears the entered amounts after asking
        binding.appBar.ivSync.visibility = View.VISIBLE
        binding.appBar.ivSync.setOnClickListener {
            AlertDialog.Builder(this)
                .setTitle(localizedString.zakatClearTitle)
                .setMessage(localizedString.zakatClearMessage)
                .setNegativeButton(localizedString.cancel, null)
                .setPositiveButton(localizedString.ok) { _, _ ->
                    MySharedPreference.clearZakatList(this, Constants.KEY_ZAKAT_ITEMS)
                    // After the saved amounts are cleared, the adapter's items are replaced with
                    // fresh rows from the database so the screen matches the cleared state.
                    adapter.items = MuslimBanglaDbAccessor(this).getZakatItemInformation()
                    adapter.notifyDataSetChanged()
                    // Fully qualified because the imported Utils is a different class.
                    com.melvolio.core_module.Utils.showToast(this, localizedString.zakatDataCleared,
                        Toast.LENGTH_SHORT)
                }
                .show()
        }
    }
}
