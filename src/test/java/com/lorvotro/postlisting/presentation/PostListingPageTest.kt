package com.lorvotro.postlisting.presentation

import android.os.Looper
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

/** The injected page shows the post-ad form; its category field opens the picker, whose leaf fills the field. */
@RunWith(RobolectricTestRunner::class)
class PostListingPageTest {

    private val asked = mutableListOf<String>()

    // Repositories answer one static field (the category) and one leaf category; everything else is empty.
    private inline fun <reified T> fake(): T = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(T::class.java)) { _, m, args ->
        asked += m.name + (args?.toList() ?: emptyList<Any?>())
        when {
            m.name == "getStaticAttributes" -> flowOf(listOf(StaticAttributeDetails(1, "Category", true, 0, "category", null, false,
                "category", null, 0, null, true, false, null, null, 1, 1, arrayListOf(), "", -1)))
            m.name == "categories" -> flowOf(listOf(Category(5, "Bikes", depth = 1, hasChildren = false)))
            m.returnType == Flow::class.java -> emptyFlow<Any>()
            else -> CategoryCollectFlow(emptyFlow<Any>(), -1)
        }
    } as T

    @Test
    fun categoryFieldOpensThePickerAndItsLeafFillsTheForm() {
        val repo = fake<com.lorvotro.postlisting.domain.repostiory.PostListingRepository>()
        val form = FormManager(GetFormGroupsUseCase(repo), GetCategoryAttributesUseCase(repo), GetCategoryStaticPlaceholdersUseCase(fake()),
            GetStaticAttributesUseCase(repo), GetOptionSourceAttributesUseCase(repo), GetVirtualAttributesUseCase(repo),
            GetCategoryWithAllParentsUseCase(fake()), GetLocationByIdUseCase(fake()))
        val postAd = PostAdViewModel(form, ImageUploadManager(UploadImageUseCase(repo)), ValidationEngine(), LoadDraftUseCase(repo),
            SaveDraftUseCase(repo), DiscardDraftUseCase(repo), GetUserUseCase(fake()), SubmitAdUseCase(repo), GetPostedAdUseCase(repo), EventDispatcher())
        val categories by lazy { CategoriesViewModel(GetSubCategoriesUseCase(fake()), GetCategorySuggestionUseCase(fake()), EventDispatcher()) }
        val factory = object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T = when (modelClass) {
                PostAdViewModel::class.java -> postAd
                CategoriesViewModel::class.java -> categories
                else -> PostListingViewModel()
            } as T
        }
        val parent = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(ParentNavigator::class.java)) { _, _, _ -> null } as ParentNavigator
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent { PostListingPageImpl().Content(factory, parent, emptyFlow(), -1L, "PostListing", EventDispatcher()) }
        shadowOf(Looper.getMainLooper()).idle()

        val field = postAd.state.value.sections.single().attributes.single()
        assertEquals(CategoryType, field.attributeType)
        assertTrue(asked.none { it.startsWith("categories") })
        postAd.handleAction(GoToOptionSelection(field))
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(asked.contains("categories[0, 101]"))

        categories.handleAction(CategorySelected(CategoryItem(5, "Bikes", 0, 1)))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("Bikes", postAd.state.value.filledAttributes["STATIC_1"]?.displayText)
        assertTrue(asked.contains("getAttributes[5]"))
    }
}
