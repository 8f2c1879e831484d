/*
 * Stand-in for be.rijckaert.tim.animatedvector.FloatingMusicActionButton (JitPack-only, not served):
 * a material FloatingActionButton that shows a play or a pause icon and switches between them with
 * changeMode, with the library's Mode names.
 */
package be.rijckaert.tim.animatedvector

import android.content.Context
import android.util.AttributeSet
import com.google.android.material.floatingactionbutton.FloatingActionButton

class FloatingMusicActionButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = com.google.android.material.R.attr.floatingActionButtonStyle
) : FloatingActionButton(context, attrs, defStyleAttr) {

    enum class Mode { PLAY_TO_PAUSE, PAUSE_TO_PLAY, PLAY_TO_STOP, STOP_TO_PLAY }

    var currentMode: Mode = Mode.PLAY_TO_PAUSE
        private set

    init {
        showIcon()
    }

    fun changeMode(mode: Mode) {
        currentMode = mode
        showIcon()
    }

    /** PLAY_TO_* shows play (the next tap plays); the others show pause or stop. */
    private fun showIcon() {
        setImageResource(
            when (currentMode) {
                Mode.PLAY_TO_PAUSE, Mode.PLAY_TO_STOP -> android.R.drawable.ic_media_play
                Mode.PAUSE_TO_PLAY -> android.R.drawable.ic_media_pause
                Mode.STOP_TO_PLAY -> android.R.drawable.ic_media_pause
            }
        )
    }
}
