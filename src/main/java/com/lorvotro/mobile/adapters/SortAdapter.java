/*
 * Shows a single-choice list of sort options in a RecyclerView and reports the user's pick.
 * setOptions stores the options and resolves the checked entry, and onBindViewHolder marks that
 * entry checked and colored. A tap on a row makes the holder set the adapter's selectedOption,
 * send that option to the listener and redraw every row. setOptions must run before any row is
 * bound, because binding reads optionsItem without a null check.
 */
package com.lorvotro.mobile.adapters;

import android.support.annotation.NonNull;
import android.support.v7.widget.AppCompatRadioButton;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.navigation.ScreenUtils;

import com.lorvotro.mobile.R;
import com.lorvotro.mobile.items.SortOptionsItem;
import com.lorvotro.mobile.items.logic.SortOptionCategoryModel;
import com.lorvotro.mobile.log.Logger;
import com.lorvotro.mobile.log.LoggerFactory;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

public class SortAdapter extends RecyclerView.Adapter {
    private static Logger logger = LoggerFactory.getLogger(SortAdapter.class);

    SortOptionsItem optionsItem;
    /**
     * Entry drawn as checked; null when neither the requested id nor the default id matches any
     * option, and then no row is checked.
     */
    SortOptionCategoryModel selectedOption;

    SortOptionListener listener;

    public SortAdapter(SortOptionListener listener) {
        this.listener = listener;
    }

    /**
     * First searches the option ids for selectedValue, then for the default option id. For
     * example, with ids 1, 2, 3, default 2 and selectedValue 7, the first pass finds nothing and
     * the second picks option 2.
     */
    public final void setOptions(@NonNull SortOptionsItem optionsItem1, int selectedValue) {
        this.optionsItem = optionsItem1;

        selectedOption = null;

        for (SortOptionCategoryModel optionCategoryModel : optionsItem.getOptions()) {
            if (optionCategoryModel.getSortOptionId().intValue() == selectedValue) {
                selectedOption = optionCategoryModel;
                break;
            }
        }
        // fall back to the default option when the requested one is not in the list
        if (selectedOption == null) {
            for (SortOptionCategoryModel optionCategoryModel : this.optionsItem.getOptions()) {
                if (optionCategoryModel.getSortOptionId().intValue() == this.optionsItem.getDefaultOption()) {
                    selectedOption = optionCategoryModel;
                    break;
                }
            }
        }
        logger.debug(selectedOption);
        // Every row is redrawn because both the list and the checked entry may have changed.
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.radio_item, parent, false);
        return new SortAdapter.ViewHolder(this, view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        SortAdapter.ViewHolder viewHolder = (SortAdapter.ViewHolder) holder;

        SortOptionCategoryModel option = optionsItem.getOptions().get(position);

        // The radio button's view id is set to the option id, so each row's button carries its
        // option's id.
        viewHolder.radioButton.setId(option.getSortOptionId().intValue());
        viewHolder.txtTitle.setText(option.getTitle());

        // Each row is compared against the adapter's selection rather than keeping its own state,
        // so recycled holders always reflect the current choice.
        if (viewHolder.adapter.selectedOption != null
                && option.getSortOptionId().longValue() == viewHolder.adapter.selectedOption.getSortOptionId().intValue()) {
            viewHolder.radioButton.setChecked(true);
            viewHolder.txtTitle.setTextColor(viewHolder.itemView.getContext().getResources().getColor(R.color.b500));
        } else {
            viewHolder.radioButton.setChecked(false);
            viewHolder.txtTitle.setTextColor(viewHolder.itemView.getContext().getResources().getColor(R.color.n700));
        }
    }

    @Override
    public int getItemCount() {
        // Zero when no options have been set yet, or when ScreenUtils.a returns true for the
        // option list.
        if (optionsItem == null || ScreenUtils.a(optionsItem.getOptions()))
            return 0;
        else
            return optionsItem.getOptions().size();
    }

    public final SortOptionsItem getOptionsItem() {
        return optionsItem;
    }

    public final SortOptionCategoryModel getSelectedOption() {
        return selectedOption;
    }

    /**
     * True once setOptions has run, even if the list it was given is empty.
     */
    public final boolean hasOptions() {
        return optionsItem != null;
    }

    public static class ViewHolder
      extends RecyclerView.ViewHolder
    {
      @BindView(R.id.radioButton)
      AppCompatRadioButton radioButton;
      @BindView(R.id.txt_title)
      TextView txtTitle;
      final SortAdapter adapter;

      public ViewHolder(SortAdapter paramSortAdapter, View paramView)
      {
        super(paramView);
        adapter = paramSortAdapter;
        ButterKnife.bind(this, paramView);
      }

      @OnClick({2131428270, 2131428232, 2131428481})
      public void onItemClick()
      {
        // The tapped position is read twice, and both reads happen before notifyDataSetChanged, so
        // the stored selection and the reported option are the same entry.
        adapter.selectedOption = adapter.optionsItem.getOptions().get(getAdapterPosition());
        adapter.listener.onClick(adapter.optionsItem.getOptions().get(getAdapterPosition()));
        adapter.notifyDataSetChanged();
      }
    }
}
