package com.lorvotro.domain.entity.chat

@Suppress("UNUSED")
enum class ChatStatus(val value: Int) {
    Normal(0),
    Archived(1),
    Deleted(2),
    Blocked(4),
    BlockedByOther(6);

    companion object {

        /**
         * Get Chat Status By Value, falling back to [Normal]
         */
        fun fromValue(
            value: Int
        ): ChatStatus = values().find { it.value == value } ?: Normal
    }
}
