/*
 * Wraps one nullable NagadData payload, defaulting to an empty instance.
 */
package com.melvolio.donation.nagad.model

data class Nagad (
    var data        	: NagadData? = NagadData()
)
