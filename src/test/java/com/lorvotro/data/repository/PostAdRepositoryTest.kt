/*
 * Builds PostAdRepositoryImpl from SmartPostAdDataSource and SmartCategoryDataSource, both over
 * the DAOs of the database from EntityModule.database, with proxied network services. The first
 * test stores a two-level category chain and reads the attributes and the category back. The
 * second saves a draft through SavePostAdDraftUseCase, loads it, and posts a request through a
 * service that returns a fixed response. Database work is subscribed on Schedulers.io() and then
 * blocked on, so it runs off the test thread.
 */
package com.lorvotro.data.repository

import android.app.Application
import app.rx.CompletableTransformerBase
import app.usecase.SavePostAdDraftUseCase
import com.lorvotro.core.common.data.category.SmartCategoryDataSource
import com.lorvotro.core.common.data.db.LorvotroDatabase
import com.lorvotro.core.common.data.db.entity.AttributeEntity
import com.lorvotro.core.common.data.db.entity.CategoryAttributeRelationEntity
import com.lorvotro.core.common.data.db.entity.CategoryEntity
import com.lorvotro.core.common.data.db.entity.ExcludedAttributeRelationEntity
import com.lorvotro.core.common.data.di.EntityModule
import com.lorvotro.data.datasource.postad.SmartPostAdDataSource
import com.lorvotro.data.entity.model.remote.postad.PostAd
import com.lorvotro.data.network.AdImageUploadDataService
import com.lorvotro.data.network.PostAdDataService
import com.lorvotro.domain.entity.postad.PostAdDraftObject
import com.lorvotro.domain.entity.postad.PostAdRequestObject
import com.lorvotro.domain.entity.postad.SellerSecureStatus
import io.reactivex.Completable
import io.reactivex.CompletableSource
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import java.lang.reflect.Proxy
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The post-ad repository over the stored database: attribute collection, the draft, the post answer. */
@RunWith(RobolectricTestRunner::class)
class PostAdRepositoryTest {

    /**
     * Builds a proxy that answers each call by method name alone. With the default answer of null,
     * any call into a service built this way returns null.
     */
    private fun <T> proxy(type: Class<T>, answer: (String) -> Any?): T =
        type.cast(Proxy.newProxyInstance(javaClass.classLoader, arrayOf(type)) { _, m, _ -> answer(m.name) })

    /**
     * Both data sources take their DAOs from the same database, so rows written through one are
     * visible to the other.
     */
    private fun repository(db: LorvotroDatabase, service: PostAdDataService = proxy(PostAdDataService::class.java) { null }) =
        PostAdRepositoryImpl(
            SmartPostAdDataSource(service, proxy(AdImageUploadDataService::class.java) { null }, db.userDao(), db.attributeDao(),
                db.categoryDao(), db.attributeOptionDao(), db.excludedAttributeRelationDao(), db.postAdDraftDao(),
                db.attributeVirtualOptionDao(), db.virtualAttributeDao(), db.optionSourceItemDao()),
            SmartCategoryDataSource(db.categoryDao(), db.attributeDao(), db.excludedAttributeRelationDao(), db.attributeOptionDao(), db.placeHolderDao())
        )

    /**
     * Builds a category row with the given parent and depth. The three booleans after depth are
     * all false, and the other columns are fixed.
     */
    private fun category(id: Long, parent: Long, depth: Int) =
        CategoryEntity(id, 0, "C$id", 0, "", "", "", false, false, parent, false, depth, false, false, true, true, true, "")

    /**
     * The third argument is the sort order the test checks: 9010 has 2, 9011 has 1 and 9012 has 0.
     */
    private fun attribute(id: Long, order: Int) = AttributeEntity(
        id, "A$id", order, 0, false, 0, null, "a$id", false, null, "a$id", 0,
        true, true, false, true, false, 0, 0, "[]", ""
    )

    @Test
    fun attributesClimbParentsDropExclusionsAndSortByOrder() {
        val db = EntityModule.database(RuntimeEnvironment.getApplication() as Application)
        // The inserts run inside Completable.fromAction and are chained with andThen, so they
        // finish on the io scheduler before attributes is subscribed and the read sees every row.
        val attributes = Completable.fromAction {
            db.categoryDao().insert(listOf(category(9001, 0, 1), category(9002, 9001, 2)))
            db.attributeDao().insert(listOf(attribute(9010, 2), attribute(9011, 1), attribute(9012, 0)))
            db.categoryAttributeRelationDao().insert(listOf(
                CategoryAttributeRelationEntity("r1", 9002, 9010), CategoryAttributeRelationEntity("r2", 9001, 9011),
                CategoryAttributeRelationEntity("r3", 9002, 9012)))
            // Excluding 9012 on 9002 drops the attribute with order 0, which would otherwise come
            // first.
            db.excludedAttributeRelationDao().insert(listOf(ExcludedAttributeRelationEntity("x1", 9002, 9012)))
        }.andThen(repository(db).attributes(9002, false)).subscribeOn(Schedulers.io()).blockingFirst()

        // The parent's attribute comes in, the excluded one goes, and order (not the child-first walk) decides.
        assertEquals(listOf(9011L, 9010L), attributes.map { it.id })
        val category = repository(db).category(9002, false).subscribeOn(Schedulers.io()).blockingGet()
        assertEquals(9001L, category.parentCategory?.id)
    }

    @Test
    fun draftComesBackAsSavedAndPostAnswerCarriesRequestAndSellerStatus() {
        val db = EntityModule.database(RuntimeEnvironment.getApplication() as Application)
        val service = proxy(PostAdDataService::class.java) {
            Single.just(PostAd.Response(7, "Listed", "ok", null, 0, 1, null))
        }
        val repository = repository(db, service)
        val draft = PostAdDraftObject().apply { categoryId = 9002; title = "Bike"; telephone = "0912" }
        // This transformer returns its upstream unchanged, so the use case's Completable runs on
        // the scheduler set by subscribeOn below.
        val same = object : CompletableTransformerBase() {
            override fun apply(upstream: Completable): CompletableSource = upstream
        }
        val loaded = SavePostAdDraftUseCase(repository, same).execute(draft)
            .andThen(repository.loadDraft()).subscribeOn(Schedulers.io()).blockingGet()
        // The loaded draft equals the saved one, showing that categoryId, title and telephone
        // survive the save and load.
        assertEquals(draft, loaded)

        // The proxied service returns the same response for any call, so id 7 comes from that
        // response while categoryName "Bikes" is carried over from the request object.
        val response = repository.post(PostAdRequestObject(categoryId = 9002, categoryName = "Bikes")).blockingGet()
        assertEquals(7L, response.id)
        assertEquals(SellerSecureStatus.SECURE_PURCHASE, response.sellerSecureStatus)
        assertEquals("Bikes", response.categoryName)
    }
}
