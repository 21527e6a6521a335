/*
 * Binds the form views of a NewOfferFragment layout into the fragment and reads four integer
 * limits from resources. The constructor looks up every view by id, throwing with the quoted field
 * name if one is missing or of the wrong type. It routes clicks on the agreement text to
 * onAgreement through a debouncing listener. unbind nulls every view field, detaches that listener
 * and throws if called a second time; the resource integers are left in place.
 */
package com.lorvotro.mobile.mvp.ui;

import android.content.Context;
import android.content.res.Resources;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatRadioButton;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorvotro.mobile.R;
import com.lorvotro.mobile.components.ValidatorEditText;
import com.lorvotro.mobile.components.ValidatorSpinner;

public class NewOfferFragment_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value means the bindings are gone.
   */
  private NewOfferFragment target;

  /**
   * Held so unbind can remove the only click listener this binding sets.
   */
  private View agreementView;

  @UiThread
  public NewOfferFragment_ViewBinding(final NewOfferFragment target, View source) {
    this.target = target;

    View view;
    // Name, description, price and neighbourhood inputs are ValidatorEditText, and the four
    // pickers below are ValidatorSpinner. Each id must resolve to that type or the lookup throws.
    target.mOfferName = Utils.findRequiredViewAsType(source, R.id.offer_name_layout, "field 'mOfferName'", ValidatorEditText.class);
    target.mOfferDesc = Utils.findRequiredViewAsType(source, R.id.offer_desc_layout, "field 'mOfferDesc'", ValidatorEditText.class);
    target.mOfferPrice = Utils.findRequiredViewAsType(source, R.id.price_layout, "field 'mOfferPrice'", ValidatorEditText.class);
    target.mNeighbourhoodLayout = Utils.findRequiredViewAsType(source, R.id.neighbourhood_layout, "field 'mNeighbourhoodLayout'", ValidatorEditText.class);
    target.mCategorySpinner = Utils.findRequiredViewAsType(source, R.id.category_spinner, "field 'mCategorySpinner'", ValidatorSpinner.class);
    target.mRegionSpinner = Utils.findRequiredViewAsType(source, R.id.region_spinner, "field 'mRegionSpinner'", ValidatorSpinner.class);
    target.mCitySpinner = Utils.findRequiredViewAsType(source, R.id.city_spinner, "field 'mCitySpinner'", ValidatorSpinner.class);
    target.mNeighbourhoodSpinner = Utils.findRequiredViewAsType(source, R.id.neighbourhood_spinner, "field 'mNeighbourhoodSpinner'", ValidatorSpinner.class);
    target.mImagesList = Utils.findRequiredViewAsType(source, R.id.list, "field 'mImagesList'", RecyclerView.class);
    target.mCategoryHint = Utils.findRequiredViewAsType(source, R.id.category_hint, "field 'mCategoryHint'", TextView.class);
    target.mScrollView = Utils.findRequiredViewAsType(source, R.id.scroll_View, "field 'mScrollView'", ScrollView.class);
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'mProgressBar'", ProgressBar.class);
    target.mRootLayout = Utils.findRequiredViewAsType(source, R.id.inScrollViewLL, "field 'mRootLayout'", LinearLayout.class);
    target.mAttributeLayout = Utils.findRequiredViewAsType(source, R.id.attribute_layout, "field 'mAttributeLayout'", LinearLayout.class);
    target.mSeparatedAttributeLayout = Utils.findRequiredViewAsType(source, R.id.separated_attribute_layout, "field 'mSeparatedAttributeLayout'", LinearLayout.class);
    // The company and person radio buttons are bound as plain fields; no listener is attached to
    // them here.
    target.mCompany = Utils.findRequiredViewAsType(source, R.id.company, "field 'mCompany'", AppCompatRadioButton.class);
    target.mPerson = Utils.findRequiredViewAsType(source, R.id.person, "field 'mPerson'", AppCompatRadioButton.class);
    target.mOfferCall = Utils.findRequiredViewAsType(source, R.id.offer_call_layout, "field 'mOfferCall'", ValidatorEditText.class);
    // The submit text is bound without a click listener, unlike the agreement view below.
    target.submit = Utils.findRequiredViewAsType(source, R.id.offer_submit, "field 'submit'", TextView.class);
    // Fetched once and then cast, so the same object is the mAgreement field and carries the
    // listener.
    view = Utils.findRequiredView(source, R.id.agreement, "field 'mAgreement' and method 'onAgreement'");
    target.mAgreement = Utils.castView(view, R.id.agreement, "field 'mAgreement'", TextView.class);
    agreementView = view;
    view.setOnClickListener(new AgreementClickListener(this, target));

    // Resources come from the source view's context, so the values reflect whatever resource
    // qualifiers apply to that context.
    Context context = source.getContext();
    Resources res = context.getResources();
    // These four values are plain ints read once at bind time. unbind does not reset them, so they
    // stay set after the views are released.
    target.mSpanCount = res.getInteger(R.integer.new_image_span_count);
    target.mMaxImageCount = res.getInteger(R.integer.max_image_count);
    target.mTitleMinLength = res.getInteger(R.integer.title_min_length);
    target.mDescMinLength = res.getInteger(R.integer.description_min_length);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewOfferFragment target = this.target;
    // Clearing target first makes any second unbind throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mOfferName = null;
    target.mOfferDesc = null;
    target.mOfferPrice = null;
    target.mNeighbourhoodLayout = null;
    target.mCategorySpinner = null;
    target.mRegionSpinner = null;
    target.mCitySpinner = null;
    target.mNeighbourhoodSpinner = null;
    target.mImagesList = null;
    target.mCategoryHint = null;
    target.mScrollView = null;
    target.mProgressBar = null;
    target.mRootLayout = null;
    target.mAttributeLayout = null;
    target.mSeparatedAttributeLayout = null;
    target.mCompany = null;
    target.mPerson = null;
    target.mOfferCall = null;
    target.submit = null;
    target.mAgreement = null;

    // The listener holds the fragment, so it is detached before the view reference is dropped.
    agreementView.setOnClickListener(null);
    agreementView = null;
  }

  /**
   * Ignores a click that comes right after another, so a quick double tap does not run onAgreement
   * twice.
   */
  static final class AgreementClickListener extends DebouncingOnClickListener {
    private NewOfferFragment_ViewBinding binding;
    private NewOfferFragment target;

    AgreementClickListener(NewOfferFragment_ViewBinding binding, NewOfferFragment target) {
      this.binding = binding;
      this.target = target;
    }

    @Override
    public final void doClick(View view) {
      this.target.onAgreement();
    }
  }
}
