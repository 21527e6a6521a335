/*
 * Shows a score dialog with a question, a slider bounded by the dialog object's minimum and
 * maximum scores, and a submit button. Callers set factory, dialogObject, event, userType and
 * adType before the dialog is shown, then call show. Opening and cancelling each dispatch an
 * indexed analytics property chosen by the pair of adType and userType. Slider changes go to
 * NpsSliderListener and submit clicks go to MyAdsInfoChildClickListener, and both are built with
 * this dialog.
 */
package com.lorvotro.presentation.common.dialog.nps

import analytics.events.ScreenAnalyticsEvent
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProvider
import app.analytics.properties.IndexedAnalyticsProperty
import app.binding.FormRowBinding
import app.viewmodel.ViewModelProviderFactory as ViewModelFactory
import com.google.android.material.slider.Slider
import com.lorvotro.analytics.log.CrashReportFilter
import com.lorvotro.core.common.data.preferences.PreferencesStore
import com.lorvotro.domain.entity.NpsDialogObject
import com.lorvotro.presentation.R
import com.lorvotro.presentation.common.dialog.nps.viewmodel.NpsViewModel
import com.lorvotro.presentation.common.events.AdType
import com.lorvotro.presentation.common.events.UserType
import com.lorvotro.presentation.common.view.BaseDialogFragment
import com.lorvotro.presentation.ui.addetails.fragment.child.events.NpsEventScore
import com.lorvotro.presentation.ui.myads.fragment.info.child.view.MyAdsInfoChildClickListener
import feedback.NpsSliderListener
import io.reactivex.disposables.CompositeDisposable
import org.osmdroid.tileprovider.modules.f

class NpsDialog : BaseDialogFragment() {

    companion object {
        @JvmField
        val TAG: String? = NpsDialog::class.simpleName
    }

    /**
     * Set in onCreateView and nulled in onDestroyView, so rateSlider and submitButton throw
     * outside that window.
     */
    var binding: FormRowBinding? = null
    var listener: ((event: Any) -> Unit)? = null
    /**
     * Supplies the question and the slider bounds; when it is null the slider falls back to the
     * range 0 to 10.
     */
    var dialogObject: NpsDialogObject? = null
    /**
     * Must be non-null whenever analytics is set, because onViewCreated casts it with as.
     */
    var event: NpsEventScore? = null
    var userType: UserType? = null
    var adType: AdType? = null

    lateinit var viewModel: NpsViewModel

    /**
     * Being lateinit, this must be assigned before onCreate reads it.
     */
    lateinit var factory: ViewModelFactory
    @JvmField var preferences: PreferencesStore? = null
    val disposables = CompositeDisposable()

    /**
     * Starting slider value. With the default range of 0 to 10 it sits mid-way.
     */
    var score: Int = 5

    val sliderListener = NpsSliderListener(this)

    private val rateSlider get() = binding!!.secondaryView as Slider

    private val FormRowBinding.submitButton: View get() = root.findViewById<View>(R.id.npsSubmitButton)!!

    override fun getScreenName(): String? = null

    /**
     * Uses commitAllowingStateLoss so the dialog can be added even after the state is saved; any
     * failure is reported to crash logging rather than thrown.
     */
    fun show(fm: FragmentManager) {
        try {
            val transaction = fm.beginTransaction()
            transaction.add(this, TAG)
            transaction.commitAllowingStateLoss()
        } catch (e: Exception) {
            e.printStackTrace()
            CrashReportFilter.reportCrash(Exception("Error in Showing Dialog ..... : " + e.message, e))
        }
    }

    /**
     * Example: adType POST with userType SELLER dispatches property 27. A null adType, or a user
     * type other than SELLER or BUYER, dispatches nothing.
     */
    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        if (analytics != null) {
            when (adType) {
                AdType.POST -> {
                    if (userType == UserType.SELLER)
                        analytics?.dispatch(IndexedAnalyticsProperty(27))
                    else if (userType == UserType.BUYER)
                        analytics?.dispatch(IndexedAnalyticsProperty(21))
                }

                AdType.EDIT -> {
                    if (userType == UserType.SELLER)
                        analytics?.dispatch(IndexedAnalyticsProperty(26))
                    else if (userType == UserType.BUYER)
                        analytics?.dispatch(IndexedAnalyticsProperty(20))


                }

                else -> {}
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        isCancelable = false
        setStyle(DialogFragment.STYLE_NO_TITLE, 2132082697)
        // The view model is scoped to this dialog through the injected factory.
        viewModel = ViewModelProvider(this, factory).get(NpsViewModel::class.java)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.dialog_nps_score, container, false) as ViewGroup
        // primaryView: progress, secondaryView: slider, tertiaryView: question.
        binding = FormRowBinding(
            view,
            view.findViewById<View>(R.id.npsProgress),
            view.findViewById<View>(R.id.npsQuestion),
            view.findViewById<View>(R.id.npsRateSlider),
            17
        )
        (binding!!.tertiaryView as TextView).text = dialogObject?.question
        // Example: minScore 1 and maxScore 5 give a slider from 1 to 5.
        rateSlider.valueTo = dialogObject?.maxScore?.toFloat() ?: 10f
        rateSlider.valueFrom = dialogObject?.minScore?.toFloat() ?: 0f
        rateSlider.value = score.toFloat()
        dialog?.window?.setBackgroundDrawableResource(2131099852)
        dialog?.setCanceledOnTouchOutside(true)
        // This replaces the false set in onCreate, so taps outside the dialog cancel it and reach
        // onCancel.
        isCancelable = true
        return binding!!.root
    }

    /**
     * Disposables are cleared and the binding is dropped before super, so no subscription outlives
     * the view.
     */
    override fun onDestroyView() {
        disposables.clear()
        binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)


        // Example: adType EDIT with userType BUYER dispatches the screen event and then property
        // 22.
        if (analytics != null) {
            val npsEventScore = event as NpsEventScore
            analytics?.dispatch(
                ScreenAnalyticsEvent(npsEventScore.detail, userType ?: UserType.NONE)
            )

            when (adType) {
                AdType.POST -> {
                    if (userType == UserType.SELLER)
                        analytics?.dispatch(IndexedAnalyticsProperty(29))
                    else if (userType == UserType.BUYER)
                        analytics?.dispatch(IndexedAnalyticsProperty(23))
                }

                AdType.EDIT -> {
                    if (userType == UserType.SELLER)
                        analytics?.dispatch(IndexedAnalyticsProperty(28))
                    else if (userType == UserType.BUYER)
                        analytics?.dispatch(IndexedAnalyticsProperty(22))


                }

                else -> {}
            }
        }

        // This disposable belongs to the view model, not to disposables, so clearing the view
        // leaves it running until the view model clears it.
        val disposable = viewModel.execute(f.runWithoutParam(viewModel.source)).subscribe()
        viewModel.addDisposable(disposable)

        // Added after the value is set in onCreateView, so the starting value does not reach the
        // listener.
        rateSlider.addOnChangeListener(sliderListener)
        binding!!.submitButton.setOnClickListener(MyAdsInfoChildClickListener(this, 25))
    }
}
