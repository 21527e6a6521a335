/*
 * Shows a form described by a list of domain objects as an Epoxy list, sends user input to the
 * view model and navigates back after a successful post. onCreate builds the view model and
 * subscribes to its LiveData. onViewStateRestored wires the list and the submit button and, on
 * first creation, loads the form from a URL. Each formItems emission rebuilds the list models in
 * handleSuccess, and each item's event stream goes to viewModel.observeClicks. Actions then return
 * through actionEvent to observeActions, which updates the view model's requiredIds set and
 * postParams; the submit button is enabled only while that set is empty.
 */
package com.lorvotro.presentation.ui.form.fragment.view

import com.google.android.material.snackbar.Snackbar
import app.form.action.FormDropDownAction
import app.form.action.FormNumericInputAction
import app.form.action.FormSwitchAction
import app.form.action.ItemSelectedEvent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import clickhandlers.DispatchingClickListener
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.ui.toolbar.ToolbarBaseFragment
import com.airbnb.epoxy.EpoxyVisibilityTracker
import com.lorvotro.core.common.general.extension.orFalse
import com.lorvotro.domain.entity.DomainObject
import com.lorvotro.domain.entity.form.FormDropDownObject
import com.lorvotro.domain.entity.form.FormLocationObject
import com.lorvotro.domain.entity.form.FormNumericInputObject
import com.lorvotro.domain.entity.form.FormPlainTextObject
import com.lorvotro.domain.entity.form.FormSwitchObject
import com.lorvotro.domain.entity.form.FormTextInputObject
import com.lorvotro.presentation.adapter.AdapterItem
import app.binding.ToolbarBinding
import com.lorvotro.presentation.R
import com.lorvotro.presentation.common.extension.getPreviousBackStackValue
import com.lorvotro.presentation.common.extension.observeLiveData
import com.lorvotro.presentation.common.extension.refreshValue
import com.lorvotro.presentation.common.extension.setVisibleOrGone
import com.lorvotro.presentation.common.toolbar.policy.ToolbarActionablePolicy
import com.lorvotro.presentation.common.toolbar.policy.getActionableActionClickListener
import com.lorvotro.presentation.common.toolbar.policy.getActionableClearFormClickListener
import com.lorvotro.presentation.common.toolbar.policy.getActionableCloseClickListener
import com.lorvotro.presentation.common.toolbar.policy.getActionableHelpClickListener
import com.lorvotro.presentation.common.toolbar.policy.getActionableMoreClickListener
import com.lorvotro.presentation.common.toolbar.policy.getActionableNotNowClickListener
import com.lorvotro.presentation.common.toolbar.policy.getActionableOpenGalleryClickListener
import com.lorvotro.presentation.common.toolbar.policy.getActionableSettingsClickListener
import com.lorvotro.presentation.common.toolbar.policy.getActionableShareClickListener
import com.lorvotro.presentation.common.util.EpoxyItem
import com.lorvotro.presentation.databinding.FragmentFormBinding
import com.lorvotro.presentation.ui.ads.epoxy.PlaceholderEpoxyItem
import com.lorvotro.presentation.ui.form.epoxy.FormDropDownEpoxyItem as FormDropDownItem
import com.lorvotro.presentation.ui.form.epoxy.FormLocationEpoxyItem as FormLocationItem
import com.lorvotro.presentation.ui.form.epoxy.FormNumericInputEpoxyItem as FormNumericInputItem
import com.lorvotro.presentation.ui.form.epoxy.FormPlainTextItem
import com.lorvotro.presentation.ui.form.epoxy.FormSwitchEpoxyItem as FormSwitchItem
import com.lorvotro.presentation.ui.form.epoxy.FormTextInputEpoxyItem as FormTextInputItem
import com.lorvotro.presentation.ui.form.fragment.viewmodel.FormViewModel
import com.lorvotro.core.common.presentation.view.ViewModelFactory
import analytics.bump.TypedEvent
import javax.inject.Inject
import util.isNotNullOrEmpty

/**
 * Covers the unchecked casts of formItems' value, in the formItems observer and in
 * observeTextAddress.
 */
