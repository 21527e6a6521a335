/*
 * Carries a single nullable canRate flag; null when the field is missing.
 */
package com.lorvotro.data.entity.model.remote.rate

data class RatingInfo(val canRate: Boolean?)
