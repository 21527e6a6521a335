/*
 * Forwards an incoming link to HomeActivity and then closes itself. Only a hierarchical URI is
 * forwarded, together with the original extras, while any other intent just closes the screen.
 */
package com.lorvotro.mobile.activities;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.lorvotro.mobile.log.Logger;
import com.lorvotro.mobile.log.LoggerFactory;

public class RedirectActivity extends AppCompatActivity {

  private static final Logger logger = LoggerFactory.getLogger(RedirectActivity.class);

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    try {
      Uri data = getIntent().getData();
      // A null URI or an opaque one such as a mailto address is not forwarded, and the screen
      // simply finishes.
      if (data != null && data.isHierarchical()) {
        Intent intent = new Intent(this, HomeActivity.class);
        // CLEAR_TOP brings back an existing HomeActivity instead of stacking another one, and
        // NEW_TASK allows the start outside the current task.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);

        intent.putExtras(getIntent());

        intent.setData(data);
        startActivity(intent);
      }
    } catch (Exception e) {
      // Only the exception's message is logged, and the finally block still closes the screen.
      logger.error(e.getMessage());
    } finally {
      finish();
    }
  }

}
