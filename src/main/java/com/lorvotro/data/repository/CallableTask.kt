/*
 * Runs one of three lookups, chosen by id, against a repository passed in as Any. An id of 0 maps
 * every stored ad attribute, 1 reads the NEW_CAR_INSPECTION_TOGGLE preference, and any other id
 * returns the static base URL. The caller must pass the repository type that matches the id, or
 * the cast throws ClassCastException.
 */
package com.lorvotro.data.repository

import com.lorvotro.core.common.data.preferences.AppPreferences
import com.lorvotro.data.datasource.addetails.SmartAdDetailsDataSource
import com.lorvotro.data.entity.mapper.mapAttribute
import java.util.concurrent.Callable

class CallableTask(val apiClient: Any, val id: Int) : Callable<Any> {
	override fun call(): Any {
		when(id) {
			0 -> {
				var apiClient: AdDetailsRepositoryImpl = this.apiClient as AdDetailsRepositoryImpl
				return (apiClient.dataSourceAdDetails as SmartAdDetailsDataSource).attributeDao.selectAllForDetail().map { mapAttribute(it, emptyList()) }
			}
			1 -> {
                var apiClient: MyAdsRepositoryImpl = this.apiClient as MyAdsRepositoryImpl
                val toggle = (apiClient.preferencesHelper as AppPreferences).sharedPreferences.getBoolean("NEW_CAR_INSPECTION_TOGGLE", false)
                return toggle
				
			}
		}
        var apiClient: StaticDataRepositoryImpl = this.apiClient as StaticDataRepositoryImpl
		// Every "api/" is removed, so a base ending in "/api/" comes back ending in "/".
		return apiClient.urlUtils.baseUrls().staticBaseUrl.replace("api/", "")
	}


}
