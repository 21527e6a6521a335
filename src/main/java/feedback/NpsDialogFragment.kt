/*
 * Shows the NPS dialog: onCreateView inflates the layout, checks its four required children and
 * builds the binding, onViewCreated attaches a DialogButtonListener with id 0 or 1 to the two
 * buttons, and onDestroyView drops the binding. The binding exists only between those two calls.
 */
package feedback

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.cardview.widget.CardView
import androidx.viewbinding.ViewBindings
import com.google.android.material.button.MaterialButton
import com.google.common.reflect.w_2
import com.lorvotro.core.common.data.preferences.PreferencesStore
import com.lorvotro.mobile.Lorvotro
import com.lorvotro.presentation.common.dialog.BaseDialogFragment
import io.reactivex.disposables.CompositeDisposable

class NpsDialogFragment(val preferencesHelper: PreferencesStore) : BaseDialogFragment() {

    // The system re-creates the dialog through this one, as after process death.
    constructor() : this(Lorvotro.getInstance().preferencesHelper)

    /**
     * Null outside the view's lifetime, so the fragment holds no views after onDestroyView.
     */
    private var _binding: w_2? = null
    private val binding get() = _binding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(2131558689, container, false)
        val root = view as CardView
        // Every required child must exist; the first missing one is reported by its resource name
        var missingId = 2131362952
        val dismissButton = ViewBindings.findChildViewById<MaterialButton>(view, 2131362952)
        if (dismissButton != null) {
            // missingId is advanced before each lookup, so on failure it names the view just
            // sought.
            missingId = 2131362955
            val faqButton = ViewBindings.findChildViewById<MaterialButton>(view, 2131362955)
            if (faqButton != null) {
                missingId = 2131363396
                if (ViewBindings.findChildViewById<AppCompatImageView>(view, 2131363396) != null) {
                    missingId = 2131364198
                    if (ViewBindings.findChildViewById<AppCompatTextView>(view, 2131364198) != null) {
                        // The image and text views are only checked for presence; the binding
                        // keeps the root and the two buttons.
                        _binding = w_2(root, 8, dismissButton, faqButton)
                        // The safe calls skip this when the fragment has no dialog window.
                        dialog?.window?.setBackgroundDrawableResource(2131099852)
                        isCancelable = true
                        return binding!!.b as CardView
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    private val disposables = CompositeDisposable()

    override fun onDestroyView() {
        disposables.clear()
        _binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // binding!! relies on onCreateView having set it, which holds because that method throws
        // instead of returning without a binding.
        super.onViewCreated(view, savedInstanceState)
        (binding!!.c_2 as MaterialButton).setOnClickListener(DialogButtonListener(this, 0))
        (binding!!.d_2 as MaterialButton).setOnClickListener(DialogButtonListener(this, 1))
    }
}
