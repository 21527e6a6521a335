/*
 * Holds what one notice banner shows: its type, an optional title and a description.
 */
package app.notice

import com.lorvotro.core.common.presentation.model.BannerType

data class NoticeViewItem(
    val type: BannerType,
    val title: String?,
    val description: String
)
