/*
 * Immutable holder for one remote item: its text, a Long price, the group it belongs to, its sort
 * position, flags, and an optional list of ZaldeFenOption choices.
 */
package com.lorvotro.data.entity.model.remote.zaldefen

/**
 * As a data class, equals, hashCode and copy use every property; image, moreInfo, info, options,
 * optionsTitle, enabled and remaining can be null, so callers must handle that.
 */
data class ZaldeFenItem(val id: Int,
                           val title: String,
                           val description: String,
                           val image: String?,
                           val moreInfo: String?,
                           val price: Long,
                           val sortOrder: Int,
                           val groupTitle: String,
                           val groupId: Int,
                           val analyticsKey: String,
                           val info: DialogData?,
                           val options: List<ZaldeFenOption>?,
                           val optionsTitle: String?,
                           val selected: Boolean,
                           val interactive: Boolean,
                           val enabled: Boolean?,
                           val remaining: Int?)
