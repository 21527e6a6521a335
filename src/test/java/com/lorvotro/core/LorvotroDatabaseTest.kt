/*
 * Opens the app's Room database through EntityModule.database before every test and checks the
 * rules its DAOs keep. These include the schema version and tables, replace on a repeated id, row
 * order, unread sums, category search and hierarchy, and location lookups. Every DAO call goes
 * through bg, which runs it on one single-thread executor and blocks until it finishes. The
 * database and the executor are closed after each test. The last test drives a hand-made
 * throwables table through SplitHolder and its callable helpers.
 */
package com.lorvotro.core

import android.app.Application
import app.binding.SplitHolder
import app.db.dao.ChuckerInsertAdapter
import app.db.dao.ChuckerInsertCallable
import app.db.dao.DaoDeleteCallable
import app.db.dao.DaoQueryCallable
import app.db.dao.StatementQueries
import app.entity.ChatSupportEntity
import androidx.room.RoomSQLiteQuery
import com.chuckerteam.chucker.internal.data.entity.RecordedThrowable
import data.model.RecordedThrowableTuple
import com.lorvotro.core.common.data.category.CategoryRepositoryImpl
import com.lorvotro.core.common.data.category.SmartCategoryDataSource
import com.lorvotro.core.common.data.db.LorvotroDatabase
import com.lorvotro.core.common.data.db.entity.CategoryEntity
import com.lorvotro.core.common.data.db.entity.ChatEntity
import com.lorvotro.core.common.data.db.entity.ChatUnreadEntity
import com.lorvotro.core.common.data.db.entity.CityEntity
import com.lorvotro.core.common.data.db.entity.DistrictEntity
import com.lorvotro.core.common.data.db.entity.ProvinceEntity
import com.lorvotro.core.common.data.di.EntityModule
import com.lorvotro.core.common.data.location.LocalLocationDataSourceImpl
import com.lorvotro.core.common.data.location.LocationRepositoryImpl
import com.lorvotro.core.common.data.location.LocationStore
import com.lorvotro.core.common.data.preferences.AppPreferences
import app.location.model.City
import app.location.model.District
import kotlinx.coroutines.flow.toList
import java.util.concurrent.Executors
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The live Room database, opened by the app's EntityModule, and the rules of its DAO queries. */
@RunWith(RobolectricTestRunner::class)
class LorvotroDatabaseTest {
    private lateinit var db: LorvotroDatabase
    /**
     * A single worker thread, so the DAO calls inside one test run one after another, off the main
     * thread.
     */
    private val worker = Executors.newSingleThreadExecutor()

    /** Room refuses queries on the main thread, so the DAO calls run on a worker thread. */
    private fun <T> bg(block: () -> T): T = worker.submit(block).get()

    @Before
    fun open() {
        db = EntityModule.database(RuntimeEnvironment.getApplication() as Application)
    }

    @After
    fun close() {
        db.close()
        worker.shutdown()
    }

    @Test
    fun opensSchema29WithAllTables() {
        // writableDatabase opens the schema, and its version is expected to be 29.
        val sqlite = db.openHelper.writableDatabase
        assertEquals(29, sqlite.version)
        // Counts the sqlite_master rows for five table names, so 5 means all of them exist.
        sqlite.query("SELECT count(*) FROM sqlite_master WHERE type='table' AND name IN ('chat','chat_unread','city','complaint','category')").use {
            it.moveToFirst()
            assertEquals(5, it.getInt(0))
        }
    }

    @Test
    fun cityInsertReplacesSameIdAndListsByProvinceInNameOrder() = bg {
        val dao = db.cityDao()
        // City 1 is inserted twice. The second insert replaces the first row, so the name becomes
        // Bam and there is no duplicate. Province 8's list is in name order (Abad before Bam) and
        // leaves out city 3 of province 9.
        dao.insertAll(listOf(city(1, 8, "Zand"), city(2, 8, "Abad"), city(3, 9, "Other")))
        dao.insert(city(1, 8, "Bam"))
        assertEquals("Bam", dao.selectSync(1)!!.name)
        assertEquals(listOf("Abad", "Bam"), dao.selectAll(8L).blockingFirst().map { it.name })
        // An unknown id gives null instead of throwing.
        assertNull(dao.selectSync(4))
    }

