package com.lorvotro.presentation.ui.location

import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.TextView
import androidx.core.graphics.ColorUtils
import com.google.android.material.chip.Chip
import com.lorvotro.domain.entity.AdObject
import com.lorvotro.presentation.R
import com.lorvotro.presentation.nav.idle
import com.lorvotro.presentation.nav.screen
import com.lorvotro.presentation.nav.shownTexts
import com.lorvotro.presentation.nav.startApp
import com.lorvotro.presentation.ui.ads.fragment.view.AdsFragment
import com.lorvotro.presentation.ui.serp.fragment.view.SerpFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.server.ApiServer

/** From the home's "All cities": a province, then one of its cities and a city of another province (the list loads its fonts by number), then the home and the results show those cities' listings; the province list's Confirm and "All provinces" return to the home. */
@RunWith(RobolectricTestRunner::class)
class CityPickScreenTest {
    private val server = ApiServer.start(0)

    @After
    fun stop() = server.stop()

    private fun find(view: View, text: String): View? = when {
        !view.isShown -> null
        view is TextView && view.text.toString() == text -> view
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it), text) }
        else -> null
    }

    private fun tap(view: View) {
        generateSequence(view) { it.parent as? View }.first { it.isClickable }.performClick()
        idle()
    }

    @Test
    fun aPickedCityNarrowsTheHomeAndTheResults() {
        val host = startApp(server)
        val root = host.requireActivity().window.decorView
        tap(host.screen.requireView().findViewById<View>(R.id.actionButton)!!)
        tap(find(root, "Southvale")!!)
        tap(find(root, "Sunport")!!)
        // A city of another province joins the pick.
        tap(host.screen.requireView().findViewById<View>(R.id.toolbarBackButton)!!)
        tap(find(root, "Northshire")!!)
        tap(find(root, "Millbrook")!!)
        tap(host.screen.requireView().findViewById<View>(R.id.cityActionButton)!!)
        Thread.sleep(600)
        idle()
        assertTrue(host.screen is AdsFragment)
        val home = shownTexts(host.screen.requireView())
        assertTrue(home.toString(), "Sedan in very good condition" in home && "Family hatchback, one owner" !in home)
        tap(find(root, "Vehicles")!!)
        tap(find(root, "Cars")!!)
        Thread.sleep(600)
        idle()
        val results = { (host.screen as SerpFragment).viewModel.serpItems.value.orEmpty().filterIsInstance<AdObject>().map { it.title } }
        assertEquals(listOf("Sedan in very good condition", "Small city car, first hand"), results())
        // The filter screen's Show keeps only the picked cities' listings too.
        tap(root.findViewById<View>(R.id.filterView)!!)
        tap(host.screen.requireView().findViewById<View>(R.id.fragmentFilterButton)!!)
        Thread.sleep(600)
        idle()
        assertEquals(listOf("Sedan in very good condition", "Small city car, first hand"), results())
        // A typed search from the home keeps the picked cities.
        host.navController.popBackStack(R.id.ads, false)
        idle()
        host.screen.requireView().findViewById<android.widget.EditText>(R.id.searchedEditText)!!.run {
            setText("o")
            onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH)
        }
        Thread.sleep(600)
        idle()
        val typed = (host.screen as SerpFragment).viewModel.serpItems.value.orEmpty().filterIsInstance<AdObject>()
        assertTrue(typed.isNotEmpty())
        assertEquals(setOf("Sunport", "Millbrook"), typed.map { it.location?.city }.toSet())
    }

    /** The province picker's confirm keeps the pick, whose chip reads on its own background in both pickers; All provinces shows all cities. */
    @Test
    fun theProvinceListsConfirmKeepsThePickAndAllProvincesShowsAllCities() {
        val host = startApp(server)
        val root = host.requireActivity().window.decorView
        fun chipReads(group: Int) = (host.screen.requireView().findViewById<ViewGroup>(group)!!.getChildAt(0) as Chip).run {
            assertTrue(text.toString(), isShown && ColorUtils.calculateContrast(currentTextColor, chipBackgroundColor!!.getColorForState(drawableState, 0)) >= 4.5)
        }
        tap(host.screen.requireView().findViewById<View>(R.id.actionButton)!!)
        tap(find(root, "Southvale")!!)
        tap(find(root, "Sunport")!!)
        chipReads(R.id.cityChipGroup)
        tap(host.screen.requireView().findViewById<View>(R.id.cityActionButton)!!)
        tap(host.screen.requireView().findViewById<View>(R.id.actionButton)!!)
        chipReads(R.id.provinceChipGroup)
        tap(host.screen.requireView().findViewById<View>(R.id.provinceConfirmButton)!!)
        assertTrue("Sunport" in shownTexts(host.screen.requireView()))
        tap(host.screen.requireView().findViewById<View>(R.id.actionButton)!!)
        tap(find(root, "All provinces")!!)
        Thread.sleep(600)
        idle()
        val home = shownTexts(host.screen.requireView())
        assertTrue(home.toString(), "All cities" in home && "Family hatchback, one owner" in home)
    }

    /** The province picker shows its title and back, the city picker its title, each over a search field that narrows its list as typed and keeps it on the keyboard's search key; a picked city shows ticked in the city search, and one ticked there joins the picks. */
    @Test
    fun thePickersShowTheirTitleOverASearchFieldThatNarrowsTheList() {
        val host = startApp(server)
        fun search(text: String): List<String> {
            host.screen.requireView().findViewById<EditText>(R.id.searchedEditText)!!.run {
                setText(text)
                onEditorAction(EditorInfo.IME_ACTION_SEARCH)
            }
            Thread.sleep(500)
            idle()
            return shownTexts(host.screen.requireView())
        }
        tap(host.screen.requireView().findViewById<View>(R.id.actionButton)!!)
        assertTrue(host.screen.requireView().findViewById<View>(R.id.toolbarBackButton)!!.isShown)
        val provinces = search("North")
        assertTrue(provinces.toString(), provinces[0] == "Choose a province" && "Eastmarch" !in provinces)
        search("")
        tap(find(host.requireActivity().window.decorView, "Southvale")!!)
        val list = { host.screen.requireView().findViewById<ViewGroup>(R.id.citySelectList)!! }
        tap(find(list(), "Sunport")!!)
        val cities = search("Sun")
        assertTrue(cities.toString(), cities[0] == "Choose a city" && "Sunport" in cities && "Dunmere" !in cities)
        // A picked city shows ticked in the search; one ticked there joins the picks, and the emptied search shows both ticked.
        fun ticked(name: String) = (0 until list().childCount).map { list().getChildAt(it) }.single { find(it, name) != null }
            .findViewById<CompoundButton>(R.id.radioButton)!!.isChecked
        assertTrue(ticked("Sunport"))
        search("Dun")
        tap(find(list(), "Dunmere")!!)
        search("")
        assertTrue(ticked("Sunport") && ticked("Dunmere"))
    }
}
