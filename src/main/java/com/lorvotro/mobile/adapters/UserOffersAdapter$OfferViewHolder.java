package com.lorvotro.mobile.adapters;

import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lorvotro.mobile.R;

/**
 * Holder for an offer row. A tap on the row reports onItemClick, while taps on update, edit or
 * delete go through onButtonClick.
 */
class UserOffersAdapter$OfferViewHolder
  extends RecyclerView.ViewHolder
  implements View.OnClickListener
{
  @BindView(R.id.item_offer_user_offer_bump_status)
  TextView mOfferBumpStatus;
  @BindView(R.id.item_offer_user_date)
  TextView mOfferDate;
  @BindView(R.id.offer_delete)
  View mOfferDelete;
  @BindView(R.id.offer_edit)
  View mOfferEdit;
  @BindView(R.id.offer_edit_title)
  TextView mOfferEditTitle;
  @BindView(R.id.item_offer_user_image)
  SimpleDraweeView mOfferImage;
  @BindView(R.id.item_offer_user_price)
  TextView mOfferPrice;
  @BindView(R.id.item_offer_user_title)
  TextView mOfferTitle;
  @BindView(R.id.offer_update)
  View mOfferUpdate;
  @BindView(R.id.imgUpdate)
  AppCompatImageView imgUpdate;
  @BindView(R.id.ll_layout_offer_buttons)
  View llLayoutOfferButtons;
  @BindView(R.id.txtBumpButton)
  TextView txtBumpButton;
  @BindView(R.id.item_offer_user_status)
  AppCompatTextView txtItemOfferUserStatus;
  @BindView(R.id.view_divider)
  View viewDivider;
  final UserOffersAdapter adapter;
  
  public UserOffersAdapter$OfferViewHolder(UserOffersAdapter paramUserOffersAdapter, View paramView)
  {
    super(paramView);
    adapter = paramUserOffersAdapter;
    ButterKnife.bind(this, paramView);
    paramView.setOnClickListener(this);
  }
  
  /**
   * Dispatches by the clicked view's id and does nothing when the adapter has no listener. It
   * reports the layout position, which can differ from the adapter position while updates are
   * pending.
   */
  @OnClick({2131428153, 2131428143, 2131428145})
  void onButtonClick(View paramView)
  {
    if (adapter.listener == null) {
      return;
    }
    int id = paramView.getId();
    if (id == R.id.offer_update) {
      adapter.listener.onUpdateClick(getLayoutPosition());
    } else if (id == R.id.offer_edit) {
      adapter.listener.onEditClick(getLayoutPosition());
    } else if (id == R.id.offer_delete) {
      adapter.listener.onDeleteClick(getLayoutPosition());
    }
  }
  
  @Override
  public void onClick(View paramView)
  {
    // Row taps are dropped when no listener was given.
    if (adapter.listener != null) {
      adapter.listener.onItemClick(getLayoutPosition());
    }
  }
}
