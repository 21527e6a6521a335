/*
 * Passes NPS survey submissions and the shown, dismissed and should-show flags straight to the
 * data source, and returns its results without mapping.
 */
package com.lorvotro.data.repository

import com.lorvotro.data.datasource.nps.NpsMarker
import com.lorvotro.data.datasource.nps.SmartDataSourceNps
import com.lorvotro.data.entity.model.remote.nps.NpsRequest

import repository.NpsRepository

import javax.inject.Inject

/**
 * Every member casts dataSource to SmartDataSourceNps, as the NPS use cases do.
 */
class NpsRepositoryImpl @Inject constructor(val dataSource: NpsMarker) :
        NpsRepository {
    /**
     * The NpsRequest is forwarded unchanged, and any data source that is not SmartDataSourceNps
     * throws ClassCastException as soon as a method runs.
     */
    override fun sendNps(request: NpsRequest) = (dataSource as SmartDataSourceNps).sendNps(request)

    override fun markNpsShown() = (dataSource as SmartDataSourceNps).markNpsShown()

    override fun getNpsShouldBeShown() = (dataSource as SmartDataSourceNps).getNpsShouldBeShown()

    override fun markNpsDismissed() = (dataSource as SmartDataSourceNps).markNpsDismissed()
}
