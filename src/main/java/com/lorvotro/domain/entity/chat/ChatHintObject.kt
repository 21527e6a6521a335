/*
 * Marker interface with no members, tying chat hints to DomainObject.
 */
package com.lorvotro.domain.entity.chat

import com.lorvotro.domain.entity.DomainObject

interface ChatHintObject : DomainObject
