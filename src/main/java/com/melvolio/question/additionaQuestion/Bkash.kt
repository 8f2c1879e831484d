/*
 * Payment method that passes its title and a fixed "bkash" key to PaymentMethod.
 */
package com.melvolio.question.additionaQuestion

class Bkash(val title: String) :

    PaymentMethod(
        title,
        "bkash"
    ){

}
