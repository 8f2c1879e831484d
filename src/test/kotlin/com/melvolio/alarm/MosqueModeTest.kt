/*
 * Schedules a mosque-mode silent window for noon prayer through DndManager, then fires its two
 * AlarmManager alarms in time order. The ringer is checked after each one: it must be silent after
 * the start alarm and normal again after the end alarm. WorkManager is initialized first because
 * the scheduling path runs under the app's WorkManager setup.
 */
package com.melvolio.alarm

import android.app.AlarmManager
import android.content.Context
import android.media.AudioManager
import android.os.Looper
import com.melvolio.alarm.alarm.presenter.DndIdentifier
import com.melvolio.alarm.do_not_disturb.DndManager
import com.melvolio.alarm.do_not_disturb.dnd.Dnd
import com.melvolio.alarm.do_not_disturb.dnd.SimpleTime
import androidx.work.Configuration
import androidx.work.WorkManager
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Mosque mode: the phone goes silent at the start of the prayer's window and rings again at its end. */
@RunWith(RobolectricTestRunner::class)
class MosqueModeTest {
    @Test
    fun silentDuringThePrayerWindow() {
        val app = RuntimeEnvironment.getApplication()
        // What the manifest's startup provider does when the app starts.
        if (!WorkManager.isInitialized()) WorkManager.initialize(app, Configuration.Builder().build())
        val audio = app.getSystemService(Context.AUDIO_SERVICE) as AudioManager
        // The ringer is set to normal first, so the final check shows a restore, not a value that
        // never changed.
        audio.ringerMode = AudioManager.RINGER_MODE_NORMAL
        // The window runs from 13:20 to 13:50; the identifier comes from the "juhr" key.
        val dnd = Dnd("Juhr", SimpleTime(13, 20), SimpleTime(13, 50), DndIdentifier.getIdentifier("juhr"))

        DndManager.getInstance(app).scheduleDND(app, dnd)
        val alarms = shadowOf(app.getSystemService(Context.ALARM_SERVICE) as AlarmManager).scheduledAlarms
            .sortedBy { it.triggerAtTime }
        // Exactly two alarms are expected: one to go silent and one to restore the ringer.
        assertEquals(2, alarms.size)

        alarms[0].operation!!.send()
        // Idling the main looper lets the broadcast run and change the ringer before it is read.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(AudioManager.RINGER_MODE_SILENT, audio.ringerMode)

        alarms[1].operation!!.send()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(AudioManager.RINGER_MODE_NORMAL, audio.ringerMode)
    }
}
