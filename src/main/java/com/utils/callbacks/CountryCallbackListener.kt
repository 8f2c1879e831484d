package com.utils.callbacks

/**
 * Reports completion together with the chosen country code.
 */
interface CountryCallbackListener {
    fun onComplete(countryCode: String)
}
