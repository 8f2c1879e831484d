/*
 * Wraps one optional NagadData payload, which defaults to an empty instance.
 */
package com.melvolio.biniyog.nagad.model

data class Nagad(
    var data: NagadData? = NagadData()
)
