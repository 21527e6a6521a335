/*
 * Turns a tap on a brand-and-model row into a BrandModelSelectItem pushed onto the holder's
 * clickSubject.
 */
package app.brandmodel.ui

import android.view.View
import com.lorvotro.domain.entity.brandandmodelsearch.BrandsAndModelsFilterObject

class BrandModelClickListener(
    private val holder: BrandModelViewHolder,
    private val item: BrandsAndModelsFilterObject,
    private val clickAction: Int
) : View.OnClickListener {

    override fun onClick(view: View?) {
        // A CheckBox has toggled itself before its listener runs, so action 0 sends the box as it
        // now is; a row tap leaves the box alone, so it sends the opposite.
        when (clickAction) {
            0 -> holder.clickSubject.onNext(
                BrandModelSelectItem(
                    item.brand,
                    item.model,
                    holder.binding.checkBox.isChecked
                )
            )

            else -> holder.clickSubject.onNext(
                BrandModelSelectItem(
                    item.brand,
                    item.model,
                    !holder.binding.checkBox.isChecked
                )
            )
        }
    }
}
