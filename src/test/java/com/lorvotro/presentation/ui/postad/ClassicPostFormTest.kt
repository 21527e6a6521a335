/*
 * Drives the whole app under Robolectric against a local stub server to check the Post tab's
 * classic form from start to finish. Each test starts the app, selects the Post tab, taps through
 * the category and location pickers by their visible text, fills fields found by their titles and
 * submits. It then queries the server's listings endpoints over HTTP to confirm what was stored.
 * The shared pickPhotos helper registers fake gallery images and walks the photo chooser, so
 * pictures can be added at any step of the form.
 */
package com.lorvotro.presentation.ui.postad

import android.view.View
import androidx.navigation.fragment.NavHostFragment
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.lorvotro.presentation.R
import com.lorvotro.presentation.common.widget.components.RadioFilterComponent
import com.lorvotro.presentation.ui.growth.view.ViewsGrowthFragment
import com.lorvotro.presentation.ui.postad.fragment.main.view.PostAdFragment
import com.lorvotro.domain.entity.galvelio.GalveLio
import com.lorvotro.presentation.nav.idle
import com.lorvotro.presentation.nav.screen
import com.lorvotro.presentation.nav.startApp
import com.lorvotro.presentation.nav.tap
import com.lorvotro.presentation.nav.shownTexts
import com.lorvotro.presentation.ui.postad.fragment.main.view.CameraGalleryChooserDialog
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import org.robolectric.Shadows.shadowOf
import androidx.recyclerview.widget.RecyclerView
import com.lorvotro.postlisting.presentation.PostTabTest
import stubs.server.ApiServer
import java.net.URL

/** From the start, signed in, with the config flag off: the Post tab's classic form picks a level-3 category (a brand of Cars) and a district (a new user is asked about no draft), is refused with the price left empty, keeps a field cleared before the city picker empty and refuses it, then posts with the category's fields and shows the result page with formatted prices; the brand's next listing, asked about no draft, gets a price suggestion from it. */
@RunWith(RobolectricTestRunner::class)
class ClassicPostFormTest {
    /**
     * The property is set inside the initializer before ApiServer.start runs, so the flag already
     * reads false when the server starts. Later requests reach this server only through
     * server.baseUrl(), never a fixed address.
     */
    private val server = System.setProperty("stubs.groupedPostListingForm", "false").let { ApiServer.start(0) }

    /**
     * JUnit builds a new instance for each test, so each test gets its own server and flag, and
     * this method undoes both.
     */
    @After
    fun stop() {
        System.clearProperty("stubs.groupedPostListingForm")
        server.stop()
    }

