/*
 * Click listener that turns a tap on a brand row into an action pushed to the holder's
 * clickSubject; the constructor that was called fixes the mode that picks the action.
 */
package brandsearch.ui

import android.view.View
import com.lorvotro.domain.entity.brandandmodelsearch.BrandObject

class BrandClickListener private constructor(
    private val mode: Int,
    private val brand: BrandObject,
    private val holder: BrandViewHolder
) : View.OnClickListener {

    /**
     * Brand-first argument order gives mode 1, which BrandSearchAdapter sets on the whole row.
     */
    constructor(brand: BrandObject, holder: BrandViewHolder) : this(1, brand, holder)

    /**
     * Holder-first argument order gives mode 0, which BrandSearchAdapter sets on tertiaryView;
     * only the argument order tells the two constructors apart.
     */
    constructor(holder: BrandViewHolder, brand: BrandObject) : this(0, brand, holder)

    // mode 0 always selects the brand; otherwise a brand with at most one model is selected as a whole
    override fun onClick(view: View?) {
        when (mode) {
            0 -> {
                holder.clickSubject.onNext(SelectBrandAction(brand))
            }

            else -> {
                when {
                    brand.models.size > 1 -> {
                        holder.clickSubject.onNext(SelectBrandAction(brand))
                    }

                    else -> {
                        holder.clickSubject.onNext(SelectEntireBrandAction(brand))
                    }
                }
            }
        }
    }
}
