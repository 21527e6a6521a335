/*
 * Tests the post-listing location picker. The view model runs on a LocationRepository built as a
 * dynamic proxy. The proxy records each call with its arguments in asked and answers provinces,
 * cities and the two shown flags. This lets the test check both the state and which lookups were
 * made. One test walks from a province to a city result; the other renders LocationPickContent
 * with Compose and reads its texts from the semantics tree.
 */
package com.lorvotro.postlisting.presentation

import android.os.Looper
import android.view.View.MeasureSpec
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import app.location.model.City
import app.location.model.Province
import com.lorvotro.core.common.domain.repository.LocationRepository
import com.lorvotro.core.common.domain.usecase.GetCitiesUseCase
import com.lorvotro.core.common.domain.usecase.GetCityUseCase
import com.lorvotro.core.common.domain.usecase.GetDistrictsUseCase
import com.lorvotro.core.common.domain.usecase.GetHasChangeLocationDialogShownUseCase
import com.lorvotro.core.common.domain.usecase.GetLocationByCoordsUseCase
import com.lorvotro.core.common.domain.usecase.GetLocationRequestShownUseCase
import com.lorvotro.core.common.domain.usecase.GetProvinceUseCase
import com.lorvotro.core.common.domain.usecase.GetProvincesUseCase
import com.lorvotro.core.common.domain.usecase.SearchLocationsUseCase
import com.lorvotro.core.common.domain.usecase.SetHasChangeLocationDialogShownUseCase
import com.lorvotro.core.common.domain.usecase.SetLocationRequestShownUseCase
import com.lorvotro.core.common.presentation.location.LocationManager
import com.lorvotro.postlisting.api.model.LocationItem
import com.lorvotro.postlisting.api.model.LocationType
import com.lorvotro.postlisting.presentation.location.LocationPickContent
import com.lorvotro.postlisting.presentation.location.LocationPickAction
import com.lorvotro.postlisting.presentation.location.LocationPickViewModel
import com.lorvotro.postlisting.presentation.location.LocationState
import com.lorvotro.trumpetds.ui.theme.TrumpetDSTheme
import java.lang.reflect.Proxy
import kotlinx.coroutines.flow.flowOf
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The post-listing location picker: provinces, then cities, and a city without districts ends the choice; a search lists each place it finds, whatever its name. */
@RunWith(RobolectricTestRunner::class)
class LocationPickTest {

    /**
     * Alborz comes first in the input, so the expected Tehran-first order can only come from the
     * picker.
     */
    private val provinces = listOf(Province(1, "Alborz", "alborz", true, false), Province(2, "Tehran", "tehran", true, true))
    /**
     * A single city, Rey, with id 21, in province 2.
     */
    private val cities = listOf(City(21, 2, "Tehran", "Rey", "rey", false, false, false, 0.0, 0.0, null))
    private val asked = mutableListOf<String>()

    private fun viewModel(): LocationPickViewModel {
        val repository = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(LocationRepository::class.java)) { _, m, args ->
            asked += m.name + (args?.toList() ?: emptyList<Any?>())
            when (m.name) {
                "getProvinces" -> flowOf(provinces)
                "getCities" -> flowOf(cities)
                "getLocationRequestShown", "hasChangeLocationDialogShown" -> true
                else -> null
            }
        } as LocationRepository
        // LocationManager takes an activity and its lifecycle, so a fully set-up activity is
        // built.
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val manager = LocationManager(activity, activity.lifecycle, GetLocationRequestShownUseCase(repository),
            SetLocationRequestShownUseCase(repository), GetHasChangeLocationDialogShownUseCase(repository),
            SetHasChangeLocationDialogShownUseCase(repository))
        return LocationPickViewModel(GetProvincesUseCase(repository), GetCitiesUseCase(repository), GetDistrictsUseCase(repository),
            SearchLocationsUseCase(repository), GetLocationByCoordsUseCase(repository), GetProvinceUseCase(repository),
            GetCityUseCase(repository), manager)
    }

    @Test
    fun topProvincesComeFirstAndAProvinceLeadsToItsCitiesUntilACityWithoutDistrictsIsChosen() {
        val viewModel = viewModel()
        // Lets the view model's initial province load finish before its state is read.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("Tehran", "Alborz"), viewModel.state.value.items.map { it.name })
        assertEquals(0, viewModel.state.value.level)

        viewModel.submitAction(LocationPickAction.SetLocation(2))
        shadowOf(Looper.getMainLooper()).idle()
        // Choosing province 2 must have caused exactly one city lookup, with that id.
        assertEquals(listOf("getCities[2]"), asked.filter { it.startsWith("getCities") })
        assertEquals(listOf("Rey"), viewModel.state.value.items.map { it.name })
        assertEquals(1, viewModel.state.value.level)
        // Choosing a province only moves to level 1; there is no result yet.
        assertNull(viewModel.state.value.result)

        viewModel.submitAction(LocationPickAction.SetLocation(21))
        shadowOf(Looper.getMainLooper()).idle()
        // Choosing a city without districts ends the choice with a result.
        val result = viewModel.state.value.result!!
        assertEquals(21L, result.id)
        assertEquals(LocationType.City, result.type)
        // The result keeps its province as parent.
        assertEquals("Tehran", result.parent!!.name)
    }

    @Test
    fun aSearchFindingAProvinceAndACityOfTheSameNameListsBoth() {
        val province = LocationItem(2, "Tehran", hasChildren = true)
        val city = LocationItem(21, "Tehran", parent = province, type = LocationType.City)
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent {
            TrumpetDSTheme(darkTheme = false, dynamicColor = false) {
                // The state is given directly, without a view model, with a province and a city
                // that share one name.
                LocationPickContent(LocationState(searchText = "Tehran", suggestionItems = listOf(province, city)))
            }
        }
        // Measured and laid out at a fixed 1080 × 1920 so the content has a size before its texts
        // are read.
        activity.window.decorView.run { measure(MeasureSpec.makeMeasureSpec(1080, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(1920, MeasureSpec.EXACTLY)); layout(0, 0, 1080, 1920) }
        shadowOf(Looper.getMainLooper()).idle()
        // Flattens the semantics tree, each node before its children.
        fun SemanticsNode.all(): List<SemanticsNode> = listOf(this) + children.flatMap { it.all() }
        // Reaches the Compose view through two levels of children under the content frame; the
        // casts fail if that layout differs.
        val root = (activity.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0) as ViewGroup).getChildAt(0) as RootForTest
        val texts = root.semanticsOwner.unmergedRootSemanticsNode.all().flatMap { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text.trim() } }
        // Texts are trimmed first. The province row carries a prefix before its name while the
        // city shows its bare name, so both must be present. A failure message lists every text
        // found.
        assertTrue(texts.toString(), texts.containsAll(listOf("استان Tehran", "Tehran")))
    }
}
