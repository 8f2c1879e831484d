/*
 * Turns on silent-mode setup for the current prayer. setDnds scans the known DndIdentifier entries
 * and hands each one whose uid matches the prayer key to setDnd, along with the binding, theme
 * helpers, DndManager and lifecycle owner.
 */
package com.melvolio.alarm.alarm.presenter

import androidx.lifecycle.LifecycleOwner
import com.melvolio.alarm.databinding.LayoutMosqueSilentModeBinding
import com.melvolio.alarm.do_not_disturb.DndManager
import com.melvolio.core_module.theme.ColorModel
import com.melvolio.core_module.theme.DrawableUtils

internal class ImplementDnd(
    private val binding: LayoutMosqueSilentModeBinding,
    private val colorModel: ColorModel,
    private val drawableUtils: DrawableUtils,
    private val dndManager: DndManager,
    private val alarmParams: AlarmParams,
    private val lifecycleOwner : LifecycleOwner
) {
    fun setDnds() {
        DndIdentifier.identifiers.forEach {
            // Every matching identifier triggers its own setDnd call. Duplicate uids therefore set
            // up more than once, and no match means nothing happens.
            if(it.uid == alarmParams.namazItem?.key) {
                setDnd(binding, colorModel, drawableUtils, dndManager, it, alarmParams, lifecycleOwner)
            }
        }
    }
}
