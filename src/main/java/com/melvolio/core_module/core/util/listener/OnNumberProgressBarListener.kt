/*
 * Callback receiving the current progress value together with its maximum.
 */
package com.melvolio.core_module.core.util.listener

interface OnNumberProgressBarListener {
    fun onProgressChange(progress: Int, max: Int)
}
