package com.lorvotro.postlisting.presentation

import android.Manifest
import android.app.Activity
import android.content.ClipData
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.graphics.toArgb
import androidx.core.graphics.ColorUtils
import androidx.fragment.app.Fragment
import com.lorvotro.promotion.presentation.bradavel.BradaVelViewModel
import com.lorvotro.trumpetds.ui.icon.FontIcons
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.tabs.TabLayout
import com.lorvotro.presentation.ui.lormedor.packages.view.PackagesFragment
import java.time.Duration
import com.lorvotro.postlisting.api.PostListingFragment
import com.lorvotro.postlisting.api.model.CategoryItem
import com.lorvotro.postlisting.api.model.LocationItem
import com.lorvotro.postlisting.presentation.post_ad.CategoryChoice
import com.lorvotro.postlisting.presentation.post_ad.LocationResult2
import com.lorvotro.postlisting.presentation.post_ad.ModalResult
import com.lorvotro.postlisting.presentation.post_ad.PostAdViewModel
import java.awt.image.BufferedImage
import java.io.File
import java.net.URL
import javax.imageio.ImageIO
import androidx.navigation.fragment.NavHostFragment
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.lorvotro.presentation.R
import com.lorvotro.presentation.nav.idle
import com.lorvotro.presentation.nav.screen
import com.lorvotro.presentation.nav.serverLog
import com.lorvotro.presentation.nav.shownTexts
import com.lorvotro.presentation.nav.tap
import com.lorvotro.presentation.ui.myads.fragment.child.view.MyAdsChildFragment
import com.lorvotro.presentation.nav.startApp
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.server.ApiServer

/** From the start, signed in: the Post tab's form, drawn from the server's static attributes and their rules; the post result page and its paid features' checkout; a post the server refuses; my listings' edit. */
@RunWith(RobolectricTestRunner::class)
class PostTabTest {
    private val server = ApiServer.start(0)

    @After
    fun stop() = server.stop()

    private fun roots(v: View): List<RootForTest> = when {
        !v.isShown -> emptyList()
        v is RootForTest -> listOf(v)
        v is ViewGroup -> (0 until v.childCount).flatMap { roots(v.getChildAt(it)) }
        else -> emptyList()
    }

    private fun SemanticsNode.all(): List<SemanticsNode> = listOf(this) + children.flatMap { it.all() }
    // The activity's window and the sheets' dialog windows.
    @Suppress("UNCHECKED_CAST")
    private fun windows(): List<View> = Class.forName("android.view.WindowManagerGlobal").let { c ->
        c.getDeclaredField("mViews").apply { isAccessible = true }.get(c.getMethod("getInstance").invoke(null)) as List<View>
    }

