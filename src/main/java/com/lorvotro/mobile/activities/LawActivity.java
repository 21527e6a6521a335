/*
 * Opens a screen that reads the law.html asset line by line, renders it as HTML in a text view and
 * records the screen view with ScreenTracker.
 */
package com.lorvotro.mobile.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewCompat;
import android.support.v7.widget.Toolbar;
import android.text.Html;
import android.view.MenuItem;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorvotro.mobile.R;
import com.lorvotro.mobile.tools.ScreenTracker;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

/**
 * Shows the laws (the app's law.html asset, as the legal screen does) under a right-to-left toolbar.
 */
public class LawActivity extends ParentActivity {

  @BindView(R.id.text_view) TextView mTextView;
  @BindView(R.id.toolbar) Toolbar mToolbar;

  public static void start(Context context) {
    context.startActivity(new Intent(context, LawActivity.class));
  }

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_law);
    ButterKnife.bind(this);

    setSupportActionBar(mToolbar);
    // The toolbar is set right-to-left before flipToolbarForRtl runs on it, so that call sees the
    // RTL direction already in place.
    ViewCompat.setLayoutDirection(mToolbar, ViewCompat.LAYOUT_DIRECTION_RTL);
    flipToolbarForRtl(mToolbar);
    setTitle(R.string.laws);

    StringBuilder html = new StringBuilder();
    // The asset is decoded as UTF-8; readLine strips line endings, so a newline is added back
    // after each line, and try-with-resources closes the stream even when reading fails.
    try (BufferedReader reader = new BufferedReader(new InputStreamReader(getAssets().open("law.html"), "UTF-8"))) {
      for (String line; (line = reader.readLine()) != null; ) {
        html.append(line).append('\n');
      }
    } catch (IOException e) {
      // A missing or unreadable asset crashes the screen instead of leaving the text empty.
      throw new IllegalStateException(e);
    }
    mTextView.setText(Html.fromHtml(html.toString()));

    ScreenTracker.trackScreen("laws");
  }

  @Override public boolean onOptionsItemSelected(MenuItem item) {
    // The toolbar's home button behaves like the system back button.
    if (item.getItemId() == android.R.id.home) {
      onBackPressed();
      return true;
    }
    return super.onOptionsItemSelected(item);
  }
}
