package com.widget.weather.model.forecast

import com.google.gson.annotations.SerializedName
import com.widget.weather.model.weather.Weather

/** OpenWeatherMap's 3-hourly forecast answer (/data/2.5/forecast), as far as the widget reads it. */
class ForecastFull {
    @SerializedName("list")
    val weatherList: ArrayList<ForecastItem?>? = null
}

class ForecastItem {
    /** "yyyy-MM-dd HH:mm:ss", UTC. */
    @SerializedName("dt_txt")
    val dtTxt: String? = null

    @SerializedName("main")
    val temperature: Temperature = Temperature()

    @SerializedName("weather")
    val weather: List<Weather> = emptyList()
}

class Temperature {
    /** Kelvin. */
    @SerializedName("temp")
    val temp: Float = 0f
}
