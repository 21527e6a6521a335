/*
 * Holds notification fields, all mutable and nullable with null defaults, so an empty instance can
 * be filled later.
 */
package com.lorvotro.common.analytics.entity

import com.lorvotro.data.entity.model.remote.staticdata.Button

data class Notification(
    var uid: String? = null,
    var type: Int? = null,
    var title: String? = null,
    var description: String? = null,
    var buttons: List<Button>? = null,
    var temporary: Boolean? = null,
    var dismissible: Boolean? = null
)
