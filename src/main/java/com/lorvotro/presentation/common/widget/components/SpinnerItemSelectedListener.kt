/*
 * Handles a spinner selection by clearing any shown error, swapping the arrow and clear icons,
 * updating the title and reporting the chosen option's id.
 */
package com.lorvotro.presentation.common.widget.components

import android.view.View
import android.widget.AdapterView
import com.lorvotro.domain.entity.AttributeOptionObject
import com.lorvotro.presentation.common.extension.setGone
import com.lorvotro.presentation.common.extension.setVisible

class SpinnerItemSelectedListener(
    private val spinner: SpinnerComponent,
    private val selectionCallback: ((Long?) -> Unit)?
) : AdapterView.OnItemSelectedListener {

    override fun onNothingSelected(parent: AdapterView<*>?) {}

    override fun onItemSelected(
        adapterView: AdapterView<*>?,
        view: View?,
        pos: Int,
        id: Long
    ) {
        if (spinner.hasError == true) {
            spinner.resetError()
        }
        // Position 0 counts as no selection, so the arrow shows and the clear icon hides; any
        // later position swaps them.
        if (pos > 0) {
            spinner.arrowView.setGone()
            spinner.clearView.setVisible()
        } else {
            spinner.arrowView.setVisible()
            spinner.clearView.setGone()
        }
        spinner.setSpinnerTitleView(pos)
        // The callback receives null when the item at pos is not an AttributeOptionObject.
        selectionCallback?.invoke(
            (spinner.adapter.getItem(pos) as? AttributeOptionObject)?.id
        )

    }
}
