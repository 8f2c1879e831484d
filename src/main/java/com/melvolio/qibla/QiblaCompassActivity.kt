/*
 * Reads the saved place's latitude and longitude once in onCreate, works out the Kaaba bearing and
 * distance from them, and writes both into the header text. qiblaDegree holds that bearing and is
 * set before the first call to turn, which reads it on every redraw. While the activity is
 * resumed, rotation-vector events give the device heading, and turn rotates the dial and needle
 * from that heading. The listener is registered in onResume and removed in onPause, so readings
 * arrive only while the screen is in front.
 */
package com.melvolio.qibla

import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.melvolio.core_module.localization.Constants.localizedString
import com.melvolio.databinding.ActivityQiblaCompassBinding
import com.utils.Utils
import kotlin.math.atan2
import kotlin.math.cos
import kotlin.math.roundToInt
import kotlin.math.sin
import kotlin.math.sqrt

/**
 * Qibla compass: the direction of the Kaaba from the chosen place (the "lat"/"lng" saved with the
 * city), as degrees from true north, with the dial turned by the device's compass so that the
 * needle points at the Kaaba.
 */
class QiblaCompassActivity : AppCompatActivity(), SensorEventListener {

    private lateinit var binding: ActivityQiblaCompassBinding
    private var sensorManager: SensorManager? = null
    /**
     * Degrees clockwise from true north, in 0..360, computed once per onCreate and only read
     * afterwards.
     */
    private var qiblaDegree = 0.0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityQiblaCompassBinding.inflate(layoutInflater)
        setContentView(binding.root)
        title = localizedString.qiblaCompass

        val lat = Utils.getFloat(this, "lat").toDouble()
        val lng = Utils.getFloat(this, "lng").toDouble()
        qiblaDegree = qiblaDirection(lat, lng)

        binding.tvCountryName.text = Utils.getString(this, "city_name")
        binding.tvQiblaDegree.text = Utils.getLocalizedNumber(
            "${localizedString.qiblaDirectionFromNorth} ${qiblaDegree.roundToInt()}° , " +
                    "${localizedString.cityToKaabaDistance} ${distanceToKaabaKm(lat, lng).roundToInt()} km"
        )
        binding.tvNote.text = localizedString.qiblaNb
        // Draws the needle before any sensor reading, as if the device faced north. For example, a
        // bearing of 277 rotates the needle 277 degrees.
        turn(0f)

        sensorManager = getSystemService(Context.SENSOR_SERVICE) as SensorManager?
        if (sensorManager?.getDefaultSensor(Sensor.TYPE_ROTATION_VECTOR) == null) {
            // without a compass the needle stays drawn from north up
            binding.ivErrorImage.visibility = View.VISIBLE
            // Replaces the note set a few lines above, so users without the sensor see why the
            // dial does not move.
            binding.tvNote.text = localizedString.noCompassFound
        }
    }

    override fun onResume() {
        super.onResume()
        // Registers only when the sensor exists, which keeps a device without a compass free of
        // listeners.
        sensorManager?.getDefaultSensor(Sensor.TYPE_ROTATION_VECTOR)?.let {
            sensorManager?.registerListener(this, it, SensorManager.SENSOR_DELAY_UI)
        }
    }

    override fun onPause() {
        super.onPause()
        sensorManager?.unregisterListener(this)
    }

    override fun onSensorChanged(event: SensorEvent) {
        if (event.sensor.type != Sensor.TYPE_ROTATION_VECTOR) return
        val rotation = FloatArray(9)
        SensorManager.getRotationMatrixFromVector(rotation, event.values)
        val orientation = FloatArray(3)
        SensorManager.getOrientation(rotation, orientation)
        // getOrientation gives the azimuth in radians from -π to π. Adding 360 and taking the
        // remainder maps it to 0..360, so -90° becomes 270°.
        val azimuth = ((Math.toDegrees(orientation[0].toDouble()) + 360) % 360).toFloat()
        turn(azimuth)
    }

    override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) {}

    /** The dial shows north where north is; the needle points qiblaDegree clockwise from it. */
    private fun turn(azimuth: Float) {
        binding.ivCompassBaseLogo.rotation = -azimuth
        // Because the dial is turned by -azimuth, this puts the needle at qiblaDegree on the dial.
        // For example, a bearing of 277 while facing 270 shows the needle 7° right of screen up.
        binding.ivIndicator.rotation = (qiblaDegree - azimuth).toFloat()
    }

    companion object {
        private const val KAABA_LAT = 21.422487
        private const val KAABA_LNG = 39.826206

        /** Initial great-circle bearing from the place to the Kaaba, 0..360 degrees from true north. */
        fun qiblaDirection(lat: Double, lng: Double): Double {
            val phi1 = Math.toRadians(lat)
            val phi2 = Math.toRadians(KAABA_LAT)
            val dLambda = Math.toRadians(KAABA_LNG - lng)
            val y = sin(dLambda) * cos(phi2)
            val x = cos(phi1) * sin(phi2) - sin(phi1) * cos(phi2) * cos(dLambda)
            // atan2 returns -180..180. The same +360 remainder step maps the result to 0..360.
            return (Math.toDegrees(atan2(y, x)) + 360) % 360
        }

        /** Haversine distance in kilometres. */
        fun distanceToKaabaKm(lat: Double, lng: Double): Double {
            val dPhi = Math.toRadians(KAABA_LAT - lat)
            val dLambda = Math.toRadians(KAABA_LNG - lng)
            val a = sin(dPhi / 2) * sin(dPhi / 2) +
                    cos(Math.toRadians(lat)) * cos(Math.toRadians(KAABA_LAT)) * sin(dLambda / 2) * sin(dLambda / 2)
            // 6371 km is the mean Earth radius, and the atan2 term is the central angle between
            // the two points.
            return 6371.0 * 2 * atan2(sqrt(a), sqrt(1 - a))
        }
    }
}
