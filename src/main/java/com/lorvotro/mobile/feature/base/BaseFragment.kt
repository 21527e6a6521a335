/*
 * A base fragment that forwards loading and error calls to its host when that host is a
 * BaseActivity, and otherwise drops them. It caches view lookups by id, clears the cache in
 * onDestroyView so views from an old hierarchy are not returned, and unbinds Butter Knife in
 * onDestroy.
 */
package com.lorvotro.mobile.feature.base

import android.content.Context
import android.os.Bundle
import android.support.annotation.StringRes
import android.support.v4.app.Fragment
import android.view.View
import butterknife.Unbinder

open class BaseFragment : Fragment(), BaseView {
    private var unbinder: Unbinder? = null
    private var viewCache : HashMap<Int,View?>? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(false)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Only BaseActivity hosts get the attach notice.
        if (context is BaseActivity) {
            context.onFragmentAttached()
        }
    }

    override fun showLoading() {
        getHostActivity()?.showLoading()
    }

    override fun hideLoading() {
        getHostActivity()?.hideLoading()
    }

    override fun onError(message: String?) {
        getHostActivity()?.onError(message)
    }

    override fun onError(@StringRes resId: Int) {
        getHostActivity()?.onError(resId)
    }

    /**
     * Each forwarded call also calls onFragmentAttached on the host again, so that hook runs on
     * every showLoading, hideLoading and onError, not just on attach.
     */
    private fun getHostActivity(): BaseActivity? {
        if (activity is BaseActivity) {
            val context = (context as BaseActivity?)!!
            context.onFragmentAttached()
            return activity as BaseActivity
        }
        return null
    }

    fun setUnbinder(unBinder: Unbinder) {
        unbinder = unBinder
    }

    override fun onDestroy() {
        if (unbinder != null) unbinder!!.unbind()
        super.onDestroy()
    }

    /**
     * Returns null while the fragment has no view. A null lookup result is not cached, so a
     * missing id is searched again on every call.
     */
    open fun findCachedViewById(id: Int): View? {
        if (viewCache == null) viewCache = hashMapOf()
        if (viewCache!![id] == null) {
            view ?: return null
            viewCache!![id] = view!!.findViewById(id)
        }
        return viewCache!![id]
    }

    open fun clearViewCache() {
        viewCache?.clear()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared after the view is destroyed, because the next onCreateView builds new View
        // objects that the old entries would not match.
        clearViewCache()
    }
}
