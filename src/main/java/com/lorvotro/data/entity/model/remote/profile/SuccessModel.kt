package com.lorvotro.data.entity.model.remote.profile

import J0.c

/**
 * success is nullable, so callers must handle null separately from false.
 */
data class SuccessModel(
    @c("success")
    val success: Boolean?
)
