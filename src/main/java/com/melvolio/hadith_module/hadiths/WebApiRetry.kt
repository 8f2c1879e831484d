/*
 * Function object that asks the paging adapter to retry its last failed load.
 */
package com.melvolio.hadith_module.hadiths

import com.melvolio.hadith_module.hadiths.adapters.HadithListAdapterPaging

class WebApiRetry(private val receiver: HadithListAdapterPaging) : () -> Unit {
    override fun invoke() {
        receiver.retry()
    }
}
