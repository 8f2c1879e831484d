/*
 * Keeps per-item usage tallies for notices, reciters, lectures, speakers, books, categories and
 * authors in one ActionCounter, stored as a JSON string under Keys.KEY_ACTION_COUNTER. Every
 * public method loads it with getActionCounter, lets private helpers change its lists in memory,
 * then writes the whole object back with updateActionCounter. The helpers never save on their own,
 * so they must run between a load and a save. Each list is upserted by id: a matching entry is
 * replaced with raised counts, otherwise a new entry is appended.
 */
package com.melvolio.counter

import android.content.Context
import android.text.TextUtils
import android.util.Log
import com.google.gson.Gson
import com.dorrovia.tos.common.recitation.ReciterSelectionDialog
import com.melvolio.counter.model.ActionCounter
import com.dorrovia.utils.counter.model.Author
import com.dorrovia.utils.counter.model.Category
import com.dorrovia.utils.counter.model.Kitab
import com.dorrovia.utils.counter.model.Lecture
import com.dorrovia.utils.counter.model.Notice
import com.melvolio.counter.model.Reciter
import com.dorrovia.utils.counter.model.Speaker
import com.dorrovia.utils.Keys
import com.utils.Utils

class CounterAction(val context: Context) {

    /**
     * Records one view (isView true) or one click (false). From empty storage, notice(7, true)
     * gives [Notice(7, 1, 0)]. A later notice(7, false) then gives [Notice(7, 1, 1)].
     */
    fun notice(noticeId: Int, isView: Boolean) {
        val actionCounter = getActionCounter()
        // The click step is the complement of the view step, so each call raises exactly one of
        // the two counters.
        val noticeClick = if (isView) 0 else 1

        // if list is empty insert default value
        if (actionCounter.notices.isNullOrEmpty())
            // The seeded zero entry is matched by the loop below, so the first call still ends
            // with a count of 1, not 0; the other lists follow the same seeding.
            actionCounter.notices = listOf(Notice(noticeId, 0, 0))

        val noticeList = actionCounter.notices!!.toMutableList()
        var isIdFound = false
        // Every entry with the matching id is replaced, not only the first. The stored count and
        // click are expected non-null here, since !! throws on null.
        noticeList.forEachIndexed { index, notice ->
            if (notice.id == noticeId) {
                noticeList[index] = Notice(
                    noticeId,
                    notice.count!! + (if (isView) 1 else 0),
                    notice.click!! + noticeClick
                )
                isIdFound = true
            }
        }

        // Appends only when no existing entry carried this id.
        if (!isIdFound)
            noticeList.add(Notice(noticeId, if (isView) 1 else 0, noticeClick))
        actionCounter.notices = noticeList

        updateActionCounter(actionCounter)
    }

    /**
     * Counts a whole-sura play (isSura true) or a single-ayat play (false) for the reciter.
     */
    fun reciter(isSura: Boolean) {
        val actionCounter = getActionCounter()
        val ayatCounter = if (isSura) 0 else 1
        // The reciter is not a parameter: it is whatever ReciterSelectionDialog.RECITER_ID holds
        // at call time, converted with toInt().
        val reciterId = ReciterSelectionDialog.RECITER_ID.toInt()

        // if list is empty insert default value
        if (actionCounter.reciters.isNullOrEmpty())
            actionCounter.reciters = listOf(Reciter(reciterId, 0, 0))

        val reciterList = actionCounter.reciters!!.toMutableList()
        var isIdFound = false
        reciterList.forEachIndexed { index, reciter ->
            if (reciter.id == reciterId) {
                reciterList[index] = Reciter(
                    reciterId,
                    reciter.suraCounter!! + (if (isSura) 1 else 0),
                    reciter.ayatCounter!! + ayatCounter
                )
                isIdFound = true
            }
        }

        if (!isIdFound)
            reciterList.add(Reciter(reciterId, if (isSura) 1 else 0, ayatCounter))
        actionCounter.reciters = reciterList

        updateActionCounter(actionCounter)
    }

    /**
     * Loads once and saves once, so the lecture and speaker tallies land in the same stored
     * snapshot.
     */
    fun lectureSpeaker(lectureId: Int, speakerId: Int) {
        val actionCounter = getActionCounter()

        lecture(actionCounter, lectureId)
        speaker(actionCounter, speakerId)

        updateActionCounter(actionCounter)
    }

    /**
     * Mutates actionCounter in place without saving; the caller persists it.
     */
    private fun lecture(actionCounter: ActionCounter, lectureId: Int) {
        // if list is empty insert default value
        if (actionCounter.lectures.isNullOrEmpty())
            actionCounter.lectures = listOf(Lecture(lectureId, 0))

        val lectureList = actionCounter.lectures!!.toMutableList()
        var isLectureIdFound = false
        lectureList.forEachIndexed { index, lecture ->
            if (lecture.id == lectureId) {
                lectureList[index] = Lecture(lectureId, lecture.count!! + 1)
                isLectureIdFound = true
            }
        }

        if (!isLectureIdFound)
            lectureList.add(Lecture(lectureId, 1))
        actionCounter.lectures = lectureList
    }

