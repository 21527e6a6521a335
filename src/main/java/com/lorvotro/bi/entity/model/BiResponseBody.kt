package com.lorvotro.bi.entity.model

/**
 * Batch of BI events together with device and app details.
 *
 * @param applicationId Application ID
 * @param flavor Flavor
 * @param device Device name
 * @param deviceId Device ID
 * @param userId User ID
 * @param advertisingId Advertising ID
 * @param os OS
 * @param osVersion OS version
 * @param batch_at Batch time
 * @param platform Platform
 * @param version Version
 * @param data List of Events
 */
data class BiResponseBody(
    val applicationId: String,
    val flavor: String,
    val device: String,
    val deviceId: String,
    val userId: String,
    val advertisingId: String,
    val os: String,
    val osVersion: String,
    var batch_at: String,
    val platform: String,
    val version: String,
    var data: List<Map<String, Any>>? = null
)
