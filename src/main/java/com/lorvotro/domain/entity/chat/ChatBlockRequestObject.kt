/*
 * Pairs a room id with one block reason.
 */
package com.lorvotro.domain.entity.chat

import com.lorvotro.domain.entity.DomainObject

data class ChatBlockRequestObject(val roomId: String,
                                  val reason: ChatBlockReasonObject) : DomainObject
