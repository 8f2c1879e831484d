/*
 * Shows a list of DataModel entries as tappable profile items, where one row at a time can show a
 * spinner in place of its icon. UserItemParams supplies the items, colours, activity, drawable
 * helpers and click listener, shared by the adapter and every holder. Callers mark a row busy with
 * showLoading and clear it with hideLoading. onBindViewHolder compares each position with the
 * stored one to decide what that row shows.
 */
package com.melvolio.adapter

import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.melvolio.core_module.getColorfulImagesBaseUrl
import com.melvolio.core_module.getDrawableFromAsset
import com.melvolio.core_module.getDrawableFromDrawable
import com.melvolio.core_module.getDrawableFromMipmap
import com.melvolio.databinding.LayoutUserProfileItemBinding
import com.melvolio.settings_screen.DataModel
import com.utils.removeImageTintColor

class UserItemAdapter(
    private val userItemParams: UserItemParams
) : RecyclerView.Adapter<UserItemAdapter.UserItemViewHolder>() {

    /**
     * Position of the row showing the spinner, or -1 when none does, so at most one row is marked
     * as loading.
     */
    private var loadingPosition = -1

    /**
     * Only the new position is rebound here; a row marked earlier is not refreshed by this call.
     */
    fun showLoading(position: Int) {
        loadingPosition = position
        notifyItemChanged(position)
    }

    /**
     * Rebinds the previously marked row, if any, so its icon comes back; with nothing loading it
     * only resets the marker.
     */
    fun hideLoading() {
        val oldPosition = loadingPosition
        loadingPosition = -1
        if (oldPosition != -1) {
            notifyItemChanged(oldPosition)
        }
    }

    override fun getItemCount(): Int = userItemParams.dataModels.size
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): UserItemViewHolder {
        val binding =
            LayoutUserProfileItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return UserItemViewHolder(binding, userItemParams)

    }

    override fun onBindViewHolder(holder: UserItemViewHolder, position: Int) {
        holder.bind(userItemParams.dataModels[position], position == loadingPosition)
    }

    class UserItemViewHolder(
        private val binding: LayoutUserProfileItemBinding,
        private val userItemParams: UserItemParams
    ) : RecyclerView.ViewHolder(binding.root) {

        /**
         * Padding, visibility, colours and the listener are set on every bind, so a recycled
         * holder keeps none of a previous row's state. The trailing this returns the binding.
         */
        fun bind(dataModel: DataModel, isLoading: Boolean) = with(binding) {
            with(userItemParams) {

                ivIcon.apply {
                    // Look up the icon in assets, then drawables, then mipmaps, else load it from the server
                    val png = "${dataModel.image}.png"
                    var drawable = activity.getDrawableFromAsset("images/home/$png")
                    if (drawable == null) {
                        // From here on dataModel.image must be non-null, or the !! throws; the
                        // asset lookup above would just build the name "null.png".
                        drawable = activity.getDrawableFromDrawable(dataModel.image!!)
                    }
                    var padding = 0
                    if (drawable == null) {
                        drawable = activity.getDrawableFromMipmap(dataModel.image!!)
                        // Mipmap and remote icons get 5 dp padding on every side; asset and
                        // drawable icons get none.
                        padding = drawableUtils.dpToPx(5)
                    }

                    if (drawable != null) {
                        // Clearing Glide first stops a pending remote load, left over from this
                        // recycled view, from later replacing the local drawable.
                        Glide.with(context).clear(this)
                        setImageDrawable(drawable)
                    } else {
                        Glide.with(context).load(getColorfulImagesBaseUrl() + png).into(this)
                        padding = drawableUtils.dpToPx(5)
                    }
                    setPadding(padding, padding, padding, padding)
                    removeImageTintColor()
                }

                tvTitle.apply {
                    setTextColor(colorModel.backgroundTitleColorInt)
                    text = if (isBangla) dataModel.titleBn else dataModel.title
                }

                root.apply {
                    background = drawableUtils.getAdaptiveRippleDrawable(
                        colorModel.backgroundColorInt,
                        colorModel.backgroundColorSelectedInt
                    )
                    setOnClickListener {
                        // bindingAdapterPosition is read when the click happens, so it gives the
                        // row's current position rather than the one it was bound at.
                        itemClickListener.click(bindingAdapterPosition)
                    }
                }

                progressBar.indeterminateDrawable?.colorFilter =
                    PorterDuffColorFilter(
                        colorModel.backgroundColorfulTitleColorInt,
                        PorterDuff.Mode.MULTIPLY
                    )
                // While loading, the spinner takes the icon's place and the row stops taking
                // clicks; clearing the loading mark reverses all three.
                progressBar.visibility = if (isLoading) View.VISIBLE else View.GONE
                ivIcon.visibility = if (isLoading) View.GONE else View.VISIBLE
                root.isClickable = !isLoading
            }
            this
        }


    }
}
