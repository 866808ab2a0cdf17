/*
 * Shows the about text in a single TextView built in code, with no layout file; the text comes
 * from R.string.about_text.
 */
package com.braletec.music.beta.AboutUs;

import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;
import android.widget.TextView;

import com.braletec.music.beta.R;

public class AboutUsActivity extends ActionBarActivity {

    @Override
    public void onCreate(Bundle icicle) {
        super.onCreate(icicle);
        TextView text = new TextView(this);
        text.setText(R.string.about_text);
        setContentView(text);
    }
}
