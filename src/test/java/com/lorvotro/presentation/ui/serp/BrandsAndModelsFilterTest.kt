package com.lorvotro.presentation.ui.serp

import android.view.ContextThemeWrapper
import android.view.View
import android.widget.CheckBox
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.FrameLayout
import app.brandmodel.ui.BrandModelAdapter
import app.brandmodel.ui.BrandModelViewHolder
import com.google.android.material.chip.Chip
import com.lorvotro.domain.entity.brandandmodelsearch.BrandObject
import com.lorvotro.domain.entity.brandandmodelsearch.BrandsAndModelsFilterObject
import com.lorvotro.domain.entity.brandandmodelsearch.ModelObject
import com.lorvotro.domain.entity.category.CategoryObject
import com.lorvotro.presentation.R
import com.lorvotro.presentation.nav.idle
import com.lorvotro.presentation.nav.screen
import com.lorvotro.presentation.nav.startApp
import com.lorvotro.presentation.nav.tap
import com.lorvotro.presentation.ui.serp.brandandmodelsearch.fragment.filter.viewmodel.BrandsAndModelsFilterViewModel
import androidx.recyclerview.widget.RecyclerView
import com.lorvotro.domain.entity.AdObject
import com.lorvotro.presentation.nav.shownTexts
import com.lorvotro.presentation.ui.serp.fragment.view.SerpFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import stubs.server.ApiServer

/** Brand/model filter list: query narrows the rows, a row click selects it, reset gives the rows their models' states. */
@RunWith(RobolectricTestRunner::class)
class BrandsAndModelsFilterTest {

    @Test
    fun searchClickAndReset() {
        val brand = BrandObject(CategoryObject(20L, "Bmw", false), "b", listOf(ModelObject(21L, "X1"), ModelObject(22L, "X3")))
        val rows = brand.models.map { BrandsAndModelsFilterObject.fromModel(it, brand) }
        val viewModel = BrandsAndModelsFilterViewModel()
        viewModel.brands.value = rows

        viewModel.search("bmw x3")
        assertEquals(listOf(22L), viewModel.models.value!!.map { (it as BrandsAndModelsFilterObject).id })
        viewModel.search(" ")
        assertEquals(2, viewModel.models.value!!.size)

        val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.Theme_MaterialComponents_Light)
        val adapter = BrandModelAdapter { viewModel.observeClicks(it) }
        val holder = adapter.onCreateViewHolder(FrameLayout(context), R.layout.adapter_brand_and_model_search_filter) as BrandModelViewHolder
        adapter.setItems(rows)
        adapter.onBindViewHolder(holder, 1)
        holder.itemView.performClick()
        assertEquals(listOf(22L), viewModel.selections.value!!.map { it.id })

