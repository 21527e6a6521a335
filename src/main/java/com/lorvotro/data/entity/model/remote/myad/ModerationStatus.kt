/*
 * Aliases the common ModerationStatus so old imports still compile. ReplaceWith lets the IDE move
 * callers to that type directly.
 */
package com.lorvotro.data.entity.model.remote.myad

@Deprecated(
    "This class is deprecated and will be removed in the future. Use com.lorvotro.core.common.data.network.response.ModerationStatus instead.",
    ReplaceWith("ModerationStatus", "com.lorvotro.core.common.data.network.response.ModerationStatus")
)
typealias ModerationStatus = com.lorvotro.core.common.data.network.response.ModerationStatus
