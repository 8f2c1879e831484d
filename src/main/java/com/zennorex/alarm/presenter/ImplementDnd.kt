/*
 * Turns the alarm's namaz item into do-not-disturb setup by passing the held binding, theme
 * helpers, DndManager, alarm parameters and lifecycle owner to setDnd for each matching
 * DndIdentifier.
 */
package com.zennorex.alarm.presenter

import androidx.lifecycle.LifecycleOwner
import com.melvolio.core_module.theme.ColorModel
import com.melvolio.core_module.theme.DrawableUtils
import com.melvolio.databinding.LayoutMosqueSilentModeBinding
import com.utils.do_not_disturb.DndManager

class ImplementDnd(
    private val binding: LayoutMosqueSilentModeBinding,
    private val colorModel: ColorModel,
    private val drawableUtils: DrawableUtils,
    private val dndManager: DndManager,
    private val alarmParams: AlarmParams,
    private val lifecycleOwner: LifecycleOwner,
) {
    /**
     * The loop never stops early, so identifiers sharing a uid each call setDnd. A null namazItem
     * makes the key null, which no non-null uid equals.
     */
    fun setDnds() {
        for (identifier in DndIdentifier.identifiers) {
            if (identifier.uid == alarmParams.namazItem?.key) {
                setDnd(
                    binding,
                    colorModel,
                    drawableUtils,
                    dndManager,
                    identifier,
                    alarmParams,
                    lifecycleOwner
                )
            }
        }
    }
}
