/*
 * Reuses the consent dialog as a blocking progress screen while advanced search is being enabled.
 * It cannot be cancelled by the user, hides the cancel button and shows the progress bar. The
 * inherited OK button, relabelled to save and quit, dismisses and runs onCancelOperation, which
 * the parent stores as its onConfirm.
 */
package com.dorrovia.utils.fuzzy_search

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar

import com.melvolio.core_module.isBanglaLanguage

@SuppressLint("ValidFragment")
class DialogFuzzyEnableOperation(private val progressBarCallback: (progressBar: ProgressBar) -> Unit, onCancelOperation: Runnable) :
    DialogFuzzyEnableConsent(onCancelOperation) {
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        isCancelable = false
        // The parent always returns binding.root, so the non-null assertion only narrows the type
        // to View.
        return super.onCreateView(inflater, container, savedInstanceState)!!
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // With cancel hidden and the dialog not cancelable, the OK button is the only way out.
        binding.cancelButton.visibility = View.GONE
        binding.progressBar.visibility = View.VISIBLE
        // Hands the progress bar to the caller so it can report the operation's progress
        progressBarCallback(binding.progressBar)
    }

    @SuppressLint("SetTextI18n")
    override fun setupText() {
        // The parent also sets the cancel label; this override then replaces the title, message
        // and OK label.
        super.setupText()
        binding.title.text = if (isBanglaLanguage()) "দয়া করে অপেক্ষা করুন" else "Please Wait"
        binding.message.text =
            if (isBanglaLanguage()) "অ্যাডভান্স সার্চ চালু করা হচ্ছে। ততক্ষণ অপেক্ষা করুন। এই স্ক্রিন থেকে ব্যাক করলে প্রক্রিয়াটি বন্ধ হয়ে যাবে। আপনি চাইলে পরবর্তীতে এখান থেকে আবার শুরু করতে পারবেন।" else "Advance search is being enabled. Please wait till it finish. Closing this screen will cancel the operation. You can resume it later"
        binding.okButton.text =
            if (isBanglaLanguage()) "অগ্রগতি সংরক্ষণ করে প্রস্থান করুন" else "Save progress and Quit"
    }
}
