package com.dranevan.android.mehndidressdesigns;

import android.content.Intent;
import android.os.Bundle;
import androidx.appcompat.app.AppCompatActivity;

/**
 * Starts MainActivity and then always finishes, so back from main never returns here.
 */
public class ActivitySplash extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            final Intent splashIntent = new Intent(ActivitySplash.this, MainActivity.class);
            startActivity(splashIntent);
        } catch (Error | Exception ignored) {} finally {
            finish();
        }
    }
}
