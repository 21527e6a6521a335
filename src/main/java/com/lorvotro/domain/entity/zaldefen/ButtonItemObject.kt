/*
 * Pairs a button title with its link; both fields are mutable.
 */
package com.lorvotro.domain.entity.zaldefen

import java.io.Serializable

data class ButtonItemObject(var link: String, var title: String):Serializable
