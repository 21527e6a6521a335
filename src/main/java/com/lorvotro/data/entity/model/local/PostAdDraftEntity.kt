/*
 * Room row keeping a whole post-ad draft in one string column, keyed by id.
 */
package com.lorvotro.data.entity.model.local

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "post_ad_drafts")
data class PostAdDraftEntity(@PrimaryKey val id: Long, val data: String)
