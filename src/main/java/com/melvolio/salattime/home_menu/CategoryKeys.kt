/*
 * String keys for home menu categories, compared against category.key.
 */
package com.melvolio.salattime.home_menu

object CategoryKeys {
    const val ILM = "ilm"
    const val AMAL = "amal"
    const val SERVICE = "service"
    const val OTHER = "other"
}
