/*
 * Passes every touch event to a GestureDetector built with the host Context and a
 * SwipeGestureListener that holds this handler. onTouch returns the detector's result, which
 * decides whether the view consumes the event. The four onSwipe hooks do nothing here.
 */
package com.media.MoiDomTVBox;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

// Turns flings on a view into onSwipe* calls; subclasses override the ones they need.
public class SwipeHandler implements View.OnTouchListener {
    final Context host;
    private final GestureDetector detector;

    public SwipeHandler(Context host) {
        this.host = host;
        this.detector = new GestureDetector(host, new SwipeGestureListener(this));
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        return detector.onTouchEvent(event);
    }

    public void onSwipeRight() {
    }

    public void onSwipeLeft() {
    }

    public void onSwipeUp() {
    }

    public void onSwipeDown() {
    }
}
