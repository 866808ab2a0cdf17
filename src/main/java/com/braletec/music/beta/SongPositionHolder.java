/*
 * Copies the song position reported by its own new FragmentNowPlaying instance into a public field
 * whenever getThePosition is called.
 */
package com.braletec.music.beta;

import com.braletec.music.beta.NowPlaying.FragmentNowPlaying;

public class SongPositionHolder {

    FragmentNowPlaying nowPlaying = new FragmentNowPlaying();
    public int myPosition;

    public void getThePosition() {
        myPosition = nowPlaying.getSongPosition();
    }

}
