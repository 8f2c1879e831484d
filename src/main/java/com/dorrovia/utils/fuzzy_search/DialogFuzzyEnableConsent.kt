/*
 * Asks the user whether to turn on advanced search, with every text picked in Bangla or English by
 * isBanglaLanguage(). The binding is inflated in onCreateView, then onViewCreated fills the texts
 * through the overridable setupText and wires the buttons: cancel only dismisses, while OK
 * dismisses and then runs onConfirm.
 */
package com.dorrovia.utils.fuzzy_search

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.DialogFragment

import com.melvolio.core_module.isBanglaLanguage
import com.melvolio.quranproject.databinding.DialogEnableFuzzySearchBinding

open class DialogFuzzyEnableConsent(private val onConfirm: Runnable) : DialogFragment() {
    /**
     * Set only in onCreateView, so neither setupText nor a subclass may touch it before the view
     * is inflated.
     */
    protected lateinit var binding: DialogEnableFuzzySearchBinding
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DialogEnableFuzzySearchBinding.inflate(inflater, container, false)
        return binding.root
    }

    @SuppressLint("SetTextI18n")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupText()
        binding.cancelButton.setOnClickListener { dismiss() }
        binding.okButton.setOnClickListener {
            // Dismissal is requested before the callback, so onConfirm runs with the dialog
            // already closing.
            dismiss()
            onConfirm.run()
        }
    }

    open fun setupText() {
        binding.title.text =
            if (isBanglaLanguage()) "অ্যাডভান্স সার্চ চালু করুন" else "Enable Advance Search"
        binding.message.text =
            if (isBanglaLanguage()) "আপনি হয়ত ভুল শব্দ দিয়ে সার্চ করেছেন। ফলাফল ভালো পেতে অ্যাডভান্স সার্চ চালু করুন" else "You may have searched wrong word! To get more result enable advance search option"
        binding.okButton.text = if (isBanglaLanguage()) "চালু করুন" else "Enable"
        binding.cancelButton.text = if (isBanglaLanguage()) "এখন না" else "Not now"
    }
}
