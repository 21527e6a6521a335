/*
 * Immutable snapshot of the post-ad screen: sections, filled attribute updates and error messages
 * keyed by string, plus a loading flag. The defaults give an empty, idle form, and
 * PostAdEventCollector matches errorMap keys against recorded field positions.
 */
package com.lorvotro.postlisting.presentation.post_ad

import app.postlisting.attribute.AttributeUpdate
import app.postlisting.attribute.SectionItem
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.ImmutableMap
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.persistentMapOf

data class PostAdState(
    val sections: ImmutableList<SectionItem> = persistentListOf(),
    val filledAttributes: ImmutableMap<String, AttributeUpdate> = persistentMapOf(),
    val errorMap: ImmutableMap<String, String> = persistentMapOf(),
    val isLoading: Boolean = false
)
