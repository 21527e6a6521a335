/*
 * Shows an inspection request: newInstance puts the ad id and an InspectionDetailsObject into the
 * arguments, and onCreate copies them into an InspectionViewModel scoped to this fragment. An
 * observer on inspectionDetails then fills the item list, header texts and pay button each time
 * the details change. Register and URL events from the view model go to the injected Navigator,
 * messages go to showMessage, and a successful result for request 2002 asks the view model to
 * refresh. The toolbar shows only the back control and the title.
 */
package com.lorvotro.presentation.ui.inspection.fragment.view

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.button.MaterialButton
import com.lorvotro.domain.entity.inspection.InspectionDetailsObject
import com.lorvotro.presentation.ui.inspection.fragment.viewmodel.InspectionViewModel
import de.BaseFragment
import de.PayClickListener
import ed.IdRes
import ed.LayoutRes2
import ed.R_string
import fe.IToolbarPolicyActionable
import fh.Navigator
import gh.InspectionAdapter
import com.lorvotro.core.common.presentation.view.ViewModelFactory
import ud.LiveDataObserver
import ud.setup
import java.util.Locale
import javax.inject.Inject

class InspectionFragment :
    BaseFragment(),
    IToolbarPolicyActionable {

    @Inject
    lateinit var factory: ViewModelFactory

    @Inject
    lateinit var navigator: Navigator

    override val screenName = "requestInspection"
    override val title: Int?
        get() = R_string.request_inspection
    override val backVisibility: Int
        get() = View.VISIBLE
    override val titleVisibility: Int
        get() = View.VISIBLE

    lateinit var adapter: InspectionAdapter
    lateinit var viewModel: InspectionViewModel

    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?
    ) {
        super.onActivityResult(requestCode, resultCode, data)

        // Only an OK result for request code 2002 reloads the data; any other result is ignored.
        if (resultCode == Activity.RESULT_OK &&
            requestCode == 2002
        ) {
            viewModel.refresh()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The view model is scoped to this fragment, but the two lines below write the argument
        // values into it again on every onCreate.
        viewModel = ViewModelProvider(this, factory)[InspectionViewModel::class.java]
        // Safe casts leave adId or the details null when an argument is missing or has another
        // type; newInstance stores a Long, so the cast matches.
        viewModel.adId = arguments?.get("AD_ID") as? Long
        viewModel.inspectionDetails.value =
            arguments?.getSerializable("INSPECTION_REQUEST") as? InspectionDetailsObject

        LiveDataObserver.observeEvents(
            lifecycleOwner = this,
            event = viewModel.showRegisterEvent
        ) {
            // it is the request code, and the result comes back through onActivityResult above.
            navigator.openFragmentForResult(this, it)
        }

        LiveDataObserver.observeEvents(this, viewModel.showUrlEvent) {
            navigator.openUrl(it)
        }

        LiveDataObserver.observeState(this, viewModel.messages) {
            showMessage(it)
        }

        // LiveData delivers values only while the fragment is at least started, which is after
        // onCreateView, so view exists when this runs; null details are skipped. Each new value
        // builds a new adapter and sets up the list again.
        LiveDataObserver.observeState(
            lifecycleOwner = this,
            liveData = viewModel.inspectionDetails,
            onChanged = {
                it ?: return@observeState

                //recyclerview
                adapter = InspectionAdapter().apply { setItems(it.descriptionList) }
                view!!.findViewById<RecyclerView>(IdRes.inspectionItemsRecyclerView)
                    .setup(fragmentContext())
                view!!.findViewById<RecyclerView>(IdRes.inspectionItemsRecyclerView).adapter =
                    adapter

                //texts
                view!!.findViewById<AppCompatTextView>(IdRes.headerDescriptionTextView).text =
                    it.title
                view!!.findViewById<AppCompatTextView>(IdRes.stepsTitleTextView).text =
                    it.stepsTitle
                view!!.findViewById<MaterialButton>(IdRes.inspectionRequestPayButton).text =
                    if (it.price == -1L) {
                        // A price of -1 means no amount is shown, so the button uses buttonTitle.
                        it.buttonTitle
                    } else {
                        // The price is grouped by the device locale, for example 1500000 becomes
                        // "1,500,000" under US formatting; a null price shows 0.
                        fragmentContext().getString(
                            R_string.pay_x,
                            String.format(Locale.getDefault(), "%,d", it.price ?: 0L)
                        )
                    }
            }
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View =
        inflater.inflate(LayoutRes2.fragment_inspection, container, false)

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        // The click listener is attached here, once the view exists, and again for each new view.
        view!!.findViewById<MaterialButton>(IdRes.inspectionRequestPayButton).setOnClickListener(
            PayClickListener(this)
        )
    }

    /**
     * The toolbar entries from here down are hidden and there is no subtitle.
     */
    override val openGalleryVisibility: Int
        get() = View.GONE
    override val shareVisibility: Int
        get() = View.GONE
    override val settingsVisibility: Int
        get() = View.GONE
    override val moreVisibility: Int
        get() = View.GONE
    override val additionalVisibility: Int
        get() = View.GONE
    override val subtitleVisibility: Int
        get() = View.GONE
    override val subtitle: Int?
        get() = null
    override val clearFormVisibility: Int
        get() = View.GONE
    override val notNowVisibility: Int
        get() = View.GONE
    override val closeVisibility: Int
        get() = View.GONE
    override val helpVisibility: Int
        get() = View.GONE
    override val actionVisibility: Int
        get() = View.GONE

    companion object {
        /**
         * The argument keys must match the ones read in onCreate, or the view model gets null
         * values.
         */
        fun newInstance(adId: Long, data: InspectionDetailsObject): InspectionFragment =
            InspectionFragment().apply {
                arguments = Bundle().apply {
                    putSerializable("INSPECTION_REQUEST", data)
                    putLong("AD_ID", adId)
                }
            }
    }
}
