/*
 * Shows a non-cancelable dialog that starts as a yes/no prompt and can switch to a progress view
 * with a single cancel button. Callers get the instance from showDialog, then drive it through
 * showProgress and setProgress. These post to two LiveData fields, so they may be called from a
 * background thread. Once the view exists, onViewCreated subscribes to both fields, and each
 * posted value is applied on the main thread to the binding's title, message, buttons and progress
 * bar. Because the toggle field starts at false, its first delivery builds the normal yes/no
 * layout.
 */
package com.utils.alertdialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.MutableLiveData
import com.melvolio.core_module.setColor
import com.melvolio.core_module.theme.ColorUtils
import com.melvolio.databinding.DialogYesNoProgressLayoutBinding

/**
 * The constructor takes arguments, so the instance is only built through showDialog; the fragment
 * manager re-creates it without these values, and it then dismisses itself in onCreate.
 */
class YesNoProgressDialog private constructor(
    private val normalUi: DialogNormalUi,
    private val progressUi: DialogInProgressUi?
) : DialogFragment() {
    constructor() : this(DialogNormalUi("", "", "", "", null, null), null)

    private lateinit var binding: DialogYesNoProgressLayoutBinding
    /**
     * Starts at false, so the observer's first delivery lays out the normal texts; true switches
     * to the progress layout.
     */
    private val progressBarStateLive = MutableLiveData<Boolean>(false)
    /**
     * LiveData keeps only the newest posted value, so rapid progress updates may collapse into
     * one.
     */
    private val progressValueStateLive = MutableLiveData<Float>(0f)

    data class DialogNormalUi(
        val title: String,
        val message: String,
        val yesButtonText: String,
        val noButtonText: String,
        val onClickYes: ((DialogFragment) -> Unit)?,
        val onClickNo: ((DialogFragment) -> Unit)?,
    )

    data class DialogInProgressUi(
        val title: String,
        val message: String,
        val cancelDownloadText: String,
        val onClickCancel: ((DialogFragment) -> Unit)?,
    )

    /**
     * postValue hands the change to the main thread; nothing changes on screen until the view is
     * created and observing.
     */
    fun showProgress(show: Boolean) {
        progressBarStateLive.postValue(show)
    }

    fun setProgress(progress: Float) {
        progressValueStateLive.postValue(progress)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A dialog the system recreates has lost its texts and callbacks, so it closes itself.
        if (savedInstanceState != null) dismiss()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Kept in a field because the observers and setup methods all reach the views through it,
        // so it must be set before onViewCreated registers them.
        binding = DialogYesNoProgressLayoutBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        loadTheme()
        // Observing with viewLifecycleOwner ties delivery to the view, and the current value is
        // delivered again whenever a new view is created.
        progressBarStateLive.observe(viewLifecycleOwner) { onDownloadStateChange(it) }
        progressValueStateLive.observe(viewLifecycleOwner) { onProgressValueChange(it) }
    }

    override fun onStart() {
        super.onStart()
        // Clearing the window background leaves only the layout's own background visible.
        dialog?.window?.setBackgroundDrawable(null)
    }

    private fun setUpNormalUi() {
        binding.titleId.text = normalUi.title
        binding.textId.text = normalUi.message
        binding.okButton.text = normalUi.yesButtonText
        binding.cancelButton.text = normalUi.noButtonText

        // A blank button text hides that button, so passing "" for noButtonText gives a
        // single-button dialog.
        binding.cancelButton.isVisible = normalUi.noButtonText.isBlank().not()
        binding.okButton.isVisible = normalUi.yesButtonText.isBlank().not()

        // Clicks only run the callbacks, and isCancelable is false, so closing the dialog is left
        // to the callback, which receives this fragment.
        binding.cancelButton.setOnClickListener { normalUi.onClickNo?.invoke(this) }
        binding.okButton.setOnClickListener { normalUi.onClickYes?.invoke(this) }
    }

    private fun setUpProgressUi() {
        // Without progress texts, progress mode keeps the normal texts and buttons, and only the
        // progress bar appears.
        if (progressUi == null) {
            setUpNormalUi()
        } else {
            binding.titleId.text = progressUi.title
            binding.textId.text = progressUi.message
            binding.okButton.text = progressUi.cancelDownloadText
            // Here okButton becomes the cancel action; switching back to normal restores
            // cancelButton's visibility from noButtonText.
            binding.cancelButton.isVisible = false

            binding.okButton.setOnClickListener { progressUi.onClickCancel?.invoke(this) }
        }
    }

    internal fun onDownloadStateChange(hasStarted: Boolean) {
        binding.progressBar.visibility = if (hasStarted) View.VISIBLE else View.GONE
        if (hasStarted) {
            setUpProgressUi()
        } else {
            setUpNormalUi()
        }
    }

    internal fun onProgressValueChange(progress: Float) {
        // Values below 1 show an indeterminate bar, and from 1 upward the value is truncated: 0.5
        // spins, while 42.7 animates to 42.
        if (progress < 1) {
            binding.progressBar.isIndeterminate = true
        } else {
            binding.progressBar.isIndeterminate = false
            binding.progressBar.setProgress(progress.toInt(), true)
        }
    }

    private fun loadTheme() {
        val colorModel = ColorUtils().getColorModel(requireContext())
        // Title, message and okButton share the title color; cancelButton keeps the color from its
        // layout.
        with(binding) {
            titleId.setTextColor(colorModel!!.backgroundTitleColorInt)
            textId.setTextColor(colorModel.backgroundTitleColorInt)
            okButton.setTextColor(colorModel.backgroundTitleColorInt)
            progressBar.setColor(colorModel.toolbarColorInt)
        }
    }

    companion object {
        fun showDialog(
            fragmentManager: FragmentManager,
            normalUi: DialogNormalUi,
            progressUi: DialogInProgressUi?
        ): YesNoProgressDialog {
            val dialog = YesNoProgressDialog(normalUi, progressUi)
            // Back presses and outside touches no longer close the dialog, so it closes only
            // through dismiss, for example from a click callback.
            dialog.isCancelable = false
            // The class's simple name serves as the fragment tag.
            dialog.show(fragmentManager, YesNoProgressDialog::class.simpleName)
            return dialog
        }
    }

}
