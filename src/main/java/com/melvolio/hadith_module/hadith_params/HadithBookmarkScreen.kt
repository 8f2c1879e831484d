/*
 * Hook that goToHadithBookmarkScreen calls once it is set on hadithModuleParams.
 */
package com.melvolio.hadith_module.hadith_params

interface HadithBookmarkScreen {
    fun hadithBookmarkScreen()
}
