/*
 * Shows a modal dialog that pages through payment steps, each page an image loaded with Glide,
 * with a caption view kept in step with the current page. showDialog builds the binding and
 * Dialog, styles them from the ColorModel and attaches ImagePagerAdapter to the ViewPager2. It
 * then starts auto-scrolling, and a page-change callback rewrites the caption through getStepText.
 * The binding and dialog live in nullable fields from showDialog until dismissDialog, which the
 * close button calls.
 */
package com.melvolio.biniyog

import android.app.Dialog
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.Window
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.Target
import com.dorrovia.tos.quran.necessary.Utils
import com.melvolio.core_module.important_classes.ImageSource
import com.melvolio.core_module.important_classes.PaymentStep
import com.melvolio.core_module.theme.ColorModel
import com.melvolio.core_module.theme.DrawableUtils
import com.melvolio.core_module.utils.viewpager2.ViewPager2AutoScroll.autoScroll
import com.melvolio.databinding.DialogPaymentStepsBinding
import com.melvolio.databinding.ItemImageBinding
import com.utils.fromHtml
import com.utils.setImageTintColor
import java.io.File

class BiniyogStepsDialog(private val activity: AppCompatActivity,private val paymentSteps: List<PaymentStep>,private var colorModel: ColorModel) {
    /**
     * Set by showDialog and cleared by dismissDialog only when that call actually dismisses the
     * dialog.
     */
    private var binding: DialogPaymentStepsBinding? = null
    private var dialog: Dialog? = null


    fun showDialog(isCancelable: Boolean = true) {
        binding = DialogPaymentStepsBinding.inflate(LayoutInflater.from(activity))
        dialog = Dialog(activity)
        dialog?.apply {
            // The no-title feature has to be requested before setContentView, because Android
            // rejects feature requests once content has been added.
            requestWindowFeature(Window.FEATURE_NO_TITLE)
            setCancelable(isCancelable)
            setContentView(binding!!.root)
        }
        // A transparent window background lets mainLayout's own background drawable define what is
        // visible, instead of the default dialog frame.
        dialog?.window?.setBackgroundDrawableResource(android.R.color.transparent)
        binding?.apply {
            DrawableUtils().apply {
                mainLayout.background = getDrawable(colorModel.backgroundColorInt, dpToPx(15), 0, 0)
                ivClose.apply {
                    background = getAdaptiveRippleDrawableCircular(colorModel.backgroundColorInt, colorModel.backgroundColorSelectedInt, colorModel.errorColorInt, dpToPx(2))
                    setImageTintColor(colorModel.errorColorInt)
                    setOnClickListener {
                        dismissDialog()
                    }
                }
                tvStep.apply {
                    background = getAdaptiveRippleDrawable(colorModel.backgroundColorSelectedInt, colorModel.backgroundHighlightedTitleColorInt,dpToPx(10))
                    setTextColor(colorModel.backgroundTitleColorInt)
                    // The caption is set for page 0 up front, so it is correct before any
                    // page-change callback runs.
                    text = getStepText(colorModel = colorModel, position = 0)
                }
                indicator.apply {
                    selectedColor = colorModel.backgroundColorfulTitleColorInt
                    unselectedColor = colorModel.backgroundColorSelectedInt
                }

                viewPager2.apply {
                    adapter = ImagePagerAdapter(paymentSteps)
                    registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                        override fun onPageSelected(position: Int) {
                            super.onPageSelected(position)
                            // This runs for user swipes and for autoScroll alike, keeping the
                            // caption on the same step as the image.
                            tvStep.text = getStepText(colorModel = colorModel, position = position)
                        }
                    })
                    autoScroll()
                }
            }
        }
        dialog?.show()
    }
    
    /**
     * Returns null when position is outside paymentSteps or the step has no title, through
     * getOrNull and safe calls. Otherwise every occurrence of the token highlighted_title_color is
     * replaced with colorModel.errorColor before fromHtml parses the text, so markup using that
     * token takes the error color.
     */
    private fun getStepText(colorModel: ColorModel, position: Int) = paymentSteps.getOrNull(position)?.title?.replace("highlighted_title_color", colorModel.errorColor).fromHtml()

    private fun dismissDialog() {
        // Dismisses only while Utils.isActivityActive reports true and the dialog is showing;
        // otherwise nothing is cleared and binding stays set.
        if (Utils.isActivityActive(activity) && dialog?.isShowing == true) {
            dialog?.dismiss()
            binding = null
        }
    }


    /** Image Load */


    class ImagePagerAdapter(private val paymentSteps: List<PaymentStep>) : RecyclerView.Adapter<ImagePagerAdapter.ImageViewHolder>() {

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ImageViewHolder {
            val binding = ItemImageBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return ImageViewHolder(binding)
        }

        override fun onBindViewHolder(holder: ImageViewHolder, position: Int) {
            holder.bind(paymentSteps[position])
        }

        override fun getItemCount() = paymentSteps.size

        inner class ImageViewHolder(val binding: ItemImageBinding) : RecyclerView.ViewHolder(binding.root) {
            fun bind(paymentStep: PaymentStep) {
                binding.imageView.apply {
                    val placeholderModel: Any = bindGetImageSource(paymentStep.placeHolder)
                    val imageModel: Any = bindGetImageSource(paymentStep.paymentStepImage)
                    // The full image loads at its original size with no downscaling, and the
                    // placeholder is loaded as a thumbnail request that shows until the main image
                    // is ready.
                    Glide.with(this).load(imageModel).override(Target.SIZE_ORIGINAL).thumbnail(Glide.with(this).load(placeholderModel)).into(this)
                }
            }

            private fun bindGetImageSource(source: ImageSource): Any {
                return when (source) {
                    is ImageSource.DrawableRes -> source.resId
                    is ImageSource.MipmapRes -> source.resId
                    is ImageSource.Asset -> "file:///android_asset/${source.path}"
                    is ImageSource.FilePath -> File(source.path)
                    is ImageSource.Url -> source.url
                }
            }
        }
    }
}
