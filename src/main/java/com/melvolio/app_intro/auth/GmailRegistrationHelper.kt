/*
 * Signs a user in with Google through Credential Manager, trades the Google ID token for a
 * Firebase session, and then registers that user with the backend login API. Control runs from
 * registrationProcess (a button click) or startGmailSignInProcess, through signIn,
 * firebaseAuthWithGoogle and userRegistrationApi, to registration, and ends in
 * onRegistrationFinished or onRegistrationFailed. registrationProcess assigns credentialManager
 * and mAuth, so it has to run before the other entry points. Name, email and photo taken from the
 * Google credential are kept in fields and used when the Firebase user lacks them. The top-level
 * autoRegistration makes the same backend call from any Context, with its own callbacks.
 */
package com.melvolio.app_intro.auth

import android.app.Activity
import android.app.ProgressDialog
import android.content.Context
import android.content.Intent
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.provider.Settings
import android.util.Log
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.credentials.ClearCredentialStateRequest
import androidx.credentials.CredentialManager
import androidx.credentials.GetCredentialRequest
import androidx.credentials.exceptions.GetCredentialCancellationException
import androidx.credentials.exceptions.NoCredentialException
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.libraries.identity.googleid.GetGoogleIdOption
import com.google.android.libraries.identity.googleid.GoogleIdTokenCredential
import com.google.firebase.auth.AuthCredential
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.FirebaseUser
import com.google.firebase.auth.GoogleAuthProvider
import com.google.gson.Gson
import com.melvolio.R
import com.melvolio.common.ErrorLogHandler
import com.melvolio.core_module.getDeviceToken
import com.melvolio.core_module.getFloatPrefValueNullable
import com.melvolio.core_module.getStringPrefValue
import com.melvolio.core_module.isBanglaLanguage
import com.melvolio.core_module.api.NetworkClient
import com.melvolio.core_module.composable.dialog.YesNoProgressDialogFragment
import com.melvolio.core_module.composable.googleIcon
import com.melvolio.core_module.core.util.log.Logger
import com.melvolio.core_module.localization.Constants
import com.melvolio.core_module.sign_in_helper.UserResponse
import com.melvolio.core_module.sign_in_helper.getUserBearerToken
import com.melvolio.core_module.sign_in_helper.setUserResponse
import com.melvolio.core_module.theme.ColorModel
import com.melvolio.core_module.theme.ColorUtils
import com.melvolio.core_module.theme.DrawableUtils
import com.melvolio.databinding.IntroRegistrationFragmentBinding
import com.melvolio.subscription.SubscriptionUtils
import com.melvolio.webapi.WebInterfaceKt
import com.utils.Utils
import com.utils.setImageTintColor
import com.utils.tasks.InCompleteTasks
import kotlinx.coroutines.launch
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * A null binding turns off all button and progress-bar handling, and a null drawableUtils turns
 * off theming. addGmailAccountLauncher decides whether a missing Google account opens the
 * add-account dialog or just fails. onRegistrationFinished is required and receives the localized
 * success text.
 */
