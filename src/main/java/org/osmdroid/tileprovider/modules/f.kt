package org.osmdroid.tileprovider.modules

import com.lorvotro.domain.entity.addetails.AdDetailsAttributeObject
import io.reactivex.Completable
import androidx.navigation.NavDirections
import com.lorvotro.presentation.common.dialog.infodialog.InfoDialogParams
import com.lorvotro.presentation.ui.main.fragment.view.ActionMainFragmentToInfoDialog

/** Runs the Completable use cases that take no parameter. */
object f {

    /** The use case's Completable for Unit; a failed call's error body becomes the app's error (as CompletableUseCase.mapCompletableErrors does). */
    @JvmStatic
    fun runWithoutParam(useCase: CompletableUseCase<Unit>): Completable = CompletableUseCase.mapCompletableErrors(useCase.buildCompletable(Unit))

    /** The ad's attributes as analytics entries: localyticsKey to value, "n/a" for a missing value. */
    @JvmStatic
    fun analyticsAttributes(attributes: List<AdDetailsAttributeObject>): Map<String, String> =
        attributes.associate { it.localyticsKey to (it.value ?: "n/a") }

    /** The info dialog with these params, as the screens open it. */
    @JvmStatic
    fun infoDialogDirections(params: InfoDialogParams): NavDirections = ActionMainFragmentToInfoDialog(params)
}
