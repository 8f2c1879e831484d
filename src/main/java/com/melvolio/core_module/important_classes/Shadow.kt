/*
 * Shadow settings: the colour is required, while radius defaults to 16 and dy to 8.
 */
package com.melvolio.core_module.important_classes

data class Shadow(
    val shadowColor: Int,
    val shadowRadius: Float = 16f,
    val dx: Float = 0f,
    val dy: Float = 8f)
