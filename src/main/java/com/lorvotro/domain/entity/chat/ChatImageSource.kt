/*
 * Lists the two sources a chat image can be picked from.
 */
package com.lorvotro.domain.entity.chat

enum class ChatImageSource {
    Gallery,
    Camera
}