    @Test
    fun chatsByOwnerNewestFirstAndReplaceAllKeepsOnlyTheNewOnes() = bg {
        val dao = db.chatDao()
        // Owner chats a (time 10) and b (time 30) come back newest first as b, a; chat c is left
        // out because it is not the owner's.
        dao.addAll(listOf(chat("a", 10, true), chat("b", 30, true), chat("c", 20, false)))
        assertEquals(listOf("b", "a"), dao.selectByOwner(true).blockingFirst().map { it.roomJid })
        dao.blockByRoomId("a")
        // After blocking, the room's status is 4.
        assertEquals(4, dao.selectByRoomIdSync("a")!!.status)
        // replaceAll removes the earlier rows: one row is left and b is gone.
        dao.replaceAll(listOf(chat("d", 5, false)))
        assertEquals(1, dao.count().blockingGet())
        assertNull(dao.selectByRoomIdSync("b"))
    }

    @Test
    fun unreadCountSumsRoomsAndRemoveDropsOne() = bg {
        val dao = db.chatUnreadDao()
        // insert returns a Completable, and blockingAwait runs it before the next step.
        dao.insert(ChatUnreadEntity("r1", 2)).blockingAwait()
        dao.insert(ChatUnreadEntity("r2", 3)).blockingAwait()
        // r1 goes from 2 to 3, and the total is 3 + 3 = 6. After r2 is removed, r1 keeps its 3.
        dao.increase("r1")
        assertEquals(6, dao.getUnreadCount().blockingFirst())
        dao.remove("r2")
        assertEquals(3, dao.getChatUnread("r1").blockingGet()!!.unreadCount)
        assertNull(dao.getChatUnread("r2").blockingGet())
    }

    @Test
    fun categoryTitleSearchWalksDescendantsOfTheParent() = bg {
        // runBlocking is needed inside bg because Flow.first is a suspend call.
        runBlocking {
        val dao = db.categoryDao()
        // Tree: Cars (1) and Car homes (4) are roots, Car parts (2) sits under 1 and Car lights
        // (3) under 2. The search under parent 1 returns 1, 3 and 2 in the order of their order
        // column (1, 2, 3) and leaves out Car homes.
        dao.insert(listOf(category(1, 0, "Cars", 1), category(2, 1, "Car parts", 3), category(3, 2, "Car lights", 2), category(4, 0, "Car homes", 0)))
        val found = dao.selectByTitleAndParentFlow("%Car%", "%Car %", 1).first()
        assertEquals(listOf("Cars", "Car lights", "Car parts"), found.map { it.title })
        }
    }

    @Test
    fun categoryRepositoryListsChildrenInOrderAndClimbsParents() = bg {
        runBlocking {
        db.categoryDao().insert(listOf(category(1, 0, "Cars", 1), category(2, 1, "Vans", 3), category(3, 1, "Sedans", 2), category(4, 0, "Homes", 0)))
        val repo = CategoryRepositoryImpl(SmartCategoryDataSource(db.categoryDao(), db.attributeDao(),
            db.excludedAttributeRelationDao(), db.attributeOptionDao(), db.placeHolderDao()))
        // Children of 1 are sorted by order: Sedans (2) comes before Vans (3). Homes is a root and
        // is left out.
        assertEquals(listOf("Sedans", "Vans"), repo.categories(1, 100).first().map { it.title })
        // An unknown mode falls back to the serp query; a child climbs to its parent.
        assertEquals(listOf("Sedans", "Vans"), repo.categories(1, 7).first().map { it.title })
        // Category 3 climbs to its parent 1, Cars. The unknown id 9 gives null.
        assertEquals("Cars", repo.getCategoryHierarchy(3).first()!!.parentCategory!!.title)
        assertNull(repo.getCategoryHierarchy(9).first())
        }
    }

