/*
 * Signs a user in with Google, trades the Google ID token for a Firebase credential, registers the
 * user with the backend, and then routes to the next screen based on the launching intent's
 * extras. onCreate builds the GoogleSignInClient and the FirebaseAuth instance, and signIn,
 * onActivityResult and clearIntent all depend on them, so they can only run after it. The Google
 * account's name, email and photo are cached in fields so that userRegistrationApi can fall back
 * on them. If onResume finds that a sign-in result never came back, a manual name and email form
 * replaces the button and feeds the same registration call. Theme colours come from a lazily
 * created ColorModel that both the toolbar and the form styling read.
 */
package com.melvolio.authentication

import android.app.Activity
import android.app.ProgressDialog
import android.content.Context
import android.content.Intent
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.util.Log
import android.view.MenuItem
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.ActionBar
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.common.SignInButton
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.tasks.OnFailureListener
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.FirebaseUser
import com.google.firebase.auth.GoogleAuthProvider
import com.melvolio.R
import com.melvolio.app_intro.privacyPolicy
import com.melvolio.common.ErrorLogHandler
import com.melvolio.core_module.getDeviceToken
import com.melvolio.core_module.getFloatPrefValue
import com.melvolio.core_module.isBanglaLanguage
import com.melvolio.core_module.localization.Constants
import com.melvolio.core_module.theme.ColorModel
import com.melvolio.core_module.theme.ColorUtils
import com.melvolio.core_module.theme.DrawableUtils
import com.melvolio.core_module.theme.StatusNavigation
import com.melvolio.databinding.ActivityAuthenticationBinding
import com.melvolio.pdf.necessary.utils.Utils
import com.melvolio.question.helper.VerificationHelper
import com.melvolio.subscription.SubscriptionUtils
import com.melvolio.webapi.APIService
import com.melvolio.webapi.WebInterfaceKt
import com.melvolio.webapi.userResponse.UserResponse
import com.utils.KotlinUtils
import com.utils.isValidEmail
import com.utils.isValidName
import com.utils.tasks.InCompleteTasks
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class AuthenticationActivityPrev : AppCompatActivity() {

    /**
     * Inflated on first access. setContentView(binding.root) in onCreate is that first access, so
     * every later view lookup uses this same tree.
     */
    private val binding: ActivityAuthenticationBinding by lazy {
        ActivityAuthenticationBinding.inflate(
            layoutInflater
        )
    }

    /**
     * These helpers stay null until getColorUtils, getColorModel or getDrawableUtils first creates
     * them, so read them through those getters rather than through the fields.
     */
    private var colorUtils: ColorUtils? = null
    private var colorModel: ColorModel? = null
    private var drawableUtils: DrawableUtils? = null

    /**
     * Colour ints that loadTheme copies out of the ColorModel. They hold 0 until loadTheme runs.
     */
    private var backgroundColor = 0
    private var backgroundColorSelected = 0
    private var navbarColor = 0

    private var textColorBold = 0
    private var textColor = 0
    private var hintColor = 0
    private var iconColor = 0

    private lateinit var toolbar: Toolbar
    private var progressDialog: ProgressDialog? = null

    private lateinit var googleSignInClient: GoogleSignInClient
    private lateinit var mAuth: FirebaseAuth

    /**
     * Filled from the Google account in onActivityResult. Kotlin string templates turn a null
     * value into the text "null". userRegistrationApi uses these only when the Firebase user has
     * no value of its own.
     */
    private var personName = ""
    private var emailAddress = ""
    private var personProfileImage = ""

    /**
     * Set to true by signIn after it launches the Google picker, and cleared at the start of
     * onActivityResult. onResume reads it to decide whether to show the manual form.
     */
    private var whenSignInButtonNotWorking = false

    /**
     * Aliases for this, assigned at the top of onCreate. Any use before that throws because they
     * are lateinit.
     */
    private lateinit var activity: Activity
    private lateinit var context: Context

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        context = this
        activity = this

        // initActionBar assigns the lateinit toolbar that loadTheme colours, so initActionBar must
        // run before loadTheme or loadTheme throws.
        getColorUtils()
        getColorModel()
        initActionBar()
        loadTheme()

        // requestIdToken makes account.idToken non-null, and onActivityResult force-unwraps it for
        // the Firebase credential. requestEmail and requestProfile supply the email, name and
        // photo that are cached afterwards.
        val gso = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
            .requestIdToken(this@AuthenticationActivityPrev.resources.getString(R.string.server_client_id))
            .requestEmail()
            .requestProfile()
            .build()

        googleSignInClient = GoogleSignIn.getClient(this, gso)
        mAuth = FirebaseAuth.getInstance()

        // apply returns the button itself, so the click listener is attached to that same
        // SignInButton.
        binding.signInButton.apply {
            visibility = View.VISIBLE
            setSize(SignInButton.SIZE_WIDE)
        }.setOnClickListener { signIn() }

        // colorModel is read directly here. It is non-null only because getColorModel() already
        // filled it earlier in onCreate, so moving this line above that call would throw.
        binding.tvPrivacyPolicy.privacyPolicy(activity, colorModel!!)
    }

    /**
     * Sets up the toolbar as the action bar, with no title and an up indicator. The chevron
     * resource is applied first and then replaced by the themed arrow from DrawableUtils whenever
     * that arrow is non-null.
     */
    private fun initActionBar() {
        toolbar = binding.appBar.appBar
        setSupportActionBar(toolbar)
        val ab: ActionBar? = supportActionBar
        if (ab != null) {
            ab.setDisplayShowTitleEnabled(false)
            ab.setDisplayShowHomeEnabled(true)
            ab.setDisplayHomeAsUpEnabled(true)
            ab.setHomeAsUpIndicator(R.drawable.ic_chevron_left)

            val upArrow: Drawable? =
                getDrawableUtils().getToolbarLeftArrow(
                    activity,
                    getColorModel()
                )
            if (upArrow != null) {
                ab.setHomeAsUpIndicator(upArrow)
            }
        }

        binding.appBar.ivSync.visibility = View.GONE
        // The title text is chosen by isBanglaLanguage() instead of a string resource.
        binding.appBar.tvTitle.text = if (isBanglaLanguage()) "লগইন করুন" else "Login"
    }

    /**
     * The flag is raised after the launch. If onResume runs before any result has cleared it, the
     * manual form is shown.
     */
    private fun signIn() {
        val signInIntent = googleSignInClient.signInIntent
        startActivityForResult(signInIntent, RC_SIGN_IN)
        whenSignInButtonNotWorking = true
    }


    /**
     * Handles the Google picker result. The flag is cleared before the request-code check, so any
     * delivered result clears it, whatever its request code.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        Log.d("DREG", "afterActivityReturns: before super")
        // Result returned from launching the Intent from GoogleSignInClient.getSignInIntent(...);
        super.onActivityResult(requestCode, resultCode, data)
        whenSignInButtonNotWorking = false
        Log.d("DREG", "afterActivityReturns: after super")
        if (requestCode == RC_SIGN_IN) {
            val task = GoogleSignIn.getSignedInAccountFromIntent(data)
            try {
                // getResult throws ApiException when Google sign-in did not succeed, for example
                // when the user cancels. That path logs the error, shows a toast and stops here.
                val account = task.getResult(ApiException::class.java)

                personName = "${account.displayName}"
                emailAddress = "${account.email}"
                personProfileImage = "${account.photoUrl}"
                Log.d("DREG_PHOTO", "personProfileImage: $personProfileImage")
                val idToken = account.idToken
                // The unwrap relies on requestIdToken in onCreate. From here control passes to
                // Firebase and then to the backend registration.
                firebaseAuthWithGoogle(idToken!!)
            } catch (e: ApiException) {
                ErrorLogHandler(
                    this,
                    "GoogleSignIn",
                    "GoogleSignIn Not Success",
                    e.message!!
                )
                Utils.showToast(this, "Google SignIn Failed", Toast.LENGTH_SHORT)
            }
        }
    }

    /**
     * On Android, onActivityResult is delivered before onResume, so a true flag here means no
     * sign-in result has arrived since signIn launched the picker. On the first start the flag is
     * false and nothing happens.
     */
    override fun onResume() {
        super.onResume()
        Log.d("DREG", "whenSignInButtonNotWorking: $whenSignInButtonNotWorking")
        if (whenSignInButtonNotWorking) {
            Utils.showToast(
                activity,
                "Your gmail login have some issues. Please manually register.",
                Toast.LENGTH_LONG
            )
            manualGmailRegistration()
        }
    }

    /**
     * Creates the dialog at most once. Both sign-in paths call this before anything that dismisses
     * it, which keeps the force-unwraps in the callbacks non-null.
     */
    private fun initProgressDialog() {
        if (progressDialog == null) {
            progressDialog = ProgressDialog(this)
            progressDialog!!.setMessage("Please wait")
        }
    }

    /**
     * Hides the Google button, shows the manual form and installs its click handler. Calling it
     * again only re-applies visibility and replaces the listener.
     */
    private fun manualGmailRegistration() {
        initProgressDialog()

        binding.apply {
            manualGmailRegistration.apply {
                signInButton.visibility = View.GONE
                manualRegistrationLayout.visibility = View.VISIBLE
            }
        }

        binding.tvPrivacyPolicy.privacyPolicy(activity, getColorModel())

        // Validation checks the name first and then the email, and stops at the first failure with
        // its own toast. A valid pair is sent with an empty profile image.
        binding.manualGmailRegistration.btnRegistration.setOnClickListener {
            val name = "${binding.manualGmailRegistration.etName.text}"
            val email = "${binding.manualGmailRegistration.etEmail.text}"

            val isValidName = isValidName(name)
            if (!isValidName) {
                Utils.showToast(activity, R.string.enter_your_name, Toast.LENGTH_LONG)
                return@setOnClickListener
            }

            val isValidEmail = isValidEmail(email)
            if (!isValidEmail) {
                Utils.showToast(activity, R.string.enter_valid_email, Toast.LENGTH_LONG)
                return@setOnClickListener
            }

            registration(name, email, "")
        }
    }

    /**
     * Builds a credential from the ID token with a null access token. Passing the activity to
     * addOnCompleteListener ties the listener to this activity's lifecycle.
     */
    private fun firebaseAuthWithGoogle(idToken: String) {
        initProgressDialog()
        val credential = GoogleAuthProvider.getCredential(idToken, null)
        mAuth.signInWithCredential(credential)
            .addOnCompleteListener(this@AuthenticationActivityPrev) { task ->
                if (task.isSuccessful) {
                    val user = mAuth.currentUser
                    // If sign-in succeeds but currentUser is null, nothing further happens and the
                    // dialog is not dismissed.
                    if (user != null) {
                        userRegistrationApi(user)
                    }
                } else {
                    try {
                        // The try/catch swallows any exception thrown while dismissing the dialog,
                        // so the toast and the log still run.
                        if (progressDialog!!.isShowing) progressDialog!!.dismiss()
                    } catch (_: java.lang.Exception) {
                    }
                    Utils.showToast(this, "Google SignIn Failed", Toast.LENGTH_SHORT)
                    ErrorLogHandler(
                        this,
                        "GoogleSignIn",
                        "Firebase SignIn Credential Exception",
                        task.exception!!.message!!
                    )
                }
            }.addOnFailureListener {
                // The listener built here is never registered, so failures are only handled above
                OnFailureListener { exception ->
                    try {
                        if (progressDialog!!.isShowing) progressDialog!!.dismiss()
                    } catch (_: java.lang.Exception) {
                    }
                    Utils.showToast(this, "Google SignIn Failed", Toast.LENGTH_SHORT)
                    ErrorLogHandler(
                        this,
                        "GoogleSignIn",
                        "Firebase SignIn Credential Exception",
                        exception.message!!
                    )
                }
            }
    }

    /**
     * Prefers the Firebase user's own values and falls back to the cached Google account values.
     * For example, an empty Firebase displayName with personName "Ann" registers the name "Ann".
     */
    private fun userRegistrationApi(user: FirebaseUser) {
        val name =
            if (!user.displayName.isNullOrEmpty()) user.displayName!! else personName
        val email =
            if (!user.email.isNullOrEmpty()) user.email!! else emailAddress
        val profileImage =
            if (user.photoUrl != null) "${user.photoUrl}" else personProfileImage

        Log.d("DREG_PHOTO", "profileImage: $profileImage")
        registration(name, email, profileImage)
    }

    /**
     * Shared by the Google and manual paths. Location is built from two stored prefs joined by "
     * __ ", so stored values "Paris" and "FR" become "Paris __ FR". lat and lng are float prefs
     * sent as their string form.
     */
    private fun registration(name: String, email: String, profileImage: String) {
        val locationText = com.utils.Utils.getString(context, "city_name") + " __ " +
                com.utils.Utils.getString(context, "country_code")
        val lat = getFloatPrefValue("lat").toString()
        val lng = getFloatPrefValue("lng").toString()
        Log.d("DREG_PHOTO", "profileImage: $profileImage")
        Log.d("DREG_PHOTO", "location: $locationText")
        // If createService returns null, call is null and enqueue is skipped, so neither callback
        // runs.
        val apiService = APIService(
            activity,
            false
        ).createService(
            WebInterfaceKt::class.java,
            "https://api.backend.example/quran-hadith/api/"
        )
        // The provider argument is "google" on both the Google path and the manual path.
        val call = apiService?.requestForRegistration(
            name, "google", email, profileImage,
            context.getDeviceToken(), locationText, lat, lng,
            Constants.LANGUAGE_CODE
        )
        // Retrofit delivers these callbacks on the Android main thread, so they can touch views,
        // toasts and the activity directly.
        call?.enqueue(object : Callback<UserResponse?> {
            override fun onResponse(call: Call<UserResponse?>, response: Response<UserResponse?>) {
                if (response.isSuccessful) {
                    // On success the user response is stored first. The local subscription is then
                    // cleared and re-derived from the response, so a subscription the server no
                    // longer returns does not survive.
                    InCompleteTasks(activity).userRegistrationSuccessful()
                    try {
                        if (progressDialog!!.isShowing) progressDialog!!.dismiss()
                    } catch (_: java.lang.Exception) {
                    }
                    val userResponse = response.body()
                    KotlinUtils.setUserResponse(activity, userResponse)

                    val token = userResponse?.data?.token
                    token?.let { Log.d("DREG_TOKEN", "Bearer token received") }

                    val subscriptionUtils = SubscriptionUtils(activity)
                    subscriptionUtils.clearSubscription()
                    userResponse?.data?.subscription?.let {
                        subscriptionUtils.processAndCheckSubscription(it)
                    }

                    Utils.showToast(context, "রেজিস্ট্রেশন সম্পন্ন হয়েছে", Toast.LENGTH_SHORT)
                    com.utils.Utils.setServerApiValues(activity)
                    // Routing follows the caller's extras. will_finish_activity=true returns
                    // RESULT_OK to the caller. A present can_ask_question picks the ask-question
                    // screen when true, or the profile when false. With neither extra the activity
                    // stays open.
                    val intent = intent
                    if (intent.hasExtra("will_finish_activity") &&
                        intent.getBooleanExtra("will_finish_activity", false)
                    ) {
                        setResult(Activity.RESULT_OK, Intent())
                        finish()
                    } else if (intent.hasExtra("can_ask_question")) {
                        val targetClass: Class<*> =
                            if (intent.getBooleanExtra("can_ask_question", true))
                                VerificationHelper
                                    .getAskQuestionClass(activity)
                            else
                                UserProfileActivity::class.java

                        val nextIntent = Intent(activity, targetClass)
                        val bundle = Bundle()
                        // Whichever screen is chosen, it always receives can_ask_question=true,
                        // regardless of the incoming value.
                        bundle.putBoolean("can_ask_question", true)
                        nextIntent.putExtras(bundle)
                        // NEW_TASK with CLEAR_TOP brings an existing instance of the target
                        // forward and removes any activities above it.
                        nextIntent.flags =
                            (Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
                        startActivity(nextIntent)
                        finish()
                    }
                } else {
                    // The error body is read as text. If it is JSON with an "error" key, that
                    // value is appended, and otherwise the raw text is appended. For example,
                    // {"error":"Email taken"} gives "Registration Failed…\nEmail taken".
                    if (progressDialog!!.isShowing) progressDialog!!.dismiss()
                    var errorMsg = "Registration Failed…"
                    try {
                        val responseBody = response.errorBody()?.byteStream()
                            ?.bufferedReader()?.use { it.readText() }
                        try {
                            val jsonObj = JSONObject(responseBody)
                            errorMsg += "\n" + jsonObj.getString("error")
                        } catch (_: java.lang.Exception) {
                            errorMsg += "\n" + responseBody
                        }
                    } catch (e: java.lang.Exception) {
                        e.printStackTrace()
                    }
                    Utils.showToast(context, errorMsg, Toast.LENGTH_SHORT)
                    ErrorLogHandler(
                        activity,
                        "GoogleSignIn",
                        "Error with Our Api",
                        "Respons Code:" + response.code() + " Cause:" + response.message()
                    )
                    // Signing out of Firebase after a rejected registration means the next attempt
                    // starts from a fresh sign-in.
                    val auth = FirebaseAuth.getInstance()
                    auth.signOut()
                }
            }

            // Runs on network or conversion failure, where no HTTP response exists. It dismisses
            // the dialog, shows a toast and signs out of Firebase, as the error branch does.
            override fun onFailure(call: Call<UserResponse?>, t: Throwable) {
                try {
                    if (progressDialog!!.isShowing) progressDialog!!.dismiss()
                } catch (_: java.lang.Exception) {
                }
                Utils.showToast(context, "Registration Failed…", Toast.LENGTH_SHORT)
                FirebaseAuth.getInstance().signOut()
            }
        })
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val id = item.itemId

        // The toolbar up arrow goes through onBackPressed, so it takes the same sign-out path as
        // the system back button.
        if (id == android.R.id.home) {
            onBackPressed()
            return true
        }

        return super.onOptionsItemSelected(item)
    }

    private fun getColorUtils(): ColorUtils {
        if (colorUtils == null)
            colorUtils = ColorUtils()

        return colorUtils!!
    }

    /**
     * Created on first call from the current activity and then cached, so every caller shares one
     * ColorModel.
     */
    private fun getColorModel(): ColorModel {
        if (colorModel == null)
            colorModel = getColorUtils()!!.initColorModel(this)

        return colorModel!!
    }

    private fun getDrawableUtils(): DrawableUtils {
        if (drawableUtils == null)
            drawableUtils = DrawableUtils()

        return drawableUtils!!
    }

    /**
     * Sets the status and navigation colours, copies the theme ints into fields, and styles the
     * toolbar, the form fields, the button and the privacy text. It needs toolbar to be assigned
     * already.
     */
    private fun loadTheme() {
        StatusNavigation(this).setStatusNavigationColor(null, null)

        backgroundColor = getColorModel()!!.backgroundColorInt
        backgroundColorSelected = getColorModel()!!.backgroundColorSelectedInt
        navbarColor = getColorModel()!!.backgroundColorInt

        val toolbarColor = getColorModel()!!.toolbarColorInt
        val toolbarTitleColor = getColorModel()!!.toolbarTitleColorInt
        val rootLayoutBackground = getColorModel()!!.backgroundColorInt

        textColorBold = getColorModel()!!.backgroundTitleColorBoldInt
        textColor = getColorModel()!!.backgroundTitleColorInt
        hintColor = getColorModel()!!.backgroundTitleColorLightInt
        iconColor = getColorModel()!!.backgroundColorfulTitleColorInt

        toolbar.setBackgroundColor(toolbarColor)

        // A ripple drawable built from the toolbar and navigation colours, used as the
        // registration button's background.
        val buttonDomainSmallBackground = getDrawableUtils().getAdaptiveRippleDrawable(
            getColorModel()!!.toolbarColorInt,
            getColorModel()!!.navigationColorInt
        )

        binding.apply {
            appBar.apply {
                tvTitle.setTextColor(toolbarTitleColor)
            }

            rootLayout.setBackgroundColor(rootLayoutBackground)

            manualGmailRegistration.apply {
                etName.apply {
                    setBackgroundColor(backgroundColorSelected)
                    setTextColor(textColorBold)
                    setHintTextColor(hintColor)
                }

                etEmail.apply {
                    setBackgroundColor(backgroundColorSelected)
                    setTextColor(textColorBold)
                    setHintTextColor(hintColor)
                }

                tvValidEmailAlert.setTextColor(textColor)

                btnRegistration.apply {
                    background = buttonDomainSmallBackground
                    setTextColor(toolbarTitleColor)
                }
            }

            tvPrivacyPolicy.setTextColor(getColorModel()!!.backgroundTitleColorLightInt)
        }
    }

    /**
     * clearIntent runs before super so the sign-out starts before the activity finishes.
     */
    override fun onBackPressed() {
        clearIntent()
        super.onBackPressed()
    }

    /**
     * Google sign-out is asynchronous. Firebase sign-out runs only in its completion listener, so
     * it follows the Google sign-out. The flags are set on this activity's own intent.
     */
    private fun clearIntent() {
        googleSignInClient.signOut().addOnCompleteListener(activity) {
            val firebaseAuth2 = FirebaseAuth.getInstance()
            firebaseAuth2.signOut()
        }
        intent.flags =
            Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK
    }

    companion object {
        /**
         * The request code passed to startActivityForResult in signIn and matched in
         * onActivityResult.
         */
        private const val RC_SIGN_IN = 120
    }
}
