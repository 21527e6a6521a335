/*
 * Pairs an API URL string with a flag saying whether it is custom.
 */
package com.lorvotro.domain.entity

data class ApiUrlObject(val url: String, val isCustom: Boolean)
