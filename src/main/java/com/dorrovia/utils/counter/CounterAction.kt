/*
 * Keeps per-item usage tallies for notices, reciters, lectures, speakers, books, categories and
 * authors in one ActionCounter object, stored as Gson JSON under Keys.KEY_ACTION_COUNTER. Each
 * public method reads the object once, updates one or more of its lists, and writes the whole
 * object back. The private helpers only change the object they are given, so the caller must save
 * it with updateActionCounter afterwards. Each list update follows one pattern: seed an empty list
 * with a zero entry for the id, bump entries with a matching id, otherwise append a new entry with
 * count 1.
 */
package com.dorrovia.utils.counter

import android.content.Context
import android.text.TextUtils
import android.util.Log
import com.google.gson.Gson
import com.dorrovia.tos.common.recitation.ReciterSelectionDialog
import com.dorrovia.utils.Keys
import com.dorrovia.utils.Utils
import com.dorrovia.utils.counter.model.ActionCounter
import com.dorrovia.utils.counter.model.Author
import com.dorrovia.utils.counter.model.Category
import com.dorrovia.utils.counter.model.Kitab
import com.dorrovia.utils.counter.model.Lecture
import com.dorrovia.utils.counter.model.Notice
import com.dorrovia.utils.counter.model.Reciter
import com.dorrovia.utils.counter.model.Speaker

class CounterAction constructor(val context: Context) {
    fun notice(noticeId: Int, isView: Boolean) {
        // The getter parses a fresh object on every access, so all edits must go to this one local
        // instance before it is saved.
        val actionCounter = actionCounter
        // A view adds 1 to count and a click adds 1 to click, so each call bumps exactly one of
        // the two.
        val count = if (isView) 1 else 0 // isViewPlus
        val click = if (!isView) 1 else 0 // isClickPlus
        var isNew = true
        // Seeding with a zero entry lets the loop below do the first increment: notice(5, true) on
        // an empty store yields [Notice(5, 1, 0)], not two entries.
        if (actionCounter.notices.isNullOrEmpty()) {
            actionCounter.notices = listOf(Notice(noticeId, 0, 0))
        }
        val notices: MutableList<Notice> = actionCounter.notices!!.toMutableList()
        // Every entry with the matching id is replaced, so duplicate ids would each be
        // incremented, while entries with a null id are left alone.
        for ((index, value) in notices.withIndex()) {
            if (value.id != null && value.id == noticeId) {
                isNew = false
                notices[index] = Notice(noticeId, value.count!! + count, value.click!! + click)
            }
        }
        if (isNew) {
            notices.add(Notice(noticeId, count, click))
        }
        actionCounter.notices = notices
        updateActionCounter(actionCounter)
    }

    fun reciter(isSura: Boolean) {
        val actionCounter = actionCounter
        val ayat = if (!isSura) 1 else 0 // isAyatPlus
        // The counted reciter is whatever ReciterSelectionDialog.RECITER_ID holds at call time,
        // not a parameter.
        val id = ReciterSelectionDialog.RECITER_ID.toInt()
        var isNew = true
        if (actionCounter.reciters.isNullOrEmpty()) {
            actionCounter.reciters = listOf(Reciter(id, 0, 0))
        }
        val reciters: MutableList<Reciter> = actionCounter.reciters!!.toMutableList()
        for ((index, value) in reciters.withIndex()) {
            if (value.id != null && value.id == id) {
                isNew = false
                // isSura true adds 1 to suraCounter only and false adds 1 to ayatCounter only,
                // e.g. Reciter(7, 2, 3) becomes Reciter(7, 2, 4) after reciter(false).
                reciters[index] = Reciter(id, value.suraCounter!! + (if (isSura) 1 else 0), value.ayatCounter!! + ayat)
            }
        }
        if (isNew) {
            reciters.add(Reciter(id, if (isSura) 1 else 0, ayat))
        }
        actionCounter.reciters = reciters
        updateActionCounter(actionCounter)
    }

    fun lectureSpeaker(lectureId: Int, speakerId: Int) {
        // One read and one write cover both tallies, so the lecture and speaker counts are saved
        // together.
        val actionCounter = actionCounter
        lecture(actionCounter, lectureId)
        speaker(actionCounter, speakerId)
        updateActionCounter(actionCounter)
    }

