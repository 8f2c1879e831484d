/*
 * Five internal stages, from IDLE to FAILED, with no data attached.
 */
package com.melvolio.dua.presentation.component.dialog

internal enum class DialogStage {
    IDLE,
    DOWNLOADING,
    EXTRACTING,
    CANCELLED,
    FAILED
}
