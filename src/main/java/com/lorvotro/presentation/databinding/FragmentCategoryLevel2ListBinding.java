/*
 * Holds the views of fragment_category_level2_list, with two nested bindings for the filter bar.
 * bind walks the tree in a fixed order: filterLayout under the root, then filterContent inside
 * filterLayout, then the recycler under the root. Only when all three are found does it build
 * FilterContentBinding, wrap it in FilterLayoutBinding and return the outer binding. inflate
 * creates the tree and delegates to bind.
 */
package com.lorvotro.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.lorvotro.presentation.R;

/**
 * Binds fragment_category_level2_list: the filter bar (filterLayout, holding filterContent) above
 * the category list.
 */
public final class FragmentCategoryLevel2ListBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final FilterLayoutBinding filterLayout;

  public final RecyclerView fragmentCategoryRecyclerView;

  public FragmentCategoryLevel2ListBinding(LinearLayout rootView, FilterLayoutBinding filterLayout, RecyclerView fragmentCategoryRecyclerView) {
    this.rootView = rootView;
    this.filterLayout = filterLayout;
    this.fragmentCategoryRecyclerView = fragmentCategoryRecyclerView;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static FragmentCategoryLevel2ListBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_category_level2_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentCategoryLevel2ListBinding bind(View root) {
    // Every child is required; the first one missing is named in the thrown exception.
    int id = R.id.filterLayout;
    LinearLayout filterLayout = ViewBindings.findChildViewById(root, id);
    if (filterLayout != null) {
      id = R.id.filterContent;
      // filterContent is searched inside filterLayout rather than the root, so a filterContent
      // placed elsewhere in the layout is not found here.
      FrameLayout filterContent = ViewBindings.findChildViewById(filterLayout, id);
      if (filterContent != null) {
        id = R.id.fragmentCategoryRecyclerView;
        RecyclerView list = ViewBindings.findChildViewById(root, id);
        if (list != null) {
          return new FragmentCategoryLevel2ListBinding((LinearLayout) root,
              new FilterLayoutBinding(filterLayout, new FilterContentBinding(filterContent)), list);
        }
      }
    }
    throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
  }

  /** The filter bar. */
  public static final class FilterLayoutBinding implements ViewBinding {
    public final LinearLayout root;

    /**
     * Built by the outer bind from a child of the same filterLayout view that getRoot returns.
     */
    public final FilterContentBinding filterContent;

    public FilterLayoutBinding(LinearLayout root, FilterContentBinding filterContent) {
      this.root = root;
      this.filterContent = filterContent;
    }

    @Override
    public LinearLayout getRoot() {
      return root;
    }
  }

  /** The filter bar's content, hidden for origins 111 and 112 with a root category. */
  public static final class FilterContentBinding implements ViewBinding {
    public final FrameLayout root;

    public FilterContentBinding(FrameLayout root) {
      this.root = root;
    }

    @Override
    public FrameLayout getRoot() {
      return root;
    }
  }
}
