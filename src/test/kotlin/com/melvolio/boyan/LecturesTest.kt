package com.melvolio.boyan

import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.view.View
import android.webkit.WebView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import backend.BackendStandIn
import com.melvolio.FromHome
import com.melvolio.FromHome.laidOut
import com.melvolio.FromHome.next
import com.melvolio.FromHome.texts
import com.melvolio.R
import com.melvolio.webview.WebviewActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Lectures from the backend stand-in: speakers → a speaker's lectures → a lecture played, in both the current and the older screens. */
@RunWith(RobolectricTestRunner::class)
class LecturesTest {

    @After
    fun stopBackend() = FromHome.close()

    /** The list once it holds [rows] rows (or after 20 s), laid out. */
    private fun rows(list: RecyclerView, rows: Int): RecyclerView {
        FromHome.waitFor { (list.adapter?.itemCount ?: 0) >= rows }
        return laidOut(list, 2400)
    }

    @Test
    fun speakerLeadsToItsLecturesAndALectureOpensItsPlayerPage() {
        FromHome.startBackend()
        val speakers = Robolectric.buildActivity(SpeakerActivity::class.java).setup().get()
        val speakerList = rows(speakers.findViewById(R.id.rvSpeakerPagination), 2)
        assertTrue(texts(speakerList).containsAll(listOf("আবদুর রহমান", "মুহাম্মাদ ইউসুফ")))
        // Above them, the latest lectures (LectureListFragment), each with its speaker's name.
        val latest = rows(speakers.findViewById<View>(R.id.fragmentNewLecturePagination).findViewById(R.id.rvLecture), 3)
        assertTrue(texts(latest).containsAll(listOf("যাকাতের বিধান", "মুহাম্মাদ ইউসুফ")))

        speakerList.getChildAt(0).performClick()
        val lectures = next(speakers)
        assertEquals("আবদুর রহমান", lectures.findViewById<TextView>(R.id.tvTitle).text.toString())
        val lectureList = rows(lectures.findViewById(R.id.rvLecture), 2)
        val shown = texts(lectureList)
        // Only this speaker's lectures, in their sequence.
        assertEquals(listOf("সালাতের গুরুত্ব", "রমাদানের প্রস্তুতি"), shown.filter { it in listOf("সালাতের গুরুত্ব", "রমাদানের প্রস্তুতি", "যাকাতের বিধান") })

        lectureList.getChildAt(0).performClick()
        val page = next(lectures)
        assertEquals(WebviewActivity::class.java, page.javaClass)
        val loaded = shadowOf(page.findViewById<WebView>(R.id.webView)).lastLoadedUrl
        assertTrue(loaded, loaded.contains("lecture.app-host.example/lecture/1?theme="))
    }

    @Test
    fun olderScreensOpenTheLectureVideo() {
        FromHome.startBackend()
        // The YouTube app is on the device.
        shadowOf(RuntimeEnvironment.getApplication().packageManager).installPackage(PackageInfo().apply {
            packageName = "com.google.android.youtube"
            applicationInfo = ApplicationInfo().apply { packageName = "com.google.android.youtube"; enabled = true }
        })
        val speakers = Robolectric.buildActivity(SpeakersActivityOld::class.java).setup().get()
        // The "latest lectures" header row, then the speakers.
        val speakerList = rows(speakers.findViewById(R.id.rvSpeaker), 3)
        speakerList.getChildAt(2).performClick()

        val lectures = next(speakers)
        val lectureList = rows(lectures.findViewById(R.id.rvLecture), 1)
        assertTrue(texts(lectureList).contains("যাকাতের বিধান"))
        lectureList.getChildAt(0).performClick()

        val player = next(lectures)
        assertEquals(BoyanYouTubeActivity::class.java, player.javaClass)
        // No YouTube player service here: the video opens in the YouTube app.
        assertEquals("vnd.youtube:lecture0003", shadowOf(player).nextStartedActivity.data.toString())
    }

    /** A speaker tapped once the server no longer answers: the lectures stop loading and say so. */
    @Test
    fun olderLecturesScreenStopsLoadingWhenTheServerFails() {
        FromHome.startBackend()
        val speakers = Robolectric.buildActivity(SpeakersActivityOld::class.java).setup().get()
        val speakerList = rows(speakers.findViewById(R.id.rvSpeaker), 3)
        BackendStandIn.stop()
        speakerList.getChildAt(2).performClick()

        val lectures = next(speakers)
        val progress = lectures.findViewById<View>(R.id.progressBar)
        assertTrue("the progress bar still spins",
            FromHome.waitFor { progress.visibility != View.VISIBLE })
        assertEquals("No lectures Found.",
            lectures.findViewById<TextView>(R.id.tvError).text.toString())
        assertFalse(lectures.findViewById<SwipeRefreshLayout>(R.id.swipeRefreshLayout).isRefreshing)
    }
}
