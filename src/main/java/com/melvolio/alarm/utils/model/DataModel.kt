/*
 * Mutable data holder; only title and action lack defaults, so every construction must supply
 * both.
 */
package com.melvolio.alarm.utils.model

data class DataModel(
    var title: String,
    var subTitle: String? = null,
    var imageName: String? = null,
    var willShowVerificationIcon: Boolean = false,
    var action: String,
    var isAllow: Boolean = false
)
