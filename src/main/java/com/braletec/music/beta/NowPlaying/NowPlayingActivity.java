/*
 * Hosts FragmentNowPlaying as the whole content view. The fragment is added only on first
 * creation, because after recreation the fragment manager restores it.
 */
package com.braletec.music.beta.NowPlaying;

import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;

public class NowPlayingActivity extends ActionBarActivity {

    @Override
    public void onCreate(Bundle icicle) {
        super.onCreate(icicle);
        if (icicle == null) {
            getSupportFragmentManager().beginTransaction().add(android.R.id.content, new FragmentNowPlaying()).commit();
        }
    }
}
