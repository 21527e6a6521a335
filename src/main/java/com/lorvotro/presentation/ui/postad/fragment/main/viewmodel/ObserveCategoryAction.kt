/*
 * When a category is chosen, this loads its attributes and its GalveLio config. The attribute
 * chain runs three use cases in order and refills the model's attributeList, pendingAttributes and
 * matchedAttributes. It then hides attributes that have a virtual counterpart and calls
 * matchAttributes. The config request runs separately and writes galveLioConfigLive.
 */
package com.lorvotro.presentation.ui.postad.fragment.main.viewmodel

import com.lorvotro.analytics.log.reportCrash
import com.lorvotro.domain.entity.TopFilterAttributeObject
import com.lorvotro.domain.entity.category.CategoryObject
import com.lorvotro.domain.entity.galvelio.GalveLio
import app.listing.model.VirtualAttribute
import params.CategoryAttributesParams

internal class ObserveCategoryAction(private val model: PostAdViewModel) : (CategoryObject) -> Unit {

    override fun invoke(it: CategoryObject) {
        with(model) {
            // The attribute request is tagged "category_attributes" for addDisposable, while the
            // config request below passes null.
            model.addDisposable(
                getAttributesUseCase.observe(CategoryAttributesParams(it.id, model.isSubmitting.value ?: false))
                    .flatMap { attributeList ->
                        attributeList.let {
                            // Cleared before refilling, so attributes of an earlier category do
                            // not remain.
                            model.attributeList.clear()
                            model.attributeList.addAll(it as List<TopFilterAttributeObject>)
                            getOptionSourceAttributesUseCase.execute(it).toObservable()
                        }
                    }
                    .flatMap { optionList ->
                        optionList.let {
                            // The option-source result replaces pendingAttributes as a whole.
                            pendingAttributes.clear()
                            pendingAttributes.addAll(it as List<Any>)
                        }
                        // Passes the ids (the use case reads a list of ids), so it does not work on
                        // the list the next step changes.
                        getVirtualAttributesUseCase.execute(attributeList.map { attribute -> attribute.id }).toObservable()
                    }
                    .subscribe({
                        matchedAttributes.clear()
                        matchedAttributes.addAll(it as List<Any>)
                        // An attribute is hidden when its id equals the virtualId of any matched
                        // entry. For example, a matched VirtualAttribute with virtualId 7 sets
                        // attribute 7's visibility to false.
                        attributeList.forEach { attribute ->
                            if (matchedAttributes.map { matched -> (matched as VirtualAttribute).virtualId }.contains(attribute.id))
                                attribute.visibility = false
                        }
                        // Runs only after all three lists have been refilled.
                        PostAdViewModel.matchAttributes(this)
                    }, {
                        // A failure in any step is reported here, and matchAttributes is not
                        // called.
                        it.reportCrash()
                    }),
                "category_attributes"
            )
            // A failed fetch clears the price control config, so the previous category's config
            // is not kept.
            addDisposable(
                getGalveLioConfigUseCase.execute(it.getAllIds())
                    .subscribe(
                        {
                            galveLioConfigLive.value = it as GalveLio.Config?
                        }, {
                            galveLioConfigLive.value = null
                            it.reportCrash()
                        }
                    ),
                null
            )
        }
    }
}