class GmailRegistrationHelper(
    private val activity: Activity,
    private val fragmentManager: FragmentManager,
    private val binding: IntroRegistrationFragmentBinding? = null,
    private val colorUtils: ColorUtils,
    private val colorModel: ColorModel,
    private val drawableUtils: DrawableUtils? = null,
    private val addGmailAccountLauncher: ActivityResultLauncher<Intent>? = null,
    private val onRegistrationFailed: ((String?) -> Unit)? = null,
    private val onRegistrationFinished: (String) -> Unit,
) {
    private val log by lazy { Logger("GmailRegistrationHelper") }
    /**
     * Created on first use by initProgressDialog and reused after that; the dismiss paths check
     * isShowing first.
     */
    private lateinit var progressDialog: ProgressDialog
    /**
     * Assigned only in registrationProcess, so signIn reached through startGmailSignInProcess
     * needs that call to have happened first.
     */
    private lateinit var credentialManager: CredentialManager
    private lateinit var mAuth: FirebaseAuth
    /**
     * Read once at construction, so a later language change does not alter the messages this
     * instance produces.
     */
    private val isBangla: Boolean = isBanglaLanguage()
    /**
     * These three fields are filled from the Google credential in signIn and are empty strings
     * until then. userRegistrationApi uses them when the Firebase user has no value.
     */
    private var personName: String = ""
    private var emailAddress: String = ""
    private var personProfileImage: String = ""

    /**
     * Applies the theme, creates the Credential Manager and FirebaseAuth handles, and wires the
     * Google button; nothing signs in until the button is tapped.
     */
    fun registrationProcess() {
        loadTheme()
        credentialManager = CredentialManager.create(activity)
        mAuth = FirebaseAuth.getInstance()

        binding?.let {
            it.tvGmailRegistration.text = (if (isBangla) "গুগল দিয়ে লগইন করুন" else "Login with Google")
            // The progress bar is shown before the connectivity check, so it is already visible
            // when the picker opens.
            it.layoutGmailRegistration.setOnClickListener { view ->
                it.progressBar.visibility = View.VISIBLE
                if (Utils.isNetworkAvailable(activity)) {
                    signIn()
                } else {
                    onRegistrationFailed(Constants.localizedString.checkInternet)
                }
            }
        }
    }

    /**
     * Starts the same flow as the button, for callers that trigger sign-in themselves rather than
     * through a tap.
     */
    fun startGmailSignInProcess() {
        binding?.let {
            it.progressBar.visibility = View.VISIBLE
        }
        if (Utils.isNetworkAvailable(activity)) {
            signIn()
        } else {
            onRegistrationFailed(Constants.localizedString.checkInternet)
        }
    }


    private fun signIn() {
        // The ID token is issued for this server client ID, which is what the Firebase credential
        // exchange then consumes.
        val webClientId = activity.resources.getString(R.string.server_client_id)
        // With authorized-account filtering off, every Google account on the device is offered,
        // not only ones that used this app before, so first-time users can register.
        val signInWithGoogleOption = GetGoogleIdOption.Builder()
            .setFilterByAuthorizedAccounts(false)
            .setServerClientId(webClientId)
            .setAutoSelectEnabled(false) // Allow user to choose which account
            .build()

        val request: GetCredentialRequest = GetCredentialRequest.Builder()
            .addCredentialOption(signInWithGoogleOption)
            .build()

        (activity as? LifecycleOwner)?.lifecycleScope?.launch {
            try {
                val result = credentialManager.getCredential(
                    request = request,
                    context = activity
                )

                val credential = result.credential

                // The credential arrives either as a GoogleIdTokenCredential or as a generic
                // credential of the Google type whose data bundle createFrom parses. Any other
                // type yields null and is reported as a failure.
                val googleCredential = if (credential is GoogleIdTokenCredential) {
                        credential
                    } else if (credential.type == GoogleIdTokenCredential.TYPE_GOOGLE_ID_TOKEN_CREDENTIAL) {
                        GoogleIdTokenCredential.createFrom(credential.data)
                    } else null

                log.d("signIn: credential: $credential")
                log.d("signIn: googleCredential: $googleCredential")
                if (googleCredential != null) {
                    personName = googleCredential.displayName ?: ""
                    // For a Google ID token credential, id is the account's email address.
                    emailAddress = googleCredential.id
                    // Use profilePictureUri as string
                    personProfileImage = googleCredential.profilePictureUri?.toString() ?: ""
                    log.d("signIn: id: ${googleCredential.id}")
                    log.d("signIn: personName: $personName")
                    log.d("signIn: emailAddress: $emailAddress")
                    log.d("signIn: personProfileImage: $personProfileImage")

                    // Only the ID token is handed on; the name, email and photo stay in fields for
                    // the fallback in userRegistrationApi.
                    firebaseAuthWithGoogle(googleCredential.idToken)
                }
                else {
                    onRegistrationFailed("Google SignIn Failed.")
                }
            } catch (e: GetCredentialCancellationException) {
                log.d("signIn: GetCredentialCancellationException: $e")
                binding?.progressBar?.visibility = View.GONE
            } catch (e: NoCredentialException) {
                // With a launcher, the failure callback gets a null message and the dialog offers
                // to add an account; without one, the callback gets a text message instead.
                addGmailAccountLauncher?.let {
                    onRegistrationFailed()
                    showAddGoogleAccountDialog()
                } ?: onRegistrationFailed("No Google account found.")
            } catch (e: Exception) {
                onRegistrationFailed("Google SignIn Failed.")
            }
        }
    }

    private fun showAddGoogleAccountDialog() {
        // The lambdas below capture this variable, so each button can dismiss the very dialog that
        // show returned and then drop the reference.
        var yesNoProgressDialogFragmentAccountDialog: YesNoProgressDialogFragment? = null // Local reference

        yesNoProgressDialogFragmentAccountDialog = YesNoProgressDialogFragment.show(
            fragmentManager = fragmentManager,
            colorModel = colorModel,
            isDarkTheme = !colorUtils.willBeLight(colorModel.backgroundColorInt),
            title = "No Google Account Found",
            message = "Please add a Google account to continue.\nDo you want to continue?",
            yesText = "Yes",
            noText = "Cancel",
            initialImageVector = googleIcon,
            cancelText = "Cancel",
            onYes = {
                yesNoProgressDialogFragmentAccountDialog?.dismiss()
                yesNoProgressDialogFragmentAccountDialog = null
                // Open the "Add Account" screen in Settings.
                val intent = Intent(Settings.ACTION_ADD_ACCOUNT).apply {
                    // Limiting the account types to Google makes the system Add Account screen go
                    // straight to Google; its result goes back to the caller's launcher.
                    putExtra(Settings.EXTRA_ACCOUNT_TYPES, arrayOf("com.google"))
                }
                addGmailAccountLauncher?.launch(intent)
            },
            onNo = {
                yesNoProgressDialogFragmentAccountDialog?.dismiss()
                yesNoProgressDialogFragmentAccountDialog = null
            },
            onCancel = {
                yesNoProgressDialogFragmentAccountDialog?.dismiss()
                yesNoProgressDialogFragmentAccountDialog = null
            }
        )
    }

    /**
     * Creates the dialog only once; later calls leave the existing instance untouched.
     */
    private fun initProgressDialog() {
        if (!::progressDialog.isInitialized) {
            progressDialog = ProgressDialog(activity).apply {
                setMessage("Please wait")
            }
        }
    }

    private fun firebaseAuthWithGoogle(idToken: String?) {

        initProgressDialog()

        // Passing null as the second argument builds a Firebase credential from the ID token
        // alone, with no access token.
        val credential: AuthCredential = GoogleAuthProvider.getCredential(idToken, null)
        mAuth.signInWithCredential(credential)
            .addOnCompleteListener(activity) { task ->
                if (task.isSuccessful) {
                    // After a successful sign-in, the Firebase user supplies the profile for
                    // backend registration; if it is null, the flow ends with a localized error.
                    val currentUser = mAuth.currentUser
                    currentUser?.let {
                        userRegistrationApi(it)
                    } ?: run {
                        Log.d("REGISTRATION", "errorMessage 4: currentUser: " + "null")
                        val errorMessage = if (isBangla) "রেজিস্ট্রেশনে একটি সমস্যা ধরা পড়েছে…" else "An error occurred while registration…"
                        onRegistrationFailed(errorMessage)
                    }
                } else {
                    try {
                        if (progressDialog.isShowing){
                            progressDialog.dismiss()
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    // The Firebase failure message is logged through ErrorLogHandler before the
                    // caller is notified.
                    ErrorLogHandler(activity, "GoogleSignIn", "Firebase SignIn Credential Exception", task.exception!!.message!!)
                    onRegistrationFailed("Google SignIn Failed")
                }
            }.addOnFailureListener {
                // The listener built here is never registered; failures are reported by the complete listener.
                OnFailureListener {
                    try {
                        if (progressDialog.isShowing){
                            progressDialog.dismiss()
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    ErrorLogHandler(activity, "GoogleSignIn", "Firebase SignIn Credential Exception", it.message!!)
                    onRegistrationFailed("Google SignIn Failed…")
                }
            }
    }

    /**
     * Firebase profile values win, and the Google credential values fill gaps. For example, if
     * Firebase gives an empty displayName, personName is sent, and if photoUrl is null,
     * personProfileImage is sent, which may be an empty string.
     */
    private fun userRegistrationApi(currentUser: FirebaseUser) {
        val displayName = (if (!currentUser.displayName.isNullOrEmpty()) {
            currentUser.displayName!!
        } else personName)
        val email = (if (!currentUser.email.isNullOrEmpty()) {
            currentUser.email!!
        } else emailAddress)

        val profileImage = (if (currentUser.photoUrl != null) {
            currentUser.photoUrl.toString()
        } else personProfileImage)

        Log.d("PHOTO", "profileImage: $profileImage")
        
        registration(displayName, email, profileImage)
    }

    /*************************************************************************************
     *                            user registration api call                             *
     *************************************************************************************/
    fun registration(name: String, email: String, profileImage: String) {
        // City name and country code are joined with " __ ", so "Paris" and "FR" become "Paris __
        // FR".
        val location = getStringPrefValue(activity, "city_name") + " __ " + getStringPrefValue(activity, "country_code")
        // Despite their names, cityId and countryId hold the saved lat and lng floats as strings,
        // or null when none was stored.
        val cityId = activity.getFloatPrefValueNullable("lat")?.toString()
        val countryId = activity.getFloatPrefValueNullable("lng")?.toString()

        Log.d("PHOTO", "profileImage: $profileImage")

        // The client carries no auth, since the user has no bearer token until this call succeeds.
        val call = NetworkClient.createService(
            NetworkClient.getClientWithoutAuth(),
            WebInterfaceKt::class.java,
            "https://login.service.example/v2/"
        ).requestForRegistration(
            fullName = name,
            loggedInWith = "google",
            email = email,
            profileImage = profileImage,
            deviceToken = activity.getDeviceToken(),
            location = location,
            lat = cityId,
            lng = countryId,
            langCode = Constants.LANGUAGE_CODE
        )
        // A null call sends nothing, and neither callback runs.
        call?.enqueue(object : Callback<UserResponse> {
            override fun onResponse(call: Call<UserResponse>, response: Response<UserResponse>) {
                // The success path is ordered: mark the task complete, close the dialog, store the
                // response, read the bearer token from it, reset the subscription, refresh server
                // values, and notify.
                if (response.isSuccessful) {
                    //for check user task is complete or not.
                    InCompleteTasks.userRegistrationSuccessful(activity)

                    try {
                        if (progressDialog.isShowing){
                            progressDialog.dismiss()
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }

                    val userResponse: UserResponse? = response.body()
                    Log.d("REGISTRATION", "userResponse: " + Gson().toJson(userResponse))
                    // setUserResponse comes before getUserBearerToken, which reads the token from
                    // the stored response.
                    activity.setUserResponse(userResponse)
                    activity.getUserBearerToken()?.let {
                        Log.d("TOKEN", "Bearer token received")
                    }

                    // Clearing before processing means a response with no subscription leaves the
                    // user with none.
                    SubscriptionUtils(activity).apply {
                        clearSubscription()
                        userResponse?.data?.subscription?.let { processAndCheckSubscription(it) }
                    }
                    Utils.setServerApiValues(activity)
                    // The success text is localized with the isBangla value cached at
                    // construction.
                    onRegistrationFinished((if (isBangla) "রেজিস্ট্রেশন সম্পন্ন হয়েছে" else "Registration Complete."))
                }
                else {
                    if (progressDialog.isShowing){
                        progressDialog.dismiss()
                    }
                    // The base message is kept and a detail line is appended. A body of
                    // {"error":"Email taken"} gives "Registration Failed…" plus a new line with
                    // "Email taken", while a body that does not parse gives "Failed!" on the new
                    // line.
                    var errorMessage = if (isBangla) "রেজিস্ট্রেশন ব্যার্থ হয়েছে…" else "Registration Failed…"
                    try {
                        val errorStr = response.errorBody()?.byteStream()?.bufferedReader()?.use { it.readText() }
                        try {
                            val jObjError = JSONObject(errorStr)
                            errorMessage += "\n" + jObjError.getString("error")
                        } catch (e: Exception) {
                            errorMessage += "\nFailed!"
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    // Records the HTTP status code and reason phrase for the failed backend call.
                    ErrorLogHandler(activity, "GoogleSignIn", "Error with Our Api", "Response Code:"+response.code()+" Cause:"+response.message())
                    // Dropping the Firebase session makes the next attempt start again from Google
                    // sign-in.
                    FirebaseAuth.getInstance().signOut()
                    onRegistrationFailed(errorMessage)
                }
            }

            // Only a transport-level error reaches this point, with no HTTP response; it reports a
            // localized message and nothing else.
            override fun onFailure(call: Call<UserResponse>, t: Throwable) {
                Log.d("REGISTRATION", "errorMessage 3: " + t.message)
                onRegistrationFailed(if (isBangla) "রেজিস্ট্রেশনে একটি ত্রুটি ধরা পড়েছে…" else "Failed To Registration…")
            }
        })
    }

    /**
     * colorModel has a non-null type, so whether theming happens rests on drawableUtils and
     * binding being present.
     */
    private fun loadTheme() {
        colorModel?.let { colorModel ->
            drawableUtils?.let { drawableUtils ->
                val layoutRipple = drawableUtils.getAdaptiveRippleDrawable(
                    colorModel.toolbarColorInt,
                    colorModel.backgroundHighlightedTitleColorInt,
                    drawableUtils.dpToPx(15)
                )
                binding?.let {
                    it.layoutGmailRegistration.background = layoutRipple

                    it.ivGoogle.setImageTintColor(colorModel.toolbarTitleColorInt)
                    it.tvGmailRegistration.setTextColor(colorModel.toolbarTitleColorInt)
                    // MULTIPLY tints the indeterminate spinner with the toolbar title color so it
                    // matches the label and icon.
                    it.progressBar.indeterminateDrawable.setColorFilter(PorterDuffColorFilter(colorModel.toolbarTitleColorInt, PorterDuff.Mode.MULTIPLY))
                }
            }
        }
    }

    /**
     * Clearing Credential Manager state stops the next sign-in from reusing the previous
     * selection. runCatching also absorbs a credentialManager that was never initialized, so the
     * Firebase sign-out still runs.
     */
    fun googleSignOut() {
        (activity as? LifecycleOwner)?.lifecycleScope?.launch {
            val clearRequest = ClearCredentialStateRequest()
            runCatching {
                credentialManager.clearCredentialState(clearRequest)
            }
            FirebaseAuth.getInstance().signOut()
        }
    }

    /**
     * Lets callers pass no message at all, as the add-account path does; the call is skipped when
     * no failure callback was supplied.
     */
    private fun onRegistrationFailed(errorMessage: String? = null) {
        onRegistrationFailed?.let { it(errorMessage) }
    }
}

/**
 * Registers a Google-signed-in user with the login API on an unauthenticated client; exactly one
 * of the two callbacks runs, and only the failure path signs out of Firebase.
 */
fun Context.autoRegistration(
    name: String,
    email: String,
    profileImage: String,
    onRegistrationFinished: (String) -> Unit,
    onRegistrationFailed: ((String) -> Unit)? = null
) {
    val context = this
    // Both values are read from preferences when the call is built, not when the response arrives.
    val cityName = context.getStringPrefValue("city_name")
    val countryCode = context.getStringPrefValue("country_code")
    // Missing prefs still yield a string, so the address is never null even when city and country
    // are unknown.
    val address = "$cityName __ $countryCode"
    // Latitude and longitude stay null rather than defaulting to zero when no location was saved.
    val latitude = context.getFloatPrefValueNullable("lat")?.toString()
    val longitude = context.getFloatPrefValueNullable("lng")?.toString()

    Log.d("REGISTRATION", "profileImage: $profileImage")

    // The client is unauthenticated, because no bearer token exists before registration.
    val client = NetworkClient.getClientWithoutAuth()
    val webInterface =
        NetworkClient.createService(
            client,
            WebInterfaceKt::class.java,
            "https://login.api-host.example/v2/"
        )

    // The arguments are positional, in the order requestForRegistration declares them; "google" is
    // sent as the sign-in source.
    val call =
        webInterface.requestForRegistration(
            name, // name
            "google", // source
            email, // email
            profileImage, // imageURL
            context.getDeviceToken(), // token
            address, // address
            latitude, // latitude
            longitude, // longitude
            Constants.LANGUAGE_CODE
        )

    // A null call means no request is sent and neither callback ever fires.
    call?.enqueue(
        object : Callback<UserResponse> {
            override fun onResponse(
                call: Call<UserResponse>,
                response: Response<UserResponse>
            ) {
                if (response.isSuccessful) {

                    // The pending registration task is marked complete as soon as any successful
                    // status arrives, even if the body is null.
                    InCompleteTasks.userRegistrationSuccessful(context)

                    // The body may be null; the safe calls below then store null and skip
                    // subscription processing.
                    val userResponse = response.body()

                    Log.d("REGISTRATION", "userResponse: ${Gson().toJson(userResponse)}")

                    // The response is stored before the bearer token is read, since that read
                    // relies on this stored value.
                    context.setUserResponse(userResponse)

                    val token = context.getUserBearerToken()
                    token?.let {
                        Log.d("REGISTRATION", "Bearer token received")
                    }

                    val subscriptionUtils = SubscriptionUtils(context)
                    // Old subscription state is cleared first so a user without a subscription in
                    // the response ends up with none.
                    subscriptionUtils.clearSubscription()
                    userResponse?.data?.subscription?.let {
                        subscriptionUtils.processAndCheckSubscription(it)
                    }

                    // Server values are refreshed only after the user response and subscription
                    // are stored.
                    Utils.setServerApiValues(context)

                    // isBanglaLanguage is checked when the response arrives, unlike the helper
                    // class, which caches it.
                    onRegistrationFinished(
                        if (isBanglaLanguage()) "রেজিস্ট্রেশন সম্পন্ন হয়েছে" else "Registration Complete."
                    )
                } else {

                    // The localized base message is always kept; the server's "error" field or
                    // "Failed!" is appended on a new line.
                    var errorString =
                        if (isBanglaLanguage()) "রেজিস্ট্রেশন ব্যার্থ হয়েছে…" else "Registration Failed…"
                    try {
                        // The error stream is read once; use closes the reader after readText.
                        val errorBody = response.errorBody()?.byteStream()
                        val json = errorBody?.bufferedReader()?.use {
                            it.readText()
                        }
                        try {
                            // A null or non-JSON body, or a missing "error" key, throws here and
                            // falls back to "Failed!".
                            errorString += "\n${JSONObject(json).getString("error")}"
                        } catch (_: Exception) {
                            errorString += "\nFailed!"
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }

                    // The status code and reason phrase are logged for the failed backend
                    // response.
                    ErrorLogHandler(
                        context,
                        "GoogleSignIn",
                        "Error with Our Api",
                        "Response Code:${response.code()} Cause:${response.message()}"
                    )

                    // Signing out of Firebase keeps it from holding a session the backend never
                    // registered.
                    FirebaseAuth.getInstance().signOut()

                    // The composed message and the status code are also written to the debug log
                    // before the caller is notified.
                    Log.d("REGISTRATION", "errorMessage: $errorString")
                    Log.d("REGISTRATION", "errorCode: ${response.code()}")
                    onRegistrationFailed?.invoke(errorString)
                }
            }

            // Network failures only report a message; unlike the error branch, they neither log to
            // ErrorLogHandler nor sign out.
            override fun onFailure(
                call: Call<UserResponse>,
                t: Throwable
            ) {
                Log.d("REGISTRATION", "errorMessage 2: ${t.message}")
                // onRegistrationFailed is optional; when it is null, a network failure goes
                // unreported apart from the debug log.
                onRegistrationFailed?.invoke(
                    if (isBanglaLanguage()) "রেজিস্ট্রেশনে একটি ত্রুটি ধরা পড়েছে…" else "Failed To Registration…"
                )
            }
        }
    )
}
