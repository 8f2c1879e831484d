/*
 * Builds the account screen in one pass from onCreate: toolbar, theme colours, profile card, then
 * the rows. The rows are parsed from a bundled JSON asset with Gson, filtered by the current
 * sign-in state and handed to UserItemAdapter. A tap maps back by position into that same filtered
 * list and dispatches on the row's action string. Sign-in state is read only while the screen is
 * built, so onRestart rebuilds the whole screen to pick up a change.
 */
package com.melvolio.authentication

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import android.graphics.drawable.Drawable
import android.text.SpannableStringBuilder
import com.google.gson.ExclusionStrategy
import com.google.gson.FieldAttributes
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import com.melvolio.adapter.UserItemAdapter
import com.melvolio.adapter.UserItemParams
import com.melvolio.core_module.BaseActivity
import com.melvolio.core_module.important_classes.PaymentHistoryWhichTab
import com.melvolio.core_module.isBanglaLanguage
import com.melvolio.core_module.sign_in_helper.isLoggedInUser
import com.melvolio.core_module.theme.StatusNavigation
import com.melvolio.databinding.ActivityUserProfileBinding
import com.melvolio.databinding.LayoutProfileBinding
import com.melvolio.donation.history.DonationHistoryActivity
import com.melvolio.question.QuestionListActivity
import com.melvolio.question.helper.VerificationHelper.getAskQuestionClass
import com.melvolio.settings_screen.DataModel
import com.utils.Utils
import com.utils.goToPaymentHistoryScreen
import kotlinx.coroutines.launch

/**
 * The user's account: the profile card (name, e-mail, picture) and the account rows read from
 * json_files/user_profile_items.json. A signed-in user gets the rows marked login_required (ask a
 * question, my questions, payment and donation history, sign out); a signed-out user gets the
 * others (sign in). Home's profile link, masala_answer pushes and notices open it.
 */
class UserProfileActivity : BaseActivity() {

    /**
     * Inflated on first access; setContentView in onCreate is that access, so every later call
     * works on the same views.
     */
    private val binding by lazy { ActivityUserProfileBinding.inflate(layoutInflater) }
    /**
     * The rows now on screen; the click listener indexes into this list, so it must stay the very
     * list the adapter was given.
     */
    private var items: List<DataModel> = emptyList()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        // A newer instance made by recreate() overwrites this reference here with itself.
        userProfileActivity = this

