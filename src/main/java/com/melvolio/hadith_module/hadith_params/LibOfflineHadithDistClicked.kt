/*
 * Hook that offlineHadithClicked forwards to; it takes no arguments and returns nothing.
 */
package com.melvolio.hadith_module.hadith_params

interface LibOfflineHadithDistClicked {
    fun offlineHadithClicked()
}
