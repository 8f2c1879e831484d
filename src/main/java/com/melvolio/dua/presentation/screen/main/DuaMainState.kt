/*
 * Holds everything the dua main screen shows: the drawer's categories and which one is open, each
 * category's duas, the chosen tab, search and language fallback, database version and update
 * flags, download progress, and loading or error state. Every field is a val, so changing any
 * value needs a new instance.
 */
package com.melvolio.dua.presentation.screen.main

import com.melvolio.core_module.domain.model.download.DownloadItem
import com.melvolio.core_module.localization.Constants
import com.melvolio.model.DuaCategoryItem
import com.melvolio.model.DuaDetailsItem

data class DuaMainState(
    val isDrawerOpen: Boolean = false,
    val drawerCategories: List<DuaCategoryItem> = emptyList(),
    val expandedCategoryId: String? = null,
    val categoryDuasMap: Map<String, List<DuaDetailsItem>> = emptyMap(),
    val selectedTabIndex: Int = 1,
    // Search
    val searchQuery: String = "",
    val isSearchActive: Boolean = false,
    val effectiveLanguage: String = "",
    val isLanguageFallback: Boolean = false,
    val requestedLanguage: String = "",
    // Version and update info
    val databaseVersion: String = "",
    val needsUpdate: Boolean = false,
    val showUpdateDialog: Boolean = false,
    val localDatabaseVersion: String = "",
    val remoteDatabaseVersion: String = "",
    // Download state
    val currentDownload: DownloadItem? = null,
    val isDatabaseDownloading:Boolean = false,
    val showDownloadSuccess: Boolean = false,
    val showUpToDateMessage:Boolean = false,
    val showLanguageDownloadDialog: Boolean = false,
    val showLanguageNotAvailableMessage: Boolean = false,
    // Loading & error
    val isLoading: Boolean = false,
    val error: String? = null
) {
    /**
     * Being in the body, this list is left out of equals and copy and is read from Constants each
     * time an instance is built; index 1 is the category title, matching the default
     * selectedTabIndex.
     */
    val tabTitles: List<String> =
        listOf(Constants.localizedString.featureDua.all,
            Constants.localizedString.featureDua.category,
            Constants.localizedString.featureDua.bookmark)

    fun getDuasForCategory(categoryId: String): List<DuaDetailsItem> {
        // A category with no map entry gives an empty list, not null.
        return categoryDuasMap[categoryId] ?: emptyList()
    }

    fun isCategoryExpanded(categoryId: String): Boolean {
        // Only one category can be open at a time, and a null id makes every call return false.
        return expandedCategoryId == categoryId
    }

}
