/*
 * Checks two pure mappers from the features-page models to domain objects. mapItem copies the
 * parent item's id and interactive flag into each option and builds the item's type from its id.
 * CouponCheckMapper keeps the response code and turns the float discount into a whole number.
 */
package com.lorvotro.data.repository

import com.lorvotro.data.entity.model.remote.zaldefen.ZaldeFenItem
import com.lorvotro.data.entity.model.remote.zaldefen.ZaldeFenOption
import com.lorvotro.data.entity.model.remote.zaldefen.coupon.CouponCodeCheck
import com.lorvotro.data.entity.model.remote.zaldefen.coupon.CouponCodeData
import com.lorvotro.domain.entity.zaldefen.ZaldeFenOptionObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The features-page mappers: options are tied to their feature, coupon answers keep their data. */
@RunWith(RobolectricTestRunner::class)
class BradaVelMappersTest {
    @Test
    fun itemOptionsCarryTheirFeatureAndSelection() {
        val option = ZaldeFenOption(3, "7 days", null, 900, "opt", null, "icon", "10%", 1000)
        val item = mapItem(
            ZaldeFenItem(5, "Top", "desc", null, null, 1000, 1, "g", 2, "top", null, listOf(option), "t",
                selected = true, interactive = true, enabled = null, remaining = 1)
        )
        val mapped = item.options!!.single() as ZaldeFenOptionObject
        assertEquals(5, mapped.zaldeFenId)
        assertTrue(mapped.isParentInteractive)
        assertTrue(item.state)
        // The type string is built from the item id 5.
        assertEquals("paid_feature_5", item.type)
        assertEquals(900L, mapped.price)
    }

    @Test
    fun couponAnswerKeepsDiscount() {
        val res = CouponCheckMapper(CouponCodeCheck.Response("ok", true, CouponCodeData("percent", 12.6f), "C1"))
        // The float 12.6 is expected as 13, so the discount is rounded, not cut off.
        assertEquals(13, res.data!!.discountPrice)
        assertEquals("C1", res.code)
    }
}
