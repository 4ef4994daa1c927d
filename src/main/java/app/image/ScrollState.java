/*
 * Process-wide static touch and scroll state; the view is held weakly so it can still be
 * garbage-collected.
 */
package app.image;

import android.view.View;

import java.lang.ref.WeakReference;

public final class ScrollState {
    public static WeakReference<View> viewRef;
    public static boolean isDragged;
    public static boolean isTouchInView;
    public static float lastX;
    public static float lastY;
}
