/*
 * Holds the one provider used by the notice helpers; while it is null, those helpers hide notice
 * views and do nothing else.
 */
package com.melvolio.core_module.notice

object NoticeCallbackManager {
    var noticeViewProviderCallback: NoticeViewProviderCallback? = null
}
