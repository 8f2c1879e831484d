/*
 * Mutable holder for a place's full name, country name and code.
 */
package com.melvolio.core_module

data class LocationModel(
    var fullPlace: String,
    var countryName: String,
    var countryCode: String
)
