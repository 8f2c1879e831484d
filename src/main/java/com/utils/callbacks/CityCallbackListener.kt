/*
 * Declares callbacks for a city selection and for opening an upazilla dialog.
 */
package com.utils.callbacks

interface CityCallbackListener {
    fun onCitySelected()
    fun onOpenUpazillaDialog(countryCode: String, cityId: String, placeName: String?)
}
