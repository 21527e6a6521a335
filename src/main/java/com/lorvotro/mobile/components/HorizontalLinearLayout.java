/*
 * A container that inflates a layout with an inner LinearLayout and adds the given views to it
 * side by side, weighting them by whether the count is even or odd.
 */
package com.lorvotro.mobile.components;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorvotro.mobile.R;

import java.util.List;

public class HorizontalLinearLayout extends LinearLayout {

	@BindView(R.id.ll_pair_view)
	protected LinearLayout mLinearLayout;

	public HorizontalLinearLayout(Context context) {
		super(context);
		View mView = LayoutInflater.from(context).inflate(R.layout.custom_linear_layout, this);

		ButterKnife.bind(mView);
	}

	public final void addViews(List<View> views) {

		// A null or empty list adds nothing.
		if (views != null && views.size() != 0) {

			// layout weight of each child
			int gravity;

			// The weight is passed as each child's layout weight. With two views, each has weight
			// 5 of 10 and takes half. With three, each has weight 3 of 9 and takes a third.
			if (views.size() % 2 == 0) {
				mLinearLayout.setWeightSum(10);
				gravity = 5;
			} else {
				mLinearLayout.setWeightSum(9);
				gravity = 3;
			}

			for (View child : views) {

				LinearLayout.LayoutParams params = new LayoutParams(
						LayoutParams.MATCH_PARENT,
						LayoutParams.MATCH_PARENT,
						gravity
				);

				child.setLayoutParams(params);

				mLinearLayout.addView(child);
			}
		}
	}
}
