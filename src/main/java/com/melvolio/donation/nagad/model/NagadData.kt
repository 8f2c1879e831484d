/*
 * Holds nullable, mutable string fields for one payment record, each defaulting to null.
 */
package com.melvolio.donation.nagad.model

data class NagadData(

    var callBackUrl       	: String? = null,
    var status            	: String? = null,
    var paymentRef        	: String? = null,
    var amount            	: String? = null,
    var orderId           	: String? = null,
    var challenge         	: String? = null
)
