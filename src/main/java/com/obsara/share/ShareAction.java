package com.obsara.share;

/**
 * What a screen offers its fragments to share a web page.
 */
public interface ShareAction {

    void shareWeb(SharePlatform platform, ShareContent content, ShareCallback callback);
}
