/*
 * Wires a SortAdapter.ViewHolder to its inflated row through ButterKnife's Unbinder contract. The
 * constructor looks up the radio button, title and root views, stores the first two in the
 * holder's fields, and gives all three a click listener that calls the holder's onItemClick. Each
 * clickable view is also kept here so that unbind can detach its listener later. The constructor
 * must run before unbind, and unbind may run only once per instance.
 */
package com.lorvotro.mobile.adapters;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatRadioButton;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorvotro.mobile.R;

public class SortAdapter$ViewHolder_ViewBinding
  implements Unbinder
{
  /**
   * Holder being bound; unbind sets it to null, which is how a second unbind call is detected.
   */
  private SortAdapter.ViewHolder target;
  private View radioButtonView;
  private View titleView;
  private View rootView;
  
  @UiThread
  public SortAdapter$ViewHolder_ViewBinding(SortAdapter.ViewHolder paramViewHolder, View paramView)
  {
    target = paramViewHolder;
    // findRequiredView fails with the quoted description when the row layout lacks this id, so a
    // layout missing any of the three views cannot be bound.
    View localView = Utils.findRequiredView(paramView, R.id.radioButton, "field 'radioButton' and method 'onItemClick'");
    paramViewHolder.radioButton = ((AppCompatRadioButton)Utils.castView(localView, R.id.radioButton, "field 'radioButton'", AppCompatRadioButton.class));
    radioButtonView = localView;
    localView.setOnClickListener(new RadioButtonClickListener(this, paramViewHolder));
    localView = Utils.findRequiredView(paramView, R.id.txt_title, "field 'txtTitle' and method 'onItemClick'");
    paramViewHolder.txtTitle = ((TextView)Utils.castView(localView, R.id.txt_title, "field 'txtTitle'", TextView.class));
    titleView = localView;
    localView.setOnClickListener(new TitleClickListener(this, paramViewHolder));
    // The root view is looked up only for its click listener, since the holder has no field for
    // it, so a tap anywhere on the row also selects the option.
    localView = Utils.findRequiredView(paramView, R.id.rl_root, "method 'onItemClick'");
    rootView = localView;
    localView.setOnClickListener(new RootClickListener(this, paramViewHolder));
  }
  
  @Override
  @CallSuper
  public void unbind()
  {
    SortAdapter.ViewHolder localViewHolder = target;
    // A null target means unbind already ran, so a second call throws instead of silently
    // succeeding.
    if (localViewHolder == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    target = null;
    localViewHolder.radioButton = null;
    localViewHolder.txtTitle = null;
    // Each listener is removed before its view reference is dropped, so the view no longer holds
    // the listener, which in turn holds the holder.
    radioButtonView.setOnClickListener(null);
    radioButtonView = null;
    titleView.setOnClickListener(null);
    titleView = null;
    rootView.setOnClickListener(null);
    rootView = null;
  }

  /**
   * One of three identical listeners, one per clickable view; each only calls onItemClick on its
   * holder, so which view was tapped is not passed on.
   */
  static final class RadioButtonClickListener
    extends DebouncingOnClickListener
  {
    private SortAdapter$ViewHolder_ViewBinding binding;
    private SortAdapter.ViewHolder target;

    RadioButtonClickListener(SortAdapter$ViewHolder_ViewBinding paramBinding, SortAdapter.ViewHolder paramViewHolder)
    {
      binding = paramBinding;
      target = paramViewHolder;
    }

    /**
     * Called by the debouncing base class in place of onClick.
     */
    @Override
    public final void doClick(View paramView)
    {
      target.onItemClick();
    }
  }

  static final class TitleClickListener
    extends DebouncingOnClickListener
  {
    private SortAdapter$ViewHolder_ViewBinding binding;
    private SortAdapter.ViewHolder target;

    TitleClickListener(SortAdapter$ViewHolder_ViewBinding paramBinding, SortAdapter.ViewHolder paramViewHolder)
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

  static final class RootClickListener
    extends DebouncingOnClickListener
  {
    private SortAdapter$ViewHolder_ViewBinding binding;
    private SortAdapter.ViewHolder target;

    RootClickListener(SortAdapter$ViewHolder_ViewBinding paramBinding, SortAdapter.ViewHolder paramViewHolder)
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
}
