/*
 * Runs the app's intro flow as a ViewPager2 of pages from AppIntroPagerAdapter, with swiping off
 * so that only the AppCommonListener callbacks move it forward. The current page index is saved to
 * a preference on every page change and read back in prepareData, so a recreated activity resumes
 * on the same page, and finishActivity removes it. Each "next" or "skip" callback goes through
 * onNextClicked, which first calls onUpdate on the attached location, prayer alarm, registration
 * and verification fragments, then advances one page or, from the last page, opens
 * PrayerTimesActivity. Permission and activity results are passed on to PrayerAlarmFragment by
 * request code.
 */
package com.melvolio.app_intro

import android.content.Intent
import android.os.Bundle
import android.util.Log
import androidx.activity.addCallback
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import com.lorsano.LocationActivity
import com.melvolio.app_intro.auth.RegistrationFragment
import com.melvolio.app_intro.auth.VerificationFragment
import com.melvolio.core_module.fixContentOverlappingIssue
import com.melvolio.core_module.getIntPrefValue
import com.melvolio.core_module.removePrefValue
import com.melvolio.core_module.setPrefValue
import com.melvolio.core_module.theme.ColorModel
import com.melvolio.core_module.theme.ColorUtils
import com.melvolio.core_module.theme.StatusNavigation
import com.melvolio.databinding.ActivityIntroBinding
import com.melvolio.salattime.PrayerTimesActivity
import com.melvolio.muslim_bangla.presentation.util.listener.AppCommonListener

class AppIntroActivity : LocationActivity(), AppCommonListener {
    private val binding: ActivityIntroBinding by lazy { ActivityIntroBinding.inflate(layoutInflater) }
    private val activity: AppIntroActivity by lazy { this }
    private val colorUtils: ColorUtils by lazy { ColorUtils() }
    /**
     * The !! makes a null result from initColorModel throw on first use, which is in loadTheme
     * during onCreate.
     */
    private val colorModel: ColorModel by lazy { colorUtils.initColorModel(activity)!! }

    private val pagerAdapter: AppIntroPagerAdapter by lazy { AppIntroPagerAdapter(activity) }

    /**
     * Read once from the adapter's list, so it is 6 and the last valid index is 5.
     */
    private val totalItem: Int by lazy { pagerAdapter.appIntroFragmentList.size }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        loadTheme()
        prepareData()
        // Back presses are consumed so the intro cannot be left this way
        onBackPressedDispatcher.addCallback(this) { }
    }

    private fun prepareData() {

        binding.viewPager2.run {
            adapter = pagerAdapter
            // With swiping off, the page changes only through setCurrentItem, and with state
            // saving off ViewPager2 restores nothing itself, so the preference is the only record
            // of the page.
            isUserInputEnabled = false
            isSaveEnabled = false
            setCurrentItem(activity.getIntPrefValue("key_app_intro_page_index"), false)

            registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    super.onPageSelected(position)

                    // Fires for the restore above and for every step in onNextClicked, so the
                    // stored index always matches the page shown.
                    activity.setPrefValue("key_app_intro_page_index", position)
                }
            })
        }
    }

    override fun onDestroy() {
        super.onDestroy()

        Log.d("APP_INTRO", "App Intro onDestroy")
    }

    override fun onPrivacyPolicyNextClick() {
        onNextClicked()
    }

    override fun onLanguageNextClick() {
        onNextClicked()
    }

    override fun onLocationSkipClick() {
        onNextClicked()
    }

    override fun onLocationNextClick() {
        onNextClicked()
    }

    override fun onPrayerAlarmSkipClick() {
        onNextClicked()
    }

    override fun onPrayerAlarmNextClick() {
        onNextClicked()
    }

    override fun onRegistrationNextClick() {
        onNextClicked()
    }

    /**
     * Leaves the intro at once, so any later page such as verification is not shown.
     */
    override fun onRegistrationFinishClick() {
        finishActivity()
    }

    override fun onVerificationNextClick() {
        onNextClicked()
    }

    override fun onOtpNextClick() {
        super.onOtpNextClick()
    }

    override fun onOtpCompleteClick(otp: String) {
        super.onOtpCompleteClick(otp)
    }

    override fun onOtpFinishClick() {
        super.onOtpFinishClick()
    }

    /**
     * With 6 pages, from index 4 the check 4 < 5 moves to index 5, and from index 5 the check 5 <
     * 5 fails, so the activity finishes.
     */
    private fun onNextClicked() {
        binding.viewPager2.run {
            // Runs before the page changes, so each listed fragment gets onUpdate while the
            // current page is still shown.
            updateAdapterValue()

            Log.d(
                "APP_INTRO", "onNextClicked: " +
                        "currentItem: $currentItem, totalItem: $totalItem"
            )

            if (currentItem < totalItem - 1) {
                setCurrentItem(currentItem + 1)
            } else {
                finishActivity()
            }
        }
    }

    private fun updateAdapterValue() {
        // Each lookup runs in its own perform, so an exception from one fragment does not stop the
        // others, and a fragment that is not attached yields null and is skipped.
        perform {
            findFragment<LocationFragment>()?.onUpdate()
        }

        perform {
            findFragment<PrayerAlarmFragment>()?.onUpdate()
        }

        perform {
            findFragment<RegistrationFragment>()?.onUpdate()
        }

        perform {
            findFragment<VerificationFragment>()?.onUpdate()
        }
    }

    private fun finishActivity() {
        Log.d("APP_INTRO", "App Intro finishActivity")

        finish()

        // The extras the intro was started with are copied over so they reach PrayerTimesActivity
        // unchanged.
        val extras = intent.extras
        val newIntent = Intent(activity, PrayerTimesActivity::class.java)
        extras?.let { newIntent.putExtras(it) }
        startActivity(newIntent)

        // Removing the key means a later run of the intro finds no saved page index.
        removePrefValue("key_app_intro_page_index")
    }

    private fun loadTheme() {
        StatusNavigation(this).setStatusNavigationColor(null, null)
        fixContentOverlappingIssue(colorModel, colorUtils)
        binding.rootLayout.setBackgroundColor(colorModel.backgroundColorInt)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Both result paths pass on only the request code, so the fragment must decide what to do
        // from that alone.
        setPermissionsRequest(requestCode)
    }

    override fun onRequestPermissionsResult(
        requestCode: Int, permissions: Array<out String>, grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        setPermissionsRequest(requestCode)
    }

    private fun setPermissionsRequest(requestCode: Int) {
        perform {
            findFragment<PrayerAlarmFragment>()?.setPermissionsRequest(requestCode)
        }
    }

    /**
     * Catches any Exception, prints its stack trace and carries on, so the caller never sees the
     * failure.
     */
    private fun perform(onTry: () -> Unit) {
        try {
            onTry.invoke()
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }

    /**
     * Returns the first fragment of type T among those the activity's fragment manager currently
     * holds, which includes the pager's pages, or null if none is attached.
     */
    private inline fun <reified T : Fragment?> findFragment(): T? {
        return supportFragmentManager.fragments.filterIsInstance<T>().firstOrNull()
    }
}
