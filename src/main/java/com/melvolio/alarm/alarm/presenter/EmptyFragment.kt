/*
 * Shows a blank, full-size view filled with the theme's background color, used where a fragment is
 * needed but nothing should be displayed.
 */
package com.melvolio.alarm.alarm.presenter

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import com.melvolio.core_module.theme.ColorModel
import com.melvolio.core_module.theme.ColorUtils

class EmptyFragment : Fragment() {
    private val hostActivity: Activity by lazy {
        requireActivity()
    }
    private val colorUtils by lazy {
        ColorUtils()
    }
    /**
     * The lazy block resolves on first use in onCreateView, and the !! throws if the color model
     * can't be built from the activity.
     */
    private val colorModel: ColorModel by lazy {
        colorUtils.initColorModel(
            hostActivity
        )!!
    }
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // A plain FrameLayout is built in code, with no layout resource, and painted with the
        // background color.
        return FrameLayout(requireContext()).apply {setBackgroundColor(colorModel.backgroundColorInt)
        }
    }
}
