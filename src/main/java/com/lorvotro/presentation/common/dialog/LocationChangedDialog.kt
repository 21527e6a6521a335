package com.lorvotro.presentation.common.dialog

import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.setFragmentResult
import androidx.navigation.fragment.navArgs
import app.binding.MultiLayoutBinding
import com.lorvotro.presentation.R
import io.reactivex.disposables.CompositeDisposable

class LocationChangedDialog : BaseDialogFragment() {

    private var binding: MultiLayoutBinding? = null
    private val disposables = CompositeDisposable()

    private val args: LocationChangedDialogArgs by navArgs()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = MultiLayoutBinding.inflate(inflater, container, false)
        val view = binding!!.root
        dialog?.window?.setBackgroundDrawableResource(R.color.transparent)
        isCancelable = true
        return view
    }

    override fun onDestroyView() {
        disposables.clear()
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val city =
            "<font color=2131099914><b>${args.detectedCity}</b></font>"
        binding!!.tertiary.text =
            Html.fromHtml(getString(R.string.location_changed_dialog_title, city))

        binding!!.first.text = getString(R.string.location_changed_dialog_label,args.detectedCity)
        binding!!.third.text = getString(R.string.location_changed_dialog, args.detectedCity)

        binding!!.third.setOnClickListener { dialog?.cancel() }

        binding!!.second.setOnClickListener {
            setFragmentResult(LOCATION_CHANGED_ACTION_KEY, Bundle().apply {
                putParcelable(
                    LOCATION_CHANGED_ACTION_KEY,
                    ChangedLocationDialogAction(
                        denyPermission = args.denyLocationPermission,
                        isCancelled = false
                    )
                )
            })
            dialog?.cancel()
        }

        binding!!.auxiliary.setOnClickListener {
            setFragmentResult(LOCATION_CHANGED_ACTION_KEY, Bundle().apply {
                putParcelable(
                    LOCATION_CHANGED_ACTION_KEY,
                    ChangedLocationDialogAction(
                        denyPermission = args.denyLocationPermission,
                        isCancelled = true
                    )
                )
            })
            dialog?.cancel()
        }
    }
}
