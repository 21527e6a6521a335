/*
 * Wires a UserOffersAdapter.OfferViewHolder to its inflated offer row through ButterKnife's
 * Unbinder contract. The constructor fills the holder's fourteen view fields in one pass. For the
 * update, edit and delete buttons it also stores the view here and attaches a listener that calls
 * the holder's onButtonClick with the tapped view. unbind reverses all of this once: it nulls
 * every holder field, detaches the three listeners and drops its own references, so the holder's
 * view fields are null from then on.
 */
package com.lorvotro.mobile.adapters;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lorvotro.mobile.R;

public class UserOffersAdapter$OfferViewHolder_ViewBinding
  implements Unbinder
{
  /**
   * Holder being bound; unbind clears it, and a null value marks that unbinding already happened.
   */
  private UserOffersAdapter.OfferViewHolder target;
  /**
   * The three button views are kept apart from the holder fields, so unbind can still reach them
   * after it has nulled the holder's references.
   */
  private View updateView;
  private View editView;
  private View deleteView;
  
  @UiThread
  public UserOffersAdapter$OfferViewHolder_ViewBinding(UserOffersAdapter.OfferViewHolder paramOfferViewHolder, View paramView)
  {
    target = paramOfferViewHolder;
    // findRequiredViewAsType throws, naming the quoted field, when the id is missing or the view
    // has another type, so the row layout must supply every id used here with a matching class.
    paramOfferViewHolder.mOfferImage = ((SimpleDraweeView)Utils.findRequiredViewAsType(paramView, R.id.item_offer_user_image, "field 'mOfferImage'", SimpleDraweeView.class));
    paramOfferViewHolder.mOfferTitle = ((TextView)Utils.findRequiredViewAsType(paramView, R.id.item_offer_user_title, "field 'mOfferTitle'", TextView.class));
    paramOfferViewHolder.mOfferPrice = ((TextView)Utils.findRequiredViewAsType(paramView, R.id.item_offer_user_price, "field 'mOfferPrice'", TextView.class));
    paramOfferViewHolder.mOfferDate = ((TextView)Utils.findRequiredViewAsType(paramView, R.id.item_offer_user_date, "field 'mOfferDate'", TextView.class));
    paramOfferViewHolder.mOfferBumpStatus = ((TextView)Utils.findRequiredViewAsType(paramView, R.id.item_offer_user_offer_bump_status, "field 'mOfferBumpStatus'", TextView.class));
    paramOfferViewHolder.mOfferEditTitle = ((TextView)Utils.findRequiredViewAsType(paramView, R.id.offer_edit_title, "field 'mOfferEditTitle'", TextView.class));
    // The button fields are plain Views, so only the view's presence is checked, not its type. The
    // same lookup result feeds the holder field, the stored reference and the listener.
    Object localObject = Utils.findRequiredView(paramView, R.id.offer_update, "field 'mOfferUpdate' and method 'onButtonClick'");
    paramOfferViewHolder.mOfferUpdate = ((View)localObject);
    updateView = ((View)localObject);
    ((View)localObject).setOnClickListener(new UpdateClickListener(this, paramOfferViewHolder));
    localObject = Utils.findRequiredView(paramView, R.id.offer_edit, "field 'mOfferEdit' and method 'onButtonClick'");
    paramOfferViewHolder.mOfferEdit = ((View)localObject);
    editView = ((View)localObject);
    ((View)localObject).setOnClickListener(new EditClickListener(this, paramOfferViewHolder));
    localObject = Utils.findRequiredView(paramView, R.id.offer_delete, "field 'mOfferDelete' and method 'onButtonClick'");
    paramOfferViewHolder.mOfferDelete = ((View)localObject);
    deleteView = ((View)localObject);
    ((View)localObject).setOnClickListener(new DeleteClickListener(this, paramOfferViewHolder));
    // The remaining views are bound after the buttons; the order does not matter, because each
    // lookup reads only paramView.
    paramOfferViewHolder.txtBumpButton = ((TextView)Utils.findRequiredViewAsType(paramView, R.id.txtBumpButton, "field 'txtBumpButton'", TextView.class));
    paramOfferViewHolder.imgUpdate = ((AppCompatImageView)Utils.findRequiredViewAsType(paramView, R.id.imgUpdate, "field 'imgUpdate'", AppCompatImageView.class));
    paramOfferViewHolder.viewDivider = Utils.findRequiredView(paramView, R.id.view_divider, "field 'viewDivider'");
    paramOfferViewHolder.llLayoutOfferButtons = Utils.findRequiredView(paramView, R.id.ll_layout_offer_buttons, "field 'llLayoutOfferButtons'");
    paramOfferViewHolder.txtItemOfferUserStatus = ((AppCompatTextView)Utils.findRequiredViewAsType(paramView, R.id.item_offer_user_status, "field 'txtItemOfferUserStatus'", AppCompatTextView.class));
  }
  
  @Override
  @CallSuper
  public void unbind()
  {
    UserOffersAdapter.OfferViewHolder localOfferViewHolder = target;
    // A second unbind call throws instead of nulling fields that are already null.
    if (localOfferViewHolder == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    target = null;
    localOfferViewHolder.mOfferImage = null;
    localOfferViewHolder.mOfferTitle = null;
    localOfferViewHolder.mOfferPrice = null;
    localOfferViewHolder.mOfferDate = null;
    localOfferViewHolder.mOfferBumpStatus = null;
    localOfferViewHolder.mOfferEditTitle = null;
    localOfferViewHolder.mOfferUpdate = null;
    localOfferViewHolder.mOfferEdit = null;
    localOfferViewHolder.mOfferDelete = null;
    localOfferViewHolder.txtBumpButton = null;
    localOfferViewHolder.imgUpdate = null;
    localOfferViewHolder.viewDivider = null;
    localOfferViewHolder.llLayoutOfferButtons = null;
    localOfferViewHolder.txtItemOfferUserStatus = null;
    // Listeners go last, after the holder fields, and each is detached before its view reference
    // is dropped.
    updateView.setOnClickListener(null);
    updateView = null;
    editView.setOnClickListener(null);
    editView = null;
    deleteView.setOnClickListener(null);
    deleteView = null;
  }

  /**
   * One of three identical listeners. Each passes on the clicked view, and onButtonClick tells
   * update, edit and delete apart by that view's id.
   */
  static final class UpdateClickListener
    extends DebouncingOnClickListener
  {
    private UserOffersAdapter$OfferViewHolder_ViewBinding binding;
    private UserOffersAdapter.OfferViewHolder target;

    UpdateClickListener(UserOffersAdapter$OfferViewHolder_ViewBinding paramBinding, UserOffersAdapter.OfferViewHolder paramOfferViewHolder)
    {
      binding = paramBinding;
      target = paramOfferViewHolder;
    }

    /**
     * Called by the debouncing base class in place of onClick.
     */
    @Override
    public final void doClick(View paramView)
    {
      target.onButtonClick(paramView);
    }
  }

  static final class EditClickListener
    extends DebouncingOnClickListener
  {
    private UserOffersAdapter$OfferViewHolder_ViewBinding binding;
    private UserOffersAdapter.OfferViewHolder target;

    EditClickListener(UserOffersAdapter$OfferViewHolder_ViewBinding paramBinding, UserOffersAdapter.OfferViewHolder paramOfferViewHolder)
    {
      binding = paramBinding;
      target = paramOfferViewHolder;
    }

    @Override
    public final void doClick(View paramView)
    {
      target.onButtonClick(paramView);
    }
  }

  static final class DeleteClickListener
    extends DebouncingOnClickListener
  {
    private UserOffersAdapter$OfferViewHolder_ViewBinding binding;
    private UserOffersAdapter.OfferViewHolder target;

    DeleteClickListener(UserOffersAdapter$OfferViewHolder_ViewBinding paramBinding, UserOffersAdapter.OfferViewHolder paramOfferViewHolder)
    {
      binding = paramBinding;
      target = paramOfferViewHolder;
    }

    @Override
    public final void doClick(View paramView)
    {
      target.onButtonClick(paramView);
    }
  }
}
