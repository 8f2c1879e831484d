/*
 * Holds an optional Rabi value that starts null and can be reassigned.
 */
package com.melvolio.hadith_api.hadiths.model

data class RabiData(var data: Rabi? = null)
