/*
 * Runs a three-level manual location picker, country then city then optional upazila, in one
 * reused dialog whose list adapter is swapped at each level. The rows come from
 * PrayerTimeDbAccessor. Each level's adapter callback records the choice in the
 * dialogCountryCode/dialogCityId/dialogCityName fields and calls selectCountryCity again with the
 * next level number. The back arrow calls it with the previous level number. The upazila level is
 * reached only when the app language is Bangla and the chosen country code is "bd". Choosing a
 * city or upazila closes the dialog and calls ManualLocationCallbackListener.onLocationSelected.
 */
package com.utils.helpers

import android.app.Activity
import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.Window
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.widget.ImageViewCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.melvolio.R
import com.melvolio.core_module.dismissDialog
import com.melvolio.core_module.getStringPrefValue
import com.melvolio.core_module.isBanglaLanguage
import com.melvolio.core_module.localization.Constants
import com.melvolio.core_module.theme.ColorModel
import com.melvolio.core_module.theme.DrawableUtils
import com.melvolio.databases.prayer_time.PrayerTimeDbAccessor
import com.melvolio.model.Cities
import com.melvolio.model.Countries
import com.melvolio.salattime.CityAdapter
import com.melvolio.salattime.CountryAdapter
import com.melvolio.salattime.UpazilaAdapter
import com.utils.Utils
import com.utils.callbacks.CityCallbackListener
import com.utils.callbacks.CityPassListener
import com.utils.callbacks.CountryCallbackListener
import com.utils.callbacks.ManualLocationCallbackListener
import com.utils.callbacks.UpazillaCallbackListener
import com.utils.setImageTintColor

