/*
 * Holds an optional image string and is Serializable, like the AdLimitObject that nests it.
 */
package com.lorvotro.domain.entity.zaldefen

import java.io.Serializable

data class AdLimitInfoObject(
    val image: String?
) : Serializable
