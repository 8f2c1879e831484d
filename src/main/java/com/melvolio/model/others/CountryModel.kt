/*
 * Holds a country's name, code and phone code, all nullable and null by default.
 */
package com.melvolio.model.others

class CountryModel(
    var countryName: String? = null,
    var countryCode: String? = null,
    var phoneCode: String? = null
)
