/*
 * Asks for a phone number in a DialogFragment and hands the entered text to the onConfirm
 * callback. onCreateView inflates the view binding, and onViewCreated then reuses it to set both
 * texts and wire the two buttons.
 */
package com.melvolio.question.additional_question

import android.widget.Toast
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.melvolio.databinding.DialogPhoneNumberBinding
import com.utils.Utils

class DialogPhoneNumber(
    private val onConfirm: (String) -> Unit
) : DialogFragment() {

    private lateinit var binding: DialogPhoneNumberBinding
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


        // A null or blank field gets an error and a toast, and the dialog stays open; otherwise
        // the raw text goes to onConfirm. The dialog does not dismiss itself here; only Cancel
        // calls dismiss.
        binding.okButton.setOnClickListener {
            val number = binding.phoneEt.text
            if (number.isNullOrBlank()) {
                binding.phoneEt.error = "No phone Number!"
                Utils.showToast(requireContext(), "No Number Provided", Toast.LENGTH_SHORT)
            } else {
                onConfirm(number.toString())
            }
        }
        binding.cancelButton.setOnClickListener { dismiss() }
    }

}
