/*
 * Runs an ad deletion screen: a question, answer items rendered with Epoxy from the view model's
 * reasons state, a delete button and a leave button. onCreate gets a fragment-scoped
 * DeleteAdViewModel and an activity-scoped MainViewModel and observes errors and the delete
 * result. onCreateView inflates and binds the layout, and onViewCreated requests the reasons and
 * renders them. onActivityCreated, which the framework calls after onViewCreated, wires the
 * buttons and sets the ad id. A successful delete passes the deleted id back to the previous
 * back-stack entry and pops this screen.
 */
package com.lorvotro.presentation.ui.myads.fragment.delete.view

import com.google.android.material.snackbar.Snackbar
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.viewbinding.ViewBindings
import app.binding.TransactionDaoBinding
import clickhandlers.AdDeleteAnswerItem
import com.airbnb.epoxy.EpoxyModel
import com.airbnb.epoxy.EpoxyRecyclerView
import com.airbnb.epoxy.EpoxyVisibilityTracker
import com.google.android.material.button.MaterialButton
import com.lorvotro.presentation.R
import com.lorvotro.presentation.common.extension.getPreviousBackStackValue
import com.lorvotro.presentation.common.extension.observeFragmentLiveData
import com.lorvotro.presentation.common.extension.observeLiveData
import com.lorvotro.presentation.common.extension.setPreviousBackStackValue
import com.lorvotro.presentation.common.toolbar.policy.ToolbarInterface
import com.lorvotro.presentation.common.toolbar.policy.getActionableActionClickListener
import com.lorvotro.presentation.common.toolbar.policy.getActionableClearFormClickListener
import com.lorvotro.presentation.common.toolbar.policy.getActionableCloseClickListener
import com.lorvotro.presentation.common.toolbar.policy.getActionableHelpClickListener
import com.lorvotro.presentation.common.toolbar.policy.getActionableMoreClickListener
import com.lorvotro.presentation.common.toolbar.policy.getActionableNotNowClickListener
import com.lorvotro.presentation.common.toolbar.policy.getActionableOpenGalleryClickListener
import com.lorvotro.presentation.common.toolbar.policy.getActionableSettingsClickListener
import com.lorvotro.presentation.common.toolbar.policy.getActionableShareClickListener
import com.lorvotro.presentation.ui.ads.epoxy.PlaceholderEpoxyItem
import com.lorvotro.presentation.common.util.EpoxyItem
import com.lorvotro.presentation.ui.main.viewmodel.MainViewModel
import com.lorvotro.presentation.ui.myads.fragment.delete.viewmodel.DeleteAdViewModel
import javax.inject.Inject
import app.ui.toolbar.ToolbarBaseFragment
import com.lorvotro.core.common.presentation.view.ViewModelFactory

class DeleteAdFragment : ToolbarBaseFragment(), ToolbarInterface {

    /**
     * Read in onCreate, so it must be injected by then.
     */
    @Inject
    lateinit var factory: ViewModelFactory

    lateinit var viewModel: DeleteAdViewModel
    lateinit var mainViewModel: MainViewModel

    /**
     * Set in onCreateView and cleared in onDestroyView; every binding!! here assumes it runs
     * inside that window, and the casts on second, third, fourth and fifth rely on the constructor
     * argument order used there.
     */
    internal var binding: TransactionDaoBinding? = null

    private val navArgs: DeleteAdFragmentArgs by navArgs()

    override fun getScreenName(): String? = null

    override val title: Int?
        get() = R.string.delete_ad_toolbar_title

    override val subtitle: String?
        get() = null

    override val titleVisibility: Int
        get() = View.VISIBLE

    override val closeButtonVisibility: Int
        get() = View.VISIBLE

    override val actionButtonVisibility: Int
        get() = View.GONE

    override val clearFormButtonVisibility: Int
        get() = View.GONE

    override val helpButtonVisibility: Int
        get() = View.GONE

    override val moreButtonVisibility: Int
        get() = View.GONE

    override val shareButtonVisibility: Int
        get() = View.GONE

    /**
     * Each listener getter returns the shared actionable listener from the toolbar policy, whether
     * or not its button is shown; of the visibilities declared above, only title and close are
     * VISIBLE.
     */
    override val actionClickListener: (View) -> Unit
        get() = getActionableActionClickListener()

    override val clearFormClickListener: (View) -> Unit
        get() = getActionableClearFormClickListener()

    override val closeClickListener: (View) -> Unit
        get() = getActionableCloseClickListener()

    override val helpClickListener: (View) -> Unit
        get() = getActionableHelpClickListener()

    override val moreClickListener: (View) -> Unit
        get() = getActionableMoreClickListener()

    override val notNowClickListener: (View) -> Unit
        get() = getActionableNotNowClickListener()

    override val openGalleryClickListener: (View) -> Unit
        get() = getActionableOpenGalleryClickListener()

    override val settingsClickListener: (View) -> Unit
        get() = getActionableSettingsClickListener()