    @Test
    fun locationRepositoryReadsProvincesCitiesAndResolvesParentsFromTheDaos() = bg {
        runBlocking {
        // Province Bar has its second flag true and is expected before Zar.
        db.provinceDao().insertAll(listOf(ProvinceEntity(8, "Zar", "zar", true, false), ProvinceEntity(9, "Bar", "bar", true, true)))
        db.cityDao().insertAll(listOf(city(1, 8, "Zand"), city(2, 8, "Abad"), city(3, 9, "Other")))
        db.districtDao().insert(DistrictEntity(5, "Old town", 1, "Zand", 8, "Zar", true, true))
        val prefs = RuntimeEnvironment.getApplication().getSharedPreferences("loc", 0)
        val remote = object : LocationStore {
            override suspend fun getLocationByCoords(lat: Double, long: Double) = TODO()
            override suspend fun districtSuggestion(searchText: String, cityId: Long?) = TODO()
        }
        val repo = LocationRepositoryImpl(
            LocalLocationDataSourceImpl(db.provinceDao(), db.cityDao(), db.districtDao()), remote, AppPreferences(prefs, "{}", "{}"))
        // Top provinces come first; cities of one province are in name order.
        assertEquals(listOf("Bar", "Zar"), repo.getProvinces().first().map { it.name })
        assertEquals(listOf("Abad", "Zand"), repo.getCities(8).first().map { it.name })
        // A district climbs to its city, which climbs to its province.
        val district = repo.getLocationById(5, 2).first() as District
        assertEquals("Zar", (district.parentLocation as City).parentLocation!!.name)
        // Levels 0..1 end with provinces plus cities whose names start with the text.
        assertEquals(listOf("Zar", "Zand"), repo.searchLocations("Z", null, 0, 0, 1).toList().last().map { it.name })
        }
    }

    /**
     * Every test city has the same coordinates, with its slug set to the lower-cased name.
     */
    private fun city(id: Long, province: Long, name: String) =
        CityEntity(id, province, "P$province", name, name.lowercase(), false, true, "35.0", "51.0", true)

    private fun chat(room: String, time: Long, owner: Boolean) = ChatEntity(
        room, "L$room", time, 0, "hi", "m1", "T$room", null, "img", "nick", 0, owner,
        null, null, null, ChatSupportEntity(null, false), true
    )

    private fun category(id: Long, parent: Long, title: String, order: Int) = CategoryEntity(
        id, order, title, 0, "", "", "", false, false, parent, false, 1, false, false, true, true, true, ""
    )

    @Test
    fun recordedThrowablesDeleteBeforeKeepsOnlyLaterOnes() = bg {
        // The table is created by hand with these columns. CREATE TABLE without IF NOT EXISTS
        // fails if the table already exists.
        db.openHelper.writableDatabase.execSQL("CREATE TABLE throwables (id INTEGER PRIMARY KEY AUTOINCREMENT, tag TEXT, date INTEGER, clazz TEXT, message TEXT, content TEXT)")
        val dao = SplitHolder(10, db, ChuckerInsertAdapter(db, 1), StatementQueries(db, 2), StatementQueries(db, 3))
        for (date in listOf(100L, 200L, 300L)) {
            // Inserts three throwables dated 100, 200 and 300.
            ChuckerInsertCallable(1, dao, RecordedThrowable(null, "t$date", date, "E", "m", null)).call()
        }
        // A delete with 200 removes the rows dated 100 and 200, so only t300 is left.
        DaoDeleteCallable(dao, 200L, 1).call()
        // A query with no bound arguments, reading the rows newest first.
        val query = RoomSQLiteQuery.acquire("SELECT id,tag,date,clazz,message FROM throwables ORDER BY date DESC", 0)
        @Suppress("UNCHECKED_CAST")
        val left = DaoQueryCallable(dao, query, 0).call() as List<RecordedThrowableTuple>
        assertEquals(listOf("t300"), left.map { it.tag })
    }
}
