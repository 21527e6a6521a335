/*
 * Bundles address, destination, optional coordinates and count for a delivery price request.
 */
package com.lorvotro.domain.entity.dranolin

data class DeliveryPriceRequestObject(val addId: Long,val destinationProvinceId:Long,val latitude:Double?, val longitude:Double?,val destinationCityId:Long,val count:Int)
