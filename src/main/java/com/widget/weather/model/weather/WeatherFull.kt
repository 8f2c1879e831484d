package com.widget.weather.model.weather

import com.google.gson.annotations.SerializedName

/** The part of OpenWeatherMap's current-weather answer (/data/2.5/weather) that the widget reads. */
class WeatherFull {
    @SerializedName("main")
    val main: Main? = null

    @SerializedName("weather")
    val weather: List<Weather> = emptyList()
}

class Main {
    /** Kelvin. */
    @SerializedName("temp")
    val temp: Double? = null
}

/** One weather condition; id is OpenWeatherMap's condition code (800 clear, 5xx rain ...). */
class Weather {
    @SerializedName("id")
    val id: Int = 0
}
