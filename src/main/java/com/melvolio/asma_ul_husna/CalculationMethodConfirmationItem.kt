/*
 * Wraps a calculation method with a mutable checked flag that starts false.
 */
package com.melvolio.asma_ul_husna

import com.melvolio.settings_screen.calculation_method.CalculationMethodModel

class CalculationMethodConfirmationItem(calcMethod: CalculationMethodModel) {
    var calcMethod: CalculationMethodModel = calcMethod
    var isChecked = false
}
