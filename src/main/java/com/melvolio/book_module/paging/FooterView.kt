/*
 * Paging load-state footer for a RecyclerView that shows a spinner and a rotating retry icon while
 * loading, and a retry button with an error or end-of-list message otherwise. The adapter lazily
 * builds a ColorUtils, then a ColorModel from the activity, and passes that model into every bind,
 * so all holders are tinted from the same palette. Tapping the retry icon calls the supplied retry
 * lambda and restarts the rotation. Each holder's rotateAnimation field records whether a rotation
 * was ever started, and clearAnimation only schedules a stop once it has been.
 */
package com.melvolio.book_module.paging

import android.app.Activity
import android.content.res.ColorStateList
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import androidx.appcompat.widget.AppCompatImageView
import androidx.cardview.widget.CardView
import androidx.core.view.isVisible
import androidx.core.widget.ImageViewCompat
import androidx.paging.LoadState
import androidx.paging.LoadStateAdapter
import androidx.recyclerview.widget.RecyclerView
import com.dorrovia.utils.NetworkUtilsKotlin
import com.melvolio.book_module.R
import com.melvolio.book_module.databinding.BookLoadingViewBinding
import com.melvolio.core_module.localization.Constants
import com.melvolio.core_module.theme.ColorModel
import com.melvolio.core_module.theme.ColorUtils
import android.widget.ProgressBar
import android.widget.TextView

class FooterView(
    private val activity: Activity,
    private val retry: () -> Unit
) : LoadStateAdapter<FooterView.LoadStateViewHolder>() {

    /**
     * Reads colorModel through its lazy getter, so the first bind is what creates the palette.
     */
    override fun onBindViewHolder(holder: LoadStateViewHolder, loadState: LoadState) {
        holder.bind(loadState, colorModel!!)
    }

    /**
     * Each holder gets the activity, used to load the animation and check the network, plus the
     * retry lambda.
     */
    override fun onCreateViewHolder(parent: ViewGroup, loadState: LoadState): LoadStateViewHolder {
        return LoadStateViewHolder(
            activity, retry,
            BookLoadingViewBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        )
    }

    /**
     * Created on first read and reused afterwards; only the colorModel getter reads it.
     */
    private var colorUtils: ColorUtils? =null
        get() {
            if(field==null){
                field = ColorUtils()
            }
            return field
        }
    /**
     * Built once from the activity on first read, then cached for every later bind.
     */
    private var colorModel: ColorModel? = null
        get() {
            if(field==null){
                field=colorUtils!!.initColorModel(activity)!!
            }
            return field
        }

    class LoadStateViewHolder(
        private val activity: Activity,
        private val retry: () -> Unit,
        private val binding: BookLoadingViewBinding
    ) : RecyclerView.ViewHolder(binding.root) {
        /**
         * Stays null until the first loading state or retry tap, which lets clearAnimation skip
         * holders that never rotated.
         */
        private var rotateAnimation: Animation? =null
        fun bind(loadState: LoadState, colorModel: ColorModel) {

            val loadStateRetry: CardView = binding.loadStateRetry

            val loadStateErrorMessage: TextView = binding.loadStateErrorMessage
            val loadStateProgress: ProgressBar = binding.loadStateProgress

            // The icon and message hide while loading; the progress bar set below shows only then.
            binding.ivRetry.isVisible = loadState !is LoadState.Loading
            binding.loadStateErrorMessage.isVisible = loadState !is LoadState.Loading

            if(loadState is LoadState.Loading){
                reloadWithLoadingImage(binding.ivRetry)
            }else{
                // The delayed stop lets a running rotation keep turning for 1500 ms after loading
                // ends.
                clearAnimation(binding.ivRetry,1500)
            }

            loadStateProgress.isVisible = loadState is LoadState.Loading
            // Reset on every bind because the error branch may have hidden the card for an earlier
            // state.
            binding.cardView.visibility = View.VISIBLE

            if (loadState is LoadState.Error) {
                val e = loadState.error
                // If the error has no localized message, the text from any earlier bind stays.
                e.localizedMessage?.let {
                    // Index-0 errors are shown as the end of the list
                    if(it.contains("index: 0", true) || it.contains("index 0", true)){
                        binding.cardView.visibility = View.GONE
                        loadStateErrorMessage.text = "End Of List"
                    }else{
                        loadStateErrorMessage.text = it
                    }
                }
                // Being offline overrides whichever message was set above.
                if(!NetworkUtilsKotlin.isNetworkAvailable(activity)){
                    loadStateErrorMessage.text = Constants.localizedString.checkInternet
                }

            }

            // Starts the rotation at once rather than waiting for the next Loading bind.
            binding.ivRetry.setOnClickListener {
                retry()
                reloadWithLoadingImage(binding.ivRetry)
            }

            // Colors are reapplied on every bind, so a recycled holder always matches the current
            // palette.
            binding.cardView.setCardBackgroundColor(colorModel.backgroundColorSelectedInt)
            loadStateErrorMessage.setTextColor(colorModel.errorColorInt)

            ImageViewCompat.setImageTintList(binding.ivRetry, ColorStateList.valueOf(colorModel.backgroundTitleColorInt));

            loadStateRetry.setCardBackgroundColor(colorModel.backgroundColorInt)

            loadStateProgress.indeterminateDrawable?.colorFilter =
                PorterDuffColorFilter(colorModel.backgroundColorfulTitleColorInt, PorterDuff.Mode.MULTIPLY)
        }

        private fun reloadWithLoadingImage(
            ivRetry: AppCompatImageView
        ){
            clearAnimation(ivRetry,0)
            rotateAnimation = AnimationUtils.loadAnimation(activity, R.anim.rotate)
            // Overrides the resource's duration: one turn every 600 ms, repeating until cleared.
            rotateAnimation?.duration=600
            rotateAnimation?.repeatCount=Animation.INFINITE
            ivRetry.startAnimation(rotateAnimation)
        }

        private fun clearAnimation(ivRetry: AppCompatImageView,afterSecond :Long){
            if(rotateAnimation != null){
                // The clear is posted to the main looper; the delay is in milliseconds, so 1500
                // waits 1.5 s before the icon stops.
                val handler = Handler(Looper.getMainLooper())
                handler.postDelayed({
                    ivRetry.clearAnimation()

                }, afterSecond)

            }
        }
    }

}
