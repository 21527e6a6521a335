/*
 * Dialog built around a detectedCity navigation argument. It inflates its view binding, fills
 * three text views with the city, and wires click handling. One text view cancels the dialog
 * directly. The other three views pass clicks to LocationChangedClickListener with codes 0, 1 and
 * 2, along with this dialog so the listener can reach binding.
 */
package com.lorvotro.presentation.common.dialog

import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.navArgs
import binding.DialogLocationChangedBinding
import com.lorvotro.presentation.R
import io.reactivex.disposables.CompositeDisposable

class LocationChangedDialog : BaseDialogFragment() {

    // Read by LocationChangedClickListener while the view exists.
    lateinit var binding: DialogLocationChangedBinding
    private val disposables = CompositeDisposable()

    private val args: LocationChangedDialogArgs by navArgs()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DialogLocationChangedBinding.inflate(inflater, container, false)
        val view = binding.root
        // Sets the window background to a transparent colour so only the inflated layout is drawn.
        dialog?.window?.setBackgroundDrawableResource(R.color.transparent)
        isCancelable = true
        return view
    }

    override fun onDestroyView() {
        disposables.clear()
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The city is wrapped in a bold font tag and inserted into the title string as a format
        // argument, and Html.fromHtml then renders that markup.
        val city =
            "<font color=2131099914><b>${args.detectedCity}</b></font>"
        binding.tertiary.text =
            Html.fromHtml(getString(R.string.location_changed_dialog_title, city))

        binding.first.text = getString(R.string.location_changed_dialog_label,args.detectedCity)
        binding.third.text = getString(R.string.location_changed_dialog, args.detectedCity)

        // cancel, unlike dismiss, also notifies any cancel listener before the dialog closes.
        binding.third.setOnClickListener { dialog?.cancel() }

        binding.second.setOnClickListener(LocationChangedClickListener(this, 0))
        binding.auxiliary.setOnClickListener(LocationChangedClickListener(this, 1))
        binding.first.setOnClickListener(LocationChangedClickListener(this, 2))
    }
}
