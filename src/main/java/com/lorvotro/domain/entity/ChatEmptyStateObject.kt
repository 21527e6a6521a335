/*
 * DomainObject type with no fields, so its instances carry no data.
 */
package com.lorvotro.domain.entity

class ChatEmptyStateObject : DomainObject
