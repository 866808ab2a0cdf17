/*
 * Robolectric shadow for AppCompatActivity, registered by class name since that class is outside
 * the SDK. getResources answers with the application's own resources instead of appcompat's
 * wrapped ones.
 */
package com.braletec.music.beta;

import android.content.res.Resources;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;

// appcompat's TintResources can't load drawables under Robolectric.
@Implements(className = "android.support.v7.app.AppCompatActivity", isInAndroidSdk = false)
public class ShadowAppCompatActivity extends ShadowActivity {

    @Implementation
    protected Resources getResources() {
        return RuntimeEnvironment.getApplication().getResources();
    }
}
