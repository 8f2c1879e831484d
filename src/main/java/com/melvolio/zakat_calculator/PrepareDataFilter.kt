/*
 * Predicate that keeps a DataModel whose action matches the masayel, book or video entry built by
 * a ZakatActivity, so the calculator entry never passes.
 */
package com.melvolio.zakat_calculator

import com.melvolio.settings_screen.DataModel

internal class PrepareDataFilter(private val activity: ZakatActivity) : Function1<DataModel, Boolean> {
    override fun invoke(dataModel: DataModel): Boolean =
        dataModel.action == activity.videoDataModel().action
                ||
                dataModel.action == activity.kitabDataModel().action
                ||
                dataModel.action == activity.joruriMasayelDataModel().action


}
