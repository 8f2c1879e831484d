/*
 * Declares one shared string key constant, keyCountryCode.
 */
package com.melvolio.core_module

const val keyCountryCode = "country_code"
