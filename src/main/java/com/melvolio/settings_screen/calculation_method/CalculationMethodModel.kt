/*
 * Pairs a calculation method's id and title with its method string.
 */
package com.melvolio.settings_screen.calculation_method

data class CalculationMethodModel(
    var id: Int,
    var title: String,
    var calcMethod: String,
)
