package com.lorvotro.promotion.data.datasource

import datasource.PaidFeatureDataSource
import com.lorvotro.promotion.data.network.BradaVelDataService
import javax.inject.Inject

/**
 * Implements PaidFeatureDataSource on top of BradaVelDataService, which is supplied by
 * injection.
 */
internal class PromotionsDataSourceImpl @Inject constructor(
    private val service: BradaVelDataService
) : PaidFeatureDataSource
