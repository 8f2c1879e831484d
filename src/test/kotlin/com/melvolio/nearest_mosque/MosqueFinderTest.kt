/*
 * Drives home's mosque tile on a fixed 360×640 dp xxhdpi screen, with location services on but the
 * permission not yet held. Tapping the tile raises a prompt whose button requests the location
 * permissions. The test then grants them and feeds a granted result back to home by hand. It
 * checks that the next activity is MosqueFinderActivity and that its WebView's last URL carries
 * the search term and both coordinate parts.
 */
package com.melvolio.nearest_mosque

import android.content.pm.PackageManager
import android.location.LocationManager
import android.webkit.WebView
import androidx.recyclerview.widget.RecyclerView
import com.melvolio.FromHome
import com.melvolio.FromHome.next
import com.melvolio.FromHome.shownText
import com.melvolio.FromHome.tap
import com.melvolio.FromHome.texts
import com.melvolio.R
import com.utils.Constants
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/**
 * Home's mosque tile, location not yet allowed: the prompt's button asks for it; once allowed,
 * the finder opens and searches for mosques around the saved place (Dhaka).
 */
@RunWith(RobolectricTestRunner::class)
class MosqueFinderTest {
    /**
     * Shuts down the shared home helper after each test.
     */
    @After fun stop() = FromHome.close()

    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    fun searchesAroundTheSavedPlace() {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app.getSystemService(LocationManager::class.java)).setLocationEnabled(true)
        val home = FromHome.openHome()
        val menu = home.findViewById<RecyclerView>(R.id.rvHomeMenu)
        // The tile's position is looked up by its key rather than fixed, so it follows any
        // reordering of homeDatas.
        val tile = home.homeDatas.indexOfFirst { it.key == "mosque" }
        tap(menu.findViewHolderForAdapterPosition(tile)!!.itemView)

        val prompt = ShadowDialog.getLatestDialog().window!!.decorView
        // shownText returns null when no view shows that text, so the message below lists what the
        // prompt did show.
        val button = shownText(prompt, "পারমিশন দিন")
        assertNotNull("the prompt shows ${texts(prompt)}", button)
        tap(button!!)
        val asked = shadowOf(home).lastRequestedPermission
        // Arrays are turned into lists because assertEquals compares arrays by identity.
        assertEquals(Constants.LOCATION_PERMISSIONS.toList(), asked?.requestedPermissions?.toList())

        shadowOf(app).grantPermissions(*Constants.LOCATION_PERMISSIONS)
        // The result callback is called by hand with one PERMISSION_GRANTED per requested
        // permission, using the request code home asked with.
        home.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
            IntArray(asked.requestedPermissions.size) { PackageManager.PERMISSION_GRANTED })
        val finder = next(home) as MosqueFinderActivity
        val url = shadowOf(finder.findViewById<WebView>(R.id.webView)).lastLoadedUrl
        // The URL itself is the failure message, and it must contain both the search term and both
        // coordinate fragments.
        assertTrue(url, url.contains("mosque") && url.contains("23.81") && url.contains("90.41"))
    }
}
