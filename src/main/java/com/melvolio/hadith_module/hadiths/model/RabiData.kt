/*
 * Holds an optional Rabi in its data field, null until assigned.
 */
package com.melvolio.hadith_module.hadiths.model

data class RabiData(var data: Rabi? = null)
