/*
 * Gets up to two of the device's phone numbers after a consent dialog and a runtime permission
 * request, and builds the texts that dialog shows. The caller calls getPhoneNumbers; it either
 * ends at once with empty strings, or shows the dialog and then launches the permission request.
 * The permission result runs the stored callback, which reads the numbers and passes them to
 * onComplete. The launcher is registered in a secondary constructor and shared by every request
 * made through the same instance.
 */
package com.melvolio.app_intro.auth

import android.app.Activity
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.StyleSpan
import android.util.Log
import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.ActivityCompat
import androidx.fragment.app.Fragment
import com.melvolio.core_module.PHONE_NUMBER_PERMISSIONS
import com.melvolio.core_module.getPhoneNumbers
import com.melvolio.core_module.isBanglaLanguage
import com.utils.Utils
import com.utils.alertdialog.PhoneConfirmationDialog
import com.utils.listeners.MyClickListener

/**
 * The no-argument primary constructor leaves permissionLauncher unset, so a request made through
 * an instance built only with it fails when the launcher is read.
 */
class PhoneHelper constructor() {

    /**
     * Set by either secondary constructor; AndroidX requires registerForActivityResult to be
     * called before the owning activity or fragment is started, so construct this helper early,
     * such as during field initialisation.
     */
    private lateinit var permissionLauncher: ActivityResultLauncher<Array<String>>


    /**
     * Runs the pending callback whatever each permission's grant result was; granted or not, the
     * number lookup is attempted afterwards.
     */
    private fun afterPermissionAlertShows(permissions: Map<String, Boolean>) {
        permissions.forEach { (permission, isGranted) ->
            Log.d("PERMISSION", "$permission = $isGranted")
        }
        afterPermissionDialogLaunch?.invoke()
    }

    /**
     * Holds one pending callback; starting a second request before the first result arrives
     * replaces the first callback.
     */
    private var afterPermissionDialogLaunch: (() -> Unit)? = null

    /**
     * The callback must be stored before launch, because the result handler reads it when the
     * permission result comes back.
     */
    private fun getPhoneNumberPermission(afterPermissionLaunch: () -> Unit) {
        afterPermissionDialogLaunch = afterPermissionLaunch
        permissionLauncher.launch(PHONE_NUMBER_PERMISSIONS)
    }

    /**
     * Both secondary constructors route the result into afterPermissionAlertShows, so activity and
     * fragment hosts behave the same.
     */
    constructor(activity: ComponentActivity) : this() {
        permissionLauncher = activity.registerForActivityResult(
            ActivityResultContracts.RequestMultiplePermissions()
        ) { permissions ->
            afterPermissionAlertShows(permissions)
        }
    }

    constructor(fragment: Fragment) : this() {
        permissionLauncher = fragment.registerForActivityResult(
            ActivityResultContracts.RequestMultiplePermissions()
        ) { permissions ->
            afterPermissionAlertShows(permissions)
        }
    }


    /**
     * onComplete always receives two strings; an empty string means no number for that slot.
     */
    fun getPhoneNumbers(
        activity: Activity,
        phonePermission: PhonePermission,
        onComplete: (String, String) -> Unit
    ) {

        // Skips the dialog and the request when the system would show a rationale for either
        // permission, and reports empty numbers at once.
        val isDeniedOnce = isDeniedOnce(activity)
        Log.e("PHONE", "isDeniedOnce: $isDeniedOnce", )
        if (isDeniedOnce) {
            onComplete("", "")
        } else {
            phoneConfirmationDialog(
                activity = activity,
                phonePermission = phonePermission,
                confirmed = {
                    getPhoneNumberWithPermission(activity, onComplete)
                }, cancelled = {
                    onComplete("", "")
                }
            )
        }
    }

