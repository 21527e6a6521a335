/*
 * Covers ValidationEngine on its own and PostAdViewModel wired end to end. fake() builds a proxy
 * for any interface. getStaticAttributes answers one static Title attribute with a required rule
 * and a max-3 rule. Other methods declared to return Flow answer an empty flow, and all remaining
 * methods answer a CategoryCollectFlow over an empty flow. The second test builds FormManager and
 * the view model from these fakes, collects effects, then sends actions and reads errorMap and the
 * latest effect.
 */
package com.lorvotro.postlisting.presentation.post_ad

import app.listing.model.MaxValidation
import app.listing.model.RequiredValidation
import app.listing.model.StaticAttributeDetails
import app.postlisting.attribute.FileValueItem
import app.postlisting.attribute.StringValueItem
import app.postlisting.attribute.ValidationMapper
import com.lorvotro.analytics.base.EventDispatcher
import com.lorvotro.core.common.data.category.CategoryCollectFlow
import com.lorvotro.core.common.domain.usecase.GetCategoryWithAllParentsUseCase
import com.lorvotro.core.common.domain.usecase.GetLocationByIdUseCase
import com.lorvotro.core.common.domain.usecase.GetUserUseCase
import com.lorvotro.postlisting.domain.usecase.*
import java.lang.reflect.Proxy
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import android.os.Looper

@RunWith(RobolectricTestRunner::class)
class PostAdViewModelTest {

    // Every repository call answers nothing, except the static fields: a required title of at most 3 letters.
    private inline fun <reified T> fake(): T = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(T::class.java)) { _, m, _ ->
        when {
            m.name == "getStaticAttributes" -> flowOf(listOf(StaticAttributeDetails(1, "Title", true, 1, "title", null, false, "title",
                null, 1, null, true, false, null, null, 1, 1, arrayListOf(RequiredValidation("required"), MaxValidation("too long", 3)), "", -1)))
            // The return type is compared to the Flow interface itself, so only methods declared
            // exactly as Flow get the plain empty flow. The name check above runs first, so
            // getStaticAttributes is never caught here.
            m.returnType == Flow::class.java -> emptyFlow<Any>()
            else -> CategoryCollectFlow(emptyFlow<Any>(), -1)
        }
    } as T

    @Test
    fun rulesChainReportsTheOutermostFailureAndFilesAlwaysPass() {
        // The same two rules as the fake static Title, built into one chain: required first, then
        // a maximum of 3.
        val rules = ValidationMapper.buildValidationChain(arrayListOf(RequiredValidation("required"), MaxValidation("too long", 3)))
        val engine = ValidationEngine()
        // A null value fails the required rule before the length rule is reached.
        assertEquals(false to "required", engine.resolve(rules, null))
        // "abcd" passes required but has 4 letters, one over the limit of 3. "abc", at exactly 3,
        // passes with an empty message.
        assertEquals(false to "too long", engine.resolve(rules, StringValueItem("abcd")))
        assertEquals(true to "", engine.resolve(rules, StringValueItem("abc")))
        // With no rules at all, a file value passes with an empty message.
        assertEquals(true to "", engine.resolve(null, FileValueItem(emptyList())))
    }

    @Test
    fun submitMarksEmptyRequiredFieldThenAsksToSubmitWithoutImages() {
        // One repository proxy serves every use case that takes it. Each other fake() call gets
        // its interface type inferred from the constructor parameter it fills.
        val repo = fake<com.lorvotro.postlisting.domain.repostiory.PostListingRepository>()
        val form = FormManager(GetFormGroupsUseCase(repo), GetCategoryAttributesUseCase(repo), GetCategoryStaticPlaceholdersUseCase(fake()),
            GetStaticAttributesUseCase(repo), GetOptionSourceAttributesUseCase(repo), GetVirtualAttributesUseCase(repo),
            GetCategoryWithAllParentsUseCase(fake()), GetLocationByIdUseCase(fake()))
        val vm = PostAdViewModel(form, ImageUploadManager(UploadImageUseCase(repo)), ValidationEngine(), LoadDraftUseCase(repo),
            SaveDraftUseCase(repo), DiscardDraftUseCase(repo), GetUserUseCase(fake()), SubmitAdUseCase(repo), GetPostedAdUseCase(repo), EventDispatcher())
        val effects = mutableListOf<PostAdEffect>()
        // With Unconfined, the collector starts at once on this thread, so effects are appended as
        // soon as they are sent and before the assertions read them.
        CoroutineScope(Dispatchers.Unconfined).launch { vm.effects.collect { effects.add(it) } }
        // Runs the tasks queued on the main looper, so work the view model posts at creation is
        // done before the first action.
        shadowOf(Looper.getMainLooper()).idle()

        // Submitting with the title still empty marks STATIC_1 as required, and the last effect is
        // NavigateBackEffect.instance.
        vm.handleAction(SubmitAd(false))
        assertEquals(mapOf("STATIC_1" to "required"), vm.state.value.errorMap)
        assertEquals(NavigateBackEffect.instance, effects.last())

        // An update validates at once: "Bike" has 4 letters, over the limit of 3, so the error
        // changes to "too long" without a submit.
        vm.handleAction(UpdateAttribute("STATIC_1", StringValueItem("Bike")))
        assertEquals(mapOf("STATIC_1" to "too long"), vm.state.value.errorMap)
        // "Car" has exactly 3 letters and passes. The submit after it therefore clears errorMap,
        // and with no images in the upload manager the last effect becomes UnitEffect.sixthEffect.
        vm.handleAction(UpdateAttribute("STATIC_1", StringValueItem("Car")))
        vm.handleAction(SubmitAd(false))
        assertEquals(emptyMap<String, String>(), vm.state.value.errorMap)
        assertEquals(UnitEffect.sixthEffect, effects.last())
    }
}
