/*
 * Fills the profile layout with the signed-in customer's photo, name and email. setUpUserProfile
 * is the entry point: it loads the photo first, then reads the stored user response and writes the
 * name and email in the theme's title color. Missing fields show as empty text, and a missing
 * photo shows the bundled profile icon.
 */
package com.melvolio.authentication

import android.graphics.drawable.Drawable
import android.net.Uri
import android.util.Log

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.content.res.AppCompatResources

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.melvolio.R
import com.melvolio.core_module.sign_in_helper.UserResponse
import com.melvolio.core_module.sign_in_helper.getUserResponse
import com.melvolio.core_module.theme.ColorModel
import com.melvolio.core_module.theme.DrawableUtils
import com.melvolio.databinding.LayoutProfileBinding
import com.utils.KotlinUtils

class UserProfile(
    private val activity: AppCompatActivity,
    private val binding: LayoutProfileBinding,
    private val colorModel: ColorModel,
    private val drawableUtils: DrawableUtils
) {

    fun setUpUserProfile() {
        setUserProfile(binding)

        val userResponse: UserResponse? = activity.getUserResponse()
        var userName = ""
        var emailAddress = ""
        // With no stored response, data or customer, this block is skipped and both labels keep
        // their empty strings; a null name or email also becomes empty.
        userResponse?.data?.customer?.let {
            userName = it.fullName ?: ""
            emailAddress = it.email ?: ""
            Log.d("USER_PROFILE", "cell")
            Log.d("USER_PROFILE", "cell: ${it.cell}")
        }


        binding.tvUserName.setTextColor(colorModel.backgroundTitleColorInt)
        binding.tvUserName.text = userName

        binding.tvEmailAddress.setTextColor(colorModel.backgroundTitleColorInt)
        binding.tvEmailAddress.text = emailAddress
    }

    private fun setUserProfile(binding: LayoutProfileBinding) {
        val userProfileImage = KotlinUtils.getUserProfileImage(activity)
        Log.d("PHOTO", "userProfileImage: $userProfileImage")
        val drawable = getResDrawable(R.drawable.ic_colorful_user_profile)
        // A non-null image string is loaded by Glide as a URI, cropped to a circle, with the
        // profile icon as placeholder and on load error; a null string sets the icon directly.
        userProfileImage?.apply {
            Glide.with(activity)
                .load(Uri.parse(this))
                .apply(RequestOptions().circleCrop().placeholder(drawable).error(drawable))
                .into(binding.ivUserProfile)
        } ?: binding.ivUserProfile.setImageDrawable(drawable)
    }

    private fun getResDrawable(drawableResourceId: Int): Drawable? {
        return AppCompatResources.getDrawable(activity, drawableResourceId)
    }

    /**
     * Tints the drawable with the bold colorful title color, falling back to the untinted drawable
     * when the helper returns null.
     */
    private fun getItemImage(drawable: Drawable): Drawable {
        return drawableUtils.getImageDrawable(
            drawable,
            colorModel.backgroundColorfulTitleColorBoldInt
        ) ?: drawable
    }
}
