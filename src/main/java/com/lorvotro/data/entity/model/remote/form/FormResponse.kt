package com.lorvotro.data.entity.model.remote.form

import json.JsonField

/**
 * Not a form item. FormDeSerializer never produces it.
 */
data class FormResponse(
    @JsonField("message")
    val message: String?,
)
