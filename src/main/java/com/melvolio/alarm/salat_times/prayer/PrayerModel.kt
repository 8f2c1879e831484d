/*
 * Mutable holder for the start and end time strings of each prayer period, all empty until set.
 * Some periods keep only a start or only an end, while Dhuhr end and Asr start keep separate
 * Hanafi and Shafii values.
 */
package com.melvolio.alarm.salat_times.prayer

class PrayerModel {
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
    var tahajjudEnd = ""
}
