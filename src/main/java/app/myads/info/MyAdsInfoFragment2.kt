/*
 * Shows a one-button bar and forwards taps on its button to the onActionClick callback set by the
 * host. onCreateView builds the binding by hand, onViewStateRestored attaches the listener, and
 * onDestroyView clears the binding, so the listener is only attached while a view exists.
 */
package app.myads.info

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.viewbinding.ViewBindings
import app.binding.ButtonBarBinding
import com.google.android.material.button.MaterialButton
import com.lorvotro.presentation.R
import com.lorvotro.presentation.common.view.BaseFragment

class MyAdsInfoFragment2 : BaseFragment() {

    override fun getScreenName(): String? = null

    private var binding: ButtonBarBinding? = null
    var onActionClick: (() -> Unit)? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        val view = inflater.inflate(R.layout.button_bar, container, false)
        // A layout without actionButton fails here, naming the missing resource.
        val actionButton = ViewBindings.findChildViewById<MaterialButton>(view, R.id.actionButton)
            ?: throw NullPointerException(
                "Missing required view with ID: ".plus(view.resources.getResourceName(R.id.actionButton))
            )
        // The root of button_bar must be a LinearLayout, or this cast throws.
        val layout = view as LinearLayout
        binding = ButtonBarBinding(layout, actionButton, 0)
        return layout
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)

        // binding!! relies on onCreateView having run first; onActionClick is read at tap time, so
        // the host may set it later.
        binding!!.actionButton.setOnClickListener {
            onActionClick?.invoke()
        }
    }
}
