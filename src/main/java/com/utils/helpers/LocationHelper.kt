/*
 * Drives location selection for a LocationActivity: construction wires the city button and may
 * start automatic detection, and the picker dialog offers network, GPS or manual choice. Every
 * detection path hands activity.getCurrentLocation a LocationListener from locationListener; when
 * a Location arrives it is reverse-geocoded, the address is condensed into one place string, and
 * missing country data and time zone are filled from PrayerTimeDbAccessor or a server lookup. The
 * result goes to the UI-thread setLocation, which either saves at once (intro screen) or asks for
 * confirmation in a bottom sheet; saving builds a Cities record, stores its prayer times and
 * notifies LocationNotifier. The theme objects are shared mutable state, swapped by changeTheme
 * and read whenever a dialog is built. The locationType string ("automatic", "network", "gps")
 * rides along the whole chain and decides progress visibility, the saved detection time and the
 * sheet title.
 */
package com.utils.helpers

import android.app.Activity
import android.app.Dialog
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.LayerDrawable
import android.location.Address
import android.location.Geocoder
import android.location.Location
import android.text.SpannableStringBuilder
import android.util.DisplayMetrics
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.Window
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.Toast

import com.lorsano.LocationActivity
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.melvolio.R
import com.melvolio.core_module.LocationModel
import com.melvolio.core_module.LocationModel2
import com.melvolio.core_module.theme.ColorModel
import com.melvolio.core_module.theme.ColorUtils
import com.melvolio.core_module.theme.DrawableUtils
import com.melvolio.core_module.getAddress
import com.melvolio.core_module.replaceIsraelWithPalestine
import com.melvolio.core_module.toSpnb
import com.melvolio.core_module.format
import com.melvolio.core_module.isBanglaLanguage
import com.melvolio.core_module.isActivityActive
import com.melvolio.core_module.showLongToast
import com.melvolio.core_module.localization.Constants.LANGUAGE_CODE
import com.melvolio.core_module.localization.Constants.localizedString
import com.melvolio.databases.prayer_time.PrayerTimeDbAccessor
import com.melvolio.databinding.DialogCityPickerBinding
import com.melvolio.databinding.LayoutCityChooserBinding
import com.melvolio.model.Cities
import com.utils.Constants
import com.utils.KotlinUtils
import com.utils.readTimeZoneFromServer
import com.utils.Utils
import com.utils.listeners.LocationListener
import com.utils.listeners.LocationNotifier

import java.util.Locale

/**
 * With isFromIntroScreen true, a usable result is saved without a confirmation sheet and no name
 * toast follows; with it false, the user confirms in a bottom sheet first.
 */
