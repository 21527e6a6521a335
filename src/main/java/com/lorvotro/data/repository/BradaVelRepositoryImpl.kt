/*
 * Implements ChatSession by turning domain request objects into calls on the data source and
 * mapping each response back into domain objects. Every method casts the injected BradaVelMarker
 * to SmartBradaVelDataSource when it is called, so any other implementation fails with
 * ClassCastException at that point. The city and category DAOs are kept only to hand to
 * BradaVelMapper when getBradaVel results are mapped.
 */
package com.lorvotro.data.repository

import com.lorvotro.core.common.data.db.dao.CategoryDao
import com.lorvotro.core.common.data.db.dao.CityDao
import com.lorvotro.data.datasource.bradavel.BradaVelMarker
import com.lorvotro.data.datasource.bradavel.SmartBradaVelDataSource
import com.lorvotro.data.entity.model.remote.zaldefen.ZaldeFenPayment
import com.lorvotro.data.entity.model.remote.zaldefen.coupon.CouponCodeCheck
import com.lorvotro.domain.entity.checkout.ZaldefenGatewaysRequestObject
import com.lorvotro.domain.entity.zaldefen.ZaldeFenPaymentObject
import com.lorvotro.domain.entity.zaldefen.ZaldeFenRequestObject
import com.lorvotro.domain.entity.zaldefen.coupon.CouponCodeCheckObject

import repository.ChatSession

import javax.inject.Inject

class BradaVelRepositoryImpl @Inject constructor(
        private val dataSource: BradaVelMarker,
        private val cityDao: CityDao,
        private val categoryDao: CategoryDao
) : ChatSession {

    /**
     * Only the request's path and action are sent, and a new BradaVelMapper is built for each
     * emitted item and then applied to it.
     */
    override fun getBradaVel(request: ZaldeFenRequestObject) =
            (dataSource as SmartBradaVelDataSource)
                    .getBradaVel(request.path, request.action)
                    .map {
                        BradaVelMapper(
                                cityDao = cityDao,
                                categoryDao = categoryDao
                        )(it)
                    }

    /**
     * The domain request is copied field by field into the remote ZaldeFenPayment.Request, and the
     * domain externalServiceVersion fields feed the externalServicesVersion names. A null
     * gatewayName is sent as "direct" while any other value passes through, so null gives "direct"
     * and "x" gives "x".
     */
    override fun sendSelectedBradaVel(pair: Pair<String, ZaldeFenPaymentObject.Request>) =
            (dataSource as SmartBradaVelDataSource)
                    .sendSelectedBradaVel(
                            pair.first,
                            ZaldeFenPayment.Request(
                                    zaldeFenIds = pair.second.zaldeFenIds,
                                    couponCode = pair.second.couponCode,
                                    bumpItemId = pair.second.bumpItemId,
                                    mandatoryId = pair.second.mandatoryId,
                                    callbackParam = pair.second.callbackParam,
                                    externalServicesVersionCode = pair.second.externalServiceVersionCode,
                                    externalServicesVersionName = pair.second.externalServiceVersionName,
                                    gatewayName = pair.second.gatewayName ?: "direct"
                            ).apply {
                                // flavor is set after construction through apply, on the same
                                // object that is then passed to sendSelectedBradaVel.
                                flavor = pair.second.flavor
                            }
                    ).map { SendSelectedMapper(it) }

    /**
     * pair.first is a Long passed ahead of the body; only couponCode, couponType and
     * zaldeFenIds are copied.
     */
    override fun checkCouponCode(pair: Pair<Long, CouponCodeCheckObject.Request>) =
            (dataSource as SmartBradaVelDataSource)
                    .checkCouponCode(
                            pair.first,
                            CouponCodeCheck.Request(
                                    couponCode = pair.second.couponCode,
                                    couponType = pair.second.couponType,
                                    zaldeFenIds = pair.second.zaldeFenIds
                            )
                    ).map { CouponCheckMapper(it) }

    /**
     * The gateways request object is passed through unchanged, and only the response goes through
     * GatewaysMapper.
     */
    override fun getGateways(param: ZaldefenGatewaysRequestObject) =
            (dataSource as SmartBradaVelDataSource)
                    .getGateways(param).map { GatewaysMapper(it) }
}
