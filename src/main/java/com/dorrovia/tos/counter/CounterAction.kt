/*
 * Keeps per-item usage tallies for notices, reciters, lectures, speakers, books, categories and
 * authors in one ActionCounter object, stored as JSON under a single key. Every public method
 * loads that object through getActionCounter and hands it to one or more private helpers that
 * raise counters in its lists. It then saves the whole object back with updateActionCounter. The
 * helpers never load or save anything themselves, so their changes only persist once the calling
 * public method writes the object out. Entries are matched by id: a matching entry is replaced by
 * a copy with raised counts, otherwise a new entry is appended.
 */
package com.dorrovia.tos.counter

import android.content.Context
import android.text.TextUtils
import android.util.Log
import com.google.gson.Gson
import com.dorrovia.tos.common.recitation.ReciterSelectionDialog
import com.dorrovia.tos.counter.model.ActionCounter
import com.dorrovia.tos.counter.model.Author
import com.dorrovia.tos.counter.model.Category
import com.dorrovia.tos.counter.model.Kitab
import com.dorrovia.tos.counter.model.Lecture
import com.dorrovia.tos.counter.model.Notice
import com.dorrovia.tos.counter.model.Reciter
import com.dorrovia.tos.counter.model.Speaker
import com.dorrovia.utils.Keys
import com.dorrovia.utils.Utils

/**
 * Holds only the Context, which it uses to reach the stored JSON; all counter state lives in
 * storage between calls.
 */
class CounterAction(val context: Context) {

    /**
     * A view raises count and anything else raises click. For example, the first view of notice 7
     * on an empty store seeds Notice(7, 0, 0), the loop matches it, and it is saved as Notice(7,
     * 1, 0); a later click then gives Notice(7, 1, 1).
     */
    fun notice(noticeId: Int, isView: Boolean) {
        val actionCounter = getActionCounter()

        val click = if (!isView) 1 else 0
        var isNoticeChanged = false
        // Seeding a zero entry lets the loop below do the first increment, so the append branch is
        // not reached when the list starts empty.
        if (actionCounter.notices.isNullOrEmpty()) {
            actionCounter.notices = mutableListOf(Notice(noticeId, 0, 0))
        }

        val noticeList = actionCounter.notices!!.toMutableList()
        // Replacing by index keeps the list's size, so it is allowed while iterating; every entry
        // with a matching id is updated, not just the first. Matching entries must have non-null
        // count and click, since the !! throws otherwise.
        noticeList.forEachIndexed { index, notice ->
            if (notice.id != null && notice.id == noticeId) {
                noticeList[index] = Notice(
                    noticeId, notice.count!! + if (isView) 1 else 0,
                    notice.click!! + click
                )
                isNoticeChanged = true
            }
        }

        // Appends only when no entry matched, so a new id starts at one view or one click.
        if (!isNoticeChanged) {
            noticeList.add(Notice(noticeId, if (isView) 1 else 0, click))
        }
        actionCounter.notices = noticeList

        updateActionCounter(actionCounter)
    }

    /**
     * Counts one play for the reciter currently held in ReciterSelectionDialog.RECITER_ID, not one
     * passed in; isSura raises suraCounter, otherwise ayatCounter rises.
     */
    fun reciter(isSura: Boolean) {
        val actionCounter = getActionCounter()

        val suraCount = if (isSura) 1 else 0
        val ayatCount = if (!isSura) 1 else 0
        val reciterId = ReciterSelectionDialog.RECITER_ID.toInt()
        var isReciterChanged = false
        if (actionCounter.reciters.isNullOrEmpty()) {
            actionCounter.reciters = mutableListOf(Reciter(reciterId, 0, 0))
        }

        val reciterList = actionCounter.reciters!!.toMutableList()
        reciterList.forEachIndexed { index, reciter ->
            if (reciter.id != null && reciter.id == reciterId) {
                reciterList[index] = Reciter(
                    reciterId, reciter.suraCounter!! + suraCount,
                    reciter.ayatCounter!! + ayatCount
                )
                isReciterChanged = true
            }
        }

        if (!isReciterChanged) {
            reciterList.add(Reciter(reciterId, suraCount, ayatCount))
        }
        actionCounter.reciters = reciterList

        updateActionCounter(actionCounter)
    }

    /**
     * Updates both lists on the same loaded object and saves once, so the lecture and speaker
     * counts are written together.
     */
    fun lectureSpeaker(lectureId: Int, speakerId: Int) {
        val actionCounter = getActionCounter()

        lecture(actionCounter, lectureId)
        speaker(actionCounter, speakerId)

        updateActionCounter(actionCounter)
    }

    /**
     * Same match-or-append scheme as notice but with a single count; the seeded Lecture(id, 0)
     * becomes Lecture(id, 1) in the loop. The caller must save afterwards.
     */
    private fun lecture(actionCounter: ActionCounter, lecId: Int) {
        var isLectureChanged = false
        if (actionCounter.lectures.isNullOrEmpty()) {
            actionCounter.lectures = mutableListOf(Lecture(lecId, 0))
        }

        val lectureList = actionCounter.lectures!!.toMutableList()
        lectureList.forEachIndexed { index, lecture ->
            if (lecture.id != null && lecture.id == lecId) {
                lectureList[index] = Lecture(
                    lecId, lecture.count!! + 1,
                )
                isLectureChanged = true
            }
        }

        if (!isLectureChanged) {
            lectureList.add(Lecture(lecId, 1))
        }
        actionCounter.lectures = lectureList
    }

