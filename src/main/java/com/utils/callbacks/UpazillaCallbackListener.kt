package com.utils.callbacks

/**
 * Reports an upazilla pick, and passes a CityPassListener that takes the dialog's city name.
 */
interface UpazillaCallbackListener {
    fun onUpazillaSelected()
    fun onDialogCityName(cityPassListener: CityPassListener)
}
