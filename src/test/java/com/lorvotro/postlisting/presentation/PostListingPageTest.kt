/*
 * Checks, under Robolectric, that the post-listing page drives a real PostAdViewModel and
 * CategoriesViewModel wired over reflective proxy fakes, and that every call on those fakes is
 * recorded in one shared list. The first test composes PostListingPageImpl with a factory that
 * returns the test's own view-model instances. It then opens the picker from the category field
 * and picks a leaf, checking the form and the recorded calls. The second test skips the UI: it
 * feeds the picks straight in, submits, and reads the navigation effect.
 */
package com.lorvotro.postlisting.presentation

import android.os.Looper
import android.view.View.MeasureSpec
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.listing.model.StaticAttributeDetails
import app.postlisting.attribute.CategoryType
import com.lorvotro.analytics.base.EventDispatcher
import com.lorvotro.core.common.data.category.CategoryCollectFlow
import com.lorvotro.core.common.domain.entity.Category
import com.lorvotro.core.common.domain.usecase.*
import com.lorvotro.postlisting.api.ParentNavigator
import com.lorvotro.postlisting.api.model.CategoryItem
import com.lorvotro.postlisting.api.model.LocationItem
import com.lorvotro.postlisting.domain.entity.AdResponse
import com.lorvotro.postlisting.domain.entity.SecureStatus
import app.location.model.User
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import com.lorvotro.postlisting.domain.usecase.*
import com.lorvotro.postlisting.presentation.category.CategoriesViewModel
import com.lorvotro.postlisting.presentation.category.CategorySelected
import com.lorvotro.postlisting.presentation.post_ad.*
import java.lang.reflect.Proxy
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.flowOf
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The injected page shows the post-ad form; its category field opens the picker, whose leaf fills the form; a submit posts. */
@RunWith(RobolectricTestRunner::class)
class PostListingPageTest {

    /**
     * Each call on any fake lands here as its method name followed by its argument list, so a call
     * to getAttributes with 5 reads "getAttributes[5]". JUnit makes a new instance per test, so
     * the log starts empty in each test.
     */
    private val asked = mutableListOf<String>()

    /**
     * Reuses the id and key in several constructor slots and keeps every other argument fixed, so
     * two calls differ only by id and key.
     */
    private fun field(id: Long, key: String) =
        StaticAttributeDetails(id, key, true, 0, key, null, false, key, null, 5, null, true, false, null, null, 1, 1, arrayListOf(), "", -1)

