/*
 * Hosts the customer-support screens: a toolbar laid out right to left above a frame that first
 * shows the contact menu fragment. The fragments call back through ToolbarHost and
 * MenuActivityCallback, setToolbarTitle to change the title and showContactForm to swap the menu
 * for a contact form on the back stack, so back returns to the menu. The home item, whether it
 * arrives from the options menu or the toolbar listener, acts as back.
 */
package com.lorvotro.mobile.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewCompat;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorvotro.mobile.R;
import com.lorvotro.mobile.fragments.MenuActivityCallback;
import com.lorvotro.mobile.fragments.SupportContactFormFragment;
import com.lorvotro.mobile.fragments.SupportContactMenuFragment;
import com.lorvotro.mobile.fragments.ToolbarHost;
import com.lorvotro.mobile.tools.ScreenTracker;

public class SupportActivity extends ParentActivity
    implements Toolbar.OnMenuItemClickListener, ToolbarHost, MenuActivityCallback {

  /**
   * Bound by ButterKnife.bind in onCreate, so it is null before setContentView and bind have run.
   */
  @BindView(R.id.toolbar) Toolbar mToolbar;

  public static void start(Context context) {
    context.startActivity(new Intent(context, SupportActivity.class));
  }

  @Override public boolean onOptionsItemSelected(MenuItem item) {
    switch (item.getItemId()) {
      case android.R.id.home: // back button pressed
        onBackPressed();

        return true;
    }

    return super.onOptionsItemSelected(item);
  }

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_support);

    ButterKnife.bind(this);

    setSupportActionBar(mToolbar);
    // The toolbar is forced to a right-to-left layout whatever the device locale, and
    // flipToolbarForRtl mirrors it further on older APIs.
    ViewCompat.setLayoutDirection(mToolbar, ViewCompat.LAYOUT_DIRECTION_RTL);
    mToolbar.setOnMenuItemClickListener(this);
    flipToolbarForRtl(mToolbar);

    // After recreation the fragment manager restores the menu fragment itself, so adding it again
    // would stack a duplicate.
    if (savedInstanceState == null) {
      //noinspection ConstantConditions
      getSupportFragmentManager().beginTransaction()
          .add(R.id.supportContactFrameLayout, SupportContactMenuFragment.newInstance(this))
          .commit();
    }

    ScreenTracker.trackScreen("customerSupportPage");
  }

  @Override
  public boolean onMenuItemClick(MenuItem item) {
    if (item.getItemId() == android.R.id.home) {
      onBackPressed();
    }

    // Returns true for every item, so all menu items are treated as handled, not only home.
    return true;
  }

  @Override public final void showContactForm(int contactFormType) {
    // addToBackStack lets back remove the form and bring the menu fragment back.
    getSupportFragmentManager().beginTransaction()
        .replace(R.id.supportContactFrameLayout, SupportContactFormFragment.newInstance(contactFormType))
        .addToBackStack(null)
        .commit();
  }

  @Override public final void setToolbarTitle(String title) {
    mToolbar.setTitle(title);
  }
}
