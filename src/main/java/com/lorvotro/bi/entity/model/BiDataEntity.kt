/*
 * Room entity holding one device's upload header, keyed by deviceId, which map() combines with the
 * transient data list into a BiResponseBody for sending.
 */
package com.lorvotro.bi.entity.model

import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey

/**
 * Bi data ready to send to backend
 */

@Entity(tableName = "bi_data")
data class BiDataEntity(
    val applicationId: String,
    val flavor: String,
    val device: String,
    @PrimaryKey val deviceId: String,
    val userId: String,
    val advertisingId: String,
    val os: String,
    val osVersion: String,
    var batch_at: String,
    val platform: String,
    val version: String
) {

    /**
     * Room ignores this field, so it is never stored or loaded; callers must set it before map(),
     * or the body's data is null.
     */
    @Ignore
    var data: List<Map<String, Any>>? = null

    /**
     * create body from this data
     */
    fun map(): BiResponseBody {
        return BiResponseBody(
            applicationId = applicationId,
            flavor = flavor,
            device = device,
            deviceId = deviceId,
            userId = userId,
            advertisingId = advertisingId,
            os = os,
            osVersion = osVersion,
            batch_at = batch_at,
            platform = platform,
            version = version,
            data = data
        )
    }
}
