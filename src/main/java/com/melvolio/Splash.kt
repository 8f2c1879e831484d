package com.melvolio

import android.content.Intent
import android.os.Bundle
import com.lorsano.AppCompatActivityOrientation
import com.melvolio.app_intro.AppIntroActivity
import com.melvolio.databinding.SplashBinding
import com.melvolio.salattime.PrayerTimesActivity
import com.utils.Utils

/**
 * The launcher, and the screen that widgets, push messages and reminders open with their bundle.
 * It opens the intro until the home screen has been reached once ("is_first_launch", set by the
 * home screen), and the home screen after that, passing on the extras it was started with.
 */
class Splash : AppCompatActivityOrientation() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = SplashBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.tvSplash.text = getString(R.string.app_name)

        val next = if (Utils.getString(this, "is_first_launch") == "yes") PrayerTimesActivity::class.java
        else AppIntroActivity::class.java
        val intent = Intent(this, next)
        this.intent.extras?.let { intent.putExtras(it) }
        startActivity(intent)
        finish()
    }
}
