/*
 * Shows the footer row of a paged list, reflecting the Paging load state as either a progress bar
 * or a retry icon with a message. The adapter builds each holder with the same activity and retry
 * callback and passes it the colour model, which is created lazily on the first bind. On each bind
 * the holder sets visibility by state, starts or stops a rotation on the retry icon, picks the
 * error text and applies the theme colours. The rotation handle lives in the holder, so stopping
 * it only acts on a holder that has started one.
 */
package com.melvolio.paging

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
import androidx.core.widget.ImageViewCompat
import androidx.paging.LoadState
import androidx.paging.LoadStateAdapter
import androidx.recyclerview.widget.RecyclerView
import com.melvolio.R
import com.melvolio.core_module.localization.Constants
import com.melvolio.core_module.theme.ColorModel
import com.melvolio.core_module.theme.ColorUtils
import com.melvolio.databinding.LoadingViewBinding
import com.utils.Utils

class FooterView(private val activity: Activity , private val retry: () -> Unit ) : LoadStateAdapter<FooterView.LoadStateViewHolder>() {

    private val colorUtils by lazy { ColorUtils() }
    /**
     * The `!!` means the first bind throws if initColorModel returns null for this activity.
     */
    private val colorModel by lazy { colorUtils.initColorModel(activity)!! }


    override fun onBindViewHolder(holder: LoadStateViewHolder, loadState: LoadState) {
        holder.bind(loadState , colorModel)
    }

    override fun onCreateViewHolder(parent: ViewGroup, loadState: LoadState): LoadStateViewHolder {
        val binding = LoadingViewBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return LoadStateViewHolder(activity , retry , binding)
    }

    class LoadStateViewHolder(private val activity: Activity, private val retry: () -> Unit , private val binding: LoadingViewBinding) : RecyclerView.ViewHolder(binding.root) {

        private var rotateAnimation : Animation? = null

        fun bind(loadState: LoadState , colorModel: ColorModel) {
            val btnRetry = binding.loadStateRetry
            val errorMsg = binding.loadStateErrorMessage
            val progressBar = binding.loadStateProgress
            val ivRetry = binding.ivRetry
            // Only Loading counts as busy; NotLoading and Error both show the retry icon and
            // message.
            val flag = loadState is LoadState.Loading

            ivRetry?.visibility = if (!flag) View.VISIBLE else View.GONE
            errorMsg?.visibility = if (!flag) View.VISIBLE else View.GONE
            if (flag) {
                reloadWithLoadingImage(binding.ivRetry!!)
            } else {
                // The spin is left running for 1.5 s after loading ends, rather than stopping at
                // once.
                clearAnimation(binding.ivRetry!! , 1500L)
            }
            progressBar?.visibility = if (flag) View.VISIBLE else View.GONE
            binding.cardView.visibility = View.VISIBLE

            if (loadState is LoadState.Error) {
                // A message mentioning index 0 (matched as "ndex: 0" or "ndex 0") hides the card
                // and shows "End Of List"; any other message is shown as is, and a null message
                // leaves the previous text.
                loadState.error.localizedMessage?.let { localizedMessage ->
                    if (localizedMessage.contains("ndex: 0") || localizedMessage.contains("ndex 0")) {
                        binding.cardView.visibility = View.GONE
                        errorMsg.text = "End Of List"
                    }
                    else {
                        errorMsg.text = localizedMessage
                    }
                }
                // This check runs after the text mapping, so when there is no network the
                // connectivity text replaces any message, including "End Of List".
                if (!Utils.isNetworkAvailable(activity)) {
                    errorMsg.text = Constants.localizedString.checkInternet
                }
            }
            // The listener is replaced on every bind; a tap asks Paging to retry and spins the
            // icon at once, without waiting for the Loading state.
            binding.ivRetry.setOnClickListener {
                retry()
                reloadWithLoadingImage(binding.ivRetry!!)
            }
            binding.cardView.setCardBackgroundColor(colorModel.backgroundColorSelectedInt)
            errorMsg.setTextColor(colorModel.errorColorInt)
            ImageViewCompat.setImageTintList(binding.ivRetry, ColorStateList.valueOf(colorModel.backgroundTitleColorInt))
            btnRetry.setCardBackgroundColor(colorModel.backgroundColorInt)
            progressBar.indeterminateDrawable?.colorFilter = PorterDuffColorFilter(colorModel.backgroundColorfulTitleColorInt, PorterDuff.Mode.MULTIPLY)
        }

        private fun reloadWithLoadingImage(ivRetry: AppCompatImageView) {
            clearAnimation(ivRetry, 0)
            // A new Animation is loaded each time, and the override of duration and repeat count
            // applies only to this instance.
            rotateAnimation = AnimationUtils.loadAnimation(activity, R.anim.rotate)
            rotateAnimation?.apply {
                duration = 600
                repeatCount = Animation.INFINITE
                ivRetry.startAnimation(rotateAnimation)
            }
        }

        private fun clearAnimation(ivRetry: AppCompatImageView , afterSecond: Long) {
            rotateAnimation?.let {
                // The clear is posted to the main looper instead of run directly, so it happens
                // after the given delay in milliseconds.
                Handler(Looper.getMainLooper()).postDelayed({
                    ivRetry.clearAnimation()
                }, afterSecond)
            }
        }
    }
}
