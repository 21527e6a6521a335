/*
 * Java-serializable group of nullable icon, title and percent values.
 */
package com.lorvotro.data.entity.model.remote.mychats

import java.io.Serializable

data class DranoLinInfo(
    val icon: String?,
    val title: String?,
    val percent: Int?
) : Serializable
