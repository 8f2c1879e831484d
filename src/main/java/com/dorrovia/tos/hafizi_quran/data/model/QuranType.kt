/*
 * Lists nine edition kinds, each mapped to a lowercase snake_case string in type.
 */
package com.dorrovia.tos.hafizi_quran.data.model

enum class QuranType(val type: String) {
    NASKH("naskh"),
    MADANI("madani"),
    HAFIZI("hafizi"),
    HAFIZI_EMDADIA("hafizi_emdadia"),
    NURANI("nurani"),
    OFFLINE("offline"),
    TAJWEED("tajweed"),
    COLOR_HAFIZI("color_hafizi"),
    COLOR_MADANI("color_madani"),
}
