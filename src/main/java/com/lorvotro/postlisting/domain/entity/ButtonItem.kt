/*
 * Serializable pair of a link and a title, both mutable and non-null.
 */
package com.lorvotro.postlisting.domain.entity

import java.io.Serializable

data class ButtonItem(
    var link: String,
    var title: String
) : Serializable
