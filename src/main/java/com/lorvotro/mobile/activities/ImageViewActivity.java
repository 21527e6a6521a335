/*
 * Shows a swipeable, zoomable full-screen gallery of image URIs passed in the launch intent,
 * starting at a chosen index. createIntent packs the string array and start index. onCreate reads
 * them back and closes at once if there is no intent or no images, then sets up a right-to-left
 * toolbar and a ViewPager. The inner Adapter inflates one Fresco-backed zoomable view per page.
 * getIndicatorText is called on startup and on every page change; it updates the "n of total"
 * label and shows the left or right arrow only when there is a neighbouring image. Every exit path
 * goes through close, which finishes the activity with an animation.
 */
package com.lorvotro.mobile.activities;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.interfaces.DraweeController;
import com.lorvotro.mobile.R;
import com.lorvotro.mobile.analytics.Analytics;
import com.lorvotro.mobile.components.zoomableImageView.ZoomableDraweeViewSupport;
import com.lorvotro.mobile.components.zoomableImageView.ZoomableImageListener;
import com.lorvotro.mobile.di.Injector;
import com.lorvotro.mobile.log.Logger;
import com.lorvotro.mobile.log.LoggerFactory;
import com.lorvotro.mobile.tools.ScreenTracker;
import com.lorvotro.mobile.utils.AnalyticsTracker;
import com.lorvotro.mobile.utils.AnimationUtils;

public class ImageViewActivity extends AppCompatActivity implements Toolbar.OnMenuItemClickListener {
  /**
   * IMAGES_KEY and SELECTED_KEY are the extra names shared by createIntent and onCreate; they must
   * stay in sync.
   */
  private static Logger LOG = LoggerFactory.getLogger(ImageViewActivity.class);
  private static String IMAGES_KEY = "IMAGES";
  private static String SELECTED_KEY = "SELECTED";
  @BindView(R.id.indicator_text) TextView tvIndicator;
  @BindView(R.id.indicator) View mIndicator;
  @BindView(R.id.indicator_left) View mIndicatorLeft;
  @BindView(R.id.indicator_right) View mIndicatorRight;
  AnalyticsTracker analytics;
  String[] images;
  private Context context;
  private Toolbar toolbar;

  /**
   * The index is not checked against the array here, so callers should pass a value in
   * 0..images.length-1.
   */
  public static Intent createIntent(@NonNull Context context, int index, String[] images) {
    Intent intent = new Intent(context, ImageViewActivity.class);
    intent.putExtra(IMAGES_KEY, images);
    intent.putExtra(SELECTED_KEY, index);
    return intent;
  }

  /**
   * The screen is recorded through the injected tracker when the activity pauses, which is in
   * addition to the onResume and onCreate calls.
   */
  @Override protected void onPause() {
    analytics.trackScreen("Image_View");
    super.onPause();
  }

