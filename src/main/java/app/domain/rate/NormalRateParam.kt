/*
 * Carries the rate type and id that NormalRateUseCase hands to the repository.
 */
package app.domain.rate

import com.lorvotro.domain.entity.rate.RateType

data class NormalRateParam(val rateType: RateType, val id: String)
