/*
 * Mutable holder of one string per prayer period, each starting empty, with no logic of its own.
 */
package com.melvolio.alarm.salat_times.prayer

class PrayerCheckingModel {
    var fajrChk = ""
    var sunriseChk = ""
    var ishraqChk = ""
    var chashtChk = ""
    var diprohorChk = ""
    var dhuhrChk = ""
    var asarChk = ""
    var sunsetChk = ""
    var magribChk = ""
    var ishaChk = ""
    var tahajjudChk = ""
}
