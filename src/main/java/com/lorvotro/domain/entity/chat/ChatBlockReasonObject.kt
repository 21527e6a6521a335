/*
 * One block reason with id and title, whose isSelected and inputText start as false and null and
 * change in place.
 */
package com.lorvotro.domain.entity.chat

import com.lorvotro.domain.entity.DomainObject

data class ChatBlockReasonObject(val id: Long,
                                 val title: String,
                                 val analyticsKey: String?,
                                 val hasInput: Boolean?,
                                 var isSelected: Boolean = false,
                                 var inputText: String? = null) : DomainObject
