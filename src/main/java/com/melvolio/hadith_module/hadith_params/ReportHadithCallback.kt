/*
 * Hook that reportHadithCallback returns; it takes the Row type from the hadiths model package.
 */
package com.melvolio.hadith_module.hadith_params

import com.melvolio.hadith_module.hadiths.model.Row

interface ReportHadithCallback {
    fun reportHadith(row: Row)
}
