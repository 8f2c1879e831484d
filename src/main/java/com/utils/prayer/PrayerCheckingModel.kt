/*
 * Plain holder of eleven string fields, one per prayer or time slot, each starting empty.
 */
package com.utils.prayer

class PrayerCheckingModel {
    var tahajjudChk = ""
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
}
