/*
 * Shows one page of a splash tour, a message and an image, both taken from the fragment's argument
 * bundle. onCreate copies the values out of the arguments, and onCreateView binds the two views
 * and fills them, so the arguments must be set before the fragment is created.
 */
package com.lorvotro.mobile.fragments;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorvotro.mobile.R;

public class SplashTourFragment extends Fragment {
  @BindView(R.id.tour_image)
  ImageView imgImage;
  @BindView(R.id.tour_message)
  TextView txtMessage;
  private int pageNum;
  private String pageMessage;
  private int pageImageRes;

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // getArguments() must be non-null here; a missing key yields 0 for the ints and null for the
    // message rather than an error.
    pageNum = getArguments().getInt("pageNum");
    pageMessage = getArguments().getString("pageMessage");
    pageImageRes = getArguments().getInt("pageImageRes");
  }

  @Nullable
  @Override
  public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
    View inflate = inflater.inflate(R.layout.fragment_splash_tour, container, false);
    ButterKnife.bind(this, inflate);
    txtMessage.setText(pageMessage);
    imgImage.setImageResource(pageImageRes);
    return inflate;
  }
}