        rows[1].model.state = false
        viewModel.reset()
        assertEquals(listOf(22L), viewModel.selections.value!!.map { it.id })
        assertEquals(false, rows[1].state)
    }

    /**
     * From the cars results the search field opens the brand picker: its field takes the row with its hint, its rows
     * overlap nothing; typed into it and submitted by the keyboard's search key, "blu" lists that brand and its models, and a tapped model narrows the results to it.
     */
    @Test
    fun aModelFoundByTypingInTheBrandPickerNarrowsTheResults() {
        val server = ApiServer.start(0)
        val host = startApp(server)
        val root = host.requireActivity().window.decorView
        tap(root, "Vehicles")
        tap(root, "Cars")
        host.screen.requireView().findViewById<View>(R.id.searchedEditText)!!.performClick()
        idle()
        val field = host.screen.requireView().findViewById<EditText>(R.id.searchedEditText)!!
        assertEquals(root.context.getString(R.string.brands_and_models_search_hint), field.hint.toString())
        assertEquals((field.parent as View).width, field.width)
        val row = host.screen.requireView().findViewById<View>(R.id.formRowText)!!.parent as View
        assertTrue(row.findViewById<View>(R.id.formRowText)!!.right <= row.findViewById<View>(R.id.formRowButton)!!.left)
        field.setText("blu")
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        idle()
        val list = host.screen.requireView().findViewById<RecyclerView>(R.id.brandsAndModelsFilterList)!!
        assertEquals(listOf("All Bluefin models", "Bluefin Coral", "Bluefin Reef"), shownTexts(list))
        tap(list, "Bluefin Coral")
        tap(root, host.getString(R.string.leave_search_screen))
        Thread.sleep(600)
        idle()
        val results = (host.screen as SerpFragment).viewModel.serpItems.value.orEmpty().filterIsInstance<AdObject>()
        assertEquals(listOf("Sedan in very good condition"), results.map { it.title })
        server.stop()
    }

    /** A typed-search row tapped by its text ticks and unticks with its chip; a whole brand is one chip and ticks each of
     * its models in the brand's models list, where a model unticked leaves the others; a closed chip leaves the other
     * picks; a model of a whole brand unticked in typed search leaves the brand's other models, and they and another
     * brand's model picked together list each pick's cars. */
    @Test
    fun aRowTappedByItsTextTicksAndPicksAcrossTwoBrandsListEachPicksListings() {
        val server = ApiServer.start(0)
        val host = startApp(server)
        val picker = openBrandPicker(host, "all northwind")
        tap(picker, "All Northwind models")
        val field = picker.findViewById<EditText>(R.id.searchedEditText)!!
        field.setText("")
        idle()
        val chips = picker.findViewById<RecyclerView>(R.id.brandsAndModelsSearchList)!!
        tap(picker.findViewById<View>(R.id.brandsList)!!, "Northwind")
        val models = picker.findViewById<RecyclerView>(R.id.listView)!!
        assertEquals(listOf(listOf(true, true, true), listOf("Northwind")), listOf(ticks(models), shownTexts(chips)))
        tap(models, "Atlas")
        assertEquals(listOf(listOf(false, true, false), listOf("Northwind Breeze")), listOf(ticks(models), shownTexts(chips)))
        tap(models, "All Northwind")
        field.setText("reef")
        idle()
        val list = picker.findViewById<RecyclerView>(R.id.brandsAndModelsFilterList)!!
        val box = list.getChildAt(0).findViewById<CheckBox>(R.id.checkBox)!!
        tap(list, "Bluefin Reef")
        assertEquals(listOf(true, listOf("Northwind", "Bluefin Reef")), listOf(box.isChecked, shownTexts(chips)))
        tap(list, "Bluefin Reef")
        assertEquals(listOf(false, listOf("Northwind")), listOf(box.isChecked, shownTexts(chips)))
        tap(list, "Bluefin Reef")
        field.setText("bluefin")
        idle()
        tap(list, "Bluefin Coral")
        (arrayListOf<View>().also { chips.findViewsWithText(it, "Bluefin Coral", View.FIND_VIEWS_WITH_TEXT) }.single() as Chip).performCloseIconClick()
        idle()
        assertEquals(listOf(listOf(false, false, true), listOf("Northwind", "Bluefin Reef")), listOf(ticks(list), shownTexts(chips)))
        field.setText("breeze")
        idle()
        tap(list, "Northwind Breeze")
        field.setText("northwind")
        idle()
        assertEquals(listOf(listOf(false, false, true), listOf("Northwind Atlas", "Bluefin Reef")), listOf(ticks(list), shownTexts(chips)))
        tap(picker, host.getString(R.string.leave_search_screen))
        Thread.sleep(600)
        idle()
        val results = (host.screen as SerpFragment).viewModel.serpItems.value.orEmpty().filterIsInstance<AdObject>()
        assertEquals(listOf("Small city car, first hand", "Estate car with a large trunk"), results.map { it.title })
        server.stop()
    }

    private fun ticks(list: RecyclerView) = (0 until list.childCount).map { list.getChildAt(it).findViewById<CheckBox>(R.id.checkBox)!!.isChecked }

    /** Opens the brand picker from the cars results and types [query] into its field; answers the picker's view. */
    private fun openBrandPicker(host: androidx.navigation.fragment.NavHostFragment, query: String): View {
        val root = host.requireActivity().window.decorView
        tap(root, "Vehicles")
        tap(root, "Cars")
        host.screen.requireView().findViewById<View>(R.id.searchedEditText)!!.performClick()
        idle()
        host.screen.requireView().findViewById<EditText>(R.id.searchedEditText)!!.setText(query)
        idle()
        return host.screen.requireView()
    }
}
