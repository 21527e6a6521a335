/*
 * Turns a Notification carrying a ConfigHolder into a SingleSource by handing its support settings
 * to the supplied factory. For error or completion notifications the value is null, so the factory
 * receives null.
 */
package com.lorvotro.data.datasource.config

import com.lorvotro.data.entity.model.remote.staticdata.config.ConfigHolder
import app.config.SupportSettings
import io.reactivex.Notification
import io.reactivex.Single
import io.reactivex.SingleSource

class SupportSettingsMapper(
    private val singleSource: (SupportSettings?) -> Single<Any>
) :
    (Notification<ConfigHolder>) -> SingleSource<Any> {
    override fun invoke(it: Notification<ConfigHolder>): SingleSource<Any> {
        return singleSource(it.value?.config?.supportSettings)
    }
}