class ManualLocationHelper(
    private val activity: Activity,
    private val colorModel: ColorModel,
    private val drawableUtils: DrawableUtils,
    private val manualLocationCallbackListener: ManualLocationCallbackListener
) {

    /**
     * Created on first use, so the database accessor is not opened until the first list is loaded.
     */
    private val prayerTimeDbAccessor: PrayerTimeDbAccessor by lazy {
        PrayerTimeDbAccessor(activity)
    }

    /**
     * These view references are null until initDialog runs, and every use goes through ?., so
     * calls made before that do nothing.
     */
    private var dialog: Dialog? = null
    private var progressBarForDialog: ProgressBar? = null
    private var countryAdapter: CountryAdapter? = null
    private var cityAdapter: CityAdapter? = null
    private var upazilaAdapter: UpazilaAdapter? = null
    private var recyclerView: RecyclerView? = null
    private var ivBackPressDialog: AppCompatImageView? = null
    private var tvTitleDialog: TextView? = null
    private var etSearchDialog: AppCompatEditText? = null

    /**
     * These hold the unfiltered rows last loaded for each level. The search filters always start
     * from these lists, never from the adapter's current contents.
     */
    private var countryList: ArrayList<Countries>? = null
    private var cityList: ArrayList<Cities>? = null
    private var upazilaArrayList: ArrayList<Cities>? = null
    private var searchText: String? = null

    /**
     * The selection carried from one level to the next: level 1 reads the country code, and level
     * 2 reads the city id and name.
     */
    private var dialogCountryCode: String = ""
    private var dialogCityId: String = ""
    private var dialogCityName: String = ""

    /**
     * Read once, when the helper is constructed. Passed to the country query so the full country
     * list can be built around the stored country.
     */
    private val countryCode: String = getStringPrefValue(activity, "country_code")!!

    /**
     * Passed to the city query as its level flag, 0 for cities and 1 for upazilas. It must be set
     * before getAllCities is called.
     */
    private var isUpazila: Int = 0

    /**
     * Any earlier dialog is dismissed, and a new one with new views is built at the country level.
     */
    fun showCountryList() {
        dialog.dismissDialog()
        selectCountryCity(activity, true, 0)
    }

    private fun setCountryCode(countryCode: String) {
        this.dialogCountryCode = countryCode
    }

    private fun setCity(cityId: String, cityName: String) {
        this.dialogCityId = cityId
        this.dialogCityName = cityName
    }

    // countryCityUpazila: 0 = country list, 1 = city list, 2 = upazila list
    private fun selectCountryCity(activity: Activity, willInitDialog: Boolean, countryCityUpazila: Int) {
        // Only the entry call builds the dialog. Moving between levels passes false and reuses the
        // same views.
        if (willInitDialog) initDialog(activity)
        // The search box is cleared so that each level opens unfiltered.
        etSearchDialog?.setText("")
        if (countryCityUpazila == 0) {
            ivBackPressDialog?.visibility = View.GONE
            tvTitleDialog?.text = Constants.localizedString.selectCountry
            this.countryList = prayerTimeDbAccessor.getAllCountries(countryCode, "")

            val color: Int = colorModel.backgroundTitleColorLightInt

            // Set the adapter
            countryAdapter = CountryAdapter(activity, this.countryList, color, object : CountryCallbackListener {
                // Tapping a country saves its code and reloads the same dialog at the city level,
                // with the progress bar showing until that load is done.
                override fun onComplete(countryCode: String) {
                    progressBarForDialog?.visibility = View.VISIBLE
                    setCountryCode(countryCode)
                    selectCountryCity(activity, false, 1)
                }
            })
            recyclerView?.adapter = countryAdapter
        } else {
            // The back arrow appears only below the country level.
            ivBackPressDialog?.visibility = View.VISIBLE
            if (countryCityUpazila == 1) {
                // If the chosen code has no country row, the title is hidden instead of showing
                // stale text.
                val country: Countries? = prayerTimeDbAccessor.getCountry(dialogCountryCode)
                if (country != null) {
                    tvTitleDialog?.text = country.countryName
                    tvTitleDialog?.visibility = View.VISIBLE
                } else {
                    tvTitleDialog?.visibility = View.GONE
                }

                // The city id "-1" marks the top-level city list. getAllCities checks for it when
                // deciding which saved name to move to the top.
                isUpazila = 0
                cityList = getAllCities(dialogCountryCode, "-1")

                cityAdapter = CityAdapter(activity, cityList, colorModel.backgroundTitleColorLightInt, object : CityCallbackListener {
                    // Chosen for a city that has sub-areas: saves the country, city id and city
                    // name, then opens level 2.
                    override fun onOpenUpazillaDialog(countryCode: String, cityId: String, placeName: String?) {
                        progressBarForDialog!!.visibility = View.VISIBLE
                        setCountryCode(countryCode)
                        setCity(cityId, placeName!!)
                        selectCountryCity(activity, false, 2)
                    }

                    override fun onCitySelected() {
                        onUpazillaOrCitySelected()
                    }
                })
                recyclerView?.adapter = cityAdapter
            } else if (countryCityUpazila == 2 && isBanglaLanguage() && dialogCountryCode.equals("bd", ignoreCase = true)) {
                isUpazila = 1

                // The title switches to the parent city's name for the upazila list.
                tvTitleDialog?.visibility = View.VISIBLE
                tvTitleDialog?.text = dialogCityName
                tvTitleDialog?.visibility = View.VISIBLE

                upazilaArrayList = getAllCities(dialogCountryCode, dialogCityId)
                val color: Int = colorModel.backgroundTitleColorLightInt

                upazilaAdapter = UpazilaAdapter(activity, upazilaArrayList, color, object : UpazillaCallbackListener {
                    // The adapter gets the parent city's name from the saved dialogCityName, not
                    // from its own rows.
                    override fun onDialogCityName(cityPassListener: CityPassListener) {
                        cityPassListener.onCity(dialogCityName)
                    }

                    override fun onUpazillaSelected() {
                        onUpazillaOrCitySelected()
                    }
                })
                recyclerView?.adapter = upazilaAdapter
            }
        }
        // Hidden here because the level callbacks show the progress bar just before reloading.
        progressBarForDialog?.visibility = View.GONE

        // The listener is bound to this level's number, so back from 2 rebuilds the city list for
        // dialogCountryCode, and back from 1 rebuilds the country list.
        ivBackPressDialog?.setOnClickListener {
            progressBarForDialog?.visibility = View.VISIBLE
            if (countryCityUpazila != 0) {
                selectCountryCity(activity, false, countryCityUpazila - 1)
            }
        }

        // A watcher is attached on every call. Each one filters according to the level number it
        // captured, always starting from that level's saved list.
        etSearchDialog?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(editable: Editable) {
                searchText = editable.toString()

                when (countryCityUpazila) {
                    0 -> {
                        val countryArrayList = getSearchedCountryArrayList()
                        countryAdapter?.update(countryArrayList, searchText)
                        countryAdapter?.notifyDataSetChanged()
                    }
                    1 -> {
                        isUpazila = 0
                        // The saved cityList, not the adapter's rows, is filtered, so deleting
                        // characters can bring back rows that an earlier search had removed.
                        cityAdapter?.update(getSearchedCityOrUpazillaList(cityList!!), searchText)
                        cityAdapter?.notifyDataSetChanged()
                    }
                    2 -> {
                        // The same Bangla/"bd" check as the build step, so the upazila filter runs
                        // only when that list was built.
                        if (isBanglaLanguage() && dialogCountryCode.equals("bd", ignoreCase = true)) {
                            isUpazila = 1
                            upazilaAdapter?.update(getSearchedCityOrUpazillaList(upazilaArrayList!!))
                            upazilaAdapter?.notifyDataSetChanged()
                        }
                    }
                }
            }
        })

        // Shown only once. Later level changes redraw the dialog that is already open.
        dialog?.let {
            if (it.isShowing.not()) {
                it.show()
            }
        }
    }

    /**
     * Shared end of both the city and the upazila selection: closes the dialog first, then
     * notifies the caller.
     */
    private fun onUpazillaOrCitySelected() {
        dialog.dismissDialog()
        manualLocationCallbackListener.onLocationSelected()
    }

    /**
     * A null query result becomes an empty list. If the requested country is the stored one, the
     * row whose placeName matches the saved city is moved to the front.
     */
    private fun getAllCities(countryCode: String, cityId: String): ArrayList<Cities> {
        val cities: ArrayList<Cities> = ArrayList<Cities>()

        val cityListDb = prayerTimeDbAccessor.getAllCities(countryCode, isUpazila, cityId)
        if (cityListDb != null) {
            cities.addAll(cityListDb)
        }
        var findCityName = Utils.getString(activity, "city_name")
        val findDistrictName = Utils.getString(activity, "district_name")
        // For the Bangladesh top-level list in Bangla, a non-empty saved district_name is matched
        // instead of city_name. For example, with district_name Y, the row named Y moves to index
        // 0.
        if (isBanglaLanguage() && dialogCountryCode.equals("bd", ignoreCase = true) && cityId.equals("-1", ignoreCase = true)) {
            if (!com.melvolio.book_module.utility.Utils.isEmpty(findDistrictName)) findCityName = findDistrictName
        }
        if (countryCode == Utils.getString(activity, "country_code")) {
            // Only the first match is moved. The break stops the loop right after the list has
            // been changed during iteration.
            for (city in cities) {
                if (city.placeName == findCityName) {
                    cities.remove(city)
                    cities.add(0, city)
                    break
                }
            }
        }
        return cities
    }

    /**
     * Keeps each country whose code or name, after the toLowerCase helper, contains the
     * helper-lowered search text. For example, "ban" keeps a row named "Bangladesh".
     */
    private fun getSearchedCountryArrayList(): ArrayList<Countries> {
        val searchedCountryList: ArrayList<Countries> = ArrayList<Countries>()
        for (country in countryList!!) {
            val countryCode = com.dorrovia.tos.quran.necessary.Utils.toLowerCase(country.countryCode)
            val countryName = com.dorrovia.tos.quran.necessary.Utils.toLowerCase(country.countryName)
            val searchString = com.dorrovia.tos.quran.necessary.Utils.toLowerCase(searchText)

            if (countryCode.contains(searchString!!) || countryName.contains(searchString)) {
                searchedCountryList.add(country)
            }
        }
        return searchedCountryList
    }

    /**
     * Same filtering as for countries, applied to placeName and placeNameOther, so a search in
     * either stored name form finds the row.
     */
    private fun getSearchedCityOrUpazillaList(cityOrUpazillaArrayList: ArrayList<Cities>): ArrayList<Cities> {
        val searchedCityOrUpazillaList: ArrayList<Cities> = ArrayList<Cities>()
        for (item in cityOrUpazillaArrayList) {
            val cityNameEn = com.dorrovia.tos.quran.necessary.Utils.toLowerCase(item.placeName)
            val cityNameBn = com.dorrovia.tos.quran.necessary.Utils.toLowerCase(item.placeNameOther)
            val searchString = com.dorrovia.tos.quran.necessary.Utils.toLowerCase(searchText)

            if (cityNameEn.contains(searchString!!) || cityNameBn.contains(searchString)) {
                searchedCityOrUpazillaList.add(item)
            }
        }
        return searchedCityOrUpazillaList
    }

    /**
     * Builds the dialog and its views once and stores the references that selectCountryCity fills.
     * Colors come from ColorModel, and backgrounds from DrawableUtils.
     */
    private fun initDialog(activity: Activity) {
        dialog = Dialog(activity, R.style.PauseDialog)
        val window: Window? = dialog?.window

        // Android requires window features to be requested before setContentView, so the order of
        // these calls matters.
        dialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        dialog?.setContentView(R.layout.city_list)

        val toolbarColor: Int = colorModel.toolbarColorInt
        val toolbarTitleColor: Int = colorModel.toolbarTitleColorInt
        
        val backgroundColor: Int = colorModel.backgroundColorInt
        val backgroundColor2: Int = colorModel.backgroundTitleColorBoldInt
        val backgroundColor3: Int = colorModel.backgroundTitleColorLightInt

        dialog?.findViewById<LinearLayout>(R.id.layoutCityParent)?.background = drawableUtils.getRectNormalDrawable(backgroundColor, 10)
        dialog?.findViewById<RelativeLayout>(R.id.layoutCityHeader)?.background = drawableUtils.getCityHeader(toolbarColor, 10)

        ivBackPressDialog = dialog?.findViewById(R.id.ivBackPress)
        ivBackPressDialog?.setImageTintColor(toolbarTitleColor)

       	val normalColor: Int = colorModel.backgroundColorInt
        val selectedColor: Int = colorModel.backgroundColorSelectedInt
        val iconColor: Int = colorModel.backgroundColorfulTitleColorBoldInt
        val errorColorInt: Int = colorModel.errorColorInt

        val adaptiveRippleDrawableCircular = drawableUtils.getAdaptiveRippleDrawableCircular(normalColor, selectedColor, iconColor, Utils.dpToPx(1))

        val ivClose: ImageView = dialog!!.findViewById(R.id.iv_close)
        ivClose.background = adaptiveRippleDrawableCircular

        val colorStateList = drawableUtils.getPressedColorSelector(iconColor, errorColorInt)
        ImageViewCompat.setImageTintList(ivClose, colorStateList)
        // Closing only dismisses the dialog. The listener is not called, so no location is
        // reported.
        ivClose.setOnClickListener {
            dialog.dismissDialog()
        }

        tvTitleDialog = dialog?.findViewById(R.id.tvTitle)
        tvTitleDialog?.setTextColor(toolbarTitleColor)

        etSearchDialog = dialog?.findViewById(R.id.etSearch)
        etSearchDialog?.hint = Constants.localizedString.search
        etSearchDialog?.setBackgroundColor(backgroundColor)
        etSearchDialog?.setTextColor(backgroundColor2)
        etSearchDialog?.setHintTextColor(backgroundColor3)
        dialog?.findViewById<View?>(R.id.viewCitySeparator)?.setBackgroundColor(toolbarColor)

        recyclerView = dialog?.findViewById(R.id.recyclerView)
        // LinearLayoutManager's default orientation is vertical, giving a single-column scrolling
        // list.
        val mLayoutManager = LinearLayoutManager(activity)
        recyclerView?.layoutManager = mLayoutManager

        // The level callbacks show this progress bar before a reload, and selectCountryCity hides
        // it afterwards.
        progressBarForDialog = dialog?.findViewById(R.id.progressBar)
    }
}
