/*
 * A config source whose loadConfig call yields ConfigHolder values as an Observable.
 */
package com.lorvotro.data.datasource.config

import com.lorvotro.data.entity.model.remote.staticdata.config.ConfigHolder
import io.reactivex.Observable

interface LoadConfigDataSource : ConfigMarkerB {
    fun loadConfig(mapToTheme: Boolean): Observable<ConfigHolder>
}
