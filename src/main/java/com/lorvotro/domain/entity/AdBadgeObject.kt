package com.lorvotro.domain.entity

import java.io.Serializable

/**
 * Object class which describes a badge that an Ad may have.
 */
data class AdBadgeObject(val icon: String?, val title: String?, val color: String?, val backgroundColor: String?) :
    Serializable
