/*
 * Immutable step record: a title plus two ImageSource values, placeholder and image.
 */
package com.melvolio.core_module.important_classes

data class PaymentStep(val title : String, val placeHolder : ImageSource, val paymentStepImage : ImageSource)
