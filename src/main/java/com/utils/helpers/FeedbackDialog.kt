/*
 * Shows a feedback bottom sheet colored from a color model, whose option rows report the user's
 * choice to a callback listener. FeedbackDialog is the entry point: initFeedbackDialog closes a
 * sheet it still shows, inflates a fresh binding and passes it with the data model into a new
 * FeedbackDialogFragment. While its dialog is built, the fragment picks its theme and navigation
 * bar fill from the background color. It then fills and colors the inflated views in onCreateView,
 * and in onStart dims the content behind it and forces the sheet fully open.
 */
package com.utils.helpers

import android.app.Dialog
import android.content.DialogInterface
import android.content.res.ColorStateList
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.LayerDrawable
import android.os.Build
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.TextView

import androidx.core.widget.ImageViewCompat

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.melvolio.R
import com.melvolio.core_module.localization.Constants.localizedString
import com.melvolio.databinding.LayoutFeedbackDialogBinding

class FeedbackDialog(private val feedbackDataModel: FeedbackDataModel) {
    private lateinit var binding: LayoutFeedbackDialogBinding
    /**
     * Holds only the most recent sheet; each initFeedbackDialog call replaces it, so isShowing
     * always checks the last one created.
     */
    private var feedbackDialogFragment: FeedbackDialogFragment? = null

    fun initFeedbackDialog() {
        // Dismisses the sheet from an earlier call before making a new one, so repeated calls do
        // not stack sheets; a sheet that is already closed or being removed is left alone.
        if (feedbackDialogFragment != null && isShowing) {
            feedbackDialogFragment?.dismiss()
        }

        // A new binding is inflated on every call because the fragment returns this exact view
        // from onCreateView, and one view cannot be attached to two sheets.
        binding = LayoutFeedbackDialogBinding.inflate(feedbackDataModel.activity.layoutInflater)

        feedbackDialogFragment = FeedbackDialogFragment(feedbackDataModel, binding)
        feedbackDialogFragment?.apply {
            isCancelable = true
            show(feedbackDataModel.activity.supportFragmentManager, tag)
        }
    }

    /**
     * True only when the fragment has created its dialog, that dialog is visible and the fragment
     * is not being removed; a null fragment or dialog yields false.
     */
    private val isShowing: Boolean
        get() = feedbackDialogFragment?.dialog != null && feedbackDialogFragment?.dialog?.isShowing == true && feedbackDialogFragment?.isRemoving == false

    /**
     * The binding is passed in from outside and returned as the sheet's view, so each fragment
     * instance owns exactly one inflated layout. A sheet that the system re-creates comes without
     * them, so onCreate closes it.
     */
    class FeedbackDialogFragment(
        private val feedbackDataModel: FeedbackDataModel? = null,
        private val binding: LayoutFeedbackDialogBinding? = null
    ) : BottomSheetDialogFragment() {

        var bottomSheetView: View? = null

        override fun onCreate(savedInstanceState: Bundle?) {
            super.onCreate(savedInstanceState)
            if (feedbackDataModel == null) dismiss()
        }

        override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
            val dialog = super.onCreateDialog(savedInstanceState)

            // The navigation bar fill is only applied on API 27 and newer.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) {
                setWhiteNavigationBar(dialog)
            }

