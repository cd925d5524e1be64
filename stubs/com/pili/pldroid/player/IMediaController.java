// Plain stand-in for the PLDroid player SDK (com.pili.pldroid.player): a controller the video view is given.
package com.pili.pldroid.player;

public interface IMediaController {
    void show();

    void hide();

    boolean isShowing();
}
