/*
 * Holds a notice with its type, an optional title and a required description.
 */
package app.location.model

import com.lorvotro.core.common.domain.entity.NoticeType

data class Notice(
    val type: NoticeType,
    val title: String?,
    val description: String
)
