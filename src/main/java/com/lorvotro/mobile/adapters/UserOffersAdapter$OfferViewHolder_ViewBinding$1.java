package com.lorvotro.mobile.adapters;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Listener for the update button. It passes the clicked view on, so onButtonClick can tell the
 * three buttons apart by id.
 */
final class UserOffersAdapter$OfferViewHolder_ViewBinding$1
  extends DebouncingOnClickListener
{
  private UserOffersAdapter$OfferViewHolder_ViewBinding binding;
  private UserOffersAdapter$OfferViewHolder target;
  
  UserOffersAdapter$OfferViewHolder_ViewBinding$1(UserOffersAdapter$OfferViewHolder_ViewBinding paramBinding, UserOffersAdapter$OfferViewHolder paramOfferViewHolder)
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