        initActionBar()
        loadTheme()
        setupProfile()
        setupItems()
    }

    override fun onDestroy() {
        // Cleared only if it still points here, so a replacement that registered itself before
        // this old instance was destroyed keeps its entry.
        if (userProfileActivity === this) userProfileActivity = null
        super.onDestroy()
    }

    private fun initActionBar() {
        binding.appBar.apply {
            setSupportActionBar(appBar)
            supportActionBar?.apply {
                setDisplayShowTitleEnabled(false)
                setDisplayShowHomeEnabled(true)
                setDisplayHomeAsUpEnabled(true)
                drawableUtils.getToolbarLeftArrow(activity, colorModel)?.let { setHomeAsUpIndicator(it) }
            }
            appBar.setNavigationOnClickListener { finish() }
            ivSync.visibility = View.GONE
            tvTitle.text = if (isBanglaLanguage()) "আমার একাউন্ট" else "My Account"
        }
    }

    private fun loadTheme() {
        StatusNavigation(activity).setStatusNavigationColor(null, null)
        binding.appBar.appBar.setBackgroundColor(colorModel.toolbarColorInt)
        binding.appBar.tvTitle.setTextColor(colorModel.toolbarTitleColorInt)
        binding.rootLayout.setBackgroundColor(colorModel.backgroundColorInt)
    }

    private fun setupProfile() {
        val profileBinding = LayoutProfileBinding.bind(binding.layoutProfile.root)
        // Hidden, not removed, for signed-out users; it is filled in only when signed in.
        profileBinding.root.visibility = if (isLoggedInUser()) View.VISIBLE else View.GONE
        if (isLoggedInUser()) {
            UserProfile(activity, profileBinding, colorModel, drawableUtils).setUpUserProfile()
        }
    }

    private fun setupItems() {
        // Read once so the filter below sees one state; e.g. a signed-in user keeps only rows
        // whose isLogin_required is true.
        val loggedIn = isLoggedInUser()
        // A row's icon and spanned details are not part of the JSON (and Gson can't reflect into them).
        val gson = GsonBuilder().setExclusionStrategies(object : ExclusionStrategy {
            override fun shouldSkipField(f: FieldAttributes) = false
            // Skipping by class means every field declared as a Drawable subtype or exactly
            // SpannableStringBuilder is neither read nor written; all other fields map by name.
            override fun shouldSkipClass(clazz: Class<*>) =
                Drawable::class.java.isAssignableFrom(clazz) || clazz == SpannableStringBuilder::class.java
        }).create()
        // A null result from Gson falls back to an empty list, leaving the screen without rows.
        val allItems: List<DataModel> = gson.fromJson(
            Utils.loadFromAsset(activity, ITEMS_FILE),
            object : TypeToken<List<DataModel>>() {}.type
        ) ?: emptyList()
        // Exact match on the flag, so each row shows for exactly one of the two states.
        items = allItems.filter { it.isLogin_required == loggedIn }
        // The listener's position indexes items, the filtered list; e.g. position 0 for a
        // signed-out user is the first row without login_required.
        binding.rvUserItems.adapter = UserItemAdapter(
            UserItemParams(
                activity = activity,
                dataModels = items,
                colorModel = colorModel,
                drawableUtils = drawableUtils,
                itemClickListener = { position -> onItemClick(items[position]) }
            )
        )
    }

    private fun onItemClick(item: DataModel) {
        // An action string with no matching branch makes its row do nothing on tap.
        when (item.action) {
            ACTION_ASK_QUESTION -> startActivity(Intent(activity, getAskQuestionClass()))
            ACTION_MY_QUESTIONS -> startActivity(
                Intent(activity, QuestionListActivity::class.java).putExtra("isAuthorised", true)
            )
            ACTION_PAYMENT_HISTORY -> goToPaymentHistoryScreen(activity, PaymentHistoryWhichTab.BINIYOG_HISTORY)
            ACTION_DONATION_HISTORY -> startActivity(Intent(activity, DonationHistoryActivity::class.java))
            ACTION_LOGIN -> startActivity(
                Intent(activity, AuthenticationActivity::class.java).putExtra("will_finish_activity", true)
            )
            // Runs in lifecycleScope, so the sign-out work stops if the screen is destroyed before
            // it finishes.
            ACTION_LOGOUT -> lifecycleScope.launch {
                // afterSignOutClearPref recreates this screen, which then shows the signed-out rows.
                afterSignOutClearPref(if (isBanglaLanguage()) "লগ আউট সম্পন্ন হয়েছে" else "Logged out")
            }
        }
    }

    /**
     * onRestart follows only onStop, so this rebuild happens on coming back, never on the first
     * start.
     */
    override fun onRestart() {
        super.onRestart()
        // Coming back from sign-in (or from a screen that changed the account) shows the new state.
        recreate()
    }

    companion object {
        private const val ITEMS_FILE = "json_files/user_profile_items.json"
        /**
         * These values must equal the action strings in the JSON exactly; a mismatch leaves the
         * row inert.
         */
        private const val ACTION_ASK_QUESTION = "ask_question"
        private const val ACTION_MY_QUESTIONS = "my_questions"
        private const val ACTION_PAYMENT_HISTORY = "payment_history"
        private const val ACTION_DONATION_HISTORY = "donation_history"
        private const val ACTION_LOGIN = "login"
        private const val ACTION_LOGOUT = "logout"

        /** The screen while it is open: sign-out and the bookmark restore recreate it. */
        @JvmStatic
        var userProfileActivity: UserProfileActivity? = null
            private set
    }
}
