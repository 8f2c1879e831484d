/*
 * Process-wide mutable sura state; @JvmField exposes two fields as plain Java statics.
 */
package com.dorrovia.tos.quran

class SuraHelper {
    companion object{
        @JvmField
        var suraId=0
        @JvmField
        var suraNameBng=""
        var sura_start_verses=0
        var isfromChapter=false


    }
}
