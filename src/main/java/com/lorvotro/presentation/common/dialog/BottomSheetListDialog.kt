/*
 * Shows a bottom sheet with a title and a vertical list of domain objects, both read from the
 * fragment arguments under "TITLE" and "ITEMS". The adapter passes each view holder to a lambda
 * that forwards it to the constructor callback and dismisses the sheet once that holder's click
 * stream emits. Views are found through an id-keyed cache that lives as long as the current view
 * hierarchy.
 */
package com.lorvotro.presentation.common.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lorvotro.domain.entity.DomainObject
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.lorvotro.presentation.R
import com.lorvotro.presentation.adapter.ViewHolderBase
import app.zaldefen.adapter.BumpItemAdapter

class BottomSheetListDialog(private val itemClickListener: (ViewHolderBase) -> Unit = {}) :
    BottomSheetDialogFragment() {

    // Runs the caller's callback first and then subscribes to the holder's observeClicks(), so
    // dismiss() runs when that stream emits, not when the lambda is called.
    private val adapter = BumpItemAdapter { action: ViewHolderBase ->
        itemClickListener.invoke(action)
        action.observeClicks().subscribe { dismiss() }
    }

    // Maps a view id to its found view, so each id is searched in the hierarchy once per view
    // lifetime.
    private val viewCache: MutableMap<Int, View> =
        mutableMapOf<Int, View>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = inflater.inflate(R.layout.dialog_bottom_sheet_list, container, false)

    override fun onDestroyView() {
        super.onDestroyView()
        // After the view is destroyed the cached views belong to a dead hierarchy, so they are
        // dropped here and found again from the next view.
        viewCache.clear()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (findCachedViewById(R.id.bottomSheetTitle) as AppCompatTextView).text = arguments?.getString("TITLE")

        (findCachedViewById(R.id.items) as RecyclerView).adapter = adapter
        (findCachedViewById(R.id.items) as RecyclerView).layoutManager = LinearLayoutManager(requireActivity())

        // A missing "ITEMS" entry, or one that is not an Array, becomes an empty array, so the
        // list is simply empty.
        val items = (arguments?.getSerializable("ITEMS") as? Array<Any>) ?: arrayOf()
        // Keeps only DomainObject elements in their original order, e.g. [a, "x", b] with a and b
        // domain objects gives [a, b].
        val domainObjects = mutableListOf<DomainObject>().apply {
            items.forEach {
                if (it is DomainObject) add(it)
            }
        }
        adapter.setItems(domainObjects)
    }

    fun clearFindViewByIdCache() {
        viewCache.clear()
    }

    // Looks a view up by id once and keeps it until the view is destroyed.
    fun findCachedViewById(id: Int): View? {
        var cachedView = viewCache[id]
        if (cachedView == null) {
            // Returns null without caching when there is no view yet or the id is not found, so a
            // later call searches again.
            cachedView = view?.findViewById<View>(id) ?: return null
            viewCache[id] = cachedView
        }
        return cachedView
    }
}