    // Repositories answer two static fields (category, location), one leaf category, a user and a posted
    // listing; everything else is empty.
    private inline fun <reified T> fake(): T = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(T::class.java)) { _, m, args ->
        asked += m.name + (args?.toList() ?: emptyList<Any?>())
        // The order of the branches matters: the named methods answer first. After them, any
        // method declared to return Flow itself gets an empty flow. Everything else gets a
        // CategoryCollectFlow over an empty flow.
        when {
            m.name == "getStaticAttributes" -> flowOf(listOf(field(1, "category"), field(2, "location")))
            // hasChildren is false, so this category is a leaf and picking it ends the picker.
            m.name == "categories" -> flowOf(listOf(Category(5, "Bikes", depth = 1, hasChildren = false)))
            m.name == "getUser" -> flowOf(User(1, "0912", "", "", "", null, null, false, false, "", 0))
            // Id 9 and the title are what the submit test expects to see in the posted result.
            m.name == "postAd" -> CategoryCollectFlow(flowOf(AdResponse(9, "Bike", "", 0, SecureStatus.NO_SECURE, null)), 17)
            m.returnType == Flow::class.java -> emptyFlow<Any>()
            else -> CategoryCollectFlow(emptyFlow<Any>(), -1)
        }
    } as T

    /**
     * One repository proxy backs most use cases. Each bare fake() call gets a new proxy for the
     * parameter's interface type, and every proxy logs to asked.
     */
    private fun postAdViewModel(): PostAdViewModel {
        val repo = fake<com.lorvotro.postlisting.domain.repostiory.PostListingRepository>()
        val form = FormManager(GetFormGroupsUseCase(repo), GetCategoryAttributesUseCase(repo), GetCategoryStaticPlaceholdersUseCase(fake()),
            GetStaticAttributesUseCase(repo), GetOptionSourceAttributesUseCase(repo), GetVirtualAttributesUseCase(repo),
            GetCategoryWithAllParentsUseCase(fake()), GetLocationByIdUseCase(fake()))
        return PostAdViewModel(form, ImageUploadManager(UploadImageUseCase(repo)), ValidationEngine(), LoadDraftUseCase(repo),
            SaveDraftUseCase(repo), DiscardDraftUseCase(repo), GetUserUseCase(fake()), SubmitAdUseCase(repo), GetPostedAdUseCase(repo), EventDispatcher())
    }

    /**
     * This test relies on the picker making no category calls until the category field is used.
     */
    @Test
    fun categoryFieldOpensThePickerAndItsLeafFillsTheForm() {
        val postAd = postAdViewModel()
        // Lazy, so the picker's view model is built only when first asked for, by the page's
        // factory or by the selection step below.
        val categories by lazy { CategoriesViewModel(GetSubCategoriesUseCase(fake()), GetCategorySuggestionUseCase(fake()), EventDispatcher()) }
        val factory = object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T = when (modelClass) {
                // Returns the test's own instance, so the state read below is the state the page
                // drives.
                PostAdViewModel::class.java -> postAd
                CategoriesViewModel::class.java -> categories
                else -> PostListingViewModel()
            } as T
        }
        // equals answers by identity; every other call is ignored and returns null.
        val parent = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(ParentNavigator::class.java)) { p, m, args ->
            if (m.name == "equals") p === args!![0] else null
        } as ParentNavigator
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent { PostListingPageImpl().Content(factory, parent, emptyFlow(), -1L, "PostListing", EventDispatcher()) }
        // The page's scaffold composes its slots when it is laid out.
        val settle = {
            activity.window.decorView.run { measure(MeasureSpec.makeMeasureSpec(1080, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(1920, MeasureSpec.EXACTLY)); layout(0, 0, 1080, 1920) }
            shadowOf(Looper.getMainLooper()).idle()
        }
        // The first pass composes the page, which loads the static fields into the form's single
        // section.
        settle()

        val field = postAd.state.value.sections.single().attributes.first()
        // Field 1 is keyed "category" in the fake, and the form gives it the category type.
        assertEquals(CategoryType, field.attributeType)
        assertTrue(asked.none { it.startsWith("categories") })
        // Asking for option selection on the category field opens the picker, whose view model
        // then queries categories.
        postAd.handleAction(GoToOptionSelection(field))
        settle()
        assertTrue(asked.contains("categories[0, 101]"))

        // Picking the leaf with id 5 hands the category back to the form.
        categories.handleAction(CategorySelected(CategoryItem(5, "Bikes", 0, 1)))
        settle()
        // The form stores the static field with id 1 under "STATIC_1", and its display text comes
        // from the picked item's name.
        assertEquals("Bikes", postAd.state.value.filledAttributes["STATIC_1"]?.displayText)
        // Filling the category makes the form load that category's attributes by its id.
        assertTrue(asked.contains("getAttributes[5]"))
    }

    @Test
    fun submitWithCategoryAndLocationPostsTheListingAndOpensItsResult() {
        val postAd = postAdViewModel()
        val effects = mutableListOf<PostAdEffect>()
        // Collecting on the Unconfined dispatcher before any action means each effect is added as
        // soon as it is emitted.
        CoroutineScope(Dispatchers.Unconfined).launch { postAd.effects.collect { effects.add(it) } }
        shadowOf(Looper.getMainLooper()).idle()
        // Modal results give the form its category and location directly, as the pickers would
        // hand them back.
        postAd.handleAction(ModalResult(CategoryChoice(CategoryItem(5, "Bikes", 0, 1))))
        postAd.handleAction(ModalResult(LocationResult2(LocationItem(21, "Rey"))))
        postAd.handleAction(SubmitAd(true))
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(asked.any { it.startsWith("postAd[") })
        // The last effect should be GoToBradaVel. Its response joins the fake AdResponse's id 9
        // with the names picked above: Bikes and Rey.
        val result = (effects.last() as GoToBradaVel).postAdResponse
        assertEquals(listOf(9L, "Bikes", "Rey"), listOf(result.id, result.categoryItem.name, result.locationItem.name))
    }
}
