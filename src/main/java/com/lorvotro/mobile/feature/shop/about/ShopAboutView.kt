/*
 * Shows a shop's tagline and description in a fragment driven by an injected presenter.
 * newInstance stores the ShopInfo under the "object" argument key. onCreateView inflates the
 * layout, injects dependencies, binds the two text views and attaches itself to the presenter.
 * onActivityCreated then hands the stored ShopInfo to the presenter, and showShopInfo is the
 * contract callback that fills the text. The presenter is detached in onDestroyView before the
 * base teardown runs.
 */
package com.lorvotro.mobile.feature.shop.about

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import butterknife.BindView
import butterknife.ButterKnife

import com.lorvotro.mobile.R
import com.lorvotro.mobile.di.Injector
import com.lorvotro.mobile.data.db.model.ShopInfo
import com.lorvotro.mobile.feature.base.BaseFragment

import javax.inject.Inject

class ShopAboutView : BaseFragment(), ShopAboutContract {

    @BindView(R.id.fragment_shop_description)
    lateinit var txtDescription: TextView

    @BindView(R.id.fragment_shop_about_tagline)
    lateinit var txtTagLine: TextView

    @Inject
    lateinit var mContext: Context

    @Inject
    lateinit var mPresenter: ShopAboutPresenter<ShopAboutContract, com.bumptech.glide.manager.ShopInteractor>

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val rootView = inflater.inflate(R.layout.fragment_shop_about, container, false)
        // Injection has to run before attachView below, because mPresenter is a lateinit field
        // filled by inject and reading it earlier throws.
        Injector.getInstance().component()
                .inject(this)
        // Binding comes before attaching the presenter, so the text views are set by the time
        // showShopInfo can be called; the unbinder is handed to the base fragment.
        setUnbinder(ButterKnife.bind(this, rootView))
        mPresenter.attachView(this)
        return rootView
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The !! throws if the fragment was built without arguments, that is, not through
        // newInstance.
        mPresenter.loadShopInfo(arguments!!.getParcelable<ShopInfo>("object"))
    }

    override fun onDestroyView() {
        // Detaching first drops the presenter before the base class tears the view down.
        mPresenter.detachView()
        super.onDestroyView()
    }

    override fun showShopInfo(shopInfo: ShopInfo) {
        txtTagLine.text = shopInfo.tagLine
        txtDescription.text = shopInfo.description
    }

    companion object {

        fun newInstance(shopInfo: ShopInfo): ShopAboutView {
            val view = ShopAboutView()
            val bundle = Bundle()
            // This key must match the one read back in onActivityCreated.
            bundle.putParcelable("object", shopInfo)
            view.arguments = bundle
            return view
        }
    }
}
