/*
 * A ViewPager whose touch handling can be cut off with one flag. While the flag is false, it
 * neither intercepts nor consumes touches.
 */
package com.lw.hitechdialer.util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * ViewPager whose swiping can be switched off; tab taps still change the page.
 */
public final class TabViewPager extends ViewPager {
    public boolean pagingEnabled = true;

    public TabViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setPagingEnabled(boolean enabled) {
        pagingEnabled = enabled;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        // Returning false keeps touches with the child views, so the pager never starts a drag.
        return pagingEnabled && super.onInterceptTouchEvent(event);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The short-circuit skips ViewPager's own handling entirely while paging is off.
        return pagingEnabled && super.onTouchEvent(event);
    }
}
