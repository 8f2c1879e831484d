/*
 * Checks MediaQueueManager's bounds. An out-of-range start index lands on the last track. Moving
 * past the end returns null under the default repeat mode, while RepeatMode.ALL wraps forward to
 * the first track and backward to the last.
 */
package com.melvolio.media

import com.melvolio.media.data.util.manager.MediaQueueManager
import com.melvolio.media.domain.model.MediaTrack
import com.melvolio.media.domain.model.RepeatMode
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class MediaQueueRuleTest {

    @Test
    fun queueStopsAtItsEndUnlessRepeatAllWraps() {
        val tracks = (1..3).map { MediaTrack(trackId = "t$it", title = "Track $it", moduleName = "lecture") }
        val queue = MediaQueueManager()
        // With 3 tracks, a start index of 9 is expected to settle on index 2.
        queue.setQueue(tracks, startIndex = 9)
        assertEquals("t3", queue.currentTrack?.trackId)
        assertNull(queue.moveToNext())

        queue.setRepeatMode(RepeatMode.ALL)
        assertEquals("t1", queue.moveToNext()?.trackId)
        assertEquals("t3", queue.moveToPrevious()?.trackId)
    }
}
