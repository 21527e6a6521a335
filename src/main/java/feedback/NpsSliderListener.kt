/*
 * Stores the slider's value, truncated to an Int, as the NpsDialog's score on each change; 4.7
 * becomes 4.
 */
package feedback

import com.google.android.material.slider.Slider
import com.lorvotro.presentation.common.dialog.nps.NpsDialog

class NpsSliderListener(private val dialog: NpsDialog) : Slider.OnChangeListener {

    override fun onValueChange(slider: Slider, value: Float, fromUser: Boolean) {
        dialog.score = slider.value.toInt()
    }
}
