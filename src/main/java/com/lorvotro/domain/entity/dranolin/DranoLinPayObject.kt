/*
 * Pairs a success flag with the pay data that holds its link.
 */
package com.lorvotro.domain.entity.dranolin

data class DranoLinPayObject(val success:Boolean,val data:DranoLinPayDataObject)
