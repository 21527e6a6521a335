package com.google.common.reflect;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorvotro.presentation.R;

/**
 * A binding shared by several small layouts: a root and two children, whose types depend on the
 * layout (`variant`). Only the factory the category lists call is here.
 */
public final class w_2 implements ViewBinding {
    public final int variant;
    public final View b;
    public final Object c_2;
    public final Object d_2;

    public w_2(View root, int variant, Object first, Object second) {
        this.variant = variant;
        this.b = root;
        this.c_2 = first;
        this.d_2 = second;
    }

    @Override
    public View getRoot() {
        return b;
    }

    /**
     * fragment_category: a LinearLayout holding the category list (c_2).
     */
    public static w_2 i(LayoutInflater inflater, ViewGroup container) {
        View view = inflater.inflate(R.layout.fragment_category, container, false);
        RecyclerView list = ViewBindings.findChildViewById(view, R.id.fragmentCategoryRecyclerView);
        if (list == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + view.getResources().getResourceName(R.id.fragmentCategoryRecyclerView));
        }
        return new w_2((LinearLayout) view, 0, list, null);
    }
}
