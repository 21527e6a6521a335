/*
 * Wraps the single link string carried inside a pay response.
 */
package com.lorvotro.domain.entity.dranolin

data class DranoLinPayDataObject(val link:String)
