/*
 * Whenever a page starts, shows the loading indicators with the seek bar reset to zero; when it
 * finishes, hands completion to the fragment's onFinished, which hides them.
 */
package com.dorrovia.tos.quran.new_design

import android.graphics.Bitmap
import android.util.Log
import android.view.View
import android.webkit.WebView
import android.webkit.WebViewClient
import com.melvolio.quranproject.databinding.FragmentSubjectiveWebviewBinding

class SubjectiveWebViewClient(
    private val binding: FragmentSubjectiveWebviewBinding,
    private val fragment: SubjectiveWebViewFragment
): WebViewClient() {

    override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
        Log.d("WEBVIEW", "onPageStarted")

        binding.progressBar.visibility = View.VISIBLE
        binding.seekBar.visibility = View.VISIBLE
        binding.seekBar.setProgress(0)
    }

    override fun onPageFinished(view: WebView?, url: String?) {
        Log.d("WEBVIEW", "onPageFinished")

        // onFinished hides the bars even if the chrome client never reported progress 100.
        fragment.onFinished()
    }
}
