package com.lorvotro.mobile.adapters;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatRadioButton;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvotro.mobile.R;

/**
 * Binds the holder's views and wires the radio button, title and root to onItemClick. Each clicked
 * view is kept so unbind can detach its listener.
 */
public class SortAdapter$ViewHolder_ViewBinding
  implements Unbinder
{
  private SortAdapter$ViewHolder target;
  private View radioButtonView;
  private View titleView;
  private View rootView;
  
  @UiThread
  public SortAdapter$ViewHolder_ViewBinding(SortAdapter$ViewHolder paramViewHolder, View paramView)
  {
    target = paramViewHolder;
    // findRequiredView throws if the id is missing, so the row layout must contain all three ids.
    View localView = Utils.findRequiredView(paramView, R.id.radioButton, "field 'radioButton' and method 'onItemClick'");
    paramViewHolder.radioButton = ((AppCompatRadioButton)Utils.castView(localView, R.id.radioButton, "field 'radioButton'", AppCompatRadioButton.class));
    radioButtonView = localView;
    localView.setOnClickListener(new SortAdapter$ViewHolder_ViewBinding$1(this, paramViewHolder));
    localView = Utils.findRequiredView(paramView, R.id.txt_title, "field 'txtTitle' and method 'onItemClick'");
    paramViewHolder.txtTitle = ((TextView)Utils.castView(localView, R.id.txt_title, "field 'txtTitle'", TextView.class));
    titleView = localView;
    localView.setOnClickListener(new SortAdapter$ViewHolder_ViewBinding$2(this, paramViewHolder));
    localView = Utils.findRequiredView(paramView, R.id.rl_root, "method 'onItemClick'");
    rootView = localView;
    localView.setOnClickListener(new SortAdapter$ViewHolder_ViewBinding$3(this, paramViewHolder));
  }
  
  /**
   * One-shot: a second call throws. It clears the fields and listeners so the holder and the views
   * no longer reference each other.
   */
  @Override
  @CallSuper
  public void unbind()
  {
    SortAdapter$ViewHolder localViewHolder = target;
    if (localViewHolder == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    target = null;
    localViewHolder.radioButton = null;
    localViewHolder.txtTitle = null;
    radioButtonView.setOnClickListener(null);
    radioButtonView = null;
    titleView.setOnClickListener(null);
    titleView = null;
    rootView.setOnClickListener(null);
    rootView = null;
  }
}