    private fun Activity.nodes() = windows().flatMap { roots(it) }.flatMap { it.semanticsOwner.unmergedRootSemanticsNode.all() }
    // A frame's layout pass of the activity's window: nothing draws here, and a page in a pager is laid out again only then.
    @OptIn(ExperimentalComposeUiApi::class)
    private fun Activity.layOut() = roots(window.decorView).onEach { it.measureAndLayoutForTest() }
    // A node's texts: its labels and a text field's value.
    private fun SemanticsNode.shown() = config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } + listOfNotNull(config.getOrNull(SemanticsProperties.EditableText)?.text)
    private fun Activity.texts() = nodes().flatMap { it.shown() }

    /** Clicks the innermost clickable node that shows [text] (or is described so). */
    private fun Activity.tap(text: String) {
        val hits = nodes().filter { n -> n.config.getOrNull(SemanticsActions.OnClick) != null && n.all().any { text in it.config.getOrNull(SemanticsProperties.Text).orEmpty().map { t -> t.text } + it.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty() } }
        hits.first { n -> hits.none { o -> o !== n && o in n.all() } }.config[SemanticsActions.OnClick].action!!.invoke()
        idle()
    }

    /** Types into the text field that shows [label]. */
    private fun Activity.type(label: String, value: String) {
        nodes().first { f -> f.config.getOrNull(SemanticsActions.SetText) != null && f.all().any { label in it.shown() } }
            .config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(value))
        idle()
    }

    private lateinit var form: PostAdViewModel
    private lateinit var host: NavHostFragment

    private fun openPostTab(): Activity {
        host = startApp(server, "09120000001")
        host.requireActivity().findViewById<BottomNavigationView>(R.id.bottomNavigationView)!!.selectedItemId = R.id.fragmentPost
        idle()
        val screen = host.childFragmentManager.primaryNavigationFragment as PostListingFragment
        form = ViewModelProvider(screen.viewModelStore, screen.viewModelFactory)[PostAdViewModel::class.java]
        return host.requireActivity()
    }

    @Test
    fun emptySubmitShowsTheFormsRequiredMessages() {
        val activity = openPostTab()
        assertTrue(activity.texts().toString(), activity.texts().containsAll(listOf("Category", "Title", "Description", "Location", "Phone number")))
        activity.tap("ثبت رایگان آگهی")
        assertTrue(activity.texts().containsAll(listOf("Title is required", "Category is required", "Location is required")))
    }

    @Test
    fun theFormsCloseLeavesAHalfFilledFormForHome() {
        val activity = openPostTab()
        activity.type("Title", "Half bike")
        activity.tap(FontIcons.closeIcon.unicode)
        assertEquals(R.id.ads, host.navController.currentDestination!!.id)
    }

    @Test
    fun aHalfFilledPostLeftIsKeptAsADraftThatTheNextPostTabRestores() {
        openPostTab().apply {
            form.handleAction(ModalResult(CategoryChoice(CategoryItem(43627, "Cars", 1, 2))))
            val city = LocationItem(1, "Harborview", parent = LocationItem(1, "Northshire"), type = com.lorvotro.postlisting.api.model.LocationType.City)
            form.handleAction(ModalResult(LocationResult2(LocationItem(101, "Old Quarter", parent = city, type = com.lorvotro.postlisting.api.model.LocationType.District))))
            idle()
            type("Title", "Half bike")
            type("Year", "2015")
        }
        host.requireActivity().findViewById<BottomNavigationView>(R.id.bottomNavigationView)!!.selectedItemId = R.id.fragmentHome
        idle()
        val activity = openPostTab()
        idle()
        activity.tap("ادامه پیش‌نویس")
        // The category comes back with its fields and their values, and the place with its district.
        assertTrue(activity.texts().toString(), activity.texts().containsAll(listOf("Half bike", "Cars", "Year", "2015")))
        assertTrue(activity.texts().toString(), activity.texts().any { "Old Quarter" in it })
    }

    /** Fills the form for a listing in [city] and posts it (without a photo unless [withPhotos]). */
    private fun postInCity(activity: Activity, city: Long, withPhotos: Boolean = false) {
        // The pickers' answers, as their pages hand them to the form.
        form.handleAction(ModalResult(CategoryChoice(CategoryItem(43627, "Cars", 1, 2))))
        form.handleAction(ModalResult(LocationResult2(LocationItem(city, "Harborview"))))
        idle()
        activity.type("Title", "Blue bike")
        activity.type("Description", "A blue bike in good shape")
        activity.type("Phone number", "09120000001")
        activity.type("Price", "1500000")
        activity.type("Year", "2015")
        activity.tap("Private")
        activity.tap("ثبت رایگان آگهی")
        if (!withPhotos) activity.tap("ثبت آگهی بدون عکس")
    }

    @Test
    fun twoImagesPickedThroughTheGalleryArePostedWithTheListing() {
        val activity = openPostTab()
        shadowOf(activity.application).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES)
        // The photo slot's sheet -> the app's gallery page, whose toolbar button opens the device's picker.
        activity.tap("افزودن عکس")
        activity.tap("انتخاب از گالری")
        host.screen.requireView().findViewById<View>(R.id.toolbarFilterButton)!!.performClick()
        val pick = generateSequence { shadowOf(activity).nextStartedActivityForResult }.first { it.intent.action == Intent.ACTION_PICK }
        val files = listOf(0xff0000, 0x00ff00).map { rgb ->
            File(activity.cacheDir, "$rgb.png").also { ImageIO.write(BufferedImage(40, 30, BufferedImage.TYPE_INT_RGB).apply { setRGB(0, 0, rgb) }, "png", it) }
        }
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, Intent().apply {
            clipData = ClipData.newRawUri("", Uri.fromFile(files[0])).apply { addItem(ClipData.Item(Uri.fromFile(files[1]))) }
        })
        idle()
        // The form shows the two pictures as square cards, the first with its label.
        activity.layOut()
        val cards = activity.nodes().first { n -> n.children.any { "عکس اصلی" in it.shown() } }.let { card -> card.parent!!.children.dropWhile { it.id != card.id }.take(2) }
        assertTrue(cards.map { it.size }.toString(), cards.size == 2 && cards.all { it.size.width > 0 && it.size.width == it.size.height })
        postInCity(activity, 1, withPhotos = true)
        assertTrue(URL(server.baseUrl() + "listings?q=Blue").readText().contains("\"imagesCount\":2"))
    }

    /** The phone's four photos, as MediaStore lists them; their bytes are registered by id. */
    class PhonePhotos : android.content.ContentProvider() {
        override fun onCreate() = true
        override fun query(uri: Uri, p: Array<out String>?, s: String?, a: Array<out String>?, o: String?) =
            android.database.MatrixCursor(arrayOf("date_added", "_id", "_display_name", "_size")).apply { (1L..4L).forEach { addRow(arrayOf(it, it, "photo$it.png", 900)) } }
        override fun getType(uri: Uri): String? = null
        override fun insert(uri: Uri, values: android.content.ContentValues?): Uri? = null
        override fun delete(uri: Uri, s: String?, a: Array<out String>?) = 0
        override fun update(uri: Uri, v: android.content.ContentValues?, s: String?, a: Array<out String>?) = 0
    }

    @Test
    fun twoListingsWithPhotosTickedOnTheGalleryPageKeepTheirSellerTypeAndDistrict() {
        org.robolectric.Robolectric.setupContentProvider(PhonePhotos::class.java, "media")
        val png = java.io.ByteArrayOutputStream().also { ImageIO.write(BufferedImage(40, 30, BufferedImage.TYPE_INT_RGB), "png", it) }.toByteArray()
        (1L..4L).forEach { id ->
            shadowOf(org.robolectric.RuntimeEnvironment.getApplication().contentResolver).registerInputStreamSupplier(
                android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI.buildUpon().appendPath("$id").build()) { png.inputStream() }
        }
        val activity = openPostTab()
        shadowOf(activity.application).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES)
        listOf("Green van" to 0, "Grey van" to 2).forEach { (title, first) ->
            if (first > 0) {
                // The Post tab again, from the result page: a new form.
                activity.findViewById<BottomNavigationView>(R.id.bottomNavigationView)!!.selectedItemId = R.id.fragmentPost; idle()
                val screen = host.screen as PostListingFragment
                form = ViewModelProvider(screen.viewModelStore, screen.viewModelFactory)[PostAdViewModel::class.java]
            }
            activity.tap("افزودن عکس")
            activity.tap("انتخاب از گالری")
            // The app's gallery page lists the phone's photos: two are ticked, then OK.
            val gallery = host.screen.requireView()
            gallery.frame()
            val photos = gallery.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.phoneGalleryRecyclerView)!!
            (first..first + 1).forEach { photos.getChildAt(it).performClick() }
            gallery.findViewById<View>(R.id.phoneGalleryAdButton)!!.performClick()
            idle()
            form.handleAction(ModalResult(CategoryChoice(CategoryItem(43627, "Cars", 1, 2))))
            val city = LocationItem(1, "Harborview", parent = LocationItem(1, "Northshire"), type = com.lorvotro.postlisting.api.model.LocationType.City)
            form.handleAction(ModalResult(LocationResult2(LocationItem(101, "Old Quarter", parent = city, type = com.lorvotro.postlisting.api.model.LocationType.District))))
            idle()
            activity.type("Title", title)
            activity.type("Description", "A van in good shape")
            activity.type("Phone number", "09120000001")
            activity.type("Price", "1500000")
            activity.type("Year", "2015")
            activity.tap("Business")
            activity.tap("ثبت رایگان آگهی")
            assertEquals(R.id.viewsFragment, host.navController.currentDestination!!.id)
            val found = URL(server.baseUrl() + "listings?q=" + title.replace(" ", "+")).readText()
            assertTrue(found, found.contains("\"imagesCount\":2") && found.contains("\"neighbourhood\":\"Old Quarter\""))
            val id = Regex("\"listingID\":\"?(\\d+)").find(found)!!.groupValues[1]
            assertTrue(URL(server.baseUrl() + "listings/$id").readText().contains("\"userType\":2"))
        }
    }

    @Test
    fun filledFormPostsWithoutAPhotoAndTheServerKeepsTheListing() {
        val activity = openPostTab()
        postInCity(activity, 1)
        // The post result: the views-growth page with the listing's paid features and their checkout bar.
        assertEquals(R.id.viewsFragment, host.navController.currentDestination!!.id)
        assertTrue(activity.texts().toString(), activity.texts().contains("تکمیل خرید"))
        val found = URL(server.baseUrl() + "listings?q=Blue").readText()
        assertTrue(found, found.contains("\"title\":\"Blue bike\"") && found.contains("\"city\":\"Harborview\""))
    }

    @Test
    fun theResultsGroupTitlesReadOnTheirHeaderBands() {
        val activity = openPostTab()
        postInCity(activity, 1)
        // The list scrolled to the first group's header: its band is drawn in the header's colour, its title in the colour of the title's text layout.
        activity.layOut().flatMap { it.semanticsOwner.unmergedRootSemanticsNode.all() }
            .first { it.config.getOrNull(SemanticsActions.ScrollToIndex) != null }.config[SemanticsActions.ScrollToIndex].action!!.invoke(3)
        idle()
        activity.layOut()
        fun fragments(fs: List<Fragment>): List<Fragment> = fs + fs.flatMap { fragments(it.childFragmentManager.fragments) }
        val header = fragments(listOf(host.screen)).map { it.viewModelStore }
            .firstNotNullOf { store -> store.keys().firstOrNull { "BradaVelViewModel" in it }?.let { store[it] as BradaVelViewModel } }.state.value.featureGroups.first().header
        val title = activity.nodes().first { header.title in it.shown() }
        val drawn = mutableListOf<TextLayoutResult>().also { title.config[SemanticsActions.GetTextLayoutResult].action!!.invoke(it) }.single()
        assertTrue(ColorUtils.calculateContrast(drawn.layoutInput.style.color.toArgb(), header.color.toArgb()) >= 4.5)
    }

    @Test
    fun theResultsPaidFeaturesAndAnAddOnGoToCheckoutWherePayingLeavesTheOrderUnpaid() {
        val activity = openPostTab()
        postInCity(activity, 1)
        // The list below the listing's card, scrolled to the fixed group's second feature, which replaces the default pick.
        fun scrollTo(index: Int) {
            activity.layOut().flatMap { it.semanticsOwner.unmergedRootSemanticsNode.all() }
                .first { it.config.getOrNull(SemanticsActions.ScrollToIndex) != null }.config[SemanticsActions.ScrollToIndex].action!!.invoke(index)
            idle()
            activity.layOut()
        }
        scrollTo(5)
        activity.tap("Highlight")
        // The Reach group's add-on opens its options sheet, with the seed's title and description; its option is added to the total.
        scrollTo(7)
        activity.tap("Home page spot")
        assertTrue(activity.texts().containsAll(listOf("On the home page", "Every visitor sees your listing on the home page for a day.")))
        activity.tap("Add")
        assertTrue(activity.texts().contains("۲۴۰٬۰۰۰ تومان"))
        activity.tap("تکمیل خرید")
        assertEquals(R.id.payment, host.navController.currentDestination!!.id)
        val checkout = host.screen.requireView()
        // The picked features are the order, and their price with 10% VAT is asked.
        assertTrue(shownTexts(checkout).containsAll(listOf("Highlight", "۹۰٬۰۰۰", "Home page spot (Home page spot)", "۱۵۰٬۰۰۰")))
        // A percent coupon's discount row shows its share of the add-on.
        checkout.findViewById<android.widget.EditText>(R.id.paymentCheckoutCouponEditText)!!.setText("WELCOME10")
        tap(checkout, "Apply")
        assertEquals("۱۵٬۰۰۰", checkout.findViewById<android.widget.TextView>(R.id.paymentCheckoutDiscountValue)!!.text.toString())
        // The billing stand-in takes no payment: the server's answer is shown, and it got the add-on's id. The discount
        // comes off the price before its VAT: 225,000 and 10%.
        val log = serverLog {
            tap(checkout, "Pay ۲۴۷٬۵۰۰")
            assertTrue(activity.window.decorView.showsSoon("Payment is not available; the order stays unpaid."))
        }
        assertTrue(log, log.contains("paid features [3] ordered"))
    }

    @Test
    fun theResultsPackagesTabBuysAPackageThroughTheSameCheckout() {
        val activity = openPostTab()
        postInCity(activity, 1)
        activity.findViewById<TabLayout>(R.id.viewsGrowthTabs)!!.getTabAt(0)!!.view.performClick()
        // Frames for the pager's page and its list; past the pay button's 1 s debounce.
        repeat(3) { activity.window.decorView.frame() }
        // The packages for the listing's category and city; the city row's sheet hands its pick back to this tab.
        val packages = host.screen.childFragmentManager.fragments.filterIsInstance<PackagesFragment>().single().requireView()
        packages.findViewById<View>(R.id.packagesLocationTextView)!!.performClick()
        idle()
        tap(windows().last(), "Harborview")
        activity.onBackPressed()
        idle()
        assertEquals(R.id.viewsFragment, host.navController.currentDestination!!.id)
        assertTrue(shownTexts(packages).toString(), shownTexts(packages).contains("Northshire, Harborview"))
        // A picked package is paid through checkout.
        tap(packages, "Starter pack")
        tap(packages, "Pay")
        assertEquals(R.id.payment, host.navController.currentDestination!!.id)
        val checkout = host.screen.requireView()
        assertTrue(shownTexts(checkout).toString(), shownTexts(checkout).contains("Starter pack"))
        tap(checkout, shownTexts(checkout).first { it.startsWith("Pay ") })
        assertTrue(activity.window.decorView.showsSoon("Payment is not available; the order stays unpaid."))
    }

    @Test
    fun myPackagesBuyPagePicksACategoryAndACityAndPaysThroughCheckout() {
        host = startApp(server, "09120000001")
        val activity = host.requireActivity()
        activity.findViewById<BottomNavigationView>(R.id.bottomNavigationView)!!.selectedItemId = R.id.fragmentProfile
        idle()
        // Each tap after a frame for the lists, past the pay button's 1 s debounce.
        fun tapShown(text: String) {
            repeat(2) { activity.window.decorView.frame() }
            activity.window.decorView.showsSoon(text)
            tap(activity.window.decorView, text)
        }
        tapShown("My packages")
        tapShown("Buy package")
        // The page's category and city rows open the pickers, which hand the picks back to it.
        host.screen.requireView().findViewById<View>(R.id.packagesCategoryTextView)!!.performClick()
        tapShown("Vehicles")
        tapShown("Cars")
        host.screen.requireView().findViewById<View>(R.id.packagesLocationTextView)!!.performClick()
        tapShown("Northshire")
        tapShown("Harborview")
        assertEquals(R.id.buyLormeDorFragment, host.navController.currentDestination!!.id)
        tapShown("Starter pack")
        tapShown("Pay")
        assertEquals(R.id.payment, host.navController.currentDestination!!.id)
        tap(activity.window.decorView, shownTexts(activity.window.decorView).first { it.startsWith("Pay ") })
        assertTrue(activity.window.decorView.showsSoon("Payment is not available; the order stays unpaid."))
    }

    @Test
    fun aPostTheServerRefusesShowsTheError() {
        val activity = openPostTab()
        postInCity(activity, 987654) // a city the server does not know: it answers 400
        assertEquals(R.id.postListingFragment, host.navController.currentDestination!!.id)
        assertTrue(activity.texts().toString(), activity.texts().contains("مشکلی پیش آمده، لطفا دوباره امتحان کنید"))
    }

    @Test
    fun myListingsEditOpensTheListingsValuesAndTheServerStoresTheNewPrice() {
        host = startApp(server, "09120000001")
        val activity = host.requireActivity()
        activity.findViewById<BottomNavigationView>(R.id.bottomNavigationView)!!.selectedItemId = R.id.fragmentProfile
        idle()
        tap(host.screen.requireView(), "My ads")
        tap(host.screen.childFragmentManager.fragments.filterIsInstance<MyAdsChildFragment>().single { it.isVisible }.requireView(), "Edit")
        // The price is shown with thousand separators; the server gets the digits.
        // The listing's place is its district, shown by the district's name.
        assertTrue(activity.texts().toString(), activity.texts().containsAll(listOf("Cars", "Family hatchback, one owner", "Riverside", "09120000001", "420,000,000")))
        activity.type("420,000,000", "2500000")
        // The listing's two images and its seller type are in the form, so it is sent as it is, and the server keeps them.
        activity.tap("ثبت رایگان آگهی")
        val stored = URL(server.baseUrl() + "listings/9001").readText()
        assertTrue(stored, stored.contains("\"priceString\":\"2,500,000 Toman\"") && stored.contains("seed-9001-2") && stored.contains("\"userType\":1"))
    }

    @Test
    fun myListingsEditKeepsANewlyPickedCategory() {
        host = startApp(server, "09120000001")
        host.requireActivity().findViewById<BottomNavigationView>(R.id.bottomNavigationView)!!.selectedItemId = R.id.fragmentProfile
        idle()
        tap(host.screen.requireView(), "My ads")
        tap(host.screen.childFragmentManager.fragments.filterIsInstance<MyAdsChildFragment>().single { it.isVisible }.requireView(), "Edit")
        val screen = host.screen as PostListingFragment
        ViewModelProvider(screen.viewModelStore, screen.viewModelFactory)[PostAdViewModel::class.java]
            .handleAction(ModalResult(CategoryChoice(CategoryItem(12, "Motorcycles", 1, 2))))
        idle()
        val texts = host.requireActivity().texts()
        assertTrue(texts.toString(), "Motorcycles" in texts && "Cars" !in texts)
    }

    /** True once [text] is shown under this view; the server's answers come on other threads, so it waits up to 10 s, laying out each round. */
    private fun View.showsSoon(text: String): Boolean {
        repeat(10) {
            if (text in shownTexts(this)) return true
            idle()
            frame()
        }
        return text in shownTexts(this)
    }

    /** One frame: lays out this view's window at 1080x4000 and lets a second pass (the lists' and buttons' debounces). */
    private fun View.frame() {
        rootView.run { measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY)); layout(0, 0, 1080, 4000) }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
    }
}
