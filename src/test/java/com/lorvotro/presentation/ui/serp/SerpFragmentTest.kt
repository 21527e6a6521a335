/*
 * Drives the search-results screen under Robolectric against a stub ApiServer, which is stopped
 * after each test. Most tests start the whole app with startApp and act like a user. find locates
 * a shown TextView by its exact text, and tap clicks its nearest clickable ancestor and drains the
 * main looper. results waits out the delayed refresh in real time and reads listing titles from
 * the SerpFragment view model. After each tap, host.screen is whatever screen navigation reached,
 * so the same helpers work on the results, the filter screen and the pickers. Saving tests confirm
 * on the server side by reading the saved-search list over HTTP.
 */
package com.lorvotro.presentation.ui.serp

import android.content.Intent
import android.net.Uri
import android.preference.PreferenceManager
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.graphics.ColorUtils
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import app.support.ViewBindingHolder
import com.airbnb.epoxy.EpoxyRecyclerView
import com.google.android.material.shape.MaterialShapeDrawable
import com.lorvotro.domain.entity.AdObject
import com.lorvotro.domain.entity.AttributeOptionObject
import com.lorvotro.presentation.R
import com.lorvotro.presentation.common.widget.components.SpinnerComponent
import com.lorvotro.presentation.ui.filter.fragment.view.FilterFragment
import com.lorvotro.presentation.nav.idle
import com.lorvotro.presentation.nav.screen
import com.lorvotro.presentation.nav.serverLog
import com.lorvotro.presentation.nav.shownTexts
import com.lorvotro.presentation.nav.startApp
import com.lorvotro.presentation.ui.main.MainActivity
import com.lorvotro.presentation.ui.serp.fragment.view.SerpFilterDialogFragment
import com.lorvotro.presentation.ui.serp.fragment.view.SerpFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import stubs.server.ApiServer

/**
 * The search-results screen: its layout (by number) holds both lists, the refresh layout and the save-search card;
 * from the started app a category tap, a typed search and a site link each reach their results.
 */
@RunWith(RobolectricTestRunner::class)
class SerpFragmentTest {
    /**
     * JUnit builds a new test instance for each test, so each test gets its own server, and stop
     * closes it after the test.
     */
    private val server = ApiServer.start(0)

    @After
    fun stop() = server.stop()

