/*
 * Two constants that name a scroll toward the top or the bottom.
 */
package com.lorvotro.domain.entity.chat

enum class ScrollDirection {
    Top, Bottom
}
