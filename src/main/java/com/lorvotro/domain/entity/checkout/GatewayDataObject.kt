/*
 * Serializable bundle of gateway entries plus an optional notice, which defaults to null.
 */
package com.lorvotro.domain.entity.checkout

import app.location.model.Notice
import java.io.Serializable

data class GatewayDataObject(
    val gateways: List<GatewayObject>,
    val notice: Notice? = null
) : Serializable
