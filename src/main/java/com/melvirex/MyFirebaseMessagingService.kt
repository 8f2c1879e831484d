/*
 * Receives Firebase Cloud Messaging pushes, turns each one into a system notification plus an
 * in-app dialog broadcast, and stores refreshed device tokens. onMessageReceived reads the
 * notification payload and the data map, then routes by push_type. User-specific pushes go through
 * showMyNotificationWithType and showMyNotification, which pick a target screen from
 * notification_type. All other pushes go through showOtherNotification, customNotification and
 * createIntentForKey, which pick a target from the data keys. Both paths decode an optional image
 * and then call showNotificationAndDialog, which posts on the default_firebase channel created by
 * initChannels and hands the same click intent to listeners through AppConfig.firebaseIntent and a
 * local broadcast; a logged_out push can also sign the user out on serviceScope.
 */
package com.melvirex

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.util.Log

import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import androidx.core.net.toUri
import androidx.localbroadcastmanager.content.LocalBroadcastManager

import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.melvolio.R
import com.melvolio.Splash
import com.melvolio.audiocall_helper.startAudioCallFcmService
import com.melvolio.authentication.UserProfileActivity
import com.melvolio.authentication.afterSignOutClearPref
import com.melvolio.biniyog.BiniyogActivity
import com.melvolio.core_module.AppConfig
import com.melvolio.core_module.Constants
import com.melvolio.core_module.toJson
import com.melvolio.core_module.getBitmapFromUri
import com.melvolio.core_module.isActivityActive
import com.melvolio.core_module.isAvailable
import com.melvolio.core_module.setPrefValue
import com.melvolio.core_module.important_classes.PaymentHistoryWhichTab
import com.melvolio.core_module.sign_in_helper.isLoggedInUser
import com.melvolio.core_module.sign_in_helper.getUserBearerToken
import com.melvolio.core_module.sign_in_helper.logout_manager.LogoutHelper
import com.melvolio.core_module.sign_in_helper.token_scheduler.TokenRefreshManager
import com.melvolio.muslim_bangla.domain.model.notification_center.fcm.PushType
import com.melvolio.muslim_bangla.domain.model.notification_center.my_notification.MyNotificationType
import com.melvolio.muslim_bangla.domain.util.notification_center.my_notification.updateMyNotificationPref
import com.melvolio.muslim_bangla.domain.util.notification_center.my_notification.MyNotificationFcmClickIntents
import com.melvolio.muslim_bangla.presentation.screen.notification_center.my_notification.MyNotificationEvent
import com.melvolio.salattime.PrayerTimesActivity
import com.melvolio.notice.notification.ConfigNotificationActivity
import com.melvolio.zakat.ZakatActivity
import com.utils.KotlinUtils
import com.utils.isAppInstalledAndAvailable
import com.utils.getPaymentHistoryIntent
import com.utils.getPendingIntentFlag
import com.utils.isNotGoogleReviewing

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeoutOrNull

/**
 * Its only own state is serviceScope; results that other code reads go to preferences,
 * Constants.DEVICE_TOKEN and AppConfig.firebaseIntent.
 */
class MyFirebaseMessagingService : FirebaseMessagingService() {

