/*
 * Shows a small floating action bar for one selected ayah. The popup layout is inflated once, and
 * construction tints its six buttons and loads all icon drawables. show() places the popup at
 * screen coordinates, remembers the ayah and sets the bookmark icon by asking
 * callbacks.isBookmarked. Each button click passes that remembered ayah to its matching callback.
 * dismiss() clears the ayah, so after that only the full-screen button still reaches its callback,
 * while callers keep the play and full-screen icons in sync.
 */
package com.dorrovia.tos.hafizi_quran.sz.ui.view

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.PopupWindow

import androidx.appcompat.content.res.AppCompatResources
import androidx.core.widget.ImageViewCompat

import com.dorrovia.tos.hafizi_quran.sz.library.pageView.model.AyahInfo
import com.melvolio.core_module.theme.ColorModel
import com.melvolio.core_module.theme.ColorUtils
import com.melvolio.quranproject.R

class PopupWindowMenu(
    context: Context, private val rootView: ViewGroup,
    private val callbacks: ButtonClickCallbacks
) {

    private var popupWindow: PopupWindow = PopupWindow(context)
    private val popupView: View =
        LayoutInflater.from(context).inflate(R.layout.view_popup_menu, rootView, false)
    private val colorUtils: ColorUtils = ColorUtils()


    private val popupShareButton: ImageView = popupView.findViewById(R.id.shareButton)
    private val popupTranslationButton: ImageView = popupView.findViewById(R.id.translationButton)
    private val popupCopyButton: ImageView = popupView.findViewById(R.id.copyButton)
    private val popupPlayButton: ImageView = popupView.findViewById(R.id.playButton)
    private val popupBookmarkButton: ImageView = popupView.findViewById(R.id.bookmarkButton)
    private val popupFullScreenButton: ImageView = popupView.findViewById(R.id.overflowButton)

    /**
     * Set only between show and dismiss; every ayah-based click handler checks it for null first,
     * so clicks with no selection do nothing.
     */
    private var highlightedAyah: AyahInfo? = null

    /**
     * Changed only by show and dismiss, so it tracks those calls rather than the window's real
     * visibility.
     */
    var isShowing = false
        private set

    private var fullScreenOnIcon: Drawable? = null
    private var fullScreenOffIcon: Drawable? = null

    private var colorModel: ColorModel? = null

    private var playIcon: Drawable? = null
    private var stopIcon: Drawable? = null

    private var bookmarkedIcon: Drawable? = null
    private var notBookmarkedIcon: Drawable? = null

    /**
     * Reads the size stored on the PopupWindow itself, not a measured size of popupView.
     */
    fun getHeight(): Int {
        return popupWindow.height
    }

    fun getWidth(): Int {

        return popupWindow.width
    }

    /**
     * While audio is playing the button shows the stop icon, so it always offers the opposite
     * action.
     */
    fun setPlayButtonIcon(isPlaying: Boolean) {
        if (isPlaying) popupPlayButton.setImageDrawable(stopIcon)
        else popupPlayButton.setImageDrawable(playIcon)
    }

    /**
     * In full screen the button shows the close icon, offering to leave full screen, and the
     * reverse when not.
     */
    fun changeFullScreenButtonIcon(isFullScreen: Boolean) {
        if (isFullScreen) popupFullScreenButton.setImageDrawable(fullScreenOffIcon)
        else popupFullScreenButton.setImageDrawable(fullScreenOnIcon)
    }

    fun show(ayahInfo: AyahInfo, x: Int, y: Int) {
        isShowing = true
        // The popup is anchored to rootView's window, so rootView must already be attached when
        // this is called.
        popupWindow.showAtLocation(rootView, Gravity.NO_GRAVITY, x, y)
        // MATCH_PARENT is -1, which PopupWindow.update reads as leave unchanged for width and
        // height, so this call only applies x and y.
        popupWindow.update(x, y, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        highlightedAyah = ayahInfo
        // This runs after highlightedAyah is assigned, so the bookmark icon reflects the ayah just
        // shown.
        setBookmarkButtonIcon()
    }

    fun dismiss() {
        isShowing = false
        popupWindow.dismiss()
        highlightedAyah = null
    }

    /**
     * Bookmark state is not cached here; it is fetched from the callbacks on every show.
     */
    private fun setBookmarkButtonIcon() {
        if (highlightedAyah != null) {
            val isBookmarked = callbacks.isBookmarked(highlightedAyah!!)
            if (isBookmarked) popupBookmarkButton.setImageDrawable(bookmarkedIcon)
            else popupBookmarkButton.setImageDrawable(notBookmarkedIcon)

        }
    }

    /**
     * If no color model was loaded, the button keeps the tint defined in the layout.
     */
    private fun setButtonColor(mImageView: ImageView) {
        if (colorModel != null) {
            ImageViewCompat.setImageTintList(
                mImageView,
                ColorStateList.valueOf(colorModel!!.toolbarTitleColorInt)
            )
        }
    }

    /**
     * Implemented by the owner of the popup; isBookmarked is only queried, while the on*Click
     * methods carry user actions.
     */
    interface ButtonClickCallbacks {
        fun onShareButtonClick(ayahInfo: AyahInfo)
        fun onCopyButtonClick(ayahInfo: AyahInfo)
        fun onTranslationButtonClick(ayahInfo: AyahInfo)
        fun onPlayButtonClick(ayahInfo: AyahInfo)
        fun onBookmarkClick(ayahInfo: AyahInfo)
        fun isBookmarked(ayahInfo: AyahInfo): Boolean
        fun onFullScreenButtonClick()
    }



    /**
     * Kotlin runs initializers in declaration order, so this block relies on popupView and the
     * buttons already being set. If it were moved above the icon fields, their null initializers
     * would overwrite the drawables loaded here.
     */
    init {
        popupWindow.setWindowLayoutMode(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        popupWindow.contentView = popupView

        // A null model leaves the background defined in the layout.
        colorModel = colorUtils.initColorModel(context)
        if (colorModel != null) {
            popupView.setBackgroundColor(colorModel!!.toolbarColorInt)
        }
        fullScreenOnIcon =
            AppCompatResources.getDrawable(context, R.drawable.ic_full_screen_round)
        fullScreenOffIcon =
            AppCompatResources.getDrawable(context, R.drawable.ic_fullscreen_close_round)

        playIcon = AppCompatResources.getDrawable(
            context,
            R.drawable.ic_play_round
        )
        stopIcon = AppCompatResources.getDrawable(context, R.drawable.ic_stop_round)
        bookmarkedIcon = AppCompatResources.getDrawable(context, R.drawable.quran_bookmarked)
        notBookmarkedIcon =
            AppCompatResources.getDrawable(context, R.drawable.quran_bookmark)

        setButtonColor(popupShareButton)
        setButtonColor(popupTranslationButton)
        setButtonColor(popupCopyButton)
        setButtonColor(popupPlayButton)
        setButtonColor(popupFullScreenButton)
        setButtonColor(popupBookmarkButton)
        popupShareButton.setOnClickListener {
            if (highlightedAyah != null) {
                callbacks.onShareButtonClick(highlightedAyah!!)
            }
        }
        popupCopyButton.setOnClickListener {
            if (highlightedAyah != null) {
                callbacks.onCopyButtonClick(highlightedAyah!!)
            }
        }
        popupTranslationButton.setOnClickListener {
            if (highlightedAyah != null) {
                callbacks.onTranslationButtonClick(highlightedAyah!!)
            }
        }
        popupPlayButton.setOnClickListener {
            if (highlightedAyah != null) {
                callbacks.onPlayButtonClick(highlightedAyah!!)
            }
        }
        popupBookmarkButton.setOnClickListener {
            if (highlightedAyah != null) {
                callbacks.onBookmarkClick(highlightedAyah!!)
                // The popup closes after a bookmark toggle, so the new bookmark state is only
                // shown on the next show call.
                dismiss()
            }
        }
        // Full screen does not depend on a selected ayah, so this listener fires even when
        // highlightedAyah is null.
        popupFullScreenButton.setOnClickListener { callbacks.onFullScreenButtonClick() }
    }
}
