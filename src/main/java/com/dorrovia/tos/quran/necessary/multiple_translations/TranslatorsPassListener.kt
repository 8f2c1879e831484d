/*
 * Callback through which a translator picker hands back its selected Translator list.
 */
package com.dorrovia.tos.quran.necessary.multiple_translations

import com.dorrovia.tos.quran.model.Translator

interface TranslatorsPassListener {
    fun getTranslators(translators: java.util.ArrayList<Translator>)
}