    /**
     * SupervisorJob keeps one failed sign-out coroutine from cancelling the scope for later ones,
     * and work launched here runs on the IO pool until it switches to Main.
     */
    private val serviceScope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    override fun onNewToken(newToken: String) {
        super.onNewToken(newToken)
        Log.d("TOKEN_1", "FCM token refreshed")
        // The token is kept both in preferences under KEY_FIREBASE_TOKEN, so it survives restarts,
        // and in the static Constants.DEVICE_TOKEN for code already running in this process.
        setPrefValue(
            this@MyFirebaseMessagingService, "KEY_FIREBASE_TOKEN", newToken
        )
        Constants.DEVICE_TOKEN = newToken
    }


    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        // Runs before any notification is built so the default_firebase channel exists on API 26
        // and up, where a notification posted to a missing channel is not shown.
        initChannels()
        // Any exception while routing is printed and swallowed, so the audio-call hand-off below
        // still runs; work that is launched onto other coroutines from here fails outside this
        // catch.
        try {
            // notification is null for data-only pushes; then title, body and image are all null
            // and the notification is built without title or text.
            val remoteNotificationData = remoteMessage.notification
            val title = remoteNotificationData?.title
            val body = remoteNotificationData?.body
            val icon = remoteNotificationData?.icon
            val image = remoteNotificationData?.imageUrl
            val link = remoteNotificationData?.link

            Log.d("FIREBASE_MESSING", "Title: $title, Body: $body, Image: $image, Icon: $icon, Link: $link")

            val remoteMessageData = remoteMessage.data // Data payload

            Log.d("FIREBASE_MESSING", "data: ${remoteMessageData.toJson}")

            val pushTypeKey = "push_type"
            val pushTypeValue = remoteMessageData[pushTypeKey]

            // Only USER_SPECIFIC takes the personal-notification path; every other PushType goes
            // to the generic key-based path.
            when (PushType.fromString(pushTypeValue)) {
                PushType.USER_SPECIFIC -> showMyNotificationWithType(
                    remoteMessageData, title, body, image
                )
                else -> showOtherNotification(
                    remoteMessageData, title, body, image
                )
            }
        }catch (e:Exception){
            e.printStackTrace()
        }


        val data = remoteMessage.data
        // Pushes with an empty data map stop here, so only data-carrying pushes reach the
        // audio-call helper, and they reach it after the notification step whichever path was
        // taken.
        if (data.isEmpty()) return

