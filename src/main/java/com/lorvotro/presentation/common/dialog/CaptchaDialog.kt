package com.lorvotro.presentation.common.dialog

import android.os.Bundle
import android.util.Base64
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatDialogFragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import app.binding.CaptchaDialogBinding
import com.bumptech.glide.Glide
import com.lorvotro.analytics.log.CrashReportFilter

class CaptchaDialog(
    private val image: String,
    private val title: String,
    private val description: String,
    private val firstActionTitle: String,
    private val onAction: (CaptchaAction) -> Unit
) : AppCompatDialogFragment() {

    // The system re-creates the dialog through this one, as after process death; the captcha,
    // its texts and its handler are not kept, so it comes back empty and a sent code goes nowhere.
    constructor() : this("", "", "", "", {})

    private var _binding: CaptchaDialogBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws a
     * NullPointerException.
     */
    val binding get() = _binding!!

    /** A checked code to send (DialogClickListener calls it, then dismisses the dialog). */
    val onActionClick: ((String) -> Unit)? = { onAction(CaptchaSendAction(it)) }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        _binding = CaptchaDialogBinding.inflate(inflater, container, false)
        return binding.root
    }


    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding keeps this fragment from holding the destroyed view hierarchy.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The captcha image arrives Base64-encoded and is loaded without caching
        Glide.with(binding.captchaImage.context)
            .load(Base64.decode(image, Base64.DEFAULT))
            .into(binding.captchaImage)
        binding.messageText.text = title
        binding.titleText.text = description
        binding.listView.setOnClickListener {
            dialog?.cancel()
        }
        binding.button.text = firstActionTitle
        binding.button.setOnClickListener(DialogClickListener(this, 2))
        binding.subtitleText.setOnClickListener {
            onAction(CaptchaChangeAction)
        }
    }


    override fun show(manager: FragmentManager, tag: String?) {
        try {
            val ft: FragmentTransaction = manager.beginTransaction()
            ft.add(this, tag)
            // Allowing state loss lets the dialog be shown after state is saved. The add may then
            // be lost on restore. An IllegalStateException is reported rather than crashing.
            ft.commitAllowingStateLoss()
        } catch (e: IllegalStateException) {
            CrashReportFilter.reportCrash(Exception("Error in Showing Dialog ..... : ${e.message}", e))
        }
    }

}
