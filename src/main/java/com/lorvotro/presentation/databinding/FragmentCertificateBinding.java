/*
 * Holds the tab bar and pager of fragment_certificate. inflate builds the tree unattached,
 * optionally adds it to the parent and calls bind. bind finds the tab layout first and the pager
 * second, throwing a NullPointerException that names the first one absent. It then casts the root
 * to LinearLayout and the children to TabLayout and ViewPager.
 */
package com.lorvotro.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;
import com.google.android.material.tabs.TabLayout;
import com.lorvotro.presentation.R;

/**
 * Binds fragment_certificate: the certificate's tabs and the pager of their pages.
 */
public final class FragmentCertificateBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final TabLayout certificateTabLayout;

  public final ViewPager certificateViewPager;

  public FragmentCertificateBinding(LinearLayout rootView, TabLayout certificateTabLayout, ViewPager certificateViewPager) {
    this.rootView = rootView;
    this.certificateTabLayout = certificateTabLayout;
    this.certificateViewPager = certificateViewPager;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static FragmentCertificateBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the inflater uses parent only for layout params. A true
    // attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_certificate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentCertificateBinding bind(View root) {
    View certificateTabLayout = root.findViewById(R.id.certificateTabLayout);
    if (certificateTabLayout == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(R.id.certificateTabLayout)));
    }
    View certificateViewPager = root.findViewById(R.id.certificateViewPager);
    if (certificateViewPager == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(R.id.certificateViewPager)));
    }
    // Each cast throws ClassCastException if the view under that id has another type.
    return new FragmentCertificateBinding((LinearLayout) root, (TabLayout) certificateTabLayout, (ViewPager) certificateViewPager);
  }
}
