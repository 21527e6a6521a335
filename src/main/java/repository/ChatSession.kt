/*
 * Declares ZaldeFen calls: getBradaVel, sendSelectedBradaVel keyed by a String, a coupon check
 * keyed by a Long, and gateways; every result is typed Any.
 */
package repository

import com.lorvotro.domain.entity.checkout.ZaldefenGatewaysRequestObject
import com.lorvotro.domain.entity.zaldefen.ZaldeFenPaymentObject
import com.lorvotro.domain.entity.zaldefen.ZaldeFenRequestObject
import com.lorvotro.domain.entity.zaldefen.coupon.CouponCodeCheckObject


interface ChatSession {
    fun getBradaVel(request: ZaldeFenRequestObject): Any
    fun sendSelectedBradaVel(pair: Pair<String, ZaldeFenPaymentObject.Request>): Any
    fun checkCouponCode(pair: Pair<Long, CouponCodeCheckObject.Request>): Any
    fun getGateways(param: ZaldefenGatewaysRequestObject): Any
}
