/*
 * Mutable bag of start and end strings per prayer window, all empty by default; dhuhr's end and
 * asar's start are kept separately for Hanafi and Shafii.
 */
package com.utils.prayer

class PrayerModel {

    var tahajjudEnd = ""

    var fajrStart = ""
    var fajrEnd = ""

    var sunriseStart = ""
    var sunriseEnd = ""

    var ishraqStart = ""
    var ishraqEnd = ""

    var chashtStart = ""
    var chashtEnd = ""

    var diprohorStart = ""
    var diprohorEnd = ""

    var jawwalStart = ""

    var dhuhrStart = ""
    var dhuhrHanafiEnd = ""
    var dhuhrShafiiEnd = ""

    var asarHanafiStart = ""
    var asarShafiiStart = ""
    var asarEnd = ""

    var sunsetStart = ""
    var sunsetEnd = ""

    var magribStart = ""
    var magribEnd = ""

    var awwabinStart = ""
    var awwabinEnd = ""

    var ishaStart = ""
    var ishaEnd = ""
}
