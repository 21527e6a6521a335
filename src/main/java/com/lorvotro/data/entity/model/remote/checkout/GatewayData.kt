package com.lorvotro.data.entity.model.remote.checkout

import com.google.gson.annotations.SerializedName
import app.config.NoticeData

/**
 * Reads the "notice" key; null when the response carries no notice.
 */
data class GatewayData(
    val gateways: List<Gateway>,
    @SerializedName(value = "notice")
    val noticeData: NoticeData?
)
