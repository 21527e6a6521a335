package com.lorvotro.postlisting.presentation

import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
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
import com.lorvotro.postlisting.api.model.LocationType
import com.lorvotro.postlisting.presentation.location.LocationPickAction
import com.lorvotro.postlisting.presentation.location.LocationPickViewModel
import java.lang.reflect.Proxy
import kotlinx.coroutines.flow.flowOf
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The post-listing location picker: provinces, then cities, and a city without districts ends the choice. */
@RunWith(RobolectricTestRunner::class)
class LocationPickTest {

    private val provinces = listOf(Province(1, "Alborz", "alborz", true, false), Province(2, "Tehran", "tehran", true, true))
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
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("Tehran", "Alborz"), viewModel.state.value.items.map { it.name })
        assertEquals(0, viewModel.state.value.level)

        viewModel.submitAction(LocationPickAction.SetLocation(2))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("getCities[2]"), asked.filter { it.startsWith("getCities") })
        assertEquals(listOf("Rey"), viewModel.state.value.items.map { it.name })
        assertEquals(1, viewModel.state.value.level)
        assertNull(viewModel.state.value.result)

        viewModel.submitAction(LocationPickAction.SetLocation(21))
        shadowOf(Looper.getMainLooper()).idle()
        val result = viewModel.state.value.result!!
        assertEquals(21L, result.id)
        assertEquals(LocationType.City, result.type)
        assertEquals("Tehran", result.parent!!.name)
    }
}
