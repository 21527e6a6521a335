/*
 * Forwards whatever intent opened it to HomeActivity, passing the launch URI as a string under
 * "object1" and true under "object2", then finishes itself.
 */
package com.lorvotro.presentation.common.deeplink;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.lorvotro.presentation.ui.home.HomeActivity;

import java.util.LinkedHashMap;

public final class DeepLinkActivity extends AppCompatActivity {
    public DeepLinkActivity() {
        new LinkedHashMap();
    }

    @Override // androidx.appcompat.app.AppCompatActivity
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // With no intent, nothing is forwarded and this activity is not finished.
        if (getIntent() != null) {
            Intent intent = new Intent(getApplicationContext(), HomeActivity.class);
            // FLAG_ACTIVITY_NEW_TASK | FLAG_ACTIVITY_CLEAR_TOP
            intent.setFlags(335544320);
            Uri data = getIntent().getData();
            // A launch without data still opens the home screen, with a null string under
            // "object1".
            intent.putExtra("object1", data != null ? data.toString() : null);
            intent.putExtra("object2", true);
            startActivity(intent);
            finish();
        }
    }
}
