/*
 * A plain FrameLayout subclass with only the constructor used when inflating from XML.
 */
package com.tortatra.lock;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * 锁屏菜单
 */
public class LockMenu extends FrameLayout {

    public LockMenu(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