            return dialog
        }

        /**
         * Read by the base dialog fragment while it builds the dialog, so the data model must
         * already be set here; light backgrounds keep the inherited theme, dark ones switch to the
         * app's own style.
         */
        override fun getTheme(): Int {
            val feedbackDataModel = (this.feedbackDataModel!!)
            val colorModule = feedbackDataModel.colorModel
            val backgroundColor = colorModule.backgroundColorInt

            return if (feedbackDataModel.colorUtils.willBeLight(backgroundColor)) {
                //light theme - return the regular theme
                super.getTheme()
            } else {
                //dark theme color - return our custom theme
                R.style.Theme_NoWiredStrapInNavigationBar
            }
        }

        @Suppress("DEPRECATION")
        private fun setWhiteNavigationBar(dialog: Dialog) {
            val feedbackDataModel = (this.feedbackDataModel!!)
            val colorModule = feedbackDataModel.colorModel
            val backgroundColor = colorModule.backgroundColorInt

            dialog.window?.let { window ->
                val metrics = DisplayMetrics()
                window.windowManager.defaultDisplay.getMetrics(metrics)

                val dimDrawable = GradientDrawable()

                val navigationBarDrawable = GradientDrawable().apply {
                    shape = GradientDrawable.RECTANGLE
                    setColor(backgroundColor)
                }

                // Layer 1 is the colored rectangle pushed down by the full display height, so on a
                // 2000 px tall display it starts painting at y = 2000 and only shows below the
                // screen area, where the navigation bar lies when the window reaches under it;
                // layer 0 is an empty drawable, so the rest of the window background stays
                // unfilled.
                val layerDrawable = LayerDrawable(arrayOf(dimDrawable, navigationBarDrawable)).apply {
                    setLayerInsetTop(1, metrics.heightPixels)
                }

                window.setBackgroundDrawable(layerDrawable)
            }
        }

        override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?
        ): View? {
            // The pre-inflated binding root is returned instead of inflating with the given
            // inflater, and it is kept in bottomSheetView so onStart can reach the sheet
            // container.
            bottomSheetView = binding!!.root

            val feedbackDataModel = (this.feedbackDataModel!!)
            val binding = this.binding!!
            val colorModule = feedbackDataModel.colorModel
            val drawableUtils = feedbackDataModel.drawableUtils

            binding.layoutMain.setBackgroundColor(colorModule.backgroundColorInt)
            binding.tvFeedbackTitle.run {
                text = localizedString.sendFeedback
                setTextColor(colorModule.backgroundTitleColorInt)
            }

            binding.viewSeperator.background = drawableUtils.getColorDrawableFromColor(colorModule.backgroundTitleColorInt)

            // The option rows are only labeled, styled and made clickable when a callback listener
            // is set; each click passes this fragment so the listener can dismiss it.
            feedbackDataModel.feedBackCallbackListener?.let {fbFeedbackCallback ->
                binding.tvFacebookFeedback.run {
                    text = localizedString.feedbackSendFbGroup
                    setTextViewDesign(this)
                    setOnClickListener {
                        fbFeedbackCallback.onFacebookFeedback(this@FeedbackDialogFragment)
                    }
                }

                binding.tvServerFeedback.run {
                    text = localizedString.feedbackSendPersonally
                    setTextViewDesign(this)
                    setOnClickListener {
                        fbFeedbackCallback.onServerFeedback(this@FeedbackDialogFragment)
                    }
                }

                binding.tvWhatsAppFeedback.run {
                    /**
                     * Whatsapp Button implementation
                     */
                    val whatsAppPkg = feedbackDataModel.activity.whatsAppPKG()
                    // The WhatsApp row is shown only when whatsAppPKG finds a package, and that
                    // package name is handed to the callback; otherwise the row is removed from
                    // layout with GONE.
                    if (whatsAppPkg != null) {
                        visibility = View.VISIBLE
                        text = localizedString.feedback_to_whatsapp_group
                        setTextViewDesign(this)

                        setOnClickListener {
                            fbFeedbackCallback.onWhatsAppFeedback(this@FeedbackDialogFragment, whatsAppPkg)
                        }
                    } else {
                        visibility = View.GONE
                    }
                }
            }

            val ivClose = binding.ivClose
            ImageViewCompat.setImageTintList(ivClose, ColorStateList.valueOf(colorModule.backgroundColorfulTitleColorInt))
            ivClose.setOnClickListener { dismiss() }

            return bottomSheetView
        }

        /**
         * Gives an option row a ripple background that moves from the normal to the selected
         * background color when pressed, plus the title text color.
         */
        private fun setTextViewDesign(textView: TextView) {
            val feedbackDataModel = (this.feedbackDataModel!!)

            textView.background = feedbackDataModel.drawableUtils.getAdaptiveRippleDrawable(
                normalColor = feedbackDataModel.colorModel.backgroundColorInt,
                pressedColor = feedbackDataModel.colorModel.backgroundColorSelectedInt
            )

            textView.setTextColor(feedbackDataModel.colorModel.backgroundTitleColorInt)
        }

        override fun onStart() {
            super.onStart()
            val dialog = dialog

            val window: Window? = dialog?.window
            if (window != null) {
                val layoutParams: WindowManager.LayoutParams = window.attributes
                // Dims the content behind the sheet to 0.3; FLAG_DIM_BEHIND must also be set or
                // the dim amount has no effect.
                layoutParams.dimAmount = 0.3f
                layoutParams.flags = layoutParams.flags or WindowManager.LayoutParams.FLAG_DIM_BEHIND
                window.attributes = layoutParams
            }

            // The returned view's parent is the sheet container that carries the
            // BottomSheetBehavior, and setting it to expanded opens the sheet at full height
            // instead of its collapsed peek; this is skipped once cancel or dismiss has cleared
            // the reference.
            if (bottomSheetView != null) {
                val parent = bottomSheetView!!.parent as View
                val behavior = BottomSheetBehavior.from(parent)
                behavior.setState(BottomSheetBehavior.STATE_EXPANDED)
            }
        }

        override fun onCancel(dialog: DialogInterface) {
            super.onCancel(dialog)
            // Drops the view reference so a later onStart does not try to expand a sheet that is
            // closing.
            bottomSheetView = null
        }

        override fun onDismiss(dialog: DialogInterface) {
            super.onDismiss(dialog)
            // Dismissal clears the reference the same way as cancel.
            bottomSheetView = null
        }
    }
}
