package com.lorvotro.mobile.fragments;

import android.view.ViewTreeObserver;

import com.lorvotro.mobile.R;

/**
 * Fades the fake toolbar in as the page scrolls, for non-owners only. alpha = scrollY /
 * scrollRatio. For example, 150 / 300 gives 0.5, which becomes 127 (0x7F) in the top byte.
 */
final class OfferViewFragment$1 implements ViewTreeObserver.OnScrollChangedListener {
    private OfferViewFragment f;
    OfferViewFragment$1(OfferViewFragment owner) { f = owner; }
    @Override
    public final void onScrollChanged() {
      if (f.theParallaxContainer != null && !f.owner) {
        // here we use the concept of parallax view

        float alpha = f.theParallaxContainer.getScrollY() / (float) f.scrollRatio;
        if (f.mFakeToolbar != null) {
          int color = f.getResources().getColor(R.color.primary);
          // alpha clamped to 0..255 becomes the top byte, the colour keeps its RGB part
          f.mFakeToolbar.setBackgroundColor((Math.min(255, Math.max(0, (int) (alpha * 255.0F))) << 24)
              + (color & 0xffffff));
        }
      }
    }
  }
