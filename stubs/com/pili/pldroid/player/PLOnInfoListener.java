// Plain stand-in for the PLDroid player SDK (com.pili.pldroid.player): the player's info events.
package com.pili.pldroid.player;

public interface PLOnInfoListener {
    int MEDIA_INFO_VIDEO_RENDERING_START = 3;

    void onInfo(int what, int extra);
}