    @Test
    fun viewHoldsStickyAndResultListsRefreshAndSaveSearchCard() {
        val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.Theme_MaterialComponents_Light)
        val fragment = SerpFragment()
        // onCreateView is called directly, with no activity or attach, so only the inflated layout
        // and its binding are checked.
        val root = fragment.onCreateView(LayoutInflater.from(context), null, null)
        val binding = fragment.binding!!
        assertTrue(root is CoordinatorLayout)
        // The binding's numbered fields are checked by id: fifth is the header list, sixth the
        // results list, and fourth wraps the save-search card as its secondary view.
        assertEquals(R.id.serpHeaderRecycler, (binding.fifth as EpoxyRecyclerView).id)
        assertEquals(R.id.serpRecycler, (binding.sixth as EpoxyRecyclerView).id)
        assertEquals(R.id.refreshProgress, fragment.swipeRefreshLayout!!.id)
        assertTrue((binding.fourth as ViewBindingHolder).secondary is CardView)
    }

    /**
     * Depth-first search for a shown TextView whose text equals the given text exactly. A hidden
     * view ends the search of its whole subtree, and the first match in child order wins.
     */
    private fun find(view: View, text: String): View? = when {
        !view.isShown -> null
        view is TextView && view.text.toString() == text -> view
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it), text) }
        else -> null
    }

    private fun tap(view: View) {
        // Walks from the view itself up through its parents to the first clickable one, so a tap
        // on a label reaches its row. first throws if no view up the chain is clickable.
        generateSequence(view) { it.parent as? View }.first { it.isClickable }.performClick()
        idle()
    }

    /** Taps a row's clear, which shows its image. */
    private fun clear(row: View, id: Int = R.id.component_text_clear_icon) =
        tap(row.findViewById<ImageView>(id)!!.apply { assertTrue(isShown && width > 0 && drawable != null) })

    /**
     * Reads the edit text inside the filter row with the given id; every row type checked here
     * keeps its shown value in basic_filter_edittext.
     */
    private fun rowText(screen: Fragment, id: Int) = screen.requireView().findViewById<View>(id)!!.findViewById<EditText>(R.id.basic_filter_edittext)!!.text.toString()

    /** The first row the results list shows. */
    private fun firstRow(screen: Fragment): View = screen.requireView().findViewById<EpoxyRecyclerView>(R.id.serpRecycler)!!.let { list ->
        (0 until list.childCount).map { list.getChildAt(it) }.minByOrNull { it.top }!!
    }

    /** The listings the results screen shows, after its debounced refresh. */
    /** Types the query into the toolbar's search box and submits it with the keyboard's search key. */
    private fun search(screen: Fragment, query: String) {
        // The text is set first, so the search key submits the query the field holds at that
        // moment.
        screen.requireView().findViewById<EditText>(R.id.searchedEditText)!!.run {
            setText(query)
            onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        }
        idle()
    }

    private fun results(screen: Fragment): List<String> {
        // The 600 ms real-time sleep lets the screen's delayed refresh come due, and idle then
        // runs it. Only AdObject items count, so banners and other rows are left out, and a null
        // title reads as an empty string.
        Thread.sleep(600)
        idle()
        return (screen as SerpFragment).viewModel.serpItems.value.orEmpty().filterIsInstance<AdObject>().map { it.title.orEmpty() }
    }

    @Test
    fun homeCategoryThenSubcategoryOpensItsResults() {
        val host = startApp(server)
        val root = host.requireActivity().window.decorView
        // Each tap goes one level down: the home category, then its subcategory, whose results
        // hold one listing.
        tap(find(root, "Vehicles")!!)
        tap(find(root, "Motorcycles")!!)
        assertEquals(listOf("Light scooter 125cc"), results(host.screen))
    }

    @Test
    fun aBrandAndModelPickedFromTheCarsSearchBarNarrowTheResults() {
        val host = startApp(server)
        val root = host.requireActivity().window.decorView
        tap(find(root, "Vehicles")!!)
        tap(find(root, "Cars")!!)
        // Cars alone gives four listings. A brand and a model picked from the search bar should
        // narrow this to one.
        assertEquals(4, results(host.screen).size)
        // In a Cars search, tapping the search field opens the brand-and-model picker instead of
        // free text.
        tap(host.screen.requireView().findViewById(R.id.searchedEditText)!!)
        tap(find(root, "Northwind")!!)
        tap(find(root, "Breeze")!!)
        tap(host.screen.requireView().findViewById(R.id.brandsAndModelsSearchButton)!!)
        assertEquals(listOf("Family hatchback, one owner"), results(host.screen))
        // The filter screen's clears empty the brand and category rows and the search.
        tap(root.findViewById(R.id.filterView)!!)
        assertEquals("Northwind Breeze", rowText(host.screen, R.id.brandFilter))
        // Clearing the brand row brings back its placeholder. Clearing the category also hides the
        // brand row, and the search then returns a full first page of 24.
        clear(host.screen.requireView().findViewById(R.id.brandFilter)!!)
        assertEquals("All brands", rowText(host.screen, R.id.brandFilter))
        clear(host.screen.requireView().findViewById(R.id.categoryFilter)!!)
        assertEquals("Choose a category", rowText(host.screen, R.id.categoryFilter))
        assertTrue(!host.screen.requireView().findViewById<View>(R.id.brandFilter)!!.isShown)
        tap(host.screen.requireView().findViewById(R.id.fragmentFilterButton)!!)
        assertEquals(24, results(host.screen).size)
    }

    @Test
    fun aCategoryWithoutSubcategoriesOpensItsListingsFromItsAllRow() {
        val host = startApp(server)
        val root = host.requireActivity().window.decorView
        tap(find(root, "Books")!!)
        // The level-two screen shows exactly one text ending in Books, its all row; single fails
        // if there are none or several.
        val all = host.screen.requireView().let { level2 -> shownTexts(level2).single { it.endsWith("Books") }.let { find(level2, it)!! } }
        tap(all)
        assertEquals(18, results(host.screen).size)
        // A listing row is a fraction of the screen: several show at once.
        val list = host.screen.requireView().findViewById<EpoxyRecyclerView>(R.id.serpRecycler)!!
        // The child count is the failure message, so a failing run shows how many rows were laid
        // out.
        assertTrue(list.childCount.toString(), list.childCount >= 3)
    }

    @Test
    fun aTappedSearchSuggestionOpensItsCategorysResultsForTheQuery() {
        val host = startApp(server)
        val field = host.screen.requireView().findViewById<android.widget.AutoCompleteTextView>(R.id.searchedEditText)!!
        // Typing without submitting asks for suggestions; the 1.2 s sleep outlasts their delay
        // before idle runs it.
        field.setText("park")
        Thread.sleep(1200)
        idle()
        // The field's list: one row for the category the server suggests, titled and subtitled.
        val row = field.adapter.getView(0, null, host.screen.requireView() as ViewGroup)
        // The row is measured at a fixed 320 px width and laid out, so its text lines have tops to
        // sort by.
        row.measure(View.MeasureSpec.makeMeasureSpec(320, View.MeasureSpec.EXACTLY), View.MeasureSpec.UNSPECIFIED)
        row.layout(0, 0, 320, row.measuredHeight)
        val lines = (0 until (row as ViewGroup).childCount).map { row.getChildAt(it) }.filterIsInstance<TextView>().sortedBy { it.top }
        assertEquals(listOf("park", "in Apartments for sale"), lines.map { it.text.toString() })
        // Clicking the suggestion runs its query within the category it names.
        row.performClick()
        idle()
        assertEquals(listOf("Two-room apartment near the park"), results(host.screen))
        assertEquals("Apartments for sale", (host.screen as SerpFragment).viewModel.selectedCategory.value?.title)
    }

    @Test
    fun aSearchWithNoMatchShowsTheEmptyStateWhoseCardsSaveItAndOpenTheFilters() {
        // Started with the same second argument the saving tests pass, so savedSearches reads this
        // user's list.
        val host = startApp(server, "09120000001")
        search(host.screen, "zzqx")
        assertEquals(listOf<String>(), results(host.screen))
        idle()
        // The empty-state card is the parent of its description view, and its shown texts are read
        // top to bottom.
        val row = host.screen.requireView().findViewById<View>(R.id.adapterEmptyStateFilterDesc)!!.parent as ViewGroup
        assertEquals(listOf("No listings found for zzqx", "Try other words, or narrow the results with filters.", "Save search", "Filters"), shownTexts(row))
        tap(row.findViewById(R.id.adapterEmptyStateFilterSaveSearch)!!)
        // The sleep and idle give the save request time to reach the server before the list is
        // read.
        Thread.sleep(300)
        idle()
        // The saved-search list is the failure message, so a failure shows what the server holds.
        assertTrue(savedSearches(), savedSearches().contains("searchTerm=zzqx"))
        tap(host.screen.requireView().findViewById(R.id.adapterEmptyStateFilter)!!)
        assertTrue(host.screen is FilterFragment)
    }

    @Test
    fun typedSearchSubmittedByTheKeyboardOpensItsResults() {
        val host = startApp(server)
        search(host.screen, "sedan")
        assertEquals(listOf("Sedan in very good condition"), results(host.screen))
    }

    @Test
    fun siteLinkToListingsOpensItsResults() {
        val app = RuntimeEnvironment.getApplication()
        // APP_URL points the app at the stub before the activity exists; commit writes it
        // synchronously, so setup already reads it.
        PreferenceManager.getDefaultSharedPreferences(app).edit().putString("APP_URL", server.baseUrl()).commit()
        // The link's query asks for family, which the stub answers with one listing.
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("https://www.marketplace.example/listings?c=1&q=family"))
        val activity = Robolectric.buildActivity(MainActivity::class.java, link).setup().get()
        idle()
        // Collects fragments at every depth, since the nav host may sit in a child fragment
        // manager rather than the activity's own.
        fun all(fs: List<Fragment>): List<Fragment> = fs + fs.flatMap { all(it.childFragmentManager.fragments) }
        // single fails unless exactly one NavHostFragment has the id navHostContainer.
        val host = all(activity.supportFragmentManager.fragments).filterIsInstance<NavHostFragment>().single { it.id == R.id.navHostContainer }
        assertEquals(listOf("Family hatchback, one owner"), results(host.screen))
    }

    @Test
    fun aBannerAmongTheResultsOpensTheSearchItLinksTo() {
        val host = startApp(server)
        search(host.screen, "sedan")
        results(host.screen)
        // The seeded banners end the first page; the second links to the listings found for "family".
        val list = host.screen.requireView().findViewById<EpoxyRecyclerView>(R.id.serpRecycler)!!
        // Scrolling to the last item brings the banners that end the first page into view.
        list.scrollToPosition(list.adapter!!.itemCount - 1)
        idle()
        val banners = (0 until list.childCount).mapNotNull { list.getChildAt(it).findViewById<View>(R.id.bannerImageView) }
        // Each banner row stands as tall as its picture at the row's width (1080x360 in the seed), no taller.
        banners.forEach { assertTrue("${it.height}", (it.parent as View).height == it.height && it.height in 106..107) }
        // The last banner is the one linking to the family search.
        tap(banners.last())
        assertEquals(listOf("Family hatchback, one owner"), results(host.screen))
    }

    /** The search the server keeps for the signed-in user, as the saved-searches list answers it. */
    private fun savedSearches(): String = (java.net.URL(server.baseUrl() + "user/saved-search").openConnection() as java.net.HttpURLConnection).run {
        // The stored X_TICKET preference goes out as the x-ticket header, so the server answers
        // with the list for the user the app signed in as.
        setRequestProperty("x-ticket", PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).getString("X_TICKET", ""))
        // The body is read whole as text; the callers only search it for substrings or count
        // markers.
        inputStream.reader().readText()
    }

    @Test
    fun savingTheResultsShowsTheServersMessageAndItsUndoDeletesTheSearch() {
        val host = startApp(server, "09120000001")
        val root = host.requireActivity().window.decorView
        search(host.screen, "sedan")
        results(host.screen)
        // The confirm-title text is what the results screen shows on its save control.
        tap(find(root, host.getString(R.string.save_search_confirm_title))!!)
        Thread.sleep(300)
        idle()
        assertTrue(savedSearches(), savedSearches().contains("searchTerm=sedan"))
        // The message with its undo covers the snackbar's own line.
        val own = find(root, host.getString(R.string.save_search_unsubscribe_message))!!.parent as View
        (find(root, "Search saved.")!!.parent as View).run { assertTrue(background != null && height >= own.height) }
        tap((find(root, "Search saved.")!!.parent as View).findViewById<View>(R.id.undo)!!)
        // Idles up to 20 more times, stopping once the removal message shows, because the undo's
        // request and its message can take several looper rounds.
        repeat(20) { if (find(root, "Saved search removed.") == null) idle() }
        assertTrue(find(root, "Saved search removed.") != null)
        // An empty JSON array means the undo deleted the saved search on the server.
        assertEquals("[]", savedSearches())
    }

    @Test
    fun resultsPageOnWhenTheListReachesItsEnd() {
        val host = startApp(server)
        // A one-letter query matches the most listings, filling the first page of 24.
        search(host.screen, "o")
        assertEquals(24, results(host.screen).size)
        // A visit to the filter screen (its count asks the first page again) leaves the paging where it was.
        tap(host.requireActivity().window.decorView.findViewById(R.id.filterView)!!)
        Thread.sleep(1200)
        idle()
        host.navController.popBackStack()
        idle()
        val list = host.screen.requireView().findViewById<EpoxyRecyclerView>(R.id.serpRecycler)!!
        // Scrolling to the end asks for the next page. 26 titles with no repeats show that paging
        // went on from where it stood before the visit to the filter screen, not from the first
        // page again.
        list.scrollToPosition(list.adapter!!.itemCount - 1)
        idle()
        val titles = results(host.screen)
        assertEquals(26, titles.size)
        assertEquals(26, titles.toSet().size)
    }

    @Test
    fun filterScreenFromTheResultsNarrowsThemByPriceAndAnAttribute() {
        val host = startApp(server)
        val root = host.requireActivity().window.decorView
        tap(find(root, "Vehicles")!!)
        tap(find(root, "Cars")!!)
        assertEquals(4, results(host.screen).size)
        tap(root.findViewById(R.id.filterView)!!)
        val filters = host.screen.requireView()
        // Rows are found by numeric view id. The later log checks tie 101 to price, and the year
        // chip ties 102 to year.
        filters.findViewById<View>(101)!!.findViewById<EditText>(R.id.componentEditTextInput)!!.setText("500000000")
        filters.findViewById<View>(102)!!.findViewById<EditText>(R.id.componentEditTextInput)!!.setText("2016")
        tap(filters.findViewById(R.id.fragmentFilterButton)!!)
        assertEquals(listOf("Family hatchback, one owner"), results(host.screen))
        // Opened again, the filter screen counts with the price it shows, as the results do.
        tap(root.findViewById(R.id.filterView)!!)
        Thread.sleep(600)
        idle()
        // Reopened, the filter screen counts with the price it shows: one listing, matching the
        // results.
        assertEquals("Show 1 listings", host.screen.requireView().findViewById<TextView>(R.id.fragmentFilterButton)!!.text.toString())
        val price = host.screen.requireView().findViewById<View>(101)!!
        // serverLog returns the requests made during the block; clearing price must refetch
        // listings with no price parameter.
        val log = serverLog { clear(price, R.id.componentEditTextClear) }
        assertTrue("/listings?" in log && "price=" !in log)
        assertEquals("", price.findViewById<EditText>(R.id.componentEditTextInput)!!.text.toString())
    }

    @Test
    fun cityPickedOnTheFilterScreenNarrowsTheResults() {
        val host = startApp(server)
        val root = host.requireActivity().window.decorView
        tap(find(root, "Vehicles")!!)
        tap(find(root, "Cars")!!)
        tap(root.findViewById(R.id.filterView)!!)
        assertEquals("Choose a city", rowText(host.screen, R.id.locationFilter))
        tap(host.screen.requireView().findViewById(R.id.locationFilter)!!)
        // Province, then city, confirmed with the city action button.
        tap(find(root, "Southvale")!!)
        tap(find(root, "Sunport")!!)
        tap(host.screen.requireView().findViewById(R.id.cityActionButton)!!)
        Thread.sleep(600)
        idle()
        assertEquals("Sunport", rowText(host.screen, R.id.locationFilter))
        // The district row reads the picked district, the count of several, and empties when cleared.
        val district = { host.screen.requireView().findViewById<View>(R.id.districtFilter)!! }
        // One district reads by its name, and a second reads as Districts: 2. The confirm button's
        // text carries the running count.
        for ((count, name, shown) in listOf(Triple(1, "Garden District", "Garden District"), Triple(2, "Seafront", "Districts: 2"))) {
            tap(district()); tap(find(root, name)!!); tap(find(root, "$count districts chosen")!!)
            assertEquals(shown, rowText(host.screen, R.id.districtFilter))
        }
        clear(district())
        assertEquals("", rowText(host.screen, R.id.districtFilter))
        // Another picker opened and left with back: the cleared row stays cleared, the city stays picked.
        tap(host.screen.requireView().findViewById(R.id.locationFilter)!!)
        assertTrue("the city picker is open", host.screen !is FilterFragment)
        // Back from the city picker must land on the filter screen with its rows as they were.
        host.requireActivity().onBackPressedDispatcher.onBackPressed(); idle()
        assertTrue("back returns to the filter screen", host.screen is FilterFragment)
        assertEquals("", rowText(host.screen, R.id.districtFilter))
        assertEquals("Sunport", rowText(host.screen, R.id.locationFilter))
        tap(host.screen.requireView().findViewById(R.id.fragmentFilterButton)!!)
        assertEquals(listOf("Sedan in very good condition"), results(host.screen))
        tap(root.findViewById(R.id.filterView)!!)
        clear(host.screen.requireView().findViewById(R.id.locationFilter)!!)
        assertEquals("Choose a city", rowText(host.screen, R.id.locationFilter))
        // With the city cleared the count returns to the four Cars listings, and the request that
        // follows carries no ct parameter.
        assertEquals("Show 4 listings", host.screen.requireView().findViewById<TextView>(R.id.fragmentFilterButton)!!.text.toString())
        val log = serverLog { tap(host.screen.requireView().findViewById(R.id.fragmentFilterButton)!!); assertEquals(4, results(host.screen).size) }
        assertTrue("/listings?" in log && "ct=" !in log)
        // A district of a city narrows them to that district's listings: none of its cars.
        tap(root.findViewById(R.id.filterView)!!)
        tap(host.screen.requireView().findViewById(R.id.locationFilter)!!)
        tap(find(root, "Northshire")!!)
        tap(find(root, "Harborview")!!)
        tap(host.screen.requireView().findViewById(R.id.cityActionButton)!!)
        tap(host.screen.requireView().findViewById(R.id.districtFilter)!!)
        tap(find(root, "Old Quarter")!!)
        tap(find(root, "1 districts chosen")!!)
        tap(host.screen.requireView().findViewById(R.id.fragmentFilterButton)!!)
        // Harborview's Old Quarter has none of the cars, so the list comes back empty.
        assertEquals(emptyList<String>(), results(host.screen))
    }

    /** Searches "o", opens the filter screen and picks the cheapest first in its sort row; answers the row. */
    private fun sortCheapest(host: NavHostFragment): SpinnerComponent {
        search(host.screen, "o")
        assertEquals("Family hatchback, one owner", results(host.screen).first())
        tap(host.requireActivity().window.decorView.findViewById(R.id.filterView)!!)
        // The sort list of a search without a category: its placeholder, then newest, nearest, cheapest, dearest.
        val sort = (host.screen as FilterFragment).binding!!.sortFilter
        // Position 3 in placeholder, newest, nearest, cheapest, dearest is cheapest.
        sort.spinner.setSelection(3)
        idle()
        return sort
    }

    @Test
    fun sortChosenOnTheFilterScreenReordersTheResults() {
        val host = startApp(server)
        val sort = sortCheapest(host)
        // The row reads its label and its choice, once each.
        assertEquals(listOf("Sort", (sort.spinner.selectedItem as AttributeOptionObject).title), shownTexts(sort))
        tap(host.screen.requireView().findViewById(R.id.fragmentFilterButton)!!)
        // Cheapest first puts Atlas of old maps at the top.
        assertEquals("Atlas of old maps", results(host.screen).first())
        // The list shows the new first rows, not the old first row where it now stands.
        assertTrue("Atlas of old maps" in shownTexts(firstRow(host.screen)))
    }

    @Test
    fun theNearestSortPickedOnTheResultsReordersThem() {
        val host = startApp(server)
        search(host.screen, "o")
        assertEquals("Family hatchback, one owner", results(host.screen).first())
        val viewModel = (host.screen as SerpFragment).viewModel
        // Set straight on the view model, without the filter screen, to show the results follow at
        // once.
        viewModel.setSelectedSort(4L)
        // Sort 4 asks the server's fourth order (the stub's oldest first) at once.
        assertEquals("Short stories of the sea", results(host.screen).first())
        // The chosen id is also kept in filterObject, where the filter screen reads it.
        assertEquals(4L, viewModel.filterObject.sortOptionId)
    }

    @Test
    fun theSortRowsClearShowsAndEmptiesTheRowAndTheRequest() {
        val host = startApp(server)
        val sort = sortCheapest(host)
        // The clear resets both the label and the shown choice to Sort. The arrow then shows with
        // an image, the spinner loses its background, and the results go back to the default
        // order.
        clear(sort, R.id.spinnerComponentClear)
        assertEquals(listOf("Sort", "Sort"), shownTexts(sort))
        sort.findViewById<ImageView>(R.id.spinnerComponentArrow)!!.run { assertTrue(isShown && width > 0 && drawable != null && sort.spinner.background == null) }
        tap(host.screen.requireView().findViewById(R.id.fragmentFilterButton)!!)
        assertEquals("Family hatchback, one owner", results(host.screen).first())
    }

    @Test
    fun chatSwitchAndCreatedAtOnTheFilterScreenNarrowTheResults() {
        val host = startApp(server)
        val root = host.requireActivity().window.decorView
        search(host.screen, "o")
        assertEquals(24, results(host.screen).size)
        tap(root.findViewById(R.id.filterView)!!)
        val filters = host.screen.requireView()
        tap(filters.findViewById(R.id.chatFilterSwitch)!!)
        // The created-at list: its placeholder, then the last 24 hours, 3 days, a week, a month.
        val createdAt = (host.screen as FilterFragment).binding!!.createdAtFilter
        // Position 1 in the created-at list is the last 24 hours.
        createdAt.findViewById<android.widget.Spinner>(R.id.spinnerComponentSpinner)!!.setSelection(1)
        idle()
        assertEquals(listOf("Listing age", "Last 24 hours"), shownTexts(createdAt))
        tap(filters.findViewById(R.id.fragmentFilterButton)!!)
        // The chat switch together with the 24-hour limit leaves four listings, in this order.
        assertEquals(listOf("Family hatchback, one owner", "Light scooter 125cc", "Two-room apartment near the park", "Studio for rent, furnished"),
            results(host.screen))
    }

    @Test
    fun aTopFilterAmongTheResultsOpensItsDialogAndNarrowsThem() {
        val host = startApp(server)
        val root = host.requireActivity().window.decorView
        tap(find(root, "Vehicles")!!)
        tap(find(root, "Cars")!!)
        assertEquals(4, results(host.screen).size)
        // The filters row shows every chip: the filter screen's button, the category's top filter and the save-search chip.
        val chips = root.findViewById<EpoxyRecyclerView>(R.id.serp_top_filter_recyclerView)!!
        // Counts chips with a width that end inside the list's width, so all three must fit
        // without scrolling.
        assertEquals(3, (0 until chips.childCount).count { chips.getChildAt(it).run { width > 0 && right <= chips.width } })
        tap(find(root, "Year")!!)
        // The dialog is a child fragment of the nav host, and single fails unless exactly one is
        // open.
        val dialog = host.childFragmentManager.fragments.filterIsInstance<SerpFilterDialogFragment>().single().requireView()
        dialog.findViewById<EditText>(R.id.componentEditTextInput)!!.setText("2016")
        tap(dialog.findViewById(R.id.componentDialogApply)!!)
        assertEquals(listOf("Family hatchback, one owner"), results(host.screen))
    }

    @Test
    fun aTopFilterChangedAfterTheFilterScreenStaysAfterAListingIsOpenedAndLeft() {
        val host = startApp(server)
        val root = host.requireActivity().window.decorView
        listOf("Vehicles", "Cars").forEach { tap(find(root, it)!!) }
        tap(root.findViewById(R.id.filterView)!!)
        host.screen.requireView().findViewById<View>(102)!!.findViewById<EditText>(R.id.componentEditTextInput)!!.setText("2016")
        tap(host.screen.requireView().findViewById(R.id.fragmentFilterButton)!!)
        tap(find(root, "Year")!!)
        val dialog = host.childFragmentManager.fragments.filterIsInstance<SerpFilterDialogFragment>().single().requireView()
        dialog.findViewById<EditText>(R.id.componentEditTextInput)!!.setText("2019")
        tap(dialog.findViewById(R.id.componentDialogApply)!!)
        assertEquals(listOf("Sedan in very good condition"), results(host.screen))
        // A listing opened and left: the results keep the chip's year, and ask nothing with the filter screen's.
        tap(firstRow(host.screen).findViewById(R.id.adCard)!!)
        val log = serverLog { host.requireActivity().onBackPressedDispatcher.onBackPressed(); results(host.screen) }
        // The log is the failure message; the filter screen's 2016 must not reach any request
        // after returning.
        assertTrue(log, "year=2016" !in log)
        assertEquals(listOf("Sedan in very good condition"), results(host.screen))
    }

    @Test
    fun citiesPickedFromTheResultsCityButtonNarrowThem() {
        val host = startApp(server)
        val root = host.requireActivity().window.decorView
        tap(find(root, "Vehicles")!!)
        tap(find(root, "Cars")!!)
        // The results screen's own city button opens the picker, where two cities in one province
        // are picked.
        tap(host.screen.requireView().findViewById(R.id.actionButton)!!)
        tap(find(root, "Southvale")!!)
        tap(find(root, "Sunport")!!)
        tap(find(root, "Dunmere")!!)
        tap(host.screen.requireView().findViewById(R.id.cityActionButton)!!)
        assertEquals(listOf("Sedan in very good condition"), results(host.screen))
        // The label names the chosen cities, also after a visit to the filter screen left with back.
        tap(root.findViewById(R.id.filterView)!!)
        // The filter row names the first city and adds and more; the results button counts the
        // cities, 2 cities.
        assertEquals("Dunmere and more", rowText(host.screen, R.id.locationFilter))
        host.requireActivity().onBackPressedDispatcher.onBackPressed()
        idle()
        assertEquals("2 cities", host.screen.requireView().findViewById<TextView>(R.id.actionButton)!!.text.toString())
    }

    @Test
    fun aRowsPhotoCountStandsBesideItsTitle() {
        val host = startApp(server)
        search(host.screen, "o")
        results(host.screen)
        val row = firstRow(host.screen)
        val count = row.findViewById<View>(R.id.imagesCountText)!!
        // The photo count must show at or to the right of the title's right edge, not over or
        // under it.
        assertTrue(count.isShown && count.left >= row.findViewById<View>(R.id.titleText)!!.right)
    }

    @Test
    fun levelTwoAndTheResultsShowTheirTitleAndABackThatReturns() {
        val host = startApp(server)
        val root = host.requireActivity().window.decorView
        tap(find(root, "Vehicles")!!)
        assertTrue(find(root, host.getString(R.string.category_level_two_title)) != null)
        tap(find(root, "Cars")!!)
        val title = find(root, host.getString(R.string.title_serp)) as TextView
        // The title reads on its app bar.
        val bar = (host.screen.requireView().findViewById<View>(R.id.serpAppBar)!!.background as MaterialShapeDrawable).fillColor!!.defaultColor
        // 4.5 is the WCAG contrast minimum for normal text, checked against the app bar's fill
        // color.
        assertTrue(ColorUtils.calculateContrast(title.currentTextColor, bar) >= 4.5)
        tap(host.screen.requireView().findViewById(R.id.toolbarBackButton)!!)
        assertTrue(host.screen is com.lorvotro.presentation.ui.category.level2.view.CategoryLevel2Fragment)
        // The first back reaches the level-two screen, the second the home listings screen.
        tap(host.screen.requireView().findViewById(R.id.toolbarBackButton)!!)
        assertTrue(host.screen is com.lorvotro.presentation.ui.ads.fragment.view.AdsFragment)
    }

    @Test
    fun theSaveSearchChipSavesTheSearchOnceAndASecondTapRemovesIt() {
        val host = startApp(server, "09120000001")
        search(host.screen, "sedan")
        results(host.screen)
        val chip = { host.screen.requireView().findViewById<TextView>(R.id.saveSearchTextView)!! }
        assertEquals("Save search", chip().text.toString())
        // The first tap saves (label Saved, one search on the server), and the second removes it
        // (label back, none). Splitting the body on the quoted ID key counts the saved searches.
        for ((label, saved) in listOf("Saved" to 1, "Save search" to 0)) {
            tap(chip())
            Thread.sleep(300)
            idle()
            assertEquals(label, chip().text.toString())
            assertEquals(saved, savedSearches().split("\"ID\"").size - 1)
        }
    }
}