  @Override
  public boolean onPrepareOptionsMenu(Menu menu) {
    Toolbar view = toolbar;
    // Mirror the toolbar on devices without native RTL layout support
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR1) {
      view.setScaleX(-1);
      for (int i = 0, length = view.getChildCount(); i < length; i++) {
        final View child = view.getChildAt(i);
        child.setScaleX(-1);
      }
    }
    // Clearing first keeps repeated prepare calls from stacking duplicate menu items.
    menu.clear();
    getMenuInflater().inflate(R.menu.menu_dialog, menu);
    return super.onCreateOptionsMenu(menu);
  }

  @Override public boolean onOptionsItemSelected(MenuItem item) {
    switch (item.getItemId()) {
      case android.R.id.home:
        onBackPressed();
        return true;
      default:
        return super.onOptionsItemSelected(item);
    }
  }

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_image_view);
    context = this;
    // Injection runs before anything uses analytics, and ButterKnife.bind runs after
    // setContentView so the indicator views exist.
    Injector.getInstance().getComponent().inject(this);
    ButterKnife.bind(this);
    // Both early exits return before the toolbar and pager are set up, so no later step sees a
    // null image array.
    if (getIntent() == null) {
      close();
      return;
    }
    images = getIntent().getStringArrayExtra(IMAGES_KEY);
    if (images == null || images.length == 0) {
      LOG.error("Images is null");
      close();
      return;
    }

    toolbar = (Toolbar) findViewById(R.id.toolbar);
    setSupportActionBar(toolbar);
    getSupportActionBar().setDisplayShowTitleEnabled(false);
    // The toolbar is forced right-to-left, so its navigation and menu items sit mirrored compared
    // with the default layout.
    ViewCompat.setLayoutDirection(toolbar, ViewCompat.LAYOUT_DIRECTION_RTL);
    toolbar.setOnMenuItemClickListener(this);

    ViewPager viewPager = (ViewPager) findViewById(R.id.pager);
    viewPager.setPageTransformer(false, new ViewPager.PageTransformer() {
      // Pages tilt in proportion to their offset from centre; for example, position 1 (one page to
      // the right) rotates by -30 degrees and position -0.5 by 15 degrees.
      @Override @TargetApi(11) public void transformPage(View page, float position) {
        page.setRotationY(position * -30);
      }
    });
    viewPager.setAdapter(new Adapter());
    // A missing start index defaults to the first image.
    int selected = getIntent().getIntExtra(SELECTED_KEY, 0);
    viewPager.setCurrentItem(selected);
    // The label is set by hand for the start page, because the page-change listener is added only
    // afterwards and so is not called for this initial selection.
    tvIndicator.setText(getIndicatorText(selected));
    viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
      @Override public void onPageScrolled(int position, float positionOffset,
          int positionOffsetPixels) {
      }

      @Override public void onPageSelected(int position) {
        tvIndicator.setText(getIndicatorText(position));
      }

      @Override public void onPageScrollStateChanged(int state) {
      }
    });

    ScreenTracker.track("imageView");
  }

  @Override protected void onResume() {
    super.onResume();
    Analytics.sendScreen("ImageView");
  }

  /**
   * The method also sets the arrow visibility as a side effect. For example, index 0 of 3 hides
   * the left arrow, shows the right one and formats "1" and "3". Index 2 of 3 shows the left arrow
   * and hides the right one.
   */
  final String getIndicatorText(int index) {
    mIndicatorRight.setVisibility((index + 1 < images.length) ? View.VISIBLE : View.GONE);
    mIndicatorLeft.setVisibility((index > 0) ? View.VISIBLE : View.GONE);
    return getString(R.string.indicator_text, "" + (index + 1), "" + images.length);
  }

  @Override public void onBackPressed() {
    close();
  }

  @Override public boolean onMenuItemClick(MenuItem item) {
    // Returning false leaves the click unconsumed, even after close has been called.
    if (item.getItemId() == R.id.action_close) close();
    return false;
  }

  private void close() {
    finish();
    AnimationUtils.finishWithAnimation(this);
  }

  public class Adapter extends PagerAdapter {

    @Override
    public int getCount() {
      return images.length;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
      // instantiateItem returns the inflated layout itself as the page key, so identity comparison
      // is enough.
      return view == object;
    }

    @Override
    public int getItemPosition(Object object) {
      // POSITION_NONE makes the pager treat every page as changed on a data refresh, so pages are
      // rebuilt rather than reused.
      return POSITION_NONE;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
      LayoutInflater inflater = LayoutInflater.from(container.getContext());
      View layout = inflater.inflate(R.layout.layout_image_view, container, false);
      ZoomableDraweeViewSupport imageView = (ZoomableDraweeViewSupport) layout.findViewById(R.id.image);
      imageView.getLoadListener().setListener(new ImageLoadListener(ImageViewActivity.this));
      Uri uri = Uri.parse(images[position]);
      imageView.setZoomEnabled(true);
      imageView.setDoubleTapEnabled(false);
      imageView.setZoomableImageListener(new ZoomableImageListener(imageView));
      DraweeController ctrl = Fresco.newDraweeControllerBuilder()
          .setUri(uri)
          .setCallerContext("Lorvotro-Adapter")
          .build();
      imageView.setController(ctrl);
      container.addView(layout);
      return layout;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object view) {
      // Pages are removed from the container when the pager drops them, which keeps only the pages
      // near the current one inflated.
      container.removeView((View) view);
    }
  }
}