    /**
     * Same pattern as notice() but with a single count per id; the zero seed and the loop turn a
     * first visit into count 1.
     */
    private fun lecture(actionCounter: ActionCounter, lecId: Int) {
        var isNew = true
        if (actionCounter.lectures.isNullOrEmpty()) {
            actionCounter.lectures = listOf(Lecture(lecId, 0))
        }
        val lectures: MutableList<Lecture> = actionCounter.lectures!!.toMutableList()
        for ((index, value) in lectures.withIndex()) {
            if (value.id != null && value.id == lecId) {
                isNew = false
                lectures[index] = Lecture(lecId, value.count!! + 1)
            }
        }
        if (isNew) {
            lectures.add(Lecture(lecId, 1))
        }
        actionCounter.lectures = lectures
    }

    private fun speaker(actionCounter: ActionCounter, speakerId: Int) {
        var isNew = true
        if(actionCounter.speakers.isNullOrEmpty()){
            actionCounter.speakers = listOf(Speaker(speakerId,0))
        }
        val speakers = actionCounter.speakers!!.toMutableList()
        for ((index, value) in speakers.withIndex()){
            if(value.id != null && value.id == speakerId) {
                isNew = false
                speakers[index] = Speaker(speakerId, value.count!!+1)
            }
        }
        if(isNew)
            speakers.add(Speaker(speakerId,1))
        actionCounter.speakers = speakers
    }

    fun kitabCategoryAuthor(bookId: Int, myCatId: Int?, myAuthId: Int?) {
        val actionCounter = actionCounter
        // -1 means no category / author
        val catId = if (myCatId == null || myCatId == -1) null else myCatId
        val authId = if (myAuthId == null || myAuthId == -1) null else myAuthId
        kitab(actionCounter, bookId)
        if (catId != null)
            category(actionCounter, catId)
        if (authId != null)
            author(actionCounter, authId)
        updateActionCounter(actionCounter)
    }

    private fun kitab(actionCounter: ActionCounter, kitabId: Int) {
        var isNew = true
        if(actionCounter.kitabs.isNullOrEmpty()){
            actionCounter.kitabs = listOf(Kitab(kitabId,0))
        }
        val kitabs = actionCounter.kitabs!!.toMutableList()
        for ((index, value) in kitabs.withIndex()){
            if(value.id != null && value.id == kitabId) {
                isNew = false
                kitabs[index] = Kitab(kitabId, value.count!!+1)
            }
        }
        if(isNew)
            kitabs.add(Kitab(kitabId,1))
        actionCounter.kitabs = kitabs
    }

    private fun category(actionCounter: ActionCounter, categoryId: Int) {
        var isNew = true
        if(actionCounter.categories.isNullOrEmpty()){
            actionCounter.categories = listOf(Category(categoryId,0))
        }
        val categories = actionCounter.categories!!.toMutableList()
        for ((index, value) in categories.withIndex()){
            if(value.id != null && value.id == categoryId) {
                isNew = false
                categories[index] = Category(categoryId, value.count!!+1)
            }
        }
        if(isNew)
            categories.add(Category(categoryId,1))
        actionCounter.categories = categories
    }

    private fun author(actionCounter: ActionCounter, authorId: Int) {
        var isNew = true
        if(actionCounter.authors.isNullOrEmpty()){
            actionCounter.authors = listOf(Author(authorId,0))
        }
        val authors = actionCounter.authors!!.toMutableList()
        for ((index, value) in authors.withIndex()){
            if(value.id != null && value.id == authorId) {
                isNew = false
                authors[index] = Author(authorId, value.count!!+1)
            }
        }
        if(isNew)
            authors.add(Author(authorId,1))
        actionCounter.authors = authors
    }

    /**
     * Returns a default ActionCounter when nothing is stored. Its lists start null, which the
     * helpers treat like an empty list.
     */
    private val actionCounter: ActionCounter
        get() {
            var actionCounter = ActionCounter()
            val actionCounterJson = Utils.getString(context, Keys.KEY_ACTION_COUNTER)
            if (!TextUtils.isEmpty(actionCounterJson)) {
                actionCounter = Gson().fromJson(actionCounterJson, ActionCounter::class.java)
            }
            return actionCounter
        }

    private fun updateActionCounter(actionCounter: ActionCounter) {
        // The whole object is serialized and overwrites the stored value, so the last write wins.
        val actionCounterValJson = Gson().toJson(actionCounter)
        Utils.putString(context, Keys.KEY_ACTION_COUNTER, actionCounterValJson)
        // Logs the full serialized state on every update.
        Log.d("ACTION", "actionCounterValJson: $actionCounterValJson")
    }
}
