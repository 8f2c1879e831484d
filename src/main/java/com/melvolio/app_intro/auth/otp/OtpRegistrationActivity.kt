/*
 * Runs the OTP registration flow as pages of a ViewPager2 fed by OtpRegistrationAdapter, with
 * swiping turned off so pages change only through the listener callbacks and the back press. The
 * next and finish callbacks first ask any attached OtpVerificationFragment to update, then move
 * forward one page, or close the activity on the last page. The complete callback closes it with
 * the message as an OK result, and back steps one page backwards until the first page, where it
 * closes.
 */
package com.melvolio.app_intro.auth.otp

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.activity.addCallback
import androidx.fragment.app.Fragment
import com.lorsano.AppCompatActivityOrientation
import com.melvolio.core_module.fixContentOverlappingIssue
import com.melvolio.core_module.theme.ColorModel
import com.melvolio.core_module.theme.ColorUtils
import com.melvolio.core_module.theme.StatusNavigation
import com.melvolio.databinding.ActivityIntroBinding
import com.melvolio.muslim_bangla.presentation.util.listener.AppCommonListener
import com.utils.Keys

class OtpRegistrationActivity : AppCompatActivityOrientation() , AppCommonListener {
    private val binding by lazy { ActivityIntroBinding.inflate(layoutInflater) }

    private val colorUtils by lazy { ColorUtils() }
    /**
     * A null from initColorModel throws here on first access, which loadTheme triggers during
     * onCreate.
     */
    private val colorModel: ColorModel by lazy { colorUtils.initColorModel(this)!! }

    private val pagerAdapter by lazy { OtpRegistrationAdapter(this) }
    /**
     * Reads and writes go straight to the ViewPager2, so there is no separate copy to keep in
     * sync.
     */
    private var currentItem : Int get() = binding.viewPager2.currentItem
        set(value) {binding.viewPager2.currentItem = value}
    private val totalItem by lazy { pagerAdapter.otpRegistrationFragmentList.size }

    override fun onOtpNextClick() = onNextClicked()

    override fun onOtpFinishClick() = onNextClicked()

    override fun onOtpCompleteClick(message : String) = finishActivity(message)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        loadTheme()
        prepareData()
        // On any page after the first, back goes to the previous page instead of closing the
        // activity.
        onBackPressedDispatcher.addCallback(this, onBackPressed = {
            decreaseCurrentPosCallBack {finish()}
        })
    }

    private fun prepareData() = binding.viewPager2.run {
        adapter = pagerAdapter
        isUserInputEnabled = false
    }

    private fun onNextClicked() {
        updateAdapterValue()
        // With two pages, page 0 moves to page 1; on page 1 the check 1 < 1 fails and the activity
        // finishes with an empty message, so no result is set.
        if (currentItem < totalItem - 1) currentItem += 1
        else finishActivity()
    }

    private fun decreaseCurrentPosCallBack(canFinish: () -> Unit) {
        if (binding.viewPager2.currentItem > 0) binding.viewPager2.run {
            currentItem -= 1
        } else canFinish()
    }

    private fun updateAdapterValue() {
        // Errors from onUpdate are printed and swallowed so the page still advances.
        onTryCatch {
            findFragment<OtpVerificationFragment>()?.onUpdate()
        }
    }

    private fun onTryCatch(onTry : () -> Unit) {
        try {
            onTry()
        }catch (e : Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Returns the first fragment held by supportFragmentManager that is a T, or null when none is
     * attached yet.
     */
    private inline fun <reified T : Fragment> findFragment() : T? =
        supportFragmentManager.fragments.firstNotNullOfOrNull {
            it as? T
        }

    private fun finishActivity(message : String = "") {
        // A blank message sets no result, so the caller gets the default RESULT_CANCELED.
        if (message.isNotBlank()) {
            val bundle = Bundle()
            bundle.putString(Keys.KEY_MESSAGE, message)
            val intent = Intent()
            intent.putExtras(bundle)
            setResult(Activity.RESULT_OK , intent)
        }
        finish()
    }

    private fun loadTheme() {
        StatusNavigation(this).setStatusNavigationColor(null , null)
        fixContentOverlappingIssue(this, colorModel , colorUtils)
        binding.rootLayout.setBackgroundColor(colorModel.backgroundColorInt)
    }
}
