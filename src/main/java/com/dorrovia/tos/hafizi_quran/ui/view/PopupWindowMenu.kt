/*
 * Shows a floating row of action buttons for one ayah at given screen coordinates over a root
 * view, and passes each button press to the host through ButtonClickCallbacks. The constructor
 * inflates the layout, applies the theme colours, preloads paired icons and wires the click
 * listeners. show() stores the ayah that every listener reads and refreshes the bookmark icon from
 * the callbacks; dismiss() clears it, so ayah buttons do nothing between a dismiss and the next
 * show. The host switches the play and full-screen icons itself through the two setter methods,
 * and only the full-screen button works without an ayah.
 */
package com.dorrovia.tos.hafizi_quran.ui.view

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.PopupWindow
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.widget.ImageViewCompat
import com.dorrovia.tos.hafizi_quran.library.pageView.model.AyahInfo
import com.melvolio.core_module.theme.ColorModel
import com.melvolio.core_module.theme.ColorUtils
import com.melvolio.quranproject.R

/**
 * rootView is used twice: as the parent for inflating the layout, and as the anchor view for
 * showAtLocation.
 */
class PopupWindowMenu(
    context: Context,
    private val rootView: ViewGroup,
    private val callbacks: ButtonClickCallbacks
) {
    private val popupWindow: PopupWindow = PopupWindow(context)
    /**
     * Inflated with attachToRoot false, so the view gets layout params suited to rootView but is
     * not added to it; the popup window hosts it instead.
     */
    private val popupView: View =
        LayoutInflater.from(context).inflate(R.layout.view_popup_menu, rootView, false)

    private val colorUtils = ColorUtils()

    private val popupShareButton: ImageView = popupView.findViewById(R.id.shareButton)
    private val popupTranslationButton: ImageView = popupView.findViewById(R.id.translationButton)
    private val popupCopyButton: ImageView = popupView.findViewById(R.id.copyButton)
    private val popupPlayButton: ImageView = popupView.findViewById(R.id.playButton)
    private val popupBookmarkButton: ImageView = popupView.findViewById(R.id.bookmarkButton)
    private val popupFullScreenButton: ImageView = popupView.findViewById(R.id.overflowButton)

    /**
     * If this is null, the background and tint steps are skipped and the layout's own colours
     * remain.
     */
    private var colorModel: ColorModel? = null

    /**
     * The icons are loaded once here and only swapped in later; passing a null drawable to
     * setImageDrawable clears the button image.
     */
    private var fullScreenOnIcon: Drawable? = null
    private var fullScreenOffIcon: Drawable? = null

    private var playIcon: Drawable? = null

    private var stopIcon: Drawable? = null

    private var bookmarkedIcon: Drawable? = null

    private var notBookmarkedIcon: Drawable? = null

    /**
     * The ayah the menu currently acts on; show sets it and dismiss clears it.
     */
    private var highlightedAyah: AyahInfo? = null

    /**
     * Kept as a separate flag instead of asking popupWindow, and changed only by show and dismiss.
     */
    private var isShowing = false

    init {
        popupWindow.setWindowLayoutMode(
            LinearLayout.LayoutParams.WRAP_CONTENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        )
        popupWindow.contentView = popupView
        colorModel = colorUtils.initColorModel(context)
        colorModel?.let {
            popupView.setBackgroundColor(it.toolbarColorInt)
        }

        fullScreenOnIcon = AppCompatResources.getDrawable(
            context,
            R.drawable.ic_full_screen_round
        )
        fullScreenOffIcon = AppCompatResources.getDrawable(
            context,
            R.drawable.ic_fullscreen_close_round
        )
        playIcon = AppCompatResources.getDrawable(
            context,
            R.drawable.ic_play_round
        )
        stopIcon = AppCompatResources.getDrawable(
            context,
            R.drawable.ic_stop_round
        )
        bookmarkedIcon = AppCompatResources.getDrawable(
            context,
            R.drawable.quran_bookmarked
        )
        notBookmarkedIcon = AppCompatResources.getDrawable(
            context,
            R.drawable.quran_bookmark,
        )

        // Each icon is tinted with toolbarTitleColorInt, so it stands out against the
        // toolbarColorInt background set above.
        setButtonColor(popupShareButton)
        setButtonColor(popupTranslationButton)
        setButtonColor(popupCopyButton)
        setButtonColor(popupPlayButton)
        setButtonColor(popupFullScreenButton)
        setButtonColor(popupBookmarkButton)

        popupShareButton.setOnClickListener {
            highlightedAyah?.let { ayahInfo -> callbacks.onShareButtonClick(ayahInfo) }
        }
        popupCopyButton.setOnClickListener {
            highlightedAyah?.let { ayahInfo -> callbacks.onCopyButtonClick(ayahInfo) }
        }
        popupTranslationButton.setOnClickListener {
            highlightedAyah?.let { ayahInfo -> callbacks.onTranslationButtonClick(ayahInfo) }
        }
        popupPlayButton.setOnClickListener {
            highlightedAyah?.let { ayahInfo -> callbacks.onPlayButtonClick(ayahInfo) }
        }

        popupBookmarkButton.setOnClickListener {
            // Toggle the bookmark, then close the menu
            highlightedAyah?.let { ayahInfo ->
                callbacks.onBookmarkClick(ayahInfo)
                // Runs after the callback, because dismiss nulls highlightedAyah; the bookmark
                // icon is next refreshed on the following show.
                dismiss()
            }
        }

        // Needs no ayah, so this button still responds after dismiss has cleared highlightedAyah.
        popupFullScreenButton.setOnClickListener {
            callbacks.onFullScreenButtonClick()
        }
    }

    /**
     * Returns the PopupWindow's own height setting, not popupView's measured size.
     */
    fun getHeight(): Int {
        return popupWindow.height;
    }

    fun getWidth(): Int {
        return popupWindow.width;
    }

    fun isShowing(): Boolean {
        return isShowing;
    }

    /**
     * While audio is playing the button offers stop, and otherwise it offers play.
     */
    fun setPlayButtonIcon(isPlaying: Boolean) {
        if (isPlaying) {
            popupPlayButton.setImageDrawable(stopIcon)
        }
        else{
            popupPlayButton.setImageDrawable(playIcon)
        }
    }


    /**
     * The icon shows the action available next: in full screen it offers exit, and otherwise it
     * offers enter.
     */
    fun changeFullScreenButtonIcon(isFullScreen: Boolean) {
        if (isFullScreen) {
            popupFullScreenButton.setImageDrawable(
                fullScreenOffIcon
            )
        } else {
            popupFullScreenButton.setImageDrawable(
                fullScreenOnIcon
            )
        }
    }

    /**
     * NO_GRAVITY puts the window's top-left corner at (x, y) in rootView's window; for example,
     * show(a, 40, 300) places it at x=40, y=300. update then applies the same position with
     * MATCH_PARENT sizes. The ayah must be stored before setBookmarkButtonIcon runs, because that
     * method returns early on null.
     */
    fun show(ayahInfo: AyahInfo, x: Int, y: Int) {
        isShowing = true;
        popupWindow.showAtLocation(rootView, Gravity.NO_GRAVITY, x, y)
        popupWindow.update(x, y, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT)
        this.highlightedAyah = ayahInfo
        setBookmarkButtonIcon()
    }

    fun dismiss() {
        isShowing = false;
        popupWindow.dismiss()
        // Clearing the ayah makes the share, copy, translation, play and bookmark listeners do
        // nothing until show is called again.
        this.highlightedAyah = null;
    }

    /**
     * The callbacks are queried on every show, so bookmark changes made elsewhere appear the next
     * time the menu opens.
     */
    private fun setBookmarkButtonIcon() {
        val ayahInfo = highlightedAyah ?: return
        val highlighted = callbacks.isBookmarked(ayahInfo)
        if (highlighted) {
            popupBookmarkButton.setImageDrawable(
                bookmarkedIcon
            )
        } else {
            popupBookmarkButton.setImageDrawable(
                notBookmarkedIcon
            )
        }
    }

    private fun setButtonColor(imageView: ImageView) {
        colorModel?.let { color ->
            ImageViewCompat.setImageTintList(
                imageView,
                ColorStateList.valueOf(color.toolbarTitleColorInt)
            )
        }
    }

    /**
     * Every ayah method receives the non-null highlightedAyah that the listener captured;
     * onFullScreenButtonClick takes no ayah.
     */
    interface ButtonClickCallbacks {
        fun isBookmarked(ayahInfo: AyahInfo): Boolean
        fun onBookmarkClick(ayahInfo: AyahInfo)
        fun onShareButtonClick(ayahInfo: AyahInfo)
        fun onCopyButtonClick(ayahInfo: AyahInfo)
        fun onTranslationButtonClick(ayahInfo: AyahInfo)
        fun onPlayButtonClick(ayahInfo: AyahInfo)
        fun onFullScreenButtonClick()
    }

}