        startAudioCallFcmService(remoteMessage)

    }

    private fun initChannels() {
        // Channels exist only from API 26 (O). Creating a channel whose ID already exists does not
        // reset the importance the user chose, so repeating this on each message leaves user
        // settings in place.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) { // 26
            val channel = NotificationChannel(
                "default_firebase",
                resources.getString(R.string.app_name_localized),
                NotificationManager.IMPORTANCE_HIGH
            ).apply {
                description = resources.getString(R.string.channel_desc)
            }
            val notificationManager =
                getSystemService(NOTIFICATION_SERVICE) as NotificationManager?
            notificationManager?.createNotificationChannel(channel)
        }
    }


    private fun showMyNotificationWithType(
        remoteMessageData: Map<String, String>,
        notifyTitle: String?,
        notifyBody: String?,
        notifyImageUri: Uri?
    ) {

        val idKey = "notification_id"
        // The three values are read straight from the data map and may be null; only
        // notification_type decides whether anything is shown.
        val idValue = remoteMessageData[idKey]

        val refTypeKey = "reference_id"
        val refTypeValue = remoteMessageData[refTypeKey]

        val notifyTypeKey = "notification_type"
        val notifyTypeValue = remoteMessageData[notifyTypeKey]

        // An unrecognised notification_type makes fromString give null here, and the push is then
        // dropped with no notification. The launched coroutine runs after onMessageReceived may
        // have returned, so its try/catch does not cover failures inside it.
        MyNotificationType.fromString(notifyTypeValue)?.let { myNotificationType ->
            CoroutineScope(Dispatchers.IO).launch {
                showMyNotification(
                    messageTitle = notifyTitle,
                    messageBody = notifyBody,
                    notifyImageUri = notifyImageUri,
                    myNotificationType = myNotificationType,
                    idValue,
                    refTypeValue
                )
            }
        }

    }


    private fun showOtherNotification(
        remoteMessageData: Map<String, String>,
        notifyTitle: String?,
        notifyBody: String?,
        notifyImageUri: Uri?
    ) {

        // The key chosen here is both the routing switch in createIntentForKey and the extra name.
        // url wins over playstore, and with neither present the key stays empty, so the tap opens
        // the splash screen.
        var key = "url"
        var value = ""

        if (remoteMessageData[key] != null) {
            value = remoteMessageData[key] ?: ""
        } else {
            key = "playstore"
            if (remoteMessageData[key] != null) {
                value = remoteMessageData[key] ?: ""
            } else {
                key = ""
                value = ""
            }
        }

        // This chain runs after the url/playstore choice and overrides it: for data {url: a,
        // zakat: b} the result is key zakat with value b. Inside the chain the first present key
        // in this order wins, so logged_out only applies when no other listed key is present.
        if (remoteMessageData["masala_answer"] != null) {
            key = "masala_answer"
            value = remoteMessageData[key] ?: ""

        } else if (remoteMessageData["biniyog"] != null) {
            key = "biniyog"
            value = remoteMessageData[key] ?: ""

        } else if (remoteMessageData["biniyog_history"] != null) {
            key = "biniyog_history"
            value = remoteMessageData[key] ?: ""

        } else if (remoteMessageData["zakat"] != null) {
            key = "zakat"
            value = remoteMessageData[key] ?: ""

        } else if (remoteMessageData["zakat_history"] != null) {
            key = "zakat_history"
            value = remoteMessageData[key] ?: ""

        } else if (remoteMessageData["quiz"] != null) {
            key = "quiz"
            value = remoteMessageData[key] ?: ""

        } else if (remoteMessageData["my_masjid"] != null) {
            key = "my_masjid"
            value = remoteMessageData[key] ?: ""

        } else if (remoteMessageData["shabaka"] != null) {
            key = "shabaka"
            value = remoteMessageData[key] ?: ""

        }else if (remoteMessageData["product"] != null) {
            key = "product"
            value = remoteMessageData[key] ?: ""

        } else if (remoteMessageData["muhasabah"] != null) {
            key = "muhasabah"
            value = remoteMessageData[key] ?: ""

        } else if (remoteMessageData["logged_out"] != null) {
            key = "logged_out"
            value = remoteMessageData[key] ?: ""

        }

        customNotification(notifyTitle, notifyBody, notifyImageUri, key, value)
    }

    private fun customNotification(
        messageTitle: String?, messageBody: String?, notifyImageUri: Uri?, key: String, value: String
    ) {
        Log.d("FIREBASE_MESSING", "Preparing notification with key: $key, value: $value")

        // Starts true so that every push other than a logout goes on to show a notification.
        var logoutSuccess = true

        // Handle logout key immediately
        if (key.equals("logged_out", true) && value.equals("true", true)) {
            logoutSuccess = isLoggedInUser()
            if (logoutSuccess) signOutFromService()
        }

        if (!logoutSuccess) return

        // The intent is built before the bitmap decode so the callback only has to post it; the
        // same object serves the notification tap and the dialog.
        val intent = createIntentForKey(key, value, messageTitle, messageBody)

        // Decode image bitmap asynchronously, then show notification and dialog
        getBitmapFromUri(notifyImageUri) { bitmap ->
            showNotificationAndDialog(messageTitle, messageBody, bitmap, intent)
        }
    }

    private fun createIntentForKey(
        key: String, value: String, title: String?, body: String?
    ): Intent {
        // Keys are compared ignoring case. Each feature branch except url and playstore attaches
        // title, body and key=value as extras, while an unknown or empty key gets a bare splash
        // intent.
        return when {
            key.equals("url", true) -> {
                // The web view gets the app name as its title, not the push title, and the url
                // value as its address.
                KotlinUtils.run {
                    this@MyFirebaseMessagingService.getWebViewIntent(
                        title = getString(R.string.app_name),
                        url = value
                    )
                }
            }

            key.equals("playstore", true) -> {
                // A playstore value equal to this app's own package just reopens the app through
                // splash. Any other package opens that app if it is installed and launchable, and
                // otherwise opens its store page; an installed app with no launch intent also
                // falls back to the store.
                if (value.equals(packageName, true)) {
                    getSplashIntent()
                } else {
                    if (isAppInstalledAndAvailable(this, value)) {
                        this.packageManager.getLaunchIntentForPackage(value)
                            ?: createPlayStoreIntent(value)
                    } else {
                        createPlayStoreIntent(value)
                    }
                }
            }

            key.equals("masala_answer", true) -> {
                Intent(this, UserProfileActivity::class.java).apply {
                    addCommonExtras(this, title, body, key, value)
                }
            }

            // While isNotGoogleReviewing returns false, each gated branch sends the tap to splash
            // instead of the feature screen, still carrying the extras.
            key.equals("shabaka", true) -> {
                (if (isNotGoogleReviewing(this)) {
                    with(KotlinUtils) { getMarriageIntent() }
                } else getSplashIntent())
                    .apply { addCommonExtras(this, title, body, key, value) }
            }
            key.equals("product", true) -> {
                (if (isNotGoogleReviewing(this)) {
                    with(KotlinUtils) { getProductIntent() }
                } else getSplashIntent())
                    .apply { addCommonExtras(this, title, body, key, value) }
            }

            key.equals("biniyog", true) -> {
                (if (isNotGoogleReviewing(this)) Intent(
                    this,
                    BiniyogActivity::class.java
                )
                else getSplashIntent()).apply { addCommonExtras(this, title, body, key, value) }
            }

            // The payment history tab is chosen only when a bearer token is present. Without a
            // token the tap lands on the feature screen itself, so biniyog_history with no token
            // opens BiniyogActivity.
            key.equals("biniyog_history", true) -> {
                (if (isNotGoogleReviewing(this)) {
                    if (isAvailable(getUserBearerToken())) {
                        getPaymentHistoryIntent(this, PaymentHistoryWhichTab.BINIYOG_HISTORY)
                    } else {
                        Intent(this, BiniyogActivity::class.java)
                    }
                } else getSplashIntent()).apply { addCommonExtras(this, title, body, key, value) }
            }

            key.equals("zakat", true) -> {
                (if (isNotGoogleReviewing(this)) Intent(
                    this,
                    ZakatActivity::class.java
                )
                else getSplashIntent()).apply { addCommonExtras(this, title, body, key, value) }
            }

            key.equals("zakat_history", true) -> {
                (if (isNotGoogleReviewing(this)) {
                    if (isAvailable(getUserBearerToken())) {
                        getPaymentHistoryIntent(this, PaymentHistoryWhichTab.ZAKAT_HISTORY)
                    } else {
                        Intent(this, ZakatActivity::class.java)
                    }
                } else getSplashIntent()).apply { addCommonExtras(this, title, body, key, value) }
            }

            // These three keys always open splash, with key=value set as a plain extra and again
            // through a Bundle. Both writes use the same name and value, so the second one leaves
            // the extra unchanged.
            key.equals("muhasabah", true) -> {
                getSplashIntent().apply { addCommonExtrasWithBundle(this, key, value, title, body) }
            }

            key.equals("quiz", true) -> {
                getSplashIntent().apply { addCommonExtrasWithBundle(this, key, value, title, body) }
            }
            key.equals("my_masjid", true) -> {
                getSplashIntent().apply { addCommonExtrasWithBundle(this, key, value, title, body) }
            }

            else -> getSplashIntent()
        }
    }

    /**
     * The data key itself is used as the extra name, so the receiving screen must look up the same
     * key string the push sent; for example, extra zakat_history holds that key's value.
     */
    private fun addCommonExtras(intent: Intent, title: String?, body: String?, key: String, value: String) {
        intent.apply {
            putExtra("title", title)
            putExtra("body", body)
            putExtra(key, value)
        }
    }

    private fun addCommonExtrasWithBundle(intent: Intent, key: String, value: String, title: String?, body: String?) {
        addCommonExtras(intent, title, body, key, value)
        intent.putExtras(Bundle().apply {
            putString(key, value)
        })
    }

    private fun createPlayStoreIntent(packageName: String): Intent {
        return Intent(Intent.ACTION_VIEW, "market://details?id=$packageName".toUri())
    }

    private fun getSplashIntent(): Intent {
        return Intent(this, Splash::class.java)
    }

    // --------- Notification Dialog and Notification ----------

    private fun showNotificationDialog(
        messageTitle: String?, messageBody: String?, notifyImageBitmap: Bitmap?, intent: Intent
    ) {
        // The body goes under the extra name message here, not body as in the click intents.
        Intent(Constants.keyFirebaseMessagingDialog).apply {
            putExtra("title", messageTitle)
            putExtra("message", messageBody)
            putExtra("bitmap_image", notifyImageBitmap)
            // The click intent is not attached to the broadcast. It is stored in the shared
            // AppConfig.firebaseIntent just before sending, so the receiver reads it from there,
            // and a newer push overwrites it.
            AppConfig.firebaseIntent = intent
            LocalBroadcastManager.getInstance(this@MyFirebaseMessagingService).sendBroadcast(this)
        }
    }

    // Decodes the image asynchronously, then shows the notification and dialog

    private fun fetchBitmapAndShow(
        uri: Uri?,
        title: String?,
        body: String?,
        intent: Intent
    ) {
        // This is the same decode-then-post step that customNotification uses inline; each branch
        // of showMyNotification that shows a notification goes through it.
        getBitmapFromUri(uri) { bitmap ->
            showNotificationAndDialog(title, body, bitmap, intent)
        }
    }

    /**
     * Runs on the IO coroutine from showMyNotificationWithType. It refreshes stored notification
     * state and the prayer-times UI, then picks a target in three steps: the notifications screen
     * if that screen is not active, a small fixed set of screens for guests, or
     * MyNotificationFcmClickIntents for logged-in users.
     */
    private suspend fun showMyNotification(
        messageTitle: String?,
        messageBody: String?,
        notifyImageUri: Uri?,
        myNotificationType: MyNotificationType,
        notifId: String?,
        refId: String?
    ) {
        updateMyNotificationPref()

        // Activity UI may only be changed on the main thread, so this switch is needed even though
        // the caller runs on IO; nothing happens unless the prayer-times activity has an active
        // instance.
        withContext(Dispatchers.Main){
            PrayerTimesActivity.getInstance()?.let {
                if (it.isActivityActive()){
                    it.updateNotificationUi()
                }
            }
        }


        // When the notifications screen is not active, the tap opens it with the push's type and
        // ids and isLoadedFromServer set to false, and no further routing happens.
        val configNotificationActivity = ConfigNotificationActivity.configNotificationActivity
        if (!configNotificationActivity.isActivityActive()) {
            val intent =
                Intent(this@MyFirebaseMessagingService, ConfigNotificationActivity::class.java)
            val bundle = Bundle().apply {
                putBoolean("isLoadedFromServer", false)
                putString("notification_type", myNotificationType.value)
                putString("notification_id", notifId)
                putString("reference_id", refId)
            }
            intent.putExtras(bundle)
            fetchBitmapAndShow(notifyImageUri,messageTitle,messageBody,intent)
            return
        }

        // When that screen is already active it is only told to refresh, and the push still gets
        // its own notification below.
        configNotificationActivity?.viewModel?.onEvent(MyNotificationEvent.Refresh)

        // Guests get a notification only for DONATION_SCREEN and ZAKAT_SCREEN, which open
        // BiniyogActivity and ZakatActivity; every other type shows nothing.
        if (!isLoggedInUser()) {
            val intent : Intent? = when (myNotificationType) {
                MyNotificationType.DONATION_SCREEN -> {
                    Intent(this@MyFirebaseMessagingService, BiniyogActivity::class.java)

                }
                MyNotificationType.ZAKAT_SCREEN -> {
                    Intent(this@MyFirebaseMessagingService, ZakatActivity::class.java)
                }
                else -> null
            }

            if (intent != null){
                fetchBitmapAndShow(notifyImageUri,messageTitle,messageBody,intent)
            }

            return
        }


        // The callback may run after this function returns, and a null intent means no
        // notification for this push.
        with(MyNotificationFcmClickIntents) {
            getMyNotificationClickIntent(
                myNotificationType = myNotificationType,
                notifId =  notifId,
                refId = refId
            ){ intent ->
                if (intent != null) {
                    fetchBitmapAndShow(notifyImageUri,messageTitle,messageBody,intent)
                }
            }
        }
    }

    /**
     * Posts the notification on the default_firebase channel and then broadcasts the dialog
     * request. The PendingIntent request code is the current time truncated to Int, so pushes in
     * different milliseconds get distinct PendingIntents, and FLAG_UPDATE_CURRENT cannot rewrite
     * the extras of an earlier notification that is still visible. Auto-cancel removes the
     * notification once it is tapped.
     */
    private fun showNotificationAndDialog(
        messageTitle: String?,
        messageBody: String?,
        notifyImageBitmap: Bitmap?,
        intent: Intent
    ) {
        // PendingIntent for notification
        val pendingIntent = PendingIntent.getActivity(
            this@MyFirebaseMessagingService,
            System.currentTimeMillis().toInt(),
            intent,
            PendingIntent.FLAG_UPDATE_CURRENT.getPendingIntentFlag()
        )

        // Build notification
        val notificationBuilder =
            NotificationCompat.Builder(this@MyFirebaseMessagingService, "default_firebase")
                .setSmallIcon(R.mipmap.ic_notif_small)
                .setColor(
                    ContextCompat.getColor(
                        this@MyFirebaseMessagingService, R.color.primaryColor
                    )
                )
                .setContentTitle(messageTitle)
                .setContentText(messageBody)
                .setAutoCancel(true)
                .setContentIntent(pendingIntent)
                .setLargeIcon(notifyImageBitmap)
                .setPriority(NotificationCompat.PRIORITY_HIGH) // Ensure Heads-Up

        // With an image, the expanded view shows it as a big picture and hides the large icon by
        // passing null, while the collapsed view keeps the image as its large icon.
        if (notifyImageBitmap != null) {
            notificationBuilder.setStyle(
                NotificationCompat.BigPictureStyle()
                    .bigPicture(notifyImageBitmap)
                    .bigLargeIcon(null as Bitmap?)
            )
        } else {
            // Without an image, the expanded view shows the whole body instead of one cut-off
            // line.
            notificationBuilder.setStyle(
                NotificationCompat.BigTextStyle().bigText(
                    messageBody
                )
            )
        }

        // The as? cast gives null instead of throwing, and then no notification is posted,
        // although the dialog broadcast below is still sent.
        val notificationManager = getSystemService(Context.NOTIFICATION_SERVICE) as? NotificationManager
        NotificationManagerCompat.from(this@MyFirebaseMessagingService)

        // A fresh time-based ID makes each push add a new notification instead of replacing the
        // last one; two pushes in the same millisecond share an ID, and the second replaces the
        // first.
        val notificationId = System.currentTimeMillis().toInt()
        val notification = notificationBuilder.build()
        notificationManager?.notify(
            notificationId, notification
        )

        // Show the dialog after notification
        showNotificationDialog(messageTitle, messageBody, notifyImageBitmap, intent)
    }

    override fun onDestroy() {
        // This cancels only serviceScope. A pending sign-out runs outside its job and completes
        // anyway. The coroutine started in
        // showMyNotificationWithType uses its own scope and is not affected.
        serviceScope.cancel()
        super.onDestroy()
    }

    /**
     * Sign-out runs on serviceScope under NonCancellable. The remote logout gets at most 5000 ms,
     * and on timeout withTimeoutOrNull returns null, so the local clean-up still runs.
     */
    private fun signOutFromService() {
        serviceScope.launch(NonCancellable) {
            withTimeoutOrNull(5000) {
                LogoutHelper.logout(this@MyFirebaseMessagingService)
            }
            // Clean-up runs on Main. runCatching swallows a failure while stopping token refresh,
            // so clearing preferences with the session-expired message still follows.
            withContext(Dispatchers.Main) {
                runCatching { TokenRefreshManager.stop() }
                val sessionExpiredText =
                    getString(R.string.session_expired)
                afterSignOutClearPref(
                    sessionExpiredText
                )
            }
        }
    }

}
