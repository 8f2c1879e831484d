/*
 * Extension functions that let any FragmentActivity host the registered notice provider's view and
 * pass results to that provider. noticeFrameLayoutSetup adds the provider's view to a frame and
 * then runs noticeViewSetup on that frame. noticeViewSetup hides the frame when the screen id is
 * null; otherwise it hands the frame to the provider to configure. With no provider, views become
 * GONE and no call reaches a provider.
 */
package com.melvolio.core_module.notice

import android.view.View
import android.widget.FrameLayout

import androidx.fragment.app.FragmentActivity

fun FragmentActivity.noticeFrameLayoutSetup(noticeViewFrameLayout: FrameLayout, noticeScreenId:Int?, tag:String) {
    // Add notice view if needed
    noticeViewFrameLayout.visibility =
        if (NoticeCallbackManager.noticeViewProviderCallback == null) {
            View.GONE
        } else {
            View.VISIBLE
        }

    // A local copy is needed because Kotlin cannot smart-cast a mutable object property; it also
    // keeps the check and the calls on the same value.
    val callback = NoticeCallbackManager.noticeViewProviderCallback
    if (callback != null) {
        // addView appends a child, so calling this twice on the same frame adds a second notice
        // view.
        noticeViewFrameLayout.addView(callback.getNoticeLayoutView(this))
        // The frame itself is passed, not the added child, so a null screen id hides the whole
        // frame even after the child was added.
        noticeViewSetup(noticeViewFrameLayout, noticeScreenId, tag)
    }
}

fun FragmentActivity.noticeViewSetup(noticeView: View, noticeScreenId:Int?, tag:String) {

    if(noticeScreenId != null){
        noticeView.visibility = if (NoticeCallbackManager.noticeViewProviderCallback == null) {
            View.GONE
        } else {
            View.VISIBLE
        }

        val callback = NoticeCallbackManager.noticeViewProviderCallback
        callback?.setupNoticeLayoutView(this, noticeView, noticeScreenId, tag)
    } else {
        noticeView.visibility = View.GONE
    }
}

/**
 * resultCode defaults to null, so callers that have no result code can leave it out.
 */
fun FragmentActivity.noticeActivityOrPermissionResult(requestCode: Int, resultCode: Int? = null) {
    val callback = NoticeCallbackManager.noticeViewProviderCallback
    if (callback != null) {
        callback.onNoticeActivityOrPermissionResult(this, requestCode, resultCode)
    }
}
