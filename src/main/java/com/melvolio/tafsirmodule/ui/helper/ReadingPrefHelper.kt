package com.melvolio.tafsirmodule.ui.helper

import android.content.Context
import com.dorrovia.utils.Utils
import com.melvolio.core_module.setPrefValue

class ReadingPrefHelper(private val context: Context) {

    fun saveLastReadPos(sura: Int) {
        context.setPrefValue("Last_Index_Sura", sura)
    }

    /**
     * @param sura no
     * @param ayah no
     */
    fun saveLastReadPos(sura: Int, ayah: Int, offset: Int = 0) {
        context.apply {
            // Stored zero-based: verse 5 is saved as 4, and getLastReadPos adds one back.
            setPrefValue( "${sura}POSLISTVIEW", ayah - 1)

            setPrefValue( "${sura}POSLISTVIEWTOP", offset)
        }
    }

    /**
     * @param sura index, value can be -1 in order to get LastReadPos
     * @return sura, verse
     */
    fun getLastReadPos(suraNo: Int = -1): Pair<Int, Int> {
        // With -1 the sura comes from the last saved sura index.
        val sura = if (suraNo == -1) Utils.getInt(context, "Last_Index_Sura") else suraNo

        return Utils.getInt(context, "${sura}POSLISTVIEW")
            .let {
                (if (it + 1 >= 1) it + 1 else 1) /*verse*/
            }.let {
                (if (sura < 1) 1 else sura) to it
            }
    }

    /**
     * @param sura index, value can be -1 in order to get LastReadPos
     * @return sura, verse, listViewTop
     */
    fun getLastReadPosWithOffset(suraNo: Int = -1): Triple<Int, Int, Int> {
        return getLastReadPos(suraNo).let { (sura, verse) ->
            Triple(sura, verse, Utils.getInt(context, "${sura}POSLISTVIEWTOP", 0))
        }
    }
}
