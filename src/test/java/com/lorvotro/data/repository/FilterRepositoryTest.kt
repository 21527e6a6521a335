/*
 * Builds an in-memory Room database with a three-level category chain and its attribute, exclusion
 * and option rows. FilterRepositoryImpl is wired over AttributeFilterRepository and
 * SmartCategoryDataSource, which share that database's DAOs, and the tests check what
 * attributes(id) and category(id) emit. setUp runs before each test, so every test reads a fresh
 * database, and tearDown closes it afterwards.
 */
package com.lorvotro.data.repository

import androidx.room.Room
import app.attribute.AttributeFilterRepository
import com.lorvotro.core.common.data.category.SmartCategoryDataSource
import com.lorvotro.core.common.data.db.LorvotroDatabase
import com.lorvotro.core.common.data.db.entity.AttributeEntity
import com.lorvotro.core.common.data.db.entity.AttributeOptionEntity
import com.lorvotro.core.common.data.db.entity.AttributeOptionRelationEntity
import com.lorvotro.core.common.data.db.entity.CategoryAttributeRelationEntity
import com.lorvotro.core.common.data.db.entity.CategoryEntity
import com.lorvotro.core.common.data.db.entity.ExcludedAttributeRelationEntity
import com.lorvotro.data.datasource.location.LocationMarker
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The filter's attributes and category through FilterRepositoryImpl over the stored category tree 1 > 2 > 3. */
@RunWith(RobolectricTestRunner::class)
class FilterRepositoryTest {
    private lateinit var db: LorvotroDatabase
    private lateinit var repository: FilterRepositoryImpl

    /**
     * Builds a category row with the given parent and depth. Two boolean columns come from depth <
     * 2 and depth == 0: category 1 (depth 0) gets both true, category 2 (depth 1) only the first,
     * and category 3 (depth 2) neither. The other columns are fixed.
     */
    private fun category(id: Long, parent: Long, depth: Int) = CategoryEntity(id, 0, "c$id", 0, "", "", "", false, false,
        parent, false, depth, depth < 2, depth == 0, true, true, true, "")

    /**
     * Builds an attribute row whose id also fills the Int column after the name, so each row gets
     * a distinct value there (10, 20, 21, 30). The k$id and q$id strings let a test tell which row
     * was mapped, as the queryKey check for "q30" does.
     */
    private fun attribute(id: Long) = AttributeEntity(id, "a$id", 0, id.toInt(), false, 0, null, "k$id", false, null,
        "q$id", 1, true, true, false, true, false, 0L, 0, "", "")

    @Before
    fun setUp() {
        // allowMainThreadQueries is needed because the inserts below and the blocking reads in the
        // tests run on the test thread, and Room rejects queries there without it.
        db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), LorvotroDatabase::class.java)
            .allowMainThreadQueries().build()
        db.categoryDao().insert(listOf(category(1, 0, 0), category(2, 1, 1), category(3, 2, 2)))
        db.attributeDao().insert(listOf(attribute(10), attribute(20), attribute(21), attribute(30)))
        db.categoryAttributeRelationDao().insert(listOf(1L to 10L, 2L to 20L, 2L to 21L, 3L to 30L)
            .map { (c, a) -> CategoryAttributeRelationEntity("$c-$a", c, a) })
        // Category 3 excludes attribute 21, which it would otherwise inherit from its parent 2.
        db.excludedAttributeRelationDao().insert(listOf(ExcludedAttributeRelationEntity("3-21", 3, 21)))
        db.attributeOptionDao().insert(listOf(AttributeOptionEntity(100, "Red", true, true)))
        // Option 100 is linked to attribute 30 only, so the first entry of attributes(3) carries
        // exactly one option, titled Red.
        db.attributeOptionRelationDao().insert(listOf(AttributeOptionRelationEntity("30-100", 30, 100)))
        val filter = AttributeFilterRepository(db.sortOptionDao(), db.categoryDao(), db.attributeDao(),
            db.attributeOptionDao(), db.excludedAttributeRelationDao())
        val categories = SmartCategoryDataSource(db.categoryDao(), db.attributeDao(), db.excludedAttributeRelationDao(),
            db.attributeOptionDao(), db.placeHolderDao())
        // LocationMarker is implemented with an empty body, so the repository sees only the
        // interface's default members.
        repository = FilterRepositoryImpl(filter, object : LocationMarker {}, categories)
    }

    @After
    fun tearDown() = db.close()

    @Test
    fun attributesComeFromTheCategoryAndItsParentsBelowTheTopWithoutTheExcludedOnes() {
        // blockingFirst takes the first emission only, so the test reads one snapshot even if the
        // stream could emit again.
        val deepest = repository.attributes(3).blockingFirst()
        // Nearest category first; 21 is excluded by category 3, and top-level 1's attribute is not read.
        assertEquals(listOf(30L, 20L), deepest.map { it.id })
        assertEquals(listOf("Red"), deepest[0].options!!.map { it.title })
        assertEquals("q30", deepest[0].queryKey)
        // The exclusion belongs to category 3 only.
        assertEquals(listOf(20L, 21L), repository.attributes(2).blockingFirst().map { it.id })
    }

    @Test
    fun categoryComesWithItsParentChain() {
        val category = repository.category(3).blockingGet()
        // Follows parentCategory links from 3 until null, showing the chain 3 > 2 > 1 ends at
        // category 1, which has no further parent.
        assertEquals(listOf(3L, 2L, 1L), generateSequence(category) { it.parentCategory }.map { it.id }.toList())
    }
}
