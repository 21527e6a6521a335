package com.lorvotro.domain.entity.chat

/**
 * Secure Purchase Hint
 */
class ChatDranoLinHintObject :
    ChatHintObject
