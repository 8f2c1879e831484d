/*
 * Mutable place record: full name, country name and code, coordinates, timezone.
 */
package com.melvolio.core_module

data class LocationModel2(
    var fullPlace:String,
    var countryName:String,
    var countryCode:String,
    var lat:Double,
    var lng:Double,
    var timezone:String
)
