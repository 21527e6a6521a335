/*
 * Applies a GalveLio price response to the price slider component of the ad form. It finds the
 * attribute named by the config's onAttribute and looks up that attribute's EditTextComponent by
 * id, first in descriptionText and then in footerView. It then rebuilds the SeekBar's gradient,
 * indicator and position from the response's ranges. The field's text is replaced with the
 * suggested price unless the user has typed something other than the last suggestion. Listeners
 * are detached during each programmatic update and reattached afterwards, so these writes are not
 * handled as user input.
 */
package com.lorvotro.presentation.ui.postad.fragment.main.view

import android.graphics.Color
import android.view.View
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import com.lorvotro.domain.entity.TopFilterAttributeObject
import com.lorvotro.domain.entity.galvelio.GalveLio
import com.lorvotro.domain.entity.galvelio.distance
import com.lorvotro.domain.entity.galvelio.min
import com.lorvotro.domain.entity.galvelio.percentify
import com.lorvotro.presentation.R
import com.lorvotro.presentation.common.extension.visible
import com.lorvotro.presentation.common.widget.SeekBar
import com.lorvotro.presentation.common.widget.components.edittext.EditTextComponent
import com.lorvotro.core.common.general.extension.invokeIf
import app.ui.widget.TextStyle2

internal class PostAdFragmentOnViewStateRestored2_12(private val receiver: PostAdFragment) :
        Function1<GalveLio.Response?, Unit> {
    override fun invoke(p1: GalveLio.Response?) {
        val galveLioConfig = receiver.viewModel.galveLioConfigLive.value
        // A missing config, onAttribute, attributes list or matching attribute ends the update
        // without touching any view.
        val onAttribute = galveLioConfig?.onAttribute?.toInt() ?: return
        val attributes = receiver.viewModel.attributesState.value?.attributes as List<*>? ?: return
        val attr = attributes.firstOrNull {
            (it as TopFilterAttributeObject).id == onAttribute.toLong()
        } as TopFilterAttributeObject? ?: return

        val id = attr.id.toInt()
        // The attribute's id doubles as the view id of its component.
        var sliderComponent: EditTextComponent? = (receiver.binding!!.descriptionText as LinearLayout).findViewById(id)
        if (sliderComponent == null) {
            sliderComponent = (receiver.binding!!.footerView as LinearLayout).findViewById(id)
            if (sliderComponent == null) {
                return
            }
        }
        // Becomes false once the suggested price has been written into the field, and is handed
        // with GalveLioCallback to invokeIf at the end.
        var textChange = true
        val seekbar: SeekBar = sliderComponent.findViewById(R.id.indicator)
        // Detached first so that the gradient and value changes below don't reach the previous
        // listener.
        seekbar.onSeekBarChangeListener = null
        // A null or isNull() response hides the slider, but the price, callback and tag steps
        // below still run.
        if (p1 != null && !p1.isNull()) {
            seekbar.visible()

            val ranges = p1.ranges!!
            val gradient = IntArray(ranges.size)
            val positions = FloatArray(ranges.size)
            val _distance = ranges.distance()
            val _min = ranges.min()
            // Each colour stop sits at its range's start, normalised to 0..1 over the whole span;
            // the last stop uses its range's end instead. Example: if min() gives 100 and
            // distance() gives 400, then ranges starting at 100 and 300, with the last ending at
            // 500, give positions 0, 0.5 and 1.
            ranges.forEachIndexed { index, _ ->
                val range = ranges[index]
                gradient[index] = Color.parseColor(range.color)
                if (index == ranges.size - 1)
                    positions[index] =
                            (range.to - _min).toFloat() / _distance.toFloat()
                else
                    positions[index] =
                            (range.from - _min).toFloat() / _distance.toFloat()
            }

            seekbar.barGradientColors = gradient
            seekbar.barGradientPositions = positions
            seekbar.setThumbDrawable(2131231288)
            seekbar.updateValues()

            ResourcesCompat.getFont(receiver.activityContext, 2131296258)?.let {
                // Without ranges the indicator is left as it was.
                val value = p1.ranges?.percentify(p1.suggestedPrice) ?: return@let
                val textStyle = TextStyle2(
                        receiver.getString(2132018235),
                        value.toFloat(),
                        it,
                        ContextCompat.getColor(receiver.activityContext, 2131100442),
                        ContextCompat.getColor(receiver.activityContext, 2131100440)
                )
                seekbar.indicator = textStyle
                seekbar.updateValues()
            }

            // The listener is attached only after setValue, so it never sees this programmatic
            // move of the thumb.
            val value = p1.ranges!!.percentify(p1.suggestedPrice)
            seekbar.onSeekBarChangeListener = null
            seekbar.setValue(value)
            seekbar.onSeekBarChangeListener = PriceSliderListener(
                    receiver, p1
            )
        } else {
            seekbar.visibility = View.GONE
        }

        p1?.let {
            val newGalveLio = p1.suggestedPrice
            // second.value is the field's current text, and it is compared as a string with
            // lastPrice.
            val value = sliderComponent.getValue().second.value
            // A price the user typed is kept; otherwise the suggested price is filled in
            if (receiver.lastPrice == null || value.isNullOrEmpty() || value == receiver.lastPrice.toString()) {
                // The value listener is removed around setValue so that filling in the field isn't
                // handled as a user edit.
                sliderComponent.valueChangedListener = null
                sliderComponent.setValue(newGalveLio)
                sliderComponent.valueChangedListener = SetPriceListener(
                        receiver
                )
                textChange = false
            }
            // lastPrice is updated even when the typed value was kept, so the next response is
            // compared against this suggestion.
            receiver.lastPrice = newGalveLio
        }

        // textChange is still true here only for a null response or when the user's own price was
        // kept.
        textChange.invokeIf(GalveLioCallback(receiver, sliderComponent, p1))

        // This runs for null responses too, so the component's tag carries this response's ranges,
        // or null.
        PostAdFragment.setGalveLioTag(sliderComponent, p1?.ranges)
    }
}
