/*
 * Hosts a sign-in flow as ViewPager2 pages that the user cannot swipe. Pages advance only when a
 * fragment reports Next through AppCommonListener. Before each step, the registration and
 * verification fragments are told to update. After the last page, or on registration finish, the
 * exit depends on login state. A logged-in user is either returned with RESULT_OK or sent to a
 * question or profile screen chosen from intent extras. A user who is not logged in is signed out
 * of Google and the activity finishes.
 */
package com.melvolio.authentication

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.activity.addCallback
import androidx.fragment.app.Fragment
import com.melvolio.app_intro.auth.RegistrationFragment
import com.melvolio.app_intro.auth.VerificationFragment
import com.melvolio.core_module.activity_lib.AppCompatActivityLib
import com.melvolio.core_module.fixContentOverlappingIssue
import com.melvolio.core_module.sign_in_helper.isLoggedInUser
import com.melvolio.core_module.theme.ColorModel
import com.melvolio.core_module.theme.ColorUtils
import com.melvolio.core_module.theme.StatusNavigation
import com.melvolio.databinding.ActivityIntroBinding
import com.melvolio.muslim_bangla.presentation.util.listener.AppCommonListener
import com.melvolio.question.QuestionListActivity
import com.melvolio.question.helper.VerificationHelper

class AuthenticationActivity : AppCompatActivityLib(), AppCommonListener {

    private val activity: AuthenticationActivity by lazy { this }

    private val binding: ActivityIntroBinding by lazy { ActivityIntroBinding.inflate(layoutInflater) }

    private val colorUtils: ColorUtils by lazy { ColorUtils() }

    /**
     * The !! makes first access throw if initColorModel returns null; loadTheme in onCreate is
     * that first access.
     */
    private val colorModel: ColorModel  by lazy { colorUtils.initColorModel(activity)!! }

    /**
     * Reads the caller's will_show_skip_button extra. With no extras the !! throws, which is
     * caught and yields false.
     */
    private val willShowSkipButton by lazy {
        try {
            intent.extras!!.getBoolean("will_show_skip_button")
        } catch (e:Exception) {
            e.printStackTrace();false
        }
    }

    private val pagerAdapter: AuthenticationPagerAdapter by lazy {
        AuthenticationPagerAdapter(activity, willShowSkipButton)
    }

    private val totalItem: Int by lazy { pagerAdapter.appIntroFragmentList.size }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        loadTheme()

        prepareData()

