/*
 * Loads the listing's category by id and stores it as the price suggestion state, dropping any
 * error silently; the subscription is handed to the model's disposables.
 */
package com.lorvotro.presentation.ui.addetails.fragment.child.viewmodel

import com.lorvotro.domain.entity.addetails.AdDetailsObject
import app.usecase.page.PageSingleUseCase
import com.lorvotro.domain.entity.category.CategoryObject
import io.reactivex.Single

internal class CategorySubscriber(
    private val model: AdDetailsChildViewModel,
    private val getCategoryUseCase: PageSingleUseCase
) : (AdDetailsObject) -> Unit {

    /**
     * The use case result is cast unchecked to Single<CategoryObject>, so a different return type
     * fails at the cast.
     */
    override fun invoke(p1: AdDetailsObject) {
        (getCategoryUseCase.execute(p1.category.id) as Single<CategoryObject>)
            .subscribe(SetPriceSuggestionState(model), NoOpErrorConsumer)
            .let { model.addDisposable(it, null) }
    }
}
