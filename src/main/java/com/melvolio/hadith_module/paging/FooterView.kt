/*
 * Shows the Paging footer for a list: a card with a retry icon and an error message, or a progress
 * bar while a page loads. The Paging library calls onCreateViewHolder to inflate the layout and
 * hands each holder the activity and the retry callback. onBindViewHolder passes every holder one
 * shared colour model. On each bind the holder sets visibility from the load state, picks the
 * message text, and spins or stops the retry icon. Tapping the icon calls the retry callback and
 * restarts the spin.
 */
package com.melvolio.hadith_module.paging

import android.app.Activity
import android.content.res.ColorStateList
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils

import androidx.appcompat.widget.AppCompatImageView
import androidx.core.widget.ImageViewCompat
import androidx.paging.LoadState
import androidx.paging.LoadStateAdapter
import androidx.recyclerview.widget.RecyclerView

import com.dorrovia.utils.NetworkUtilsKotlin
import com.melvolio.core_module.localization.Constants
import com.melvolio.core_module.theme.ColorModel
import com.melvolio.core_module.theme.ColorUtils
import com.melvolio.hadith_module.R
import com.melvolio.hadith_module.databinding.HadithLoadingViewBinding


/**
 * The retry lambda comes from the caller, and the same instance is shared by every holder this
 * adapter creates.
 */
class FooterView(
    private val activity: Activity,
    private val retry: () -> Unit,
) : LoadStateAdapter<FooterView.LoadStateViewHolder>() {

    private val colorUtils by lazy {
        ColorUtils()
    }

    /**
     * Built once, on the first bind, and then reused for every holder; the non-null assertion
     * makes that first bind throw if no model is returned.
     */
    private val colorModel: ColorModel by lazy {
        colorUtils.initColorModel(activity)!!
    }

    override fun onBindViewHolder(holder: LoadStateViewHolder, loadState: LoadState) {
        holder.bind(loadState, colorModel)
    }

    /**
     * The activity is passed down because the holder needs a Context to load the rotate animation
     * and to check the network.
     */
    override fun onCreateViewHolder(parent: ViewGroup, loadState: LoadState) =
        LoadStateViewHolder(
            activity,
            retry,
            HadithLoadingViewBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        )

    class LoadStateViewHolder(
        private val activity: Activity,
        private val retry: () -> Unit,
        private val binding: HadithLoadingViewBinding
    ) :
        RecyclerView.ViewHolder(binding.root) {
        // Holds the last rotation that was started; clearAnimation does nothing until this is set.
        private var rotateAnimation: Animation? = null

        fun bind(loadState: LoadState, colorModel: ColorModel) {
            binding.apply {
                // True for both NotLoading and Error, so only Loading hides the retry icon and the
                // message and shows the progress bar.
                val isVisible = loadState !is LoadState.Loading
                ivRetry.visibility = View.VISIBLE.takeIf { isVisible } ?: View.GONE
                loadStateErrorMessage.visibility =
                    View.VISIBLE.takeIf { isVisible } ?: View.GONE
                if (!isVisible) {
                    reloadWithLoadingImage(binding.ivRetry)
                } else {
                    // The clear is delayed by 1500 ms, so the icon keeps turning for a moment
                    // after the load ends.
                    clearAnimation(binding.ivRetry, 1500)
                }
                loadStateProgress.visibility = View.GONE.takeIf { isVisible } ?: View.VISIBLE
                // Reset to visible on every bind because holders are reused and the End Of List
                // branch below hides the card.
                cardView.visibility = View.VISIBLE
                if (loadState is LoadState.Error) {
                    loadState.error.localizedMessage?.let {
                        // An "index 0" failure means there are no more items to load
                        if (it.contains("ndex: 0") || it.contains("ndex 0")) {
                            cardView.visibility = View.GONE
                            loadStateErrorMessage.text = "End Of List"
                        } else {
                            loadStateErrorMessage.text = it
                        }
                    }

                    // Runs after the message is chosen, so when offline the localized
                    // check-internet text replaces it, End Of List included.
                    if (!NetworkUtilsKotlin.isNetworkAvailable(activity)) {
                        loadStateErrorMessage.text = Constants.localizedString.checkInternet
                    }
                }
                // Replaced on each bind; the spin starts at once, without waiting for the next
                // Loading state to be bound.
                binding.ivRetry.setOnClickListener {
                    retry.invoke()
                    reloadWithLoadingImage(binding.ivRetry)
                }
                binding.cardView.setCardBackgroundColor(colorModel.backgroundColorSelectedInt)
                loadStateErrorMessage.setTextColor(colorModel.errorColorInt)
                ImageViewCompat.setImageTintList(
                    binding.ivRetry,
                    ColorStateList.valueOf(colorModel.backgroundTitleColorInt)
                )
                loadStateRetry.setCardBackgroundColor(colorModel.backgroundColorInt)
                // MULTIPLY blends the colorful title colour into the spinner drawable; nothing is
                // tinted when the drawable is null.
                loadStateProgress.indeterminateDrawable?.colorFilter = PorterDuffColorFilter(
                    colorModel.backgroundColorfulTitleColorInt, PorterDuff.Mode.MULTIPLY
                );
            }

        }


        // Requests a clear with no delay, then loads the rotate animation, sets it to 600 ms per
        // turn repeating without end, and starts it on the icon.
        private fun reloadWithLoadingImage(ivRetry: AppCompatImageView) {
            clearAnimation(ivRetry, 0)

            val rotation: Animation = AnimationUtils.loadAnimation(activity, R.anim.rotate)
            rotateAnimation = rotation
            rotateAnimation?.apply {
                duration = 600
                repeatCount = Animation.INFINITE
                ivRetry.startAnimation(this)
            }
        }

        // The delay is in milliseconds, so 1500 means 1.5 s; the clear is posted to the main
        // looper rather than run inline.
        private fun clearAnimation(ivRetry: AppCompatImageView, afterSecond: Long) {
            if (rotateAnimation != null) {
                android.os.Handler(android.os.Looper.getMainLooper()).postDelayed({
                    ivRetry.clearAnimation()
                }, afterSecond)
            }
        }
    }
}
