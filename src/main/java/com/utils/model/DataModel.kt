/*
 * Mutable holder with a required title and action, an optional subtitle and image name, and a
 * verification-icon flag.
 */
package com.utils.model

data class DataModel(
    var title: String,
    var subTitle: String? = null,
    var imageName: String? = null,
    var willShowVerificationIcon: Boolean = false,
    var action: String
)
