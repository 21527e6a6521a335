/*
 * Deprecated local text-and-image pair; unlike the aliases beside it, this is a separate class, so
 * it cannot be used where the core LogoInfo type is expected.
 */
package com.lorvotro.data.entity.model.remote.addetails

import kotlin.ReplaceWith

@Deprecated(
    message = "This class is deprecated and will be removed in the future. Use com.lorvotro.core.common.data.network.response.LogoInfo instead.",
    replaceWith = ReplaceWith(expression = "LogoInfo", imports = ["com.lorvotro.core.common.data.network.response.LogoInfo"])
)
data class LogoInfo(
    val text: String,
    val image: String,
)
