package com.lorvotro.data.entity.mapper

/**
 * The chat's active flag as the entity keeps it: the response already carries it as a nullable Boolean, so it passes
 * through unchanged (null stays null). EntityMappers.toChatEntity calls it.
 */
internal fun Boolean?.toBooleanOrNull(): Boolean? = this
