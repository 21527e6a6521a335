package com.lorvotro.presentation.ui.postad.fragment.main.viewmodel

import com.lorvotro.analytics.log.reportCrash
import com.lorvotro.domain.entity.category.CategoryObject
import params.CategoryAttributesParams

/**
 * Loads the attributes for the chosen category, then its option-source and virtual attributes, and
 * also fetches its price control config.
 */
internal class ObserveCategoryAction(private val model: PostAdViewModel) : (CategoryObject) -> Unit {

    override fun invoke(it: CategoryObject) {
        with(model) {
            model.addDisposable(
                getAttributesUseCase.observe(CategoryAttributesParams(it.id, model.isSubmitting.value ?: false))
                    .flatMap { attributeList ->
                        attributeList.let {
                            // Replaced in place, not reassigned, so later steps in this chain see
                            // the new category's attributes.
                            model.attributeList.clear()
                            model.attributeList.addAll(it)
                            getOptionSourceAttributesUseCase.execute(it).toObservable()
                        }
                    }
                    .flatMap { optionList ->
                        optionList.let {
                            pendingAttributes.clear()
                            pendingAttributes.addAll(it)
                        }
                        // Passes a copy, so the use case does not work on the list the next step
                        // changes.
                        getVirtualAttributesUseCase.execute(attributeList.toList()).toObservable()
                    }
                    .subscribe({
                        matchedAttributes.clear()
                        matchedAttributes.addAll(it)
                        // An attribute stays hidden when some matched attribute's virtualId equals
                        // its id.
                        attributeList.forEach { attribute ->
                            if (matchedAttributes.map { matched -> matched.virtualId }.contains(attribute.id))
                                attribute.visibility = false
                        }
                        PostAdViewModel.matchAttributes(this)
                    }, {
                        it.reportCrash()
                    }),
                "category_attributes"
            )
            // Errors are ignored, so a failed fetch leaves the previous price control config in
            // place.
            addDisposable(
                getGalveLioConfigUseCase.execute(it.allIds)
                    .subscribe(
                        {
                            galveLioConfigLive.value = it
                        }, {}
                    ),
                null
            )
        }
    }
}
