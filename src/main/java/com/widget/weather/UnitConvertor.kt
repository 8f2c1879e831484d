package com.widget.weather

/** OpenWeatherMap gives temperatures in kelvin. */
object UnitConvertor {
    @JvmStatic
    fun kelvinToCelsius(kelvin: Float): Float = kelvin - 273.15f
}