    /**
     * Any exception from the lookup, for example when permission was refused, yields an empty
     * list. With one number found the result is (number, ""); with three found, only the first two
     * are passed on.
     */
    private fun getPhoneNumberWithPermission(
        context: Activity,
        onComplete: (String, String) -> Unit
    ) {
        getPhoneNumberPermission {
            val cellPhones = try {
                context.getPhoneNumbers()
            } catch (ex: Exception) {
                listOf()
            }
            val cellOne = if (cellPhones.size > 0) cellPhones[0] else ""
            val cellTwo = if (cellPhones.size > 1) cellPhones[1] else ""
            Log.d("REGISTRATION", "cellOne: $cellOne, cellTwo: $cellTwo")
            onComplete(cellOne, cellTwo)
        }
    }

    /**
     * Checks the first permission and, only if the array has a second entry, that one too; true if
     * either would show a rationale.
     */
    private fun isDeniedOnce(activity: Activity): Boolean {
        val permission = PHONE_NUMBER_PERMISSIONS[0]
        val permissionTwo = PHONE_NUMBER_PERMISSIONS.getOrNull(1)
        return ActivityCompat.shouldShowRequestPermissionRationale(
            activity, permission
        ) || (permissionTwo != null &&
                ActivityCompat.shouldShowRequestPermissionRationale(activity, permissionTwo))
    }

    /**
     * When every permission is already granted, confirmed runs directly with no dialog, and the
     * launcher is still started afterwards.
     */
    private fun phoneConfirmationDialog(
        activity: Activity,
        phonePermission: PhonePermission,
        confirmed: () -> Unit,
        cancelled: () -> Unit
    ) {
        if (!Utils.isAllPermissionsGranted(activity, PHONE_NUMBER_PERMISSIONS)) {
            val confirmationDialog = PhoneConfirmationDialog(
                activity = activity,
                clickListener = MyClickListener {
                    confirmed()
                },
                keyShowDialog = "key_phone_number_do_not_show"
            )
            // The dialog shows the privacy text and the fixed notNow and agree labels as its
            // button texts.
            confirmationDialog.showDialog(
                    phonePermission.title,
            phonePermission.message,
            getPhoneNumberPrivacyPolicy(),
            notNow, agree)
            // Cancelling the dialog, for example with back, reports empty numbers; if the dialog
            // is null, no cancel listener is set.
            confirmationDialog.dialog?.setOnCancelListener {
            cancelled()
        }
        }
        else confirmed()

    }

    /**
     * Picks Bangla or English texts by isBanglaLanguage, and in each case makes the words naming
     * the permission bold.
     */
    fun phonePermissionDialogForVerification(): PhonePermission {
        return if (isBanglaLanguage()) {
            val phonePermissionText = SpannableStringBuilder("দয়া করে ")
            // start is read before the append, end after it, so the span covers the appended text
            phonePermissionText.setSpan(
                StyleSpan(Typeface.BOLD),
                phonePermissionText.length,
                phonePermissionText.append("ফোন নাম্বারের").length,
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE
            )
            phonePermissionText.append(" পারমিশন দিন, যাতেকরে আমরা সরাসরি শনাক্ত করতে পারি যে, আপনি আগে থেকেই ভ্যারিফাইড কি-না।")
            PhonePermission(
                title = "ফোন পারমিশন",
                message = phonePermissionText,
                cancel = "বাদ দিন",
                ok = "পারমিশন দিন"
            )
        } else {
            val phonePermissionText = SpannableStringBuilder("Please allow ")
            phonePermissionText.setSpan(
                StyleSpan(Typeface.BOLD),
                phonePermissionText.length,
                phonePermissionText.append("Phone Number").length,
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE
            )
            phonePermissionText.append(" permission, so that we can automatically detect that you are verified or not.")
            PhonePermission(
                title = "Phone Permission",
                message = phonePermissionText,
                cancel = "Cancel",
                ok = "Continue"
            )
        }
    }

