/*
 * Predicate that accepts a DataModel only when its action equals the action of the activity's
 * masayel or kitab entry.
 */
package com.melvolio.namaj_shikkha

import com.melvolio.settings_screen.DataModel

internal class LearnSalatActionFilter(
    private val activity: LearnSalatActivity
) : (DataModel) -> Boolean {
    override fun invoke(it: DataModel): Boolean {
        return it.action == activity.masayelDataModel().action  || it.action == activity.kitabDataModel().action
    }

}
