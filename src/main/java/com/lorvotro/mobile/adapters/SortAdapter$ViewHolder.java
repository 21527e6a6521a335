package com.lorvotro.mobile.adapters;

import android.support.v7.widget.AppCompatRadioButton;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lorvotro.mobile.R;
import com.lorvotro.mobile.items.logic.SortOptionCategoryModel;

/**
 * Row holder for SortAdapter. The radio button, the title and the row root all route clicks to
 * onItemClick.
 */
public class SortAdapter$ViewHolder
  extends RecyclerView.ViewHolder
{
  @BindView(R.id.radioButton)
  AppCompatRadioButton radioButton;
  @BindView(R.id.txt_title)
  TextView txtTitle;
  final SortAdapter adapter;
  
  public SortAdapter$ViewHolder(SortAdapter paramSortAdapter, View paramView)
  {
    super(paramView);
    adapter = paramSortAdapter;
    ButterKnife.bind(this, paramView);
  }
  
  /**
   * Makes the tapped row the selection and reports it to the listener. It then redraws all rows so
   * the previous check is cleared.
   */
  @OnClick({2131428270, 2131428232, 2131428481})
  public void onItemClick()
  {
    adapter.selectedOption = ((SortOptionCategoryModel)adapter.optionsItem.getOptions().get(getAdapterPosition()));
    adapter.listener.onClick((SortOptionCategoryModel)adapter.optionsItem.getOptions().get(getAdapterPosition()));
    adapter.notifyDataSetChanged();
  }
}