    /**
     * Mirrors lecture for speakers; a matching entry with a null count throws on the !!.
     */
    private fun speaker(actionCounter: ActionCounter, speakerId: Int) {
        var isSpeakerChanged = false
        if (actionCounter.speakers.isNullOrEmpty()) {
            actionCounter.speakers = mutableListOf(Speaker(speakerId, 0))
        }

        val speakerList = actionCounter.speakers!!.toMutableList()
        speakerList.forEachIndexed { index, spk ->
            if (spk.id != null && spk.id == speakerId) {
                speakerList[index] = Speaker(
                    speakerId, spk.count!! + 1,
                )
                isSpeakerChanged = true
            }
        }

        if (!isSpeakerChanged) {
            speakerList.add(Speaker(speakerId, 1))
        }
        actionCounter.speakers = speakerList
    }

    /**
     * The book is counted on every call, while category and author are counted only when given and
     * not -1. For example, (5, -1, 3) raises book 5 and author 3 and leaves categories untouched.
     */
    fun kitabCategoryAuthor(bookId: Int, myCatId: Int?, myAuthId: Int?) {
        val actionCounter = getActionCounter()
        // -1 stands for "no category" / "no author"
        val catId = if (myCatId != null && myCatId == -1) null else myCatId
        val authId = if (myAuthId != null && myAuthId == -1) null else myAuthId

        kitab(actionCounter, bookId)
        if (catId != null)
            category(actionCounter, catId)
        if (authId != null) {
            author(actionCounter, authId)
        }

        updateActionCounter(actionCounter)
    }

    /**
     * Same pattern as lecture for books; the change stays in memory until kitabCategoryAuthor
     * saves.
     */
    private fun kitab(actionCounter: ActionCounter, kitabId: Int) {
        var isKitabChanged = false
        if (actionCounter.kitabs.isNullOrEmpty()) {
            actionCounter.kitabs = mutableListOf(Kitab(kitabId, 0))
        }

        val kitabList = actionCounter.kitabs!!.toMutableList()
        kitabList.forEachIndexed { index, kitab ->
            if (kitab.id != null && kitab.id == kitabId) {
                kitabList[index] = Kitab(
                    kitabId, kitab.count!! + 1,
                )
                isKitabChanged = true
            }
        }

        if (!isKitabChanged) {
            kitabList.add(Kitab(kitabId, 1))
        }
        actionCounter.kitabs = kitabList
    }

    /**
     * Same pattern for categories; kitabCategoryAuthor calls it only with a non-null id.
     */
    private fun category(actionCounter: ActionCounter, catId: Int) {

        var isCategoryChanged = false
        if (actionCounter.categories.isNullOrEmpty()) {
            actionCounter.categories = mutableListOf(Category(catId, 0))
        }

        val categoryList = actionCounter.categories!!.toMutableList()
        categoryList.forEachIndexed { index, category ->
            if (category.id != null && category.id == catId) {
                categoryList[index] = Category(
                    catId, category.count!! + 1,
                )
                isCategoryChanged = true
            }
        }

        if (!isCategoryChanged) {
            categoryList.add(Category(catId, 1))
        }
        actionCounter.categories = categoryList
    }

    /**
     * Same pattern for authors; kitabCategoryAuthor calls it only with a non-null id.
     */
    private fun author(actionCounter: ActionCounter, authId: Int) {
        var isAuthorChanged = false
        if (actionCounter.authors.isNullOrEmpty()) {
            actionCounter.authors = mutableListOf(Author(authId, 0))
        }

        val authorList = actionCounter.authors!!.toMutableList()
        authorList.forEachIndexed { index, author ->
            if (author.id != null && author.id == authId) {
                authorList[index] = Author(
                    authId, author.count!! + 1,
                )
                isAuthorChanged = true
            }
        }

        if (!isAuthorChanged) {
            authorList.add(Author(authId, 1))
        }
        actionCounter.authors = authorList
    }

    /**
     * Returns a fresh ActionCounter when nothing is stored or the stored string is empty.
     * Otherwise Gson parses the stored JSON, which throws on malformed text.
     */
    private fun getActionCounter(): ActionCounter {
        val actionCounterVal = Utils.getString(context, Keys.KEY_ACTION_COUNTER)
        var actionCounter: ActionCounter = ActionCounter()
        if (!TextUtils.isEmpty(actionCounterVal)) {
            actionCounter = Gson().fromJson(actionCounterVal, ActionCounter::class.java)
        }
        return actionCounter
    }

    /**
     * Overwrites the whole stored value with the serialized object, so lists the caller did not
     * touch are written back as they were loaded. The debug log prints the full JSON.
     */
    private fun updateActionCounter(actionCounter: ActionCounter) {
        val actionCounterValJson = Gson().toJson(actionCounter)
        Utils.putString(context, Keys.KEY_ACTION_COUNTER, actionCounterValJson)
        Log.d("DREG_ACTION", "actionCounterValJson: $actionCounterValJson")
    }
}
