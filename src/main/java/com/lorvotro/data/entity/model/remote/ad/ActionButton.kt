/*
 * Button data with a required title, icon and url, plus an optional badge and event name.
 */
package com.lorvotro.data.entity.model.remote.ad

import com.lorvotro.core.common.data.network.response.GenericType
import com.lorvotro.core.common.data.network.response.SecureBadge

/**
 * Implementing GenericType lets a button be the data payload of a GenericResponseItem.
 */
data class ActionButton(
    val title: String,
    val icon: String,
    val url: String,
    val badge: SecureBadge?,
    val eventName: String?
) : GenericType
