package com.obsara.haoqi.ui.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.google.android.material.tabs.TabLayout;

/**
 * The tab bar of the lesson page.
 */
public class CompactTabLayout extends TabLayout {

    public CompactTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