@Suppress("UNCHECKED_CAST")
class FormFragment : ToolbarBaseFragment(), ToolbarActionablePolicy,
    SwipeRefreshLayout.OnRefreshListener {

    override fun getScreenName(): String = "form"

    /**
     * Read lazily from the fragment arguments; url and eventOpen are used only when the previous
     * back stack entry has no value under the matching key.
     */
    private val args by navArgs<FormFragmentArgs>()

    /** The screen's navigation arguments, under the name the submit click reads. */
    val navArgs: FormFragmentArgs get() = args

    /**
     * Must be injected before onCreate runs, because onCreate passes it to ViewModelProvider.
     */
    @Inject
    lateinit var factory: ViewModelFactory

    /**
     * Assigned in onCreate; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var viewModel: FormViewModel
    /**
     * Non-null only between onCreateView and onDestroyView; the observers and onViewStateRestored
     * use binding!!, so they expect a live view.
     */
    private var binding: FragmentFormBinding? = null

    /**
     * No fixed title resource; the title text comes from pageTitle through observeFormTitle.
     */
    override val title: Int?
        get() = null

    /**
     * Only the back button and title are shown; every other toolbar action is GONE, though each
     * still gets its policy listener below.
     */
    override val backButtonVisibility: Int
        get() = View.VISIBLE

    override val titleVisibility: Int
        get() = View.VISIBLE

    override val clearFormVisibility: Int
        get() = View.GONE

    override val helpVisibility: Int
        get() = View.GONE

    override val moreVisibility: Int
        get() = View.GONE

    override val shareVisibility: Int
        get() = View.GONE

    override val settingsVisibility: Int
        get() = View.GONE

    override val clearFormClickListener
        get() = getActionableClearFormClickListener()

    override val helpClickListener
        get() = getActionableHelpClickListener()

    override val actionClickListener
        get() = getActionableActionClickListener()

    override val moreClickListener
        get() = getActionableMoreClickListener()

    override val notNowClickListener
        get() = getActionableNotNowClickListener()

    override val closeClickListener
        get() = getActionableCloseClickListener()

    override val shareClickListener
        get() = getActionableShareClickListener()

    override val openGalleryClickListener
        get() = getActionableOpenGalleryClickListener()

    override val settingsClickListener
        get() = getActionableSettingsClickListener()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // ViewModelProvider scoped to this fragment returns the same FormViewModel across
        // configuration changes, so form state and requiredIds survive recreation.
        viewModel =
            ViewModelProvider(
                this,
                factory
            ).get(FormViewModel::class.java)

        // Each error event is shown as a short Snackbar.
        viewModel.errorEvent.observeLiveData(this) { showResultMessage(it, Snackbar.LENGTH_SHORT) }

        viewModel.formItems.observeLiveData(this) { handleSuccess(it as List<DomainObject>) }
        observeLiveData(viewModel.pageTitle, this, ::observeFormTitle)
        observeLiveData(viewModel.selectedAddress, this, ::observeTextAddress)
        observeLiveData(viewModel.buttonLabel, this, ::observeButtonLabel)
        observeLiveData(viewModel.loading, this, ::observeLoading)
        observeLiveData(viewModel.requiredIds, this, ::observeRequiredIds)
        viewModel.actionEvent.observeLiveData(this) { observeActions(it) }
        // postSuccess decides when the screen closes, through observeFinish.
        observeLiveData(viewModel.postSuccess, this, ::observeFinish)

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View =
        FragmentFormBinding.inflate(inflater, container, false).also {
            // Kept so the observers and click setup can reach the views; the layout is inflated
            // with attachToParent false, so the fragment manager adds it to the container.
            binding = it
        }.root

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops view references once the view is destroyed, while the fragment itself may live on
        // in the back stack.
        binding = null
    }

    /**
     * Takes the URL stored under "url" on the previous back stack entry first, then the nav
     * argument; if both are null, no refresh happens.
     */
    override fun onRefresh() {
        (getPreviousBackStackValue<String>("url") ?: args.url)?.let(viewModel::refresh)
    }

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)

        val visibilityTracker = EpoxyVisibilityTracker()
        // Attaching the tracker to the recycler lets Epoxy report item visibility changes for the
        // list.
        visibilityTracker.attach(binding!!.formRecyclerView)

        // Disabled until observeRequiredIds sees an empty required set.
        binding!!.tertiary.isEnabled = false
        // Sends the form's submit event, then posts the form.
        binding!!.tertiary.setOnClickListener(DispatchingClickListener(this, 26))

        // savedInstanceState is null only on first creation, so a recreated screen neither loads
        // again nor sends the open event a second time.
        if (savedInstanceState == null) {
            onRefresh()

            (getPreviousBackStackValue<String>("openEvent")
                ?: args.eventOpen)?.let {
                // An empty event name is skipped, so only a non-empty string produces an analytics
                // dispatch.
                if (it.isNotNullOrEmpty()) {
                    analytics?.dispatch(
                        TypedEvent(
                            it,
                            eventType = 12
                        )
                    )
                }
            }
        }
    }

    /**
     * Rebuilds the whole model list on each emission; for items [FormLocationObject,
     * FormSwitchObject] it adds a location item and then a switch item, and any other object type
     * gets a PlaceholderEpoxyItem.
     */
    private fun handleSuccess(items: List<DomainObject>) {
        binding!!.formRecyclerView.withModels {
            items.forEach {
                // Set once per item but always to the same value; duplicate filtering drops models
                // that share an id.
                setFilterDuplicates(true)
                val item = when (it) {
                    is FormLocationObject -> FormLocationItem(it)
                    is FormNumericInputObject -> FormNumericInputItem(it)
                    is FormTextInputObject -> FormTextInputItem(it)
                    is FormDropDownObject -> FormDropDownItem(it)
                    is FormPlainTextObject -> FormPlainTextItem(it)
                    is FormSwitchObject -> FormSwitchItem(it)
                    else -> PlaceholderEpoxyItem(it)
                }.apply {
                    // The id is the object's hashCode, so two objects with equal hashes count as
                    // duplicates and only one of them is shown.
                    id(it.hashCode())
                    addTo(this@withModels)
                }
                // Every item class must implement EpoxyItem, or this cast throws
                // ClassCastException; each rebuild hands the new items' event streams to the view
                // model again.
                setObservable(item as EpoxyItem)
            }
        }
    }

    private fun setObservable(epoxyItem: EpoxyItem) {
        viewModel.observeClicks(epoxyItem.observeEvents())
    }

    private fun observeFormTitle(title: String?) {
        // The toolbar shows the title in its hint text, as ToolbarBaseFragment does with policy.title.
        view?.findViewById<View>(R.id.toolbar_container)?.let { ToolbarBinding.bind(it).hintText.text = title }
    }

    /**
     * Writes the chosen address into the first location object only, re-emits formItems so the
     * list rebuilds with it, and then treats that field as filled.
     */
    private fun observeTextAddress(location: String) {
        (viewModel.formItems.value as? List<*>)?.filterIsInstance<FormLocationObject>()?.firstOrNull()
            ?.also {
                it.value = location
                viewModel.formItems.refreshValue()
                // With requiredIds {3, 7} and a location object with id 7, the set becomes {3}, so
                // the button stays disabled.
                viewModel.requiredIds.value?.find { id -> id == it.id }
                    ?.also { id -> viewModel.requiredIds.value?.remove(id) }
                // The set is changed in place, which by itself does not notify LiveData observers;
                // refreshValue is called so observeRequiredIds runs.
                viewModel.requiredIds.refreshValue()
            }
    }

    private fun observeButtonLabel(label: String?) {
        binding!!.tertiary.text = label
    }

    private fun observeLoading(loading: Boolean) {
        binding!!.fragmentFormProgressHolder.setVisibleOrGone(loading)
    }

    // The submit button is enabled only when no required field is left empty
    private fun observeRequiredIds(requiredIds: Set<Long>?) {
        // A null set yields false through orFalse, so the button is enabled only for a present,
        // empty set.
        binding!!.tertiary.isEnabled =
            requiredIds?.isEmpty().orFalse()
    }

    private fun observeActions(action: AdapterItem) {
        when (action) {
            is FormDropDownAction -> {
                // An option id equal to the component id puts the field back in the required set
                // and writes no parameter; any other option clears it and stores the option id
                // under the action's name.
                if (action.componentId != action.optionId) {
                    viewModel.requiredIds.value?.find { action.componentId == it }
                        ?.also { viewModel.requiredIds.value?.remove(it) }
                    // If params is null, the selection is not stored, but the field still counts
                    // as filled.
                    viewModel.postParams.params?.set(action.name, action.optionId)
                } else {
                    viewModel.requiredIds.value?.add(action.componentId)
                }
                viewModel.requiredIds.refreshValue()
            }
            is ItemSelectedEvent -> {
                viewModel.requiredIds.value?.find {
                    action.id == it
                }?.also {
                    viewModel.requiredIds.value?.remove(it)
                }
                viewModel.requiredIds.refreshValue()
            }
            is FormNumericInputAction -> {
                // Empty input puts the id back in the required set; a value stored earlier under
                // this name stays in params.
                if (action.value.isNotEmpty()) {
                    viewModel.requiredIds.value?.find {
                        action.id == it
                    }?.also {
                        viewModel.requiredIds.value?.remove(it)
                    }
                    viewModel.postParams.params?.set(action.name, action.value)
                } else {
                    viewModel.requiredIds.value?.add(action.id)
                }
                viewModel.requiredIds.refreshValue()
            }
            is FormSwitchAction -> {
                // Switches are never required, so requiredIds is left alone and not refreshed.
                viewModel.postParams.params?.set(action.name, action.value)
            }
        }
    }

    private fun observeFinish(finish: Boolean?) {
        if (finish.orFalse()) {
            // Called only for a true value; null or false keeps the screen open.
            findNavController().navigateUp()
        }
    }

}
