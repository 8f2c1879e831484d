/*
 * Mutable holder for one timing entry of a sura and ayah.
 */
package com.dorrovia.tos.hafizi_quran.sz.library.recitation

class RecitationTime {
    var time: Int = 0

    var ayah: Int = 0

    var sura: Int = 0
}
