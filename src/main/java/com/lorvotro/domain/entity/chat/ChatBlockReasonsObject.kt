/*
 * Titled list of block reasons, itself not a DomainObject.
 */
package com.lorvotro.domain.entity.chat

data class ChatBlockReasonsObject(val title: String,
                                  val reasons: List<ChatBlockReasonObject>)
