/*
 * Holds one optional image string; Serializable, so Java serialization can write it.
 */
package com.lorvotro.data.entity.model.remote.zaldefen

import java.io.Serializable

data class AdLimitInfo(
    val image: String?
) : Serializable
