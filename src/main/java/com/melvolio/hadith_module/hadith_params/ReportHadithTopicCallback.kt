/*
 * Has the same shape as ReportHadithCallback, but its Row is the separate topicwise model type.
 */
package com.melvolio.hadith_module.hadith_params

import com.melvolio.hadith_module.topicwise.hadiths.model.Row

interface ReportHadithTopicCallback {
    fun reportHadith(row: Row)
}
