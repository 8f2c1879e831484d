/*
 * Builds and shows an untitled dialog that lists phone country codes from the prayer-time database
 * and reports the picked row to the caller. showCountryCodesDialog colours every view from the
 * ColorModel, loads the list, links the search box to the shared countryCodeAdapter field and sets
 * the list height to three item heights before showing the dialog. Typing only changes the
 * adapter's search text and rebinds every row. A row tap dismisses the dialog and forwards that
 * country's values.
 */
package com.utils.helpers

import android.app.Activity
import android.app.Dialog
import android.graphics.drawable.Drawable
import android.text.Editable
import android.text.Spannable
import android.text.SpannableString
import android.text.TextWatcher
import android.util.TypedValue
import android.view.ViewGroup
import android.view.Window
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.content.res.AppCompatResources
import androidx.appcompat.widget.AppCompatEditText
import com.simplecityapps.recyclerview_fastscroll.views.FastScrollRecyclerView
import com.melvolio.R
import com.melvolio.core_module.theme.ColorModel
import com.melvolio.core_module.theme.DrawableUtils
import com.melvolio.databases.prayer_time.PrayerTimeDbAccessor
import com.melvolio.model.others.CountryModel
import com.utils.KotlinUtils
import com.utils.Utils
import com.dorrovia.utils.VerticalImageSpan
import kotlin.math.roundToInt

class ChooseCountryCode(private val activity: Activity,
                        private  val colorModel: ColorModel
                        ,private val drawableUtils: DrawableUtils) {

    private var prayerTimeDbAccessor: PrayerTimeDbAccessor? = null
    /**
     * Replaced on each call to showCountryCodesDialog; the isInitialized check covers the first
     * call, when it has never been assigned.
     */
    private lateinit var dialog: Dialog


    fun showCountryCodesDialog(clickListener: OnStringClickListener) {
        // An earlier dialog still open is dismissed before the field is overwritten, because
        // afterwards nothing holds a reference that could close it.
        if (this::dialog.isInitialized) {
            if (dialog.isShowing) {
                dialog.dismiss()
            }
        }
        dialog = Dialog(activity)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setCancelable(true)
        dialog.setContentView(R.layout.country_codes_layout)

        val backgroundColorInt: Int = colorModel.backgroundColorInt

        val layoutCountryCodeDialog: LinearLayout = dialog.findViewById(R.id.layoutCountryCodeDialog)
        layoutCountryCodeDialog.setBackgroundColor(backgroundColorInt)

        val tvTitle: TextView = dialog.findViewById(R.id.tvTitle)
        tvTitle.text = "Select your country…"
        tvTitle.setTextColor(colorModel.backgroundColorfulTitleColorBoldInt)

        val etSearch: AppCompatEditText = dialog.findViewById(R.id.etSearch)
        // The icon span covers only the first of the two leading spaces, so the second stays as a
        // gap before the word.
        val searchString = SpannableString("  Search")
        val d: Drawable? = AppCompatResources.getDrawable(activity, R.drawable.ic_search)



        val drawable: Drawable? = drawableUtils.getImageDrawable(
            d,
            colorModel.backgroundTitleColorLightInt)
        drawable!!.setBounds(0, 0, etSearch.lineHeight, etSearch.lineHeight)
        searchString.setSpan(VerticalImageSpan(drawable), 0, 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)




        etSearch.hint = SpannableString(searchString)

        etSearch.setBackgroundColor(colorModel.backgroundColorSelectedInt)
        etSearch.setHintTextColor(colorModel.backgroundTitleColorLightInt)
        etSearch.setTextColor(colorModel.backgroundColorfulTitleColorBoldInt)

        // The adapter below receives this same list instance, so countryList.size here equals its
        // item count.
        val countryList: ArrayList<CountryModel> = getPrayerTimeDbAccessor().getPhoneCountries()
        etSearch.addTextChangedListener(object : TextWatcher {

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            // Stores the text in the adapter and rebinds all rows so each one collapses or expands
            // again; it relies on countryCodeAdapter being assigned further down before the user
            // can type.
            override fun afterTextChanged(s: Editable?) {
                val text = etSearch.text.toString()
                countryCodeAdapter.update(text)
                countryCodeAdapter.notifyItemRangeChanged(0, countryList.size)
            }
        })




        val rvCountry: FastScrollRecyclerView = dialog.findViewById(R.id.rvCountry)

        val height: Float = getDimens()

        // With COMPLEX_UNIT_PX the value passes through unchanged, so this only truncates: an item
        // height of 56.5 px gives 3 × 56.5 = 169.5, which becomes 169.
        val initialHeight =
            TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_PX,
                height,
                activity.resources.displayMetrics
            ).toInt()

        Utils.setWidthHeight(rvCountry, ViewGroup.LayoutParams.MATCH_PARENT, initialHeight)

        // A row tap closes this dialog first, then passes the country's name, code and phone code
        // to the caller's clickListener.
        countryCodeAdapter = CountryCodeAdapter(
            activity,
            countryList,
            colorModel
        ) { countryName, countryCode, phoneCode ->
            dialog.dismiss()
            clickListener.onClicked(countryName, countryCode, phoneCode)
        }

        rvCountry.adapter = countryCodeAdapter
        initRecyclerViewFastScroller(rvCountry)
        dialog.show()
    }

    private fun initRecyclerViewFastScroller(recyclerView: FastScrollRecyclerView) {
        recyclerView.setFastScrollEnabled(true)
        recyclerView.setThumbColor(colorModel.backgroundColorfulTitleColorInt)
        recyclerView.setThumbInactiveColor(colorModel.backgroundTitleColorLightInt)
        recyclerView.setPopupPosition(1)
        recyclerView.setPopupBgColor(colorModel.toolbarColorInt)
        recyclerView.setPopupTextColor(colorModel.toolbarTitleColorInt)
        recyclerView.setPopUpTypeface(
            KotlinUtils.getLocalizedTypeface(activity))
        recyclerView.setPopupTextSize(Utils.spToPx(19.0f).roundToInt())
    }


    // List height: room for three home list rows
    private fun getDimens(): Float {
        return 3 * activity.resources.getDimension(
            R.dimen.home_recyclerview_item_height
        )


    }

    private fun getPrayerTimeDbAccessor(): PrayerTimeDbAccessor {
        // Uses a local copy so the null check and the return see one value; the first call creates
        // the accessor and stores it for later dialogs.
        var prayerTimeDbAccessor:PrayerTimeDbAccessor? = this.prayerTimeDbAccessor
        if (prayerTimeDbAccessor == null) {
            prayerTimeDbAccessor = PrayerTimeDbAccessor(activity)
            this.prayerTimeDbAccessor = prayerTimeDbAccessor
        }
        return prayerTimeDbAccessor
    }


    /**
     * Assigned in showCountryCodesDialog and replaced by a new adapter on each call; reading it
     * before the first call throws, since it is lateinit.
     */
    lateinit  var countryCodeAdapter: CountryCodeAdapter

}
