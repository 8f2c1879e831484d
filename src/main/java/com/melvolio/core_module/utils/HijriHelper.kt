/*
 * Treats a Hijri month number of 9 as Ramadan; any other number gives false.
 */
package com.melvolio.core_module.utils

fun isRamadan(hijriMonth: Int): Boolean {
    return hijriMonth == 9
}
