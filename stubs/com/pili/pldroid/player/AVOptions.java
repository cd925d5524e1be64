// Plain stand-in for the PLDroid player SDK (com.pili.pldroid.player): player options (the stand-in player has none).
package com.pili.pldroid.player;

public class AVOptions {
    public void setInteger(String key, int value) {
    }
}
