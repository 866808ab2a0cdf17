/*
 * Static helpers for leaving the current screen. One opens NowPlayingActivity with a scene
 * transition built from the given shared-view pairs; the other starts the activity's search
 * request.
 */
package com.braletec.music.beta.Utils;

import android.app.Activity;
import android.app.ActivityOptions;
import android.content.Intent;
import android.util.Pair;

import com.braletec.music.beta.NowPlaying.NowPlayingActivity;

import java.util.ArrayList;

public class NavigationUtils {

    public static void navigateToNowPlayingWithAnimations(Activity activity, ArrayList<Pair> sharedViews) {
        activity.startActivity(new Intent(activity, NowPlayingActivity.class), ActivityOptions
                .makeSceneTransitionAnimation(activity, sharedViews.toArray(new Pair[0])).toBundle());
    }

    public static void navigateToSearch(Activity activity) {
        activity.onSearchRequested();
    }
}
