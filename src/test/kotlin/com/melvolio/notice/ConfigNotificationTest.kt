package com.melvolio.notice

import android.content.Intent
import android.os.Looper
import android.view.Choreographer
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.snapshots.Snapshot
import androidx.compose.ui.InternalComposeUiApi
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.platform.AndroidUiFrameClock
import androidx.compose.ui.platform.WindowRecomposerFactory
import androidx.compose.ui.platform.WindowRecomposerPolicy
import androidx.compose.ui.platform.createLifecycleAwareWindowRecomposer
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import com.melvolio.FromHome
import com.melvolio.core_module.Constants
import com.melvolio.core_module.getStringPrefValue
import com.melvolio.core_module.setPrefValue
import com.melvolio.muslim_bangla.domain.util.notification_center.my_notification.myNotificationCount
import com.melvolio.muslim_bangla.domain.util.notification_center.my_notification.updateMyNotificationPref
import com.melvolio.notice.notification.ConfigNotificationActivity
import com.melvolio.question.signIn
import com.melvolio.zakat.ZakatActivity
import com.utils.Utils
import kotlinx.coroutines.Dispatchers
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * Home's bell opens the notification centre: the signed-in user's own notifications and the app
 * notifications of the country config (both from the backend stand-in); seeing them clears the
 * bell's count, and a tapped app notification is kept as read and opens its screen.
 */
@OptIn(InternalComposeUiApi::class)
@RunWith(RobolectricTestRunner::class)
class ConfigNotificationTest {

    // Compose's main-thread dispatcher is a static that an earlier test in this JVM may have left
    // waiting for a frame Robolectric cleared; the window's recomposer gets this test's own clock.
    @Before
    fun ownFrameClock() {
        WindowRecomposerPolicy.setFactory { root ->
            root.createLifecycleAwareWindowRecomposer(Dispatchers.Main + AndroidUiFrameClock(Choreographer.getInstance()))
        }
    }

    @After
    fun stopBackend() {
        WindowRecomposerPolicy.setFactory(WindowRecomposerFactory.LifecycleAware)
        FromHome.close()
    }

    private fun nodes(view: View): List<SemanticsNode> = when (view) {
        // Robolectric draws no frame, so the Compose root is measured and laid out here (as ui-test does).
        is RootForTest -> view.run { measureAndLayoutForTest(); semanticsOwner.getAllSemanticsNodes(mergingEnabled = false) }
        is ViewGroup -> (0 until view.childCount).flatMap { nodes(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun SemanticsNode.text() = config.getOrNull(SemanticsProperties.Text).orEmpty().joinToString { it.text }

    @Test
    fun showsBothListsAndKeepsWhatWasRead() {
        FromHome.startBackend()
        val app = RuntimeEnvironment.getApplication()
        val looper = shadowOf(Looper.getMainLooper())
        app.setPrefValue("country_code", "BD")
        signIn(app)
        app.updateMyNotificationPref()
        var configLoaded = false
        Utils.volleyRequestForHijriDate(app, true, false, { configLoaded = true }, null)
        FromHome.waitFor { configLoaded }

        // As home's bell builds it (setNotificationsDesignAction).
        val intent = Intent(app, ConfigNotificationActivity::class.java).putExtra("isLoadedFromServer", true)
        val activity = Robolectric.buildActivity(ConfigNotificationActivity::class.java, intent).setup().get()
        val wanted = listOf("আপনার প্রশ্নের উত্তর দেওয়া হয়েছে", "যাকাত হিসাব করুন")
        var shown = emptyList<String>()
        FromHome.waitFor {
            Snapshot.sendApplyNotifications()
            shown = nodes(activity.window.decorView).map { it.text() }
            shown.containsAll(wanted)
        }
        assertTrue(shown.toString(), shown.containsAll(wanted))
        assertEquals(0, app.myNotificationCount)

        val item = nodes(activity.window.decorView).first { it.text() == "যাকাত হিসাব করুন" }
        val clickable = generateSequence(item) { it.parent }.first { it.config.getOrNull(SemanticsActions.OnClick) != null }
        clickable.config[SemanticsActions.OnClick].action!!.invoke()
        Snapshot.sendApplyNotifications(); looper.idle()

        assertTrue(getStringPrefValue(app, Constants.keyClickedNotifications).orEmpty().contains("\"id\":1"))
        assertEquals(ZakatActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }
}
