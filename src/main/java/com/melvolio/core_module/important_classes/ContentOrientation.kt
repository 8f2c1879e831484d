/*
 * Two-way choice between VERTICAL and HORIZONTAL, with no value attached.
 */
package com.melvolio.core_module.important_classes

enum class ContentOrientation {
    VERTICAL,
    HORIZONTAL
}
