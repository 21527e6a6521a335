package com.lorvotro.presentation.ui.shops

import com.lorvotro.domain.entity.category.CategoryObject
import com.lorvotro.domain.entity.shops.ShopCategoryObject
import com.lorvotro.domain.entity.shops.ShopFeaturesObject
import com.lorvotro.domain.entity.shops.ShopObject
import com.lorvotro.domain.entity.shops.ShopTitleObject
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import shop.viewholders.ShopListAdapter

/** The shops list: featured shops get a showcase header and a spacer, the two header rows survive reloads. */
@RunWith(RobolectricTestRunner::class)
class ShopsListTest {

    private fun shop(id: Long, bump: Boolean) =
        ShopObject(id).copy(features = ShopFeaturesObject(bump, false, false))

    @Test
    fun bumpedRunIsFramedAndHeadersAreKept() {
        val adapter = ShopListAdapter {}
        adapter.addItem(0, ShopTitleObject(""))
        adapter.addItem(0, ShopCategoryObject(CategoryObject(0L, "all", false)))

        adapter.setDomainItems(listOf(shop(1, true), shop(2, true), shop(3, false)))
        val kinds = adapter.items.map { it::class.java.simpleName }
        assertEquals(
            listOf("ShopCategoryObject", "ShopTitleObject", "ShopShowcaseObject", "ShopObject", "ShopObject", "SpacingObject", "ShopObject"),
            kinds
        )

        // A reload without featured shops drops the showcase but keeps the category and title rows.
        adapter.setDomainItems(listOf(shop(4, false)))
        assertEquals(3, adapter.items.size)
        assertEquals(4L, (adapter.items[2] as ShopObject).id)
    }
}
