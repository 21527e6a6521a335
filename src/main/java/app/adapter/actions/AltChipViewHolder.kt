/*
 * Holds a chip row for the alternate brand-and-model chip layout, wrapping it in ChipPairBinding
 * with 1 as the third argument.
 */
package app.adapter.actions

import android.view.View
import androidx.core.content.res.ResourcesCompat
import app.binding.ChipPairBinding
import com.google.android.material.chip.Chip
import com.lorvotro.presentation.R
import com.lorvotro.presentation.adapter.ViewHolderBase

class AltChipViewHolder(view: View) : ViewHolderBase(view) {

    override fun getLayoutId(): Int = R.layout.brand_and_model_chip_alt

    /**
     * Both casts throw unless the root view is a Chip; the regular font is set once, when the
     * holder is built.
     */
    val binding = ChipPairBinding(
        (view as Chip), view, 1
    ).apply {
        (view as Chip).typeface = ResourcesCompat.getFont(itemView.context, R.font.iran_yekan_regular)
    }
}
