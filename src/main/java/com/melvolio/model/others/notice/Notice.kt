package com.melvolio.model.others.notice

import com.melvolio.core_module.notice.model.NoticeNotification

/**
 * A notice of the server's home config ("notices"): core_module's NoticeNotification, which
 * Data.notices holds, under the name the home notice views use. Its "notice_type" is noticeAction.
 */
typealias Notice = NoticeNotification

/** The notice's "notice_type" under the name the home notice views use (NoticeNotification calls it noticeAction). */
var Notice.noticeType: String?
    get() = noticeAction
    set(value) {
        noticeAction = value
    }
