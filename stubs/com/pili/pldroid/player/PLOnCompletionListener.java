// Plain stand-in for the PLDroid player SDK (com.pili.pldroid.player): the end of playback.
package com.pili.pldroid.player;

public interface PLOnCompletionListener {
    void onCompletion();
}
