/*
 * Asks for a phone number in a dialog fragment whose view comes from view binding. The OK handler
 * either marks the field with an error and shows a toast, or passes the typed text to the
 * callback. Cancel dismisses the dialog. onCreate checks for a callback before any view or
 * listener is set up, and dismisses the dialog when there is none.
 */
package com.melvolio.question.additionaQuestion

import android.widget.Toast
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.melvolio.databinding.DialogPhoneNumberBinding
import com.utils.Utils

/**
 * onConfirm gets the entered text as typed. The dialog stays open after confirming, so closing it
 * is left to the caller. A dialog that the system re-creates comes without onConfirm and closes.
 */
class DialogPhoneNumber(private val onConfirm: ((String) -> Unit)? = null) : DialogFragment() {

    /**
     * Assigned in onCreateView, so reading it in any earlier callback throws.
     */
    private lateinit var binding: DialogPhoneNumberBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (onConfirm == null) dismiss()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DialogPhoneNumberBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.titleId.text = "Phone Number Required"
        binding.textId.text = "A valid phone number is required for this payment method. Please enter a valid phone number and press OK"
        binding.okButton.setOnClickListener {
            val number = binding.phoneEt.text
            // Null, empty or whitespace-only text counts as blank, so "   " raises the error and
            // never reaches onConfirm.
            if (number.isNullOrBlank()) {
                binding.phoneEt.error = "No phone Number!"
                Utils.showToast(requireContext(), "No Number Provided", Toast.LENGTH_SHORT)
            } else onConfirm?.invoke(number.toString())
        }
        binding.cancelButton.setOnClickListener {
            dismiss()
        }
    }
}
