// Plain stand-in for the Lassi media picker's screen (Lassi is not served): it shows nothing and
// finishes at once, with the media a test set (Lassi.setTestMedia) under "selected_media", the
// key the app reads, or cancelled when none is set.
package com.lassi.presentation.builder;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

public class LassiPickerActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (Lassi.testMedia == null) {
            setResult(RESULT_CANCELED);
        } else {
            setResult(RESULT_OK, new Intent().putExtra("selected_media", Lassi.testMedia));
        }
        finish();
    }
}
