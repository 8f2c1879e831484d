/*
 * Declares one callback that passes a city name as a String.
 */
package com.utils.callbacks

interface CityPassListener {
    fun onCity(cityName: String)
}