    /** Ticks [count] of the phone's photos on the app's gallery page, opened through the form's photo chooser. */
    private fun pickPhotos(host: NavHostFragment, form: View, count: Int) {
        // Queries for the media authority are answered by PostTabTest.PhonePhotos, so the gallery
        // lists fake phone photos.
        org.robolectric.Robolectric.setupContentProvider(PostTabTest.PhonePhotos::class.java, "media")
        // One 40x30 PNG is encoded once and backs every registered image. Each supplier returns a
        // fresh stream over the same bytes, so every read starts at the first byte.
        val png = java.io.ByteArrayOutputStream().also { android.graphics.Bitmap.createBitmap(40, 30, android.graphics.Bitmap.Config.ARGB_8888).compress(android.graphics.Bitmap.CompressFormat.PNG, 100, it) }.toByteArray()
        (1..count).forEach { id ->
            shadowOf(host.requireActivity().contentResolver).registerInputStreamSupplier(
                android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI.buildUpon().appendPath("$id").build()) { png.inputStream() }
        }
        // The permission is granted on the shadow application before the chooser opens, so the
        // gallery page is reached with the permission already held.
        shadowOf(host.requireActivity().application).grantPermissions(android.Manifest.permission.READ_MEDIA_IMAGES)
        // The photo chooser shows as a dialog; its secondLayout option is the one that leads to
        // the app's gallery page.
        form.findViewById<View>(R.id.imagePickerLayout)!!.performClick(); idle()
        // getLatestDialog returns the chooser just shown by the click above.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.secondLayout)!!.performClick(); idle()
        val gallery = host.screen.requireView()
        // RecyclerView only creates its item views during layout, so the root is measured and laid
        // out at 1080 by 4000 pixels; without this, getChildAt below would have no rows to return.
        gallery.rootView.run { measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY)); layout(0, 0, 1080, 4000) }
        idle()
        val photos = gallery.findViewById<RecyclerView>(R.id.phoneGalleryRecyclerView)!!
        (0 until count).forEach { photos.getChildAt(it).performClick() }
        // The confirm button sends the picks back to the form. Two idle passes let the return and
        // the work it queues finish before callers inspect the form.
        gallery.findViewById<View>(R.id.phoneGalleryAdButton)!!.performClick(); idle(); idle()
    }

    @Test
    fun theClassicFormPostsAListingInTheChosenDistrict() {
        // Signs in with this phone number against this test's own server.
        val host = startApp(server, "09120000001")
        val tabs = host.requireActivity().findViewById<BottomNavigationView>(R.id.bottomNavigationView)!!
        // Setting selectedItemId goes through the bottom bar's selection listener, the same path a
        // tap takes; idle then lets the Post form show.
        tabs.selectedItemId = R.id.fragmentPost
        idle()
        // Picker rows are tapped by their text anywhere in the activity window, so the decor view
        // is the search root rather than the form.
        val window = host.requireActivity().window.decorView
        host.screen.requireView().findViewById<View>(R.id.categorySelector)!!.performClick(); idle()
        // Three taps go down the category tree to a level-3 brand. The idle after each tap lets
        // the next level load before its text is searched.
        listOf("Vehicles", "Cars", "Northwind").forEach { tap(window, it); idle() }
        host.screen.requireView().findViewById<View>(R.id.locationSelector)!!.performClick(); idle()
        listOf("Northshire", "Harborview", "Old Quarter").forEach { tap(window, it); idle() }
        val form = host.screen.requireView()
        // Runs up to 20 idle passes, stopping as soon as the district text shows; if it never
        // shows, the assert below fails and prints every shown text.
        repeat(20) { if (!shownTexts(form).contains("Northshire, Harborview, Old Quarter")) idle() }   // the stored pick is read back
        assertTrue(shownTexts(form).toString(), shownTexts(form).contains("Northshire, Harborview, Old Quarter"))
        // getLatestDialog is null when no dialog was ever shown; with ?. both a null and a
        // dismissed dialog count as no question.
        assertTrue("a new user's form asks no draft question", ShadowDialog.getLatestDialog()?.isShowing != true)
        // Title and description are fixed components, each with its own componentEditTextInput, so
        // they are found by component id rather than by title.
        mapOf(R.id.titleComponent to "Red scooter", R.id.descriptionComponent to "A red scooter in good order.").forEach { (id, text) ->
            form.findViewById<ViewGroup>(id)!!.findViewById<EditText>(R.id.componentEditTextInput)!!.setText(text)
        }
        // The category's fields come from its attributes; a required one left empty shows the form's own message.
        fun field(title: String) = host.screen.requireView().findViewById<ViewGroup>(R.id.fragmentPostAdRootAttribute)!!.let { fields -> (0 until fields.childCount).map { fields.getChildAt(it) as ViewGroup } }
            .first { it.findViewById<TextView>(R.id.componentEditTextTitle)?.text?.toString() == title }
        // field re-reads host.screen on every call, so it keeps working after navigation rebuilds
        // the form's views. It throws NoSuchElementException when no field has that title.
        form.findViewById<View>(R.id.submitButton)!!.performClick(); idle()
        // Price is still empty, so the submit is refused and its error view is shown. Year is
        // empty too, but only Price's message is checked here.
        assertTrue("the price field's message", field("Price").findViewById<TextView>(R.id.componentEditTextError)!!.isShown)
        // 1500000 is later found on the server as 1,500,000, and it is offered back as the next
        // listing's suggested price.
        field("Price").findViewById<EditText>(R.id.componentEditTextInput)!!.setText("1500000")
        field("Year").findViewById<EditText>(R.id.componentEditTextInput)!!.setText("2019")
        // Two photos ticked on the app's gallery page, through the form's photo chooser.
        pickPhotos(host, form, 2)
        // Back on the form, the fields keep their values; the chooser sheet is gone.
        assertTrue(host.requireActivity().supportFragmentManager.fragments.none { it is CameraGalleryChooserDialog })
        // The form is looked up again after the gallery round trip, because the screen's view may
        // be a new one.
        val back = host.screen.requireView()
        val kept = back.findViewById<ViewGroup>(R.id.fragmentPostAdRootAttribute)!!
        // The typed 1500000 comes back grouped and in the form's display digits, while Year keeps
        // a plain 2019; the price field formats its input and the year field does not.
        assertEquals(listOf("۱٬۵۰۰٬۰۰۰", "2019"), listOf("Price", "Year").map { title -> (0 until kept.childCount).map { kept.getChildAt(it) as ViewGroup }
            .first { it.findViewById<TextView>(R.id.componentEditTextTitle)?.text?.toString() == title }.findViewById<EditText>(R.id.componentEditTextInput)!!.text.toString() })
        // Year cleared, then the city picker opened and left: Year stays empty, Price keeps its value, and the post is
        // refused with Year's message; filled again, it is posted (the brand's next listing below finds its year).
        field("Year").findViewById<EditText>(R.id.componentEditTextInput)!!.setText("")
        // Opens the city picker and leaves it with back, without choosing a city.
        back.findViewById<View>(R.id.locationSelector)!!.performClick(); idle()
        host.requireActivity().onBackPressedDispatcher.onBackPressed(); idle()
        // Year must stay the empty string it was cleared to and not be refilled, while Price keeps
        // its formatted value.
        assertEquals(listOf("۱٬۵۰۰٬۰۰۰", ""), listOf("Price", "Year").map { field(it).findViewById<EditText>(R.id.componentEditTextInput)!!.text.toString() })
        host.screen.requireView().findViewById<View>(R.id.submitButton)!!.performClick(); idle()
        // takeIf turns a hidden error view into null, and null.toString() gives the string null,
        // so hidden text can never satisfy this assert.
        assertEquals("Please fill in Year", field("Year").findViewById<TextView>(R.id.componentEditTextError)!!.takeIf { it.isShown }?.text.toString())
        field("Year").findViewById<EditText>(R.id.componentEditTextInput)!!.setText("2019")
        host.screen.requireView().findViewById<View>(R.id.submitButton)!!.performClick(); idle()
        // A post that succeeds navigates to the growth screen, which is now host.screen.
        assertTrue("the result page opens", host.screen is ViewsGrowthFragment)
        // Its paid features show their prices as checkout does.
        val result = host.screen.requireView()
        // Laid out at a fixed size, like the gallery page, so the result page's Compose content is
        // sized before its semantics are read.
        result.rootView.run { measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY)); layout(0, 0, 1080, 4000) }
        idle()
        // texts walks a semantics node and its children depth first and collects every Text entry.
        // A node without text gives null, which orEmpty turns into no entries.
        fun texts(n: SemanticsNode): List<String> = n.config.getOrElseNullable(SemanticsProperties.Text) { null }.orEmpty().map { it.text } + n.children.flatMap(::texts)
        // roots collects every Compose root in the view tree. It does not search inside a
        // RootForTest, and a view that is not a group yields nothing.
        fun roots(v: View): List<RootForTest> = if (v is RootForTest) listOf(v) else (v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { roots(g.getChildAt(it)) } }.orEmpty()
        // Unmerged semantics keep each node's own strings, instead of folding them into a
        // parent's.
        val prices = roots(result).flatMap { texts(it.semanticsOwner.unmergedRootSemanticsNode) }
        // Only presence is checked: containsAll passes whatever the order or extra texts on the
        // page.
        assertTrue(prices.toString(), prices.containsAll(listOf("۵۰٬۰۰۰", "۹۰٬۰۰۰")))
        // Asks the stub server directly for listings matching Red, to see what the post sent.
        val found = URL(server.baseUrl() + "listings?q=Red").readText()
        // These are substring checks on the JSON text: quoted title and neighbourhood fields, the
        // price grouped with commas, and the two images from pickPhotos.
        assertTrue(found, found.contains("\"title\":\"Red scooter\"") && found.contains("\"neighbourhood\":\"Old Quarter\"") && found.contains("1,500,000") && found.contains("\"imagesCount\":2"))

        // The next listing of the brand: its year asks for a price suggestion, which the listing just posted gives.
        host.requireActivity().onBackPressedDispatcher.onBackPressed(); idle()
        // Back on the Post tab after a successful post; as before, ?. counts a missing dialog as
        // no draft offer.
        tabs.selectedItemId = R.id.fragmentPost; idle()
        assertTrue("a posted form is kept as no draft", ShadowDialog.getLatestDialog()?.isShowing != true)
        host.screen.requireView().findViewById<View>(R.id.categorySelector)!!.performClick(); idle()
        listOf("Vehicles", "Cars", "Northwind").forEach { tap(window, it); idle() }
        // The same brand with the same year as the listing just posted; filling Year asks the view
        // model for a price suggestion.
        val next = host.screen.requireView().findViewById<ViewGroup>(R.id.fragmentPostAdRootAttribute)!!
        (0 until next.childCount).map { next.getChildAt(it) as ViewGroup }
            .first { it.findViewById<TextView>(R.id.componentEditTextTitle)?.text?.toString() == "Year" }
            .findViewById<EditText>(R.id.componentEditTextInput)!!.setText("2019")
        // Lets the suggestion request finish before galveLioResult is read.
        idle()
        // The cast fails if the value is null or any other GalveLio case.
        val suggestion = (host.screen as PostAdFragment).viewModel.galveLioResult.value as GalveLio.Response
        // 1500000 equals the price of the Red scooter posted above.
        assertEquals(1500000, suggestion.suggestedPrice)
        // ranges must be non-null here, and its labels must come in the order Low, Fair, High.
        assertEquals(listOf("Low", "Fair", "High"), suggestion.ranges!!.map { it.label })
    }

    /** The pictures the form shows. */
    private fun shownPictures(host: NavHostFragment) = (host.screen as PostAdFragment).binding!!.postAdImageList.adapter!!.itemCount

    @Test
    fun picturesPickedBeforeTheCategoryAndCityPickersAreShownAndPostedOnce() {
        // Signs in as the same user on this test's own fresh server.
        val host = startApp(server, "09120000001")
        host.requireActivity().findViewById<BottomNavigationView>(R.id.bottomNavigationView)!!.selectedItemId = R.id.fragmentPost
        idle()
        val window = host.requireActivity().window.decorView
        // Two photos ticked on the app's Pick photos page first.
        pickPhotos(host, host.screen.requireView(), 2)
        // The photos are picked before any category is chosen, and the picture adapter already
        // counts two.
        assertEquals(2, shownPictures(host))
        // The category picker left with back, then opened again and picked from; then the city pickers.
        host.screen.requireView().findViewById<View>(R.id.categorySelector)!!.performClick(); idle()
        // Any screen other than the form means the category picker is showing.
        assertTrue("the category picker is open", host.screen !is PostAdFragment)
        // Leaving the picker must not add the picks to the form again; a count of 4 would mean the
        // two photos were added twice.
        host.requireActivity().onBackPressedDispatcher.onBackPressed(); idle()
        assertTrue("back returns to the form", host.screen is PostAdFragment)
        assertEquals("the form is back with its pictures, not given them again", 2, shownPictures(host))
        host.screen.requireView().findViewById<View>(R.id.categorySelector)!!.performClick(); idle()
        // Taps without idle fail here, so each category level is given an idle pass before the
        // next tap.
        listOf("Vehicles", "Cars", "Northwind").forEach { tap(window, it); idle() }
        assertEquals(2, shownPictures(host))
        host.screen.requireView().findViewById<View>(R.id.locationSelector)!!.performClick(); idle()
        listOf("Northshire", "Harborview", "Old Quarter").forEach { tap(window, it); idle() }
        // Same bounded poll for the stored district text as in the first test.
        repeat(20) { if (!shownTexts(host.screen.requireView()).contains("Northshire, Harborview, Old Quarter")) idle() }   // the stored pick is read back
        assertEquals(2, shownPictures(host))
        // The Pick photos page opened again through the chooser, and left with back.
        host.screen.requireView().findViewById<View>(R.id.imagePickerLayout)!!.performClick(); idle()
        // The reopened chooser is the latest dialog, and its secondLayout option opens the gallery
        // page again.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.secondLayout)!!.performClick(); idle()
        assertTrue("the Pick photos page is open", host.screen !is PostAdFragment)
        // Leaving the gallery with back, without confirming, must neither clear nor duplicate the
        // two pictures. The two idle passes match pickPhotos.
        host.requireActivity().onBackPressedDispatcher.onBackPressed(); idle(); idle()
        assertTrue("back returns to the form", host.screen is PostAdFragment)
        assertEquals("the form shows the two pictures once", 2, shownPictures(host))
        val form = host.screen.requireView()
        // Both the category and the district must still show after all the round trips.
        assertTrue(shownTexts(form).toString(), shownTexts(form).containsAll(listOf("Northwind", "Northshire, Harborview, Old Quarter")))
        mapOf(R.id.titleComponent to "Green hatchback", R.id.descriptionComponent to "Two pictures of it.").forEach { (id, text) ->
            form.findViewById<ViewGroup>(id)!!.findViewById<EditText>(R.id.componentEditTextInput)!!.setText(text)
        }
        // fields is captured once from form, so field only works while this form view stays on
        // screen; no navigation happens between here and the submit.
        val fields = form.findViewById<ViewGroup>(R.id.fragmentPostAdRootAttribute)!!
        fun field(title: String) = (0 until fields.childCount).map { fields.getChildAt(it) as ViewGroup }
            .first { it.findViewById<TextView>(R.id.componentEditTextTitle)?.text?.toString() == title }
        field("Price").findViewById<EditText>(R.id.componentEditTextInput)!!.setText("900000")
        field("Year").findViewById<EditText>(R.id.componentEditTextInput)!!.setText("2018")
        form.findViewById<View>(R.id.submitButton)!!.performClick(); idle()
        assertTrue("the result page opens", host.screen is ViewsGrowthFragment)
        val found = URL(server.baseUrl() + "listings?q=Green").readText()
        // An imagesCount of 2 checks that the pictures were sent once, and not once for each
        // return to the form.
        assertTrue(found, found.contains("\"title\":\"Green hatchback\"") && found.contains("\"imagesCount\":2"))
    }

    @Test
    fun aFormLeftHalfFilledWithAPictureAsBusinessIsOfferedOnTheNextStartRefillsEveryFieldAndPosts() {
        // First start, signed in; the draft is left behind by this start and offered to the next
        // one.
        val host = startApp(server, "09120000001")
        host.requireActivity().findViewById<BottomNavigationView>(R.id.bottomNavigationView)!!.selectedItemId = R.id.fragmentPost
        idle()
        val window = host.requireActivity().window.decorView
        host.screen.requireView().findViewById<View>(R.id.categorySelector)!!.performClick(); idle()
        // Unlike the other tests, no idle runs between these taps.
        listOf("Vehicles", "Cars", "Northwind").forEach { tap(window, it) }
        host.screen.requireView().findViewById<View>(R.id.locationSelector)!!.performClick(); idle()
        listOf("Northshire", "Harborview", "Old Quarter").forEach { tap(window, it) }
        val form = host.screen.requireView()
        mapOf(R.id.titleComponent to "Blue sedan", R.id.descriptionComponent to "One owner.").forEach { (id, text) -> form.findViewById<ViewGroup>(id)!!.findViewById<EditText>(R.id.componentEditTextInput)!!.setText(text) }
        val fields = form.findViewById<ViewGroup>(R.id.fragmentPostAdRootAttribute)!!
        // Fields are reached by position here: child 0 holds a spinner, and children 1 and 2 hold
        // text inputs, in the order the category lays out its attributes.
        fields.getChildAt(0).findViewById<android.widget.Spinner>(R.id.spinnerComponentSpinner)!!.setSelection(2)   // Model: Atlas
        (1..2).zip(listOf("2500000", "2020")).forEach { (i, v) -> fields.getChildAt(i).findViewById<EditText>(R.id.componentEditTextInput)!!.setText(v) }
        // Business is a radio option, found and tapped by its text anywhere in the form.
        tap(form, "Business")
        // chosen keeps a RadioFilterComponent's attribute title only when its button is checked.
        // It searches other groups recursively, and leaf views give nothing.
        fun chosen(v: View): List<String> = if (v is RadioFilterComponent) listOfNotNull(v.attribute?.title?.takeIf { v.radioButton.isChecked })
            else (v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { chosen(g.getChildAt(it)) } }.orEmpty()
        // One photo ticked on the app's gallery page; back on the form, Business is still chosen.
        pickPhotos(host, form, 1)
        // After the gallery round trip, exactly one checked option must remain, and it must be
        // Business.
        assertEquals(listOf("Business"), chosen(host.screen.requireView()))
        (host.screen as PostAdFragment).binding!!.toolbarLayout.backButton.performClick(); idle()
        // The form's own back button, not the system back, must land on the destination whose id
        // is ads.
        assertEquals("the form's back leaves it for Home", R.id.ads, host.navController.currentDestination!!.id)
        // Pause and stop are called by hand, so the activity goes through those callbacks before
        // the app is started a second time on the same server.
        androidx.test.platform.app.InstrumentationRegistry.getInstrumentation().run { callActivityOnPause(host.requireActivity()); callActivityOnStop(host.requireActivity()) }
        // The next start offers the draft; continuing refills every field it held, the location included, and it posts.
        val again = startApp(server)
        again.requireActivity().findViewById<BottomNavigationView>(R.id.bottomNavigationView)!!.selectedItemId = R.id.fragmentPost
        idle()
        // The draft question is a dialog, so Continue draft is looked for inside that dialog's
        // window.
        tap(ShadowDialog.getLatestDialog().window!!.decorView, "Continue draft")
        val back = again.screen.requireView()
        repeat(20) { if (!shownTexts(back).contains("Northshire, Harborview, Old Quarter")) idle() }   // the stored pick is read back
        // The price comes back in its formatted display form; the other values come back as typed,
        // and the model shows as Atlas.
        assertTrue(shownTexts(back).toString(), shownTexts(back).containsAll(listOf("Northwind", "Northshire, Harborview, Old Quarter", "Atlas", "۲٬۵۰۰٬۰۰۰", "2020", "Blue sedan", "One owner.")))
        assertEquals(listOf("Business"), chosen(back))
        // The refilled form is submitted as it is, with nothing typed again.
        back.findViewById<View>(R.id.submitButton)!!.performClick(); idle()
        assertTrue("the result page opens", again.screen is ViewsGrowthFragment)
        // Takes the first listingID in the search result for Blue and fetches that listing's full
        // record. The !! fails the test when the search gives no id.
        val id = Regex("\"listingID\":(\\d+)").find(URL(server.baseUrl() + "listings?q=Blue").readText())!!.groupValues[1]
        val stored = URL(server.baseUrl() + "listings/$id").readText()
        // The stored record must hold the district, model, grouped price and year, plus userType 1
        // for the Business choice. The trailing comma keeps a value such as 10 from matching.
        assertTrue(stored, listOf("Old Quarter", "Atlas", "2,500,000", "2020", "\"userType\":1,").all { stored.contains(it) })
    }
}
