/*
 * Maps each integer rate value to its display text, as filled by RateMeanDeserializer.
 */
package com.lorvotro.data.entity.model.remote.rate

data class RateMeans(val means: Map<Int, String>)