class LocationHelper(
    private val activity: LocationActivity,
    private var colorUtils: ColorUtils,
    private var colorModel: ColorModel,
    private var drawableUtils: DrawableUtils,
    private val isFromIntroScreen: Boolean,
    private val locationNotifier: LocationNotifier
) {
    /**
     * Defaults isFromIntroScreen to false, so results from this helper always go through the
     * confirmation sheet.
     */
    constructor(
        activity: LocationActivity,
        colorUtils: ColorUtils,
        colorModel: ColorModel,
        drawableUtils: DrawableUtils,
        locationNotifier: LocationNotifier
    ) : this(activity, colorUtils, colorModel, drawableUtils, false, locationNotifier)

    /**
     * The picker dialog last created; kept so a repeated locationDialogShow can dismiss a
     * still-showing one, and read by the network and GPS click handlers, which therefore always
     * act on the newest dialog.
     */
    private var dialog: Dialog? = null
    /**
     * Assigned in init before the click listener or changeTheme can touch it.
     */
    private lateinit var layoutSelectCity: LinearLayout
    /**
     * The confirmation sheet of the latest non-intro result; a new result dismisses a showing one
     * before building its replacement, so at most one is visible from this helper.
     */
    private var bottomSheetDialog: BottomSheetDialog? = null
    /**
     * Taken from the activity layout and shared by every detection path: shown while user-started
     * detection runs, hidden on a result, on manual choice or on failure.
     */
    private lateinit var mainProgressBar: ProgressBar
    /**
     * Created only when a location result or a save first needs database access.
     */
    private val prayerTimeDbAccessor: PrayerTimeDbAccessor by lazy { PrayerTimeDbAccessor(activity) }

    /**
     * Views are looked up first because both the click listener and autoLocation below use them.
     */
    init {
        layoutSelectCity = activity.findViewById(R.id.layoutSelectCity)
        mainProgressBar = activity.findViewById(R.id.mainProgressBar)
        try {
            layoutSelectCity.setOnClickListener {
                locationDialogShow(activity)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        // Errors from automatic detection are printed and swallowed so construction always
        // completes.
        try {
            autoLocation()
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Runs only when KotlinUtils.willShow allows it for AUTOMATIC_LOCATION_DETECTION_TIME, the
     * network is up and the activity has auto location enabled; setLocation saves a time under
     * this same key after an automatic result with a time zone, which is the value willShow is
     * given next time.
     */
    private fun autoLocation() {
        val key = Constants.AUTOMATIC_LOCATION_DETECTION_TIME
        val willShow = KotlinUtils.willShow(activity, key, 1)
        if (willShow && Utils.isNetworkAvailable(activity)) {
            val isAutoLocationEnabled = activity.isAutoLocationEnabled
            if (isAutoLocationEnabled) {
                // The progress bar is tinted but kept hidden: automatic detection runs quietly,
                // and the listener likewise shows the bar only for non-automatic types.
                activity.runOnUiThread {
                    mainProgressBar.indeterminateDrawable
                        .setColorFilter(
                            PorterDuffColorFilter(
                                colorModel.toolbarTitleColorInt,
                                PorterDuff.Mode.MULTIPLY
                            )
                        )
                    mainProgressBar.visibility = View.GONE
                }
                // The literal "automatic" must match the checks in the listener and in setLocation
                // exactly, or the quiet behaviour and the saved detection time are lost.
                activity.getCurrentLocation(
                    "automatic",
                    mainProgressBar,
                    locationListener(activity, mainProgressBar, "automatic"), true
                )
            }

        }
    }

    /**
     * Only the select button is repainted here; the picker dialog and the bottom sheet pick up the
     * new colors the next time they are built.
     */
    fun changeTheme(
        colorUtils: ColorUtils,
        colorModel: ColorModel,
        drawableUtils: DrawableUtils
    ) {
        this.colorUtils = colorUtils
        this.colorModel = colorModel
        this.drawableUtils = drawableUtils
        layoutSelectCity.background = gradientPressedDrawable()
    }

    /**
     * The button background is derived from the current colorModel each call, with the navigation
     * color passed first, the toolbar color second and 25 dp converted to pixels.
     */
    private fun gradientPressedDrawable(): Drawable {
        val ColorPressed = colorModel.navigationColorInt
        val ColorNotPressed = colorModel.toolbarColorInt

        return drawableUtils.getAdaptiveRippleDrawable(
            ColorPressed,
            ColorNotPressed,
            Utils.dpToPx(25),
            0,
            0
        )
    }

    /**
     * Shows the picker with three choices: network and GPS start detection through
     * autoLocationDetection, manual hands control to LocationNotifier without detecting anything.
     */
    fun locationDialogShow(dialogActivity: Activity) {
        activity.runOnUiThread {
            mainProgressBar.indeterminateDrawable
                .setColorFilter(
                    PorterDuffColorFilter(
                        colorModel.toolbarTitleColorInt,
                        PorterDuff.Mode.MULTIPLY
                    )
                )
        }
        // An earlier picker still on screen is dismissed before the field is overwritten, so two
        // pickers never stack.
        if (dialog?.isShowing == true) {
            this.dialog?.let {
                dialog?.dismiss()
            }
        }
        // No title and a transparent window background let only the layout's own relMain
        // background show.
        val dialog = Dialog(dialogActivity, R.style.PauseDialog)
        this.dialog = dialog
        val window = dialog.window
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        val layoutInflater = LayoutInflater.from(dialogActivity)
        val binding = DialogCityPickerBinding.inflate(layoutInflater)
        dialog.setContentView(binding.root)

        val backgroundColorInt = colorModel.backgroundColorInt
        binding.relMain.setBackgroundColor(backgroundColorInt)
        val backgroundColorSelectedInt = colorModel.backgroundColorSelectedInt

        // Each option gets its own drawable instance, because one Drawable object can report to
        // only one view at a time.
        val adaptiveRippleDrawable = drawableUtils.getAdaptiveRippleDrawable(
            backgroundColorInt, backgroundColorSelectedInt
        )
        val adaptiveRippleDrawable1 = drawableUtils
            .getAdaptiveRippleDrawable(backgroundColorInt, backgroundColorSelectedInt)
        val adaptiveRippleDrawable2 = drawableUtils
            .getAdaptiveRippleDrawable(backgroundColorInt, backgroundColorSelectedInt)

        binding.tvNetworkLocation.apply {
            text = localizedString.location_network
            setTextColor(colorModel.backgroundColorfulTitleColorBoldInt)
            background = adaptiveRippleDrawable
            setOnClickListener {
                // The type string given here reaches getCurrentLocation and the listener, and
                // makes this a user-started detection with a visible progress bar.
                binding.autoLocationDetection(
                    dialogActivity, this@LocationHelper.dialog!!, "network", mainProgressBar
                )
            }
        }

        binding.tvGpsLocation.apply {
            text = localizedString.location_gps
            setTextColor(colorModel.backgroundColorfulTitleColorBoldInt)
            background = adaptiveRippleDrawable1
            setOnClickListener {
                binding.autoLocationDetection(
                    dialogActivity, this@LocationHelper.dialog!!, "gps", mainProgressBar
                )
            }
        }

        binding.tvManualkLocation.apply {
            text = localizedString.location_manual
            setTextColor(colorModel.backgroundColorfulTitleColorBoldInt)
            background = adaptiveRippleDrawable2
            // Manual choice only closes the picker and hides the main progress bar before
            // delegating; no listener is created.
            setOnClickListener {
                dialog.dismiss()
                activity.runOnUiThread { mainProgressBar.visibility = View.GONE }
                locationNotifier.onManualLocationSelected(dialogActivity)
            }
        }

        // Guard so show is not called on a dialog that is already visible.
        if (!dialog.isShowing) dialog.show()
    }

    /**
     * Swaps the option rows for the dialog's spinner, closes the dialog, shows the main progress
     * bar and starts detection of locationType with a fresh listener bound to the same type.
     */
    private fun DialogCityPickerBinding.autoLocationDetection(
        dialogActivity: Activity,
        dialog: Dialog,
        locationType: String,
        mainProgressBar: ProgressBar
    ) {
        tvNetworkLocation.visibility = View.GONE
        tvGpsLocation.visibility = View.GONE
        tvManualkLocation.visibility = View.GONE
        progressBar.visibility = View.VISIBLE
        dialog.dismiss()
        activity.runOnUiThread { mainProgressBar.visibility = View.VISIBLE }
        activity.getCurrentLocation(
            locationType,
            mainProgressBar,
            locationListener(dialogActivity, mainProgressBar, locationType), true
        )
    }

    /**
     * Builds the callback for one detection request; its onLocationReady geocodes the Location,
     * and the local setAddress turns the address into a place name, country code and time zone
     * before calling the UI-thread setLocation.
     */
    fun locationListener(
        dialogActivity: Activity,
        mainProgressBar: ProgressBar,
        locationType: String
    ): LocationListener = object : LocationListener {
        override fun onLocationReady(location: Location) {
            activity.runOnUiThread {
                if (locationType != "automatic") mainProgressBar.visibility = View.VISIBLE
            }
            Utils.hideKeyboard(this@LocationHelper.activity)
            // Declared outside setAddress so a time zone found by getPlaceDetails survives to the
            // verification step and spares the later lookups.
            var timeZone: String? = null
            fun setAddress(address: Address) {
                Log.e(
                    "LOCATION",
                    "addressLineIndex1: ${address.getAddressLine(1)}"
                )
                // Fallback place text from the address parts with null and blank ones dropped;
                // e.g. featureName "12", locality "Town", countryName "Land" and the rest null
                // give "12, Town, Land".
                val locationAddress: String = listOfNotNullOrBlank(
                    address.featureName,
                    address.thoroughfare,
                    address.subThoroughfare,
                    address.subLocality,
                    address.locality,
                    address.adminArea,
                    address.countryName
                ).joinToString(", ")
                Log.e(
                    "LOCATION",
                    "safeFullPlace: $locationAddress"
                )
                val addressLine0 = (address.getAddressLine(0) ?: "")
                val addressCountryName = address.countryName ?: ""
                val addressCountryCode = address.countryCode ?: ""
                Log.e("LOCATION", "fullPlace: $addressLine0")
                // Prefers the geocoder's first address line when it already has commas, else the
                // joined parts if they do, else the first line even if empty; e.g. line "Town"
                // with parts "12, Town, Land" picks "12, Town, Land".
                val modifiedAddress = if (addressLine0.contains(",")) {
                    addressLine0
                } else if (locationAddress.contains(",")) {
                    locationAddress
                } else addressLine0

                // The raw place, country name and country code go through LocationModel and the
                // imported extension, and only its three resulting fields are used from here on.
                val replacedLocation = LocationModel(
                    modifiedAddress,
                    addressCountryName,
                    addressCountryCode
                ).replaceIsraelWithPalestine()

                var fullPlace = replacedLocation.fullPlace
                var countryName = replacedLocation.countryName
                var countryCode = replacedLocation.countryCode
                Log.e("LOCATION", "fullPlace: $fullPlace")
                Log.e("LOCATION", "countryName: $countryName")
                Log.e("LOCATION", "countryCode: $countryCode")

                // Database fallback runs only when the geocoder gave no country code; a non-blank
                // code from the geocoder skips this whole block, even when the place is blank.
                if (countryCode.isBlank()) {
                    if (countryName.isNotBlank())
                        countryCode = prayerTimeDbAccessor.getCountryCodeByCountryName(countryName) ?: ""
                    val fullPlaceHaveComma = fullPlace.contains(",")
                    Log.d("LOCATION", "fullPlaceHaveComma: $fullPlaceHaveComma")
                    // If the code is still blank after the name lookup, or the place is blank, or
                    // the code is unknown to the database, the nearest stored place for the
                    // coordinates replaces all three values.
                    if (countryCode.isBlank() || fullPlace.isBlank() ||
                        !prayerTimeDbAccessor.isCountryCodeExists(countryCode)
                    ) {
                        val locationModel: LocationModel2? =
                            prayerTimeDbAccessor.getPlaceDetails(location)
                        if (locationModel != null) {
                            fullPlace = locationModel.fullPlace
                            countryName = locationModel.countryName
                            countryCode = locationModel.countryCode
                            timeZone = locationModel.timezone

                            // The Location object itself is moved to the stored place's
                            // coordinates, so the server time-zone lookup and the saved Cities use
                            // these and not the device fix.
                            location.latitude = locationModel.lat
                            location.longitude = locationModel.lng
                        }
                        Log.e("LOCATION", "fullPlaceDb: $fullPlace")
                    }
                    Log.e("LOCATION", "countryNameDb: $countryName")
                    Log.e("LOCATION", "countryCodeDb: $countryCode")
                }
                // E.g. fullPlace "12, Town, Land" and code "LD" give "12, Town, Land (LD)";
                // getMinimizedPlace yields "Town", whose digits are then localized.
                val locationName = "$fullPlace ($countryCode)"
                val placeNameMinimized = Utils.getLocalizedNumber(getMinimizedPlace(locationName))
                Log.d("LOCATION", "placeNameMinimized: $placeNameMinimized")
                activity.runOnUiThread {
                    if (locationType != "automatic") mainProgressBar.visibility = View.VISIBLE
                }
                // For verified countries the time zone is sought in order: the getPlaceDetails
                // result, a place-name lookup, a coordinate lookup, then the server; unverified
                // countries go on with an empty zone.
                val isVerified = prayerTimeDbAccessor.isVerified(countryCode)
                Log.d("LOCATION", "isVerified: $isVerified")
                if (isVerified) {
                    if (timeZone.isNullOrBlank()) {
                        timeZone = prayerTimeDbAccessor.getTimezoneFromPlace(
                            countryCode, placeNameMinimized, locationName
                        )
                    }
                    if (timeZone.isNullOrBlank()) {
                        Log.e("LOCATION", "timeZone1: $timeZone")
                        timeZone = prayerTimeDbAccessor.getTimezoneFromDB(countryCode, location)
                    }
                    if (!timeZone.isNullOrBlank()) {
                        Log.e("LOCATION", "timeZone2: $timeZone")
                        setLocation(
                            dialogActivity,
                            locationName,
                            countryCode,
                            placeNameMinimized,
                            timeZone!!,
                            location,
                            locationType,
                            mainProgressBar
                        )
                    } else {
                        // Last resort: success passes the server's zone to setLocation, failure
                        // hides the progress bar and shows the failed-to-set toast.
                        this@LocationHelper.activity.readTimeZoneFromServer(
                            location.latitude,
                            location.longitude, { timeZone_3_4 ->
                                Log.e("LOCATION", "timeZone_3-4: $timeZone_3_4")
                                setLocation(
                                    dialogActivity,
                                    locationName,
                                    countryCode,
                                    placeNameMinimized,
                                    timeZone_3_4,
                                    location,
                                    locationType,
                                    mainProgressBar
                                )
                            }, {
                                activity.runOnUiThread {
                                    mainProgressBar.visibility = View.GONE
                                    Utils.showToast(
                                        this@LocationHelper.activity,
                                        localizedString.location_failed_to_set,
                                        Toast.LENGTH_LONG
                                    )
                                }
                            })
                    }
                } else {
                    // An empty zone makes the intro screen report onLocationFailed, and makes the
                    // sheet's Ok button show a message instead of saving.
                    setLocation(
                        dialogActivity,
                        locationName,
                        countryCode,
                        placeNameMinimized,
                        "",
                        location,
                        locationType,
                        mainProgressBar
                    )
                }
            }
            // Geocoding uses Bangla with region BD when LANGUAGE_CODE is "bn", otherwise English
            // with no region; a failure reported by getAddress is shown as its message, while an
            // exception thrown here hides the bar and shows the generic failure toast.
            try {
                Log.e("LOCATION", "location: ${location.latitude}, ${location.longitude}")
                val geocoder = Geocoder(
                    this@LocationHelper.activity, Locale.Builder()
                        .setLanguage(if (LANGUAGE_CODE == "bn") "bn" else "en")
                        .setRegion(if (LANGUAGE_CODE == "bn") "BD" else "").build()
                )
                geocoder.getAddress(location.latitude, location.longitude, { address ->
                    setAddress(address)
                }, { message ->
                    Utils.showToast(
                        this@LocationHelper.activity,
                        message,
                        Toast.LENGTH_LONG
                    )
                })
            } catch (e: Exception) {
                e.printStackTrace()
                activity.runOnUiThread {
                    mainProgressBar.visibility = View.GONE
                    Utils.showToast(
                        this@LocationHelper.activity,
                        localizedString.location_failed_to_set,
                        Toast.LENGTH_LONG
                    )
                }
            }
        }
    }

    /**
     * Returns the second-to-last ", " segment, which skips the final segment that carries the "
     * (CC)" suffix; e.g. "12, Town, Land (LD)" gives "Town", while "Town (LD)" has one segment and
     * comes back whole.
     */
    private fun getMinimizedPlace(locationName: String): String {
        val split = locationName.split(", ")
        return if (split.size < 2) locationName
        else split[split.lastIndex - 1]
    }

    /**
     * Everything runs on the UI thread, so callers may call from any thread, including the server
     * callback.
     */
    private fun setLocation(
        dialogActivity: Activity,
        locationName: String,
        countryCodeName: String,
        placeNameMinimized: String,
        timeZone: String,
        location: Location,
        locationType: String,
        mainProgressBar: ProgressBar
    ) {
        activity.runOnUiThread {
            Log.e("LOCATION", "location: $countryCodeName, $timeZone")
            // Only an automatic result with a real time zone records the detection time, so a
            // failed or zoneless automatic run leaves the stored time unchanged.
            if (locationType == "automatic" && timeZone.isNotBlank())
                KotlinUtils.saveTime(activity, Constants.AUTOMATIC_LOCATION_DETECTION_TIME)
            activity.runOnUiThread { mainProgressBar.visibility = View.GONE }
            if (bottomSheetDialog?.isShowing == true)
                bottomSheetDialog?.dismiss()
            Log.e("LOCATION", "isFromIntroScreen: $isFromIntroScreen")
            Log.e("LOCATION", "place location: $locationName, $timeZone")
            // Intro-screen flow never builds a sheet: it either reports failure or saves
            // immediately and returns.
            if (isFromIntroScreen) {
                if (timeZone.isBlank()) {
                    locationNotifier.onLocationFailed()
                } else
                    setLocation(
                        locationName,
                        countryCodeName,
                        placeNameMinimized,
                        location,
                        timeZone
                    )
                return@runOnUiThread
            }
            val backgroundColorInt = colorModel.backgroundColorInt
            // When colorUtils.willBeLight reports the background as light, the default sheet theme
            // is used; otherwise the app's own style is applied.
            bottomSheetDialog = if (colorUtils.willBeLight(backgroundColorInt))
                BottomSheetDialog(dialogActivity)
            else BottomSheetDialog(dialogActivity, R.style.Theme_NoWiredStrapInNavigationBar)
            Log.e("LOCATION", "bottomSheetDialog location: $locationName, $timeZone")
            // The local name shadows the field with a non-null dialog for the listeners below.
            bottomSheetDialog?.let { bottomSheetDialog ->
                setWhiteNavigationBar(bottomSheetDialog)
                val layoutCityChooserBinding =
                    LayoutCityChooserBinding.inflate(dialogActivity.layoutInflater)
                bottomSheetDialog.setContentView(layoutCityChooserBinding.root)
                bottomSheetDialog.setDismissWithAnimation(true)
                layoutCityChooserBinding.layoutMain.setBackgroundColor(colorModel.backgroundColorInt)

                layoutCityChooserBinding.tvCurrentLocationTitle.apply {
                    setTextColor(colorModel.backgroundTitleColorBoldInt)
                    // The title tells whether the result came from automatic detection or from a
                    // user-started network or GPS request.
                    text = if (locationType == "automatic") localizedString.location_auto
                    else localizedString.your_location
                }
                layoutCityChooserBinding.tvFullPlace.apply {
                    // The full name is shown with its short place part emphasized by
                    // highlightDesiredPlace.
                    text = highlightDesiredPlace(colorModel, locationName)
                    setTextColor(colorModel.backgroundColorfulTitleColorInt)
                }

                layoutCityChooserBinding.tvCancel.apply {
                    text = localizedString.cancel
                    setBackgroundColor(colorModel.backgroundColorSelectedInt)
                    setTextColor(colorModel.backgroundTitleColorInt)
                    setOnClickListener {
                        bottomSheetDialog.dismiss()
                    }
                }
                Log.d(
                    "LOCATION",
                    "Location: ${location.latitude}, ${location.longitude}"
                )
                layoutCityChooserBinding.tvOk.apply {
                    text = localizedString.location_set
                    setBackgroundColor(colorModel.backgroundColorSelectedInt)
                    setTextColor(colorModel.backgroundTitleColorInt)
                    // Ok always closes the sheet; with no time zone it shows a Bangla or English
                    // message, depending on isBanglaLanguage, instead of saving.
                    setOnClickListener {
                        bottomSheetDialog.dismiss()
                        if (timeZone.isBlank()) {
                            Utils.showToast(
                                this@LocationHelper.activity,
                                if (isBanglaLanguage()) {
                                    "\u098f\u0987 \u09a6\u09c7\u09b6\u09c7\u09b0 \u099c\u09a8\u09cd\u09af \u09a8\u09be\u09ae\u09be\u09af\u09c7\u09b0 \u09b8\u09ae\u09df \u09af\u09c1\u0995\u09cd\u09a4 \u0995\u09b0\u09be \u09b9\u09df\u09a8\u09bf\u0964"
                                } else {
                                    "Prayer times have not been added for this country."
                                },
                                Toast.LENGTH_LONG
                            )
                        } else {
                            setLocation(
                                locationName,
                                countryCodeName,
                                placeNameMinimized,
                                location,
                                timeZone
                            )
                        }
                    }
                }
                // Skipped when isActivityActive() is false, so a late result does not show a sheet
                // on an inactive activity.
                if (dialogActivity.isActivityActive()) {
                    bottomSheetDialog.show()
                }
            }
        }
    }

    /**
     * Styles the first occurrence of the short place within the full name, 1.3 times larger, bold,
     * in the makruh time color on the selected background; if indexOf finds nothing the text is
     * returned unstyled.
     */
    private fun highlightDesiredPlace(
        colorModel: ColorModel,
        locationName: String
    ): SpannableStringBuilder {
        val spnb = locationName.toSpnb()
        val place = getMinimizedPlace(locationName)
        val indexOfPlace = spnb.indexOf(place)
        val indexOfPlaceEnd = indexOfPlace + place.length
        if (indexOfPlace >= 0) {
            spnb.replace(
                indexOfPlace,
                indexOfPlaceEnd,
                place.format(
                    sizeProportion = 1.3f,
                    color = colorModel.prayerMakruhTimeColorInt,
                    bgColor = colorModel.backgroundColorSelectedInt,
                    isBold = true
                )
            )
        }
        return spnb

    }

    /**
     * Saves the chosen place: builds a Cities record, stores the prayer values the accessor
     * computes for it through Utils.setTimesElement, then notifies an update followed by an
     * auto-selection.
     */
    private fun setLocation(
        locationName: String,
        countryCodeName: String,
        placeNameStr: String,
        location: Location,
        timeZone: String
    ) {
        Log.d("LOCATION", "countryCodeName: $countryCodeName")
        // The local activity shadows the property and is typed as a plain Activity for the utility
        // calls below.
        val activity = activity as Activity
        val city = Cities().apply {
            countryCode = countryCodeName
            placeName = placeNameStr

            latitude = location.latitude
            longitude = location.longitude
            timeZoneStr = timeZone
        }
        Utils.setTimesElement(
            activity,
            prayerTimeDbAccessor.getAllPrayerValues(city)
        )
        locationNotifier.onLocationUpdate()
        locationNotifier.onAutoLocationSelected()
        // Outside the intro screen the full location name is confirmed with a long toast.
        if (!isFromIntroScreen) {
            activity.showLongToast(
                locationName
            )
        }
    }

    // Colors only the area below the screen height, i.e. behind the navigation bar
    private fun setWhiteNavigationBar(dialog: Dialog) {
        // Nothing is changed when the dialog has no window.
        val window = dialog.window
        window?.let {
            val metrics = DisplayMetrics()
            window.windowManager.defaultDisplay.getMetrics(metrics)
            // The first layer has no color set, so the area above the inset stays see-through and
            // only the second layer paints a color.
            val dimDrawable = GradientDrawable()
            val navigationBarDrawable = GradientDrawable()
            navigationBarDrawable.apply {
                shape = GradientDrawable.RECTANGLE
                setColor(colorModel.backgroundColorInt)
            }
            val layers = arrayOf<Drawable>(dimDrawable, navigationBarDrawable)
            val windowBackground = LayerDrawable(layers)
            windowBackground.setLayerInsetTop(1, metrics.heightPixels)
            window.setBackgroundDrawable(windowBackground)
        }
    }
}

/** The given texts without the null and blank ones. */
private fun listOfNotNullOrBlank(vararg texts: String?): List<String> =
    texts.filterNotNull().filter { it.isNotBlank() }
