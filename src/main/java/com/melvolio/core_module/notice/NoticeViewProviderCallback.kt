/*
 * Contract for the provider stored in NoticeCallbackManager: build the notice view, configure it
 * for a screen id and tag, and receive forwarded activity or permission results.
 */
package com.melvolio.core_module.notice

import android.view.View

import androidx.fragment.app.FragmentActivity

interface NoticeViewProviderCallback {
    fun getNoticeLayoutView(activity: FragmentActivity): View
    fun setupNoticeLayoutView(activity: FragmentActivity, noticeViewContainer: View, noticeScreenId: Int, tag: String)
    fun onNoticeActivityOrPermissionResult(activity: FragmentActivity, requestCode: Int, resultCode: Int? = null)
}
