/*
 * Tests three pieces of the post-listing flow in isolation under Robolectric. First,
 * PostListingOnBack over a real NavHostController with a two-route graph and a stub parent
 * navigator. Second, ItemMappingCollector turning a province's City list into location items.
 * Third, toAttributeObject turning a stored AttributeEntity row into a form field.
 */
package com.lorvotro.postlisting.presentation

import android.os.Looper
import androidx.navigation.NavHostController
import androidx.navigation.compose.ComposeNavigator
import androidx.navigation.compose.composable
import androidx.navigation.createGraph
import app.location.model.City
import com.lorvotro.core.common.data.db.entity.AttributeEntity
import com.lorvotro.domain.entity.FileName
import com.lorvotro.domain.entity.FilePath
import com.lorvotro.postlisting.api.ParentNavigator
import com.lorvotro.postlisting.api.PostAdResponse
import com.lorvotro.postlisting.api.model.LocationItem
import com.lorvotro.postlisting.api.model.LocationType
import com.lorvotro.postlisting.data.model.ValidationData
import com.lorvotro.postlisting.presentation.location.ItemMappingCollector
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.runBlocking
import mapper.toAttributeObject
import org.junit.Assert.assertNull
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Post-listing flow: back navigation between its steps, and the cities offered under a picked province. */
@RunWith(RobolectricTestRunner::class)
class PostListingTest {

    /**
     * Every parent call is a no-op except openPreviewScreen, which is counted so the tests can see
     * when back reaches the parent.
     */
    private class Parent : ParentNavigator {
        var previews = 0
        override fun navigateToParentStep(canSkip: Int) = Unit
        override fun popParentScreen() = Unit
        override fun setResultListener(callback: ((List<Pair<FileName, FilePath>>) -> Unit)?) = Unit
        override fun closeParentFlow() = Unit
        override fun finishPosting() = Unit
        override fun showPostResult(postAdResponse: PostAdResponse, postDraftId: String) = Unit
        override fun showProgress() = Unit
        override fun resetPostingFlow() = Unit
        override fun openPreviewScreen() { previews++ }
        override fun clearNavigator() = Unit
        override fun onBack() = Unit
    }

    /**
     * The ComposeNavigator must be registered before the graph is set, because both destinations
     * are composable routes.
     */
    private fun steps() = NavHostController(RuntimeEnvironment.getApplication()).apply {
        navigatorProvider.addNavigator(ComposeNavigator())
        graph = createGraph(startDestination = "categories") {
            composable("categories") {}
            composable("form") {}
        }
    }

    @Test
    fun backPopsTheInnerStepThenHandsOverToTheParent() {
        val nav = steps()
        val parent = Parent()
        val onBack = PostListingOnBack(nav, parent)
        // Leaves the back stack as categories then form.
        nav.navigate("form")

        // The first back press pops form, so the parent is not called.
        onBack()
        assertEquals("categories", nav.currentDestination?.route)
        assertEquals(0, parent.previews)

        // Now at the start route with nothing left to pop, so back goes to the parent, whose only
        // counted call is openPreviewScreen.
        onBack()
        assertEquals("categories", nav.currentDestination?.route)
        assertEquals(1, parent.previews)
        // The back stack is Compose state: let its apply notification run, as it would on a device, before the next test.
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun citiesOfAPickedProvinceHangUnderIt() = runBlocking {
        val province = LocationItem(id = 8, name = "تهران", type = LocationType.Province, hasChildren = true)
        val shown = mutableListOf<List<LocationItem>>()
        // The downstream collector records each list it receives, so one emit of two cities should
        // give one list.
        ItemMappingCollector(FlowCollector { shown += it }, province).emit(
            listOf(
                City(1, 8, "تهران", "تهران", "tehran", true, true, true, 35.7, 51.4, null),
                City(2, 8, "تهران", "ری", "rey", false, false, false, 35.6, 51.4, null),
            )
        )
        val cities = shown.single()
        assertEquals(listOf(1L, 2L), cities.map { it.id })
        assertTrue(cities.all { it.parent == province && it.type == LocationType.City })
        // The description is built from the parent province's name.
        assertEquals("در استان تهران", cities[0].description)
        // Only a city that allows posting in districts opens a district level.
        assertEquals(listOf(true, false), cities.map { it.hasChildren })
        // The two cities differ in their boolean flags, and isTop follows that difference as
        // hasChildren does.
        assertEquals(listOf(true, false), cities.map { it.isTop })
    }

    @Test
    fun aStoredAttributeBecomesAFormFieldWithItsRulesAndNoOptionsYet() {
        val stored = AttributeEntity(
            5, "Rooms", 1, 0, true, 2, null, "rooms", false, "Details", "rooms", 3,
            true, true, false, true, false, 7, 2, """[{"type":"required","message":"Pick one"}]""", "Number of rooms"
        )
        val field = stored.toAttributeObject()
        // 5 is the row's first value, and 7 and 2 are the two numbers just before the JSON rules.
        assertEquals(listOf(5L, 7L, 2L), listOf(field.id, field.formGroupId, field.formGroupOrder.toLong()))
        // The JSON string is parsed into typed rules: one required rule that keeps its message.
        assertEquals(listOf(ValidationData.RequiredValidation("Pick one")), field.validations)
        // Options are looked up apart, by attribute id, and joined later.
        assertNull(field.options)
    }
}
