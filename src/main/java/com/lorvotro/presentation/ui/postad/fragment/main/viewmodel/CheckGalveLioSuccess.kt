/*
 * Publishes a GalveLio response to galveLioResult, turning both a null response and one whose
 * isNull flag is set into null, so observers see one empty case.
 */
package com.lorvotro.presentation.ui.postad.fragment.main.viewmodel

import com.lorvotro.domain.entity.galvelio.GalveLio

internal class CheckGalveLioSuccess(
    private val viewModel: PostAdViewModel
) : Function1<GalveLio.Response?, Unit> {

    override fun invoke(response: GalveLio.Response?) {
        viewModel.galveLioResult.value =
                if (response == null || response.isNull) null else response
    }
}