        // The callback is added with enabled set to false, so while it stays disabled, back
        // presses take the default path rather than finishActivity.
        onBackPressedDispatcher.addCallback(this, false) {
            finishActivity()
        }
    }

    private fun prepareData() {
        val viewPager2 = binding.viewPager2
        viewPager2.adapter = pagerAdapter
        // With swiping off, the only way forward is onNextClicked, which runs the fragment updates
        // first.
        viewPager2.isUserInputEnabled = false
    }

    override fun onOtpCompleteClick(otpCode: String) {
        super.onOtpCompleteClick(otpCode)
    }

    override fun onOtpFinishClick() {
        super.onOtpFinishClick()
    }

    override fun onOtpNextClick() {
        super.onOtpNextClick()
    }

    override fun onPrivacyPolicyNextClick() {
        super.onPrivacyPolicyNextClick()
    }

    override fun onRegistrationNextClick() {
        onNextClicked()
    }

    override fun onLanguageNextClick() {
        super.onLanguageNextClick()
    }

    override fun onLocationNextClick() {
        super.onLocationNextClick()
    }

    override fun onLocationSkipClick() {
        super.onLocationSkipClick()
    }

    override fun onVerificationNextClick() {
        onNextClicked()
    }

    override fun onRegistrationFinishClick() {
        finishActivity()
    }

    override fun onPrayerAlarmNextClick() {
        super.onPrayerAlarmNextClick()
    }

    override fun onPrayerAlarmSkipClick() {
        super.onPrayerAlarmSkipClick()
    }

    /**
     * Example: with three pages, Next on page 0 or 1 advances. Next on page 2 closes through
     * finishActivity, because 2 is not below 3 - 1.
     */
    private fun onNextClicked() {
        val viewPager2 = binding.viewPager2
        updateAdapterValue()
        if (viewPager2.currentItem < totalItem -1) {
            viewPager2.currentItem += 1
        } else {
            finishActivity()
        }
    }

    /**
     * Each fragment is looked up in the fragment manager and updated inside its own try block, so
     * a failure in one does not stop the other.
     */
    private fun updateAdapterValue() {
        // registration fragment
        onTryCatch {
            supportFragmentManager.fragments.find { it is RegistrationFragment }?.let {
                it as RegistrationFragment
                it.onUpdate()
            }
        }
        // verification fragment
        onTryCatch {
            supportFragmentManager.fragments.find { it is VerificationFragment }?.let {
                it as VerificationFragment
                it.onUpdate()
            }
        }
    }

    private fun onTryCatch(onTry: () -> Unit) {
        try { onTry.invoke() } catch (ex:Exception) { ex.printStackTrace() }
    }

    private fun finishActivity() {
        if (this.isLoggedInUser()) {
            setIntentAndFinish()
        } else {
            clearIntent()
            finish()
        }
    }

    private fun setIntentAndFinish() {
        // get intent and finish
        val intent = intent

        // A true will_finish_activity takes priority over the other extras: the caller gets
        // RESULT_OK with an empty intent, and no screen is started.
        if (intent.hasExtra("will_finish_activity") && intent.getBooleanExtra("will_finish_activity", false)) {
            val returnIntent = Intent()
            setResult(Activity.RESULT_OK, returnIntent)
            finish()
            return
        }

        // If the extra is present but not a boolean, it defaults to true. The next screen always
        // receives can_ask_question true, even when the profile screen is chosen.
        if (intent.hasExtra("can_ask_question")) {
            val canAskQuestion = intent.getBooleanExtra("can_ask_question", true)
            val activityClass: Class<*> = if (canAskQuestion) {
                VerificationHelper.getAskQuestionClass(this)
            } else {
                UserProfileActivity::class.java
            }
            val intentActivity = Intent(activity, activityClass)
            val bundle = Bundle()
            bundle.putBoolean("can_ask_question", true)
            intentActivity.putExtras(bundle)
            // NEW_TASK with CLEAR_TOP reuses an existing instance of the target in the task by
            // removing the activities above it.
            intentActivity.flags =
                Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
            startActivity(intentActivity)
            finish()
            return
        }

        // Reached only when neither earlier extra applies. If my_questions is also absent, nothing
        // is started and the activity stays open.
        if (intent.hasExtra("my_questions")) {
            val myQuestions = intent.getBooleanExtra("my_questions", true)
            val activityClass: Class<*> = if (myQuestions) {
                QuestionListActivity::class.java
            } else {
                UserProfileActivity::class.java
            }
            val intentActivity = Intent(activity, activityClass)
            intentActivity.putExtra("isAuthorised", true)
            intentActivity.flags =
                Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
            startActivity(intentActivity)
            finish()
        }
    }

    /**
     * Signs out only if a RegistrationFragment is still attached and its Google helper is
     * non-null; the flags are then set on this activity's own intent.
     */
    private fun clearIntent() {
        // logout user from current session
        supportFragmentManager.fragments.find { it is RegistrationFragment }?.let {
            (it as RegistrationFragment).gmailRegistrationHelper?.googleSignOut()
        }

        // clear redirection intent
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK
    }

    private fun loadTheme() {
        StatusNavigation(this).setStatusNavigationColor(null, null)
        fixContentOverlappingIssue(this, colorModel, colorUtils)
        binding.rootLayout.setBackgroundColor(colorModel.backgroundColorInt)
    }

    private inline fun <reified T : Fragment> findFragment(): T? {
        return supportFragmentManager.fragments.find { it is T } as T?
    }

}
