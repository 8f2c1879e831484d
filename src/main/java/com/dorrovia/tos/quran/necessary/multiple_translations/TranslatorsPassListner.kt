/*
 * Callback that hands a list of Translator objects to whoever implements it.
 */
package com.dorrovia.tos.quran.necessary.multiple_translations

import com.dorrovia.tos.quran.model.Translator

interface TranslatorsPassListner {
    fun getTranslators(translators: ArrayList<Translator>)
}
