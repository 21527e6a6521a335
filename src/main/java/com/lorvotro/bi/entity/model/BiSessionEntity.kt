/*
 * Room table bi_session stores rows keyed by a unique string id, with a time string.
 */
package com.lorvotro.bi.entity.model

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "bi_session")
data class BiSessionEntity(
    @PrimaryKey val id: String,
    val time: String
)
