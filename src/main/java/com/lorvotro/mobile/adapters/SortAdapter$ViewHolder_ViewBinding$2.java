package com.lorvotro.mobile.adapters;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Click listener for the title. It forwards to onItemClick, and DebouncingOnClickListener filters
 * out rapid repeat taps.
 */
final class SortAdapter$ViewHolder_ViewBinding$2
  extends DebouncingOnClickListener
{
  private SortAdapter$ViewHolder_ViewBinding binding;
  private SortAdapter$ViewHolder target;
  
  SortAdapter$ViewHolder_ViewBinding$2(SortAdapter$ViewHolder_ViewBinding paramBinding, SortAdapter$ViewHolder paramViewHolder)
  {
    binding = paramBinding;
    target = paramViewHolder;
  }
  
  @Override
  public final void doClick(View paramView)
  {
    target.onItemClick();
  }
}