    override val shareClickListener: (View) -> Unit
        get() = getActionableShareClickListener()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel =
            ViewModelProvider(this, factory).get(DeleteAdViewModel::class.java)
        // viewModel above belongs to this fragment, while this one comes from the activity's
        // store, so other fragments of the same activity get the same instance.
        mainViewModel =
            ViewModelProvider(requireActivity(), factory).get(MainViewModel::class.java)
        observeLiveData(viewModel.errorEvent, this) {
            // A null error text is shown as an empty snackbar rather than skipped.
            showMessage(Snackbar.LENGTH_SHORT, it.text.orEmpty())
        }
        // Runs for every delivered result, null included: both buttons are enabled again, but only
        // a non-null response shows its message, stores its id as deletedAdId and pops this
        // screen. context?.let skips the block while the fragment is detached.
        observeLiveData(viewModel.deleteResult, this) { response ->
            context?.let {
                (binding!!.third as MaterialButton).isEnabled = true
                (binding!!.fifth as MaterialButton).isEnabled = true
                if (response != null) {
                    showMessage(Snackbar.LENGTH_SHORT, response.message)
                    setPreviousBackStackValue("deletedAdId", response.id)
                    findNavController().popBackStack()
                }
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View {
        // attachToRoot is false because the fragment manager adds the returned view to container
        // itself.
        val rootView = inflater.inflate(R.layout.delete_ad_fragment, container, false)
        // Every child view is required; the id of the first missing one is reported
        var missingId = 2131362276
        val recyclerView = ViewBindings.findChildViewById<EpoxyRecyclerView>(rootView, 2131362276)
        if (recyclerView != null) {
            missingId = 2131362908
            val deleteButton = ViewBindings.findChildViewById<MaterialButton>(rootView, 2131362908)
            if (deleteButton != null) {
                missingId = 2131362909
                val cancelButton = ViewBindings.findChildViewById<MaterialButton>(rootView, 2131362909)
                if (cancelButton != null) {
                    missingId = 2131362911
                    val questionView =
                        ViewBindings.findChildViewById<AppCompatTextView>(rootView, 2131362911)
                    if (questionView != null) {
                        // The layout root must be a ConstraintLayout; any other root fails here
                        // with a ClassCastException.
                        val root = rootView as ConstraintLayout
                        this.binding = TransactionDaoBinding(root, recyclerView, deleteButton,
                            cancelButton, questionView)
                        return root
                    }
                }
            }
        }
        // getResourceName turns the id held in missingId into a package:type/entry name for the
        // message, and itself throws if no resource has that id.
        val resourceName = rootView.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The fragment can outlive its view, so the binding is dropped to release the view
        // hierarchy; binding!! before the next onCreateView would throw.
        binding = null
    }

    override fun onStart() {
        super.onStart()
        // setVisible(false) holds while this screen is started, and onStop passes true again, so
        // the calls follow the start/stop cycle.
        mainViewModel.setVisible(false)
    }

    override fun onStop() {
        super.onStop()
        mainViewModel.setVisible(true)
    }

    /**
     * The delete button starts disabled here until the selectedAnswerState observer or a delete
     * result enables it; third gets action 0 (delete) and fifth gets action 1 (leave).
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        (binding!!.third as MaterialButton).isEnabled = false
        (binding!!.third as MaterialButton).setOnClickListener(DeleteAdClickListener(this, 0))
        (binding!!.fifth as MaterialButton)
            .setOnClickListener(DeleteAdClickListener(this, 1))
        val adIdToDelete = getPreviousBackStackValue<Long>("adIdToDelete")
        // A value stored under adIdToDelete wins over the navigation argument: with 42 stored and
        // 7 in the args, adId becomes 42; with nothing stored it becomes 7.
        viewModel.adId = adIdToDelete ?: navArgs.adId
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val epoxyVisibilityTracker = EpoxyVisibilityTracker()
        epoxyVisibilityTracker.attach(binding!!.second as EpoxyRecyclerView)
        (binding!!.second as EpoxyRecyclerView).itemAnimator = null
        viewModel.getReasons()
        observeFragmentLiveData(this, viewModel.reasonsState) { page ->

            (binding!!.fourth as AppCompatTextView).text = page.question

            (binding!!.second as EpoxyRecyclerView).withModels {
                // withModels keeps this lambda, and each requestModelBuild reruns it with the page
                // it captured, creating fresh models.
                page.answers.map { item ->
                    setFilterDuplicates(true)
                    // Null items become PlaceholderEpoxyItem and others AdDeleteAnswerItem. Ids
                    // come from item.hashCode(), which is 0 for null, so under
                    // setFilterDuplicates(true) equal items, such as two nulls sharing id 0, keep
                    // only the first model.
                    val answer: EpoxyModel<*> = item?.let { AdDeleteAnswerItem(it) }
                        ?: PlaceholderEpoxyItem(item)
                    answer.id(item.hashCode()).addTo(this)
                    // The cast throws unless the model implements EpoxyItem; since this runs on
                    // every build, each rebuild passes the view model the event streams of the new
                    // models.
                    viewModel.observeClicks((answer as EpoxyItem).observeEvents())
                    answer
                }

            }
        }

        // Each change reruns the model build and enables delete only for a non-null selection.
        observeFragmentLiveData(this, viewModel.selectedAnswerState) {
            (binding!!.second as EpoxyRecyclerView).requestModelBuild()
            (binding!!.third as MaterialButton).isEnabled = (it != null)
        }
    }

}
