/*
 * Holds the notice-bar list and the set of seen notice ids as state flows, with read-only views
 * exposed to observers. setFromJson replaces the list, markNoticeAsSeen grows the seen set, and
 * moveSeenNoticesToLast reorders the list using that set. The unseen checks compare the current
 * list against the seen ids, and clear resets both flows.
 */
package com.melvolio.notice

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModel
import com.google.gson.Gson
import com.melvolio.core_module.core.util.log.Logger
import com.melvolio.core_module.notice.model.NoticeNotification
import com.melvolio.model.others.OthersJsonResponse
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

class GlobalNoticeViewModel : ViewModel() {

    private val log = Logger("GlobalNoticeViewModel")
    private val gson = Gson()

    // holds the notices for the notice bar
    private val _notices = MutableStateFlow<List<NoticeNotification>>(emptyList())
    val notices: StateFlow<List<NoticeNotification>> = _notices.asStateFlow() // exposed as read-only

    // holds the seen notice ids
    private val _seenIds = MutableStateFlow<Set<Int>>(emptySet())
    val seenIds: StateFlow<Set<Int>> = _seenIds.asStateFlow() // exposed as read-only

    // parses the notices from json, sticky ones first and the rest shuffled
    suspend fun setFromJson(json: String) {
        // A parse error, a missing data object or missing notices all produce an empty list, which
        // still replaces the current notices.
        val notices = try {
            gson.fromJson(json, OthersJsonResponse::class.java)
                .data?.notices ?: emptyList()
        } catch (t: Throwable) {
            emptyList()
        }

        val (sticky, nonSticky) = notices
            .partition { it.sticky == true }

        _notices.value = sticky + nonSticky.shuffled()
        log.d("setFromJson: noticesIds: ${_notices.value.map { it.id }}" )
    }

    // to mark a notice as seen
    fun markNoticeAsSeen(noticeId: Int?) {
        log.d("markNoticeAsSeen: noticeId: $noticeId" )
        noticeId?.let {
            // Because it is a set, marking the same id twice changes nothing; a null id is
            // ignored, so a notice without an id never counts as seen.
            _seenIds.value += it
            log.d("markNoticeAsSeen: seenIds: ${_seenIds.value}" )
        }
    }

    // move the seen notices to the end of the list so that unseen notices come first
    suspend fun moveSeenNoticesToLast(){
        val data  = _notices.value
        val seen = _seenIds.value
        if (data.isEmpty() || seen.isEmpty()) return

        // partition keeps the order within each group, so ids [1, 2, 3] with seen {2} become [1,
        // 3, 2].
        val (seenItems, unseenItems) = data.partition { it.id in seen }
        _notices.value = unseenItems + seenItems

        log.d("moveSeenNoticesToLast: noticesIds: ${_notices.value.map { it.id }}" )
    }

    // check for any unseen notice left
    fun hasAnyUnSeenNotice(): Boolean {
        val data = _notices.value
        val seenIds = _seenIds.value

        if (data.isEmpty()) return false
        // With at least one notice and nothing seen yet, some notice must be unseen.
        if (seenIds.isEmpty()) return true

        return data.any { notice ->
            notice.id !in seenIds
        }
    }

    fun hasAnyUnSeenNoticeForThisScreen(cActivity: ComponentActivity, noticeScreenType: Int): Boolean{
        log.d("hasAnyUnSeenNotice: noticesIds: ${_notices.value.map { it.id }}" )
        val helper = NoticeNotificationUtils(cActivity)
        val seenIds = _seenIds.value

        val matchedNotices = _notices.value.filter {
            // One helper is reused for every notice, so init must run before isScreenMatched on
            // each element.
            helper.init(it)
            helper.isScreenMatched(noticeScreenType)
        }

        log.d("hasAnyUnSeenNotice: matched noticesIds: ${matchedNotices.map { it.id }}" )

        if (matchedNotices.isNotEmpty()) {

            // An empty seen set means every matched notice is unseen, which is why this falls
            // through to true.
            if (seenIds.isNotEmpty()){
                return matchedNotices.any { notice ->
                    notice.id !in seenIds
                }
            }

            return true
        }
        return false

    }

    // clear them all
    fun clear() {
        _notices.value = emptyList()
        _seenIds.value = emptySet()
    }
}