    /**
     * Same structure as the verification texts, but the message says the permission is needed for
     * payment.
     */
    fun phonePermissionDialogForPayment(): PhonePermission {
        return if (isBanglaLanguage()) {
            val phonePermissionText = SpannableStringBuilder("পেমেন্ট করার জন্য ")
            phonePermissionText.setSpan(
                StyleSpan(Typeface.BOLD),
                phonePermissionText.length,
                phonePermissionText.append("ফোন নাম্বারের").length,
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE
            )
            phonePermissionText.append(" পারমিশন দরকার।")
            PhonePermission(
                title = "ফোন পারমিশন",
                message = phonePermissionText,
                cancel = "বাদ দিন",
                ok = "পারমিশন দিন"
            )
        } else {
            // The builder starts empty, so the bold span here runs from 0 to 12 and the message
            // begins with the bold words.
            val phonePermissionText = SpannableStringBuilder()
            phonePermissionText.setSpan(
                StyleSpan(Typeface.BOLD),
                phonePermissionText.length,
                phonePermissionText.append("Phone Number").length,
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE
            )
            phonePermissionText.append(" permission is required to make payment.")
            PhonePermission(
                title = "Phone Permission",
                message = phonePermissionText,
                cancel = "Cancel",
                ok = "Continue"
            )
        }
    }

    /**
     * These property initialisers run during construction, before the secondary constructor
     * bodies, even though they are written below the methods.
     */
    private val notNow = "Not Now"
    private val agree = "Agree"

    /**
     * Builds the privacy notice with three bold spans whose offsets are absolute positions in the
     * whole text. For example, the second span starts after the 13-character first bold part and
     * the 21-character connective, so it covers 34 to 46.
     */
    fun getPhoneNumberPrivacyPolicy(): SpannableStringBuilder {
        val privacyText = SpannableStringBuilder()
        // With INCLUSIVE_EXCLUSIVE, text inserted at a span's start joins the span, but text
        // appended at its end stays unstyled, so each later append is plain.
        privacyText.setSpan(
            StyleSpan(Typeface.BOLD),
            privacyText.length,
            privacyText.append("Muslim Bangla").length,
            Spannable.SPAN_INCLUSIVE_EXCLUSIVE
        )
        privacyText.append(" optionally asks for ")
        privacyText.setSpan(
            StyleSpan(Typeface.BOLD),
            privacyText.length,
            privacyText.append("Phone Number").length,
            Spannable.SPAN_INCLUSIVE_EXCLUSIVE
        )
        privacyText.append(" to make direct communication with the user for Mas'ala or Prize delivery purpose. MuslimBangla also prevents fraudulent data theft (in hadith section) through mobile verification.")
        // The blank line separates the purpose paragraph from the storage paragraph.
        privacyText.append("\n\n")
        privacyText.append("Your ")
        privacyText.setSpan(
            StyleSpan(Typeface.BOLD),
            privacyText.length,
            privacyText.append("Phone Number").length,
            Spannable.SPAN_INCLUSIVE_EXCLUSIVE
        )
        privacyText.append(" will be saved on our server and it will remain linked with your account.")
        privacyText.append("\n")
        privacyText.append("It is to be noted that this information is not shared with 3rd party.")
        return privacyText

    }

    /**
     * Same leading text as getPhoneNumberPrivacyPolicy, but it has only the first two bold spans
     * and ends straight after the purpose sentence with the third-party note.
     */
    fun getPhoneNumberPrivacyPolicyOld(): SpannableStringBuilder {
        val privacyText = SpannableStringBuilder()
        privacyText.setSpan(
            StyleSpan(Typeface.BOLD),
            privacyText.length,
            privacyText.append("Muslim Bangla").length,
            Spannable.SPAN_INCLUSIVE_EXCLUSIVE
        )
        privacyText.append(" optionally asks for ")
        privacyText.setSpan(
            StyleSpan(Typeface.BOLD),
            privacyText.length,
            privacyText.append("Phone Number").length,
            Spannable.SPAN_INCLUSIVE_EXCLUSIVE
        )
        privacyText.append(" to make direct communication with the user for Mas'ala or Prize delivery purpose. MuslimBangla also prevents fraudulent data theft (in hadith section) through mobile verification. \n\nIt is to be noted that this information is not shared with 3rd party.")
        return privacyText

    }

    /**
     * Texts for one dialog; message is a styled builder, so its bold spans go with it to the
     * dialog.
     */
    data class PhonePermission(
        val title: String,
        val message: SpannableStringBuilder,
        val cancel: String,
        val ok: String
    )
}
