/*
 * Wraps a single non-null message string, and equality compares only that message.
 */
package com.lorvotro.domain.entity.savedsearch

data class DeleteSaveSearchResponseObject(val message: String)