    /**
     * Same upsert as lecture, over the speakers list.
     */
    private fun speaker(actionCounter: ActionCounter, speakerId: Int) {
        // if list is empty insert default value
        if (actionCounter.speakers.isNullOrEmpty())
            actionCounter.speakers = listOf(Speaker(speakerId, 0))

        val speakerList = actionCounter.speakers!!.toMutableList()
        var isSpeakerFound = false
        speakerList.forEachIndexed { index, speaker ->
            if (speaker.id == speakerId) {
                speakerList[index] = Speaker(speakerId, speaker.count!! + 1)
                isSpeakerFound = true
            }
        }

        if (!isSpeakerFound)
            speakerList.add(Speaker(speakerId, 1))
        actionCounter.speakers = speakerList
    }

    /**
     * The book is always counted; category and author are counted only when present.
     */
    fun kitabCategoryAuthor(bookId: Int, myCatId: Int?, myAuthId: Int?) {
        val actionCounter = getActionCounter()

        // -1 stands for no id
        val catId = if (myCatId != null && myCatId == -1) null else myCatId
        val authId = if (myAuthId != null && myAuthId == -1) null else myAuthId

        kitab(actionCounter, bookId)
        catId?.let { category(actionCounter, it) }
        authId?.let { author(actionCounter, it) }

        updateActionCounter(actionCounter)
    }

    /**
     * Changes only the in-memory kitabs list; kitabCategoryAuthor saves it.
     */
    private fun kitab(actionCounter: ActionCounter, kitabId: Int) {
        // if list is empty insert default value
        if (actionCounter.kitabs.isNullOrEmpty())
            actionCounter.kitabs = listOf(Kitab(kitabId, 0))

        val kitabList = actionCounter.kitabs!!.toMutableList()
        var isKitabIdFound = false
        kitabList.forEachIndexed { index, kitab ->
            if (kitab.id == kitabId) {
                kitabList[index] = Kitab(kitabId, kitab.count!! + 1)
                isKitabIdFound = true
            }
        }

        if (!isKitabIdFound)
            kitabList.add(Kitab(kitabId, 1))
        actionCounter.kitabs = kitabList

    }

    /**
     * Runs only for a category id that survived the -1 check.
     */
    private fun category(actionCounter: ActionCounter, categoryId: Int) {
        // if list is empty insert default value
        if (actionCounter.categories.isNullOrEmpty())
            actionCounter.categories = listOf(Category(categoryId, 0))

        val categoryList = actionCounter.categories!!.toMutableList()
        var isCategoryIdFound = false
        categoryList.forEachIndexed { index, category ->
            if (category.id == categoryId) {
                categoryList[index] = Category(categoryId, category.count!! + 1)
                isCategoryIdFound = true
            }
        }

        if (!isCategoryIdFound)
            categoryList.add(Category(categoryId, 1))
        actionCounter.categories = categoryList
    }

    /**
     * Runs only for an author id that survived the -1 check.
     */
    private fun author(actionCounter: ActionCounter, authorId: Int) {
        // if list is empty insert default value
        if (actionCounter.authors.isNullOrEmpty())
            actionCounter.authors = listOf(Author(authorId, 0))

        val authorList = actionCounter.authors!!.toMutableList()
        var isAuthorIdFound = false
        authorList.forEachIndexed { index, author ->
            if (author.id == authorId) {
                authorList[index] = Author(authorId, author.count!! + 1)
                isAuthorIdFound = true
            }
        }

        if (!isAuthorIdFound)
            authorList.add(Author(authorId, 1))
        actionCounter.authors = authorList
    }

    /**
     * Returns a fresh empty ActionCounter when the stored string is null or empty, since
     * TextUtils.isEmpty treats both alike. A malformed stored string makes Gson throw instead of
     * falling back.
     */
    private fun getActionCounter(): ActionCounter {
        val actionCounterValJson = Utils.getString(context, Keys.KEY_ACTION_COUNTER)
        return if (!TextUtils.isEmpty(actionCounterValJson))
            Gson().fromJson(actionCounterValJson, ActionCounter::class.java)
        else ActionCounter()
    }

    /**
     * Overwrites the stored value with the whole serialized counter, so every list in the object
     * replaces what was there. The JSON is also written to the debug log.
     */
    private fun updateActionCounter(actionCounter: ActionCounter) {
        val actionCounterValJson = Gson().toJson(actionCounter)
        Utils.putString(context, Keys.KEY_ACTION_COUNTER, actionCounterValJson)
        Log.d("DREG_ACTION", "actionCounterValJson: $actionCounterValJson")
    }

}
