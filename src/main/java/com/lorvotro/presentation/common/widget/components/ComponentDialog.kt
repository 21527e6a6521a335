/*
 * A bottom-sheet dialog that builds the editing UI for one top-filter item, passed in its
 * arguments under the "object" key. The views are built in onViewStateRestored. Several attributes
 * go into a two-column ComponentRecyclerView, whose child changes are forwarded to
 * valueChangedListener. A single attribute with options becomes a one-column list, where picking
 * an option stores it as the attribute's value and closes the dialog. Any other single attribute
 * gets a view from createAttributeView, and the apply button's enabled state follows whether that
 * view holds a value. The binding lives from onCreateView to onDestroyView, where the option
 * subscription is cleared before the binding is released.
 */
package com.lorvotro.presentation.common.widget.components

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import binding.WidgetComponentDialogBinding
import com.lorvotro.core.common.general.extension.orFalse
import com.lorvotro.domain.entity.SerpFilterAttributeObject
import com.lorvotro.domain.entity.TopFilterAttributeObject
import com.lorvotro.domain.entity.serp.topfilter.SerpTopFilterItemObject
import com.lorvotro.presentation.common.dialog.BaseBottomSheetDialogFragment
import com.lorvotro.presentation.common.extension.setGone
import io.reactivex.disposables.CompositeDisposable
import viewfactory.createAttributeView

class ComponentDialog : BaseBottomSheetDialogFragment() {

    /**
     * This is non-null only between onCreateView and onDestroyView, which is why the value-changed
     * lambda below reaches it through a safe call.
     */
    var binding: WidgetComponentDialogBinding? = null
    /**
     * Holds the option-pick subscription so that it does not outlive the view.
     */
    private val disposables = CompositeDisposable()

    /**
     * Receives each changed child component of the multi-attribute list.
     */
    var valueChangedListener: Function1<IComponent<*, *>, Unit>? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = WidgetComponentDialogBinding.inflate(
            inflater, container, false
        )
        // Resizes the sheet when the keyboard appears, and keeps the keyboard hidden when the
        // dialog opens.
        dialog?.window?.setSoftInputMode(
            WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE or WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN
        )
        return binding!!.root
    }

    override fun onDestroyView() {
        // The subscription is cleared before the binding is nulled, so a late option pick cannot
        // reach a torn-down view.
        disposables.clear()
        super.onDestroyView()
        binding = null
    }

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        binding!!.run {
            // Apply only closes the dialog and reads no value itself.
            componentDialogApply.setOnClickListener { dismiss() }
            // A missing or differently typed argument yields null, which leaves the description
            // unset and adds no content views.
            val component = arguments?.getSerializable(
                "object"
            ) as? SerpTopFilterItemObject
            component?.run {
                tvDialogDescription.text = popupTitle
            }
            val attributes = component?.attributes ?: emptyList()
            if (attributes.isNotEmpty()) {
                // For example, two attributes take the grid path below, while exactly one takes
                // the single-attribute branch.
                if (attributes.size > 1) {
                    // MultiAttribute Inflating
                    ComponentRecyclerView(requireContext(), attributes, null, true).also { view ->
                        view.setValueChangedListener { changed -> valueChangedListener?.invoke(changed) }
                        llContent.addView(view)
                        // Focus is requested after the next layout pass, and only if the fragment
                        // is still attached by then.
                        view.rootView.post {
                            // Request Initial Focus
                            if (isAdded) view.requestFocus()
                        }
                    }
                } else {
                    // SingleAttribute Inflating
                    attributes.first().run {
                        if (!options.isNullOrEmpty()) {
                            // Top Filter Item Feature
                            val topFilterItems = mutableListOf<TopFilterAttributeObject>()
                            // Each option becomes a row with componentType 99; only the option
                            // whose id matches the attribute's current value, compared as strings,
                            // gets that value. For example, a value of 12 marks the option with id
                            // 12.
                            options!!.forEachIndexed { _, it ->
                                val model = TopFilterAttributeObject(
                                    id = it.id, title = it.title, componentType = 99
                                )
                                if ("${it.id}" == "$value") {
                                    model.value = value
                                }
                                topFilterItems.add(model)
                            }
                            // A single column gives this list divider lines and keeps the options
                            // in their given order.
                            ComponentRecyclerView(
                                requireContext(), topFilterItems, 1, true
                            ).let { view ->
                                disposables.add(view.getObservable().subscribe({ item ->
                                    // The picked option becomes the attribute's value
                                    value = item
                                    dismiss()
                                }, {
                                    // Do Nothing
                                }))
                                llContent.addView(view)
                                // Apply is hidden because picking an option already closes the
                                // dialog.
                                componentDialogApply.setGone()
                            }
                        } else {
                            // Otherwise Inflating Attribute View
                            createAttributeView(
                                context = requireContext(),
                                attribute = this
                            ).also { view ->
                                (view as? IComponent<*, *>)?.setValueChangedListener { changed ->
                                    binding?.componentDialogApply?.isEnabled =
                                        (changed.getValue()?.second as? SerpFilterAttributeObject)
                                            ?.hasValue().orFalse()
                                }
                                llContent.addView(view)
                                // Sets the initial enabled state from the view's current value,
                                // using the same check that the listener repeats on each change.
                                componentDialogApply.isEnabled = ((view as? IComponent<*, *>)?.getValue()
                                    ?.second as? SerpFilterAttributeObject)
                                    ?.hasValue().orFalse()
                            }
                        }
                    }
                }
            }
        }
    }
}
