/*
 * Mirrors the page-load progress of the fragment's WebView onto its seek bar, and hides both
 * loading indicators once progress reaches 100.
 */
package com.dorrovia.tos.quran.new_design

import android.util.Log
import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebView
import com.melvolio.quranproject.databinding.FragmentSubjectiveWebviewBinding

class SubjectiveWebChromeClient(private val binding: FragmentSubjectiveWebviewBinding): WebChromeClient() {

    override fun onProgressChanged(view: WebView?, newProgress: Int) {
        Log.d("WEBVIEW", "onProgressChanged")

        Log.d("WEBVIEW", "newProgress: $newProgress")

        binding.seekBar.setProgress(newProgress, true)

        // Only the exact value 100 hides the bars; SubjectiveWebViewClient shows them again when
        // the next page starts.
        if (newProgress == 100) {
            binding.progressBar.visibility = View.GONE
            binding.seekBar.visibility = View.GONE
        }
    }
}
