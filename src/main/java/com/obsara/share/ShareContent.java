package com.obsara.share;

/**
 * A web page to share: its link, title and description.
 */
public class ShareContent {

    public final String url;
    public final String title;
    public final String description;

    public ShareContent(String url, String title, String description) {
        this.url = url;
        this.title = title;
        this.description = description;
    }
}
