/*
 * Pairs a non-null id string with a non-null message string.
 */
package com.lorvotro.domain.entity.savedsearch

data class NewSaveSearchResponseObject(val savedSearchId: String, val message: String)
