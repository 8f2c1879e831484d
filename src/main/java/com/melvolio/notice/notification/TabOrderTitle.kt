/*
 * Pairs a TabOrder with the localized title shown on its tab.
 */
package com.melvolio.notice.notification

data class TabOrderTitle(
    val tabOrder: TabOrder,
    val title: String
)
