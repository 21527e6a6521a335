/*
 * Checks the post-listing category mappings between CategoryItem and the domain Category both
 * ways, and Category's equality, which ignores icon, depth and parents.
 */
package com.lorvotro.postlisting

import com.lorvotro.core.common.domain.entity.Category
import com.lorvotro.postlisting.api.model.CategoryItem
import com.lorvotro.postlisting.api.model.mapToPresentation
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PostListingRulesTest {

    @Test
    fun categoryChainMapsBothWaysAndRootHasNoParent() {
        val root = CategoryItem(id = 1, name = "Vehicles", parentId = 0, level = 0, iconUrl = "", hasChildren = true)
        // The leaf sits at level 1 and points at the root both by parentId and by parentCategory.
        val leaf = CategoryItem(id = 7, name = "Cars", parentId = 1, level = 1, iconUrl = "", parentCategory = root)

        val domain = leaf.mapToDomain()
        assertEquals(1L, domain.parent)
        assertEquals(1, domain.depth)
        // The root's parentId of 0 must map to a null parent in the domain.
        assertNull(domain.parentCategory!!.parent)

        // Mapping back must give an item equal to the original leaf.
        assertEquals(leaf, domain.mapToPresentation())
        // A null parent maps back to parentId 0.
        assertEquals(0L, Category(id = 2, title = "x", parent = null, hasChildren = false).mapToPresentation().parentId)
    }

    @Test
    fun equalCategoriesHashAlikeWhateverTheirIconDepthOrParents() {
        val plain = Category(id = 7, title = "Cars", hasChildren = false)
        val placed = Category(id = 7, title = "Cars", iconUrl = "cars.png", depth = 1, hasChildren = false,
            parentCategory = Category(id = 1, title = "Vehicles", hasChildren = true))
        assertEquals(plain, placed)
        // Equal objects must also hash alike, so the set keeps only one.
        assertEquals(1, hashSetOf(plain, placed).size)
    }
}
