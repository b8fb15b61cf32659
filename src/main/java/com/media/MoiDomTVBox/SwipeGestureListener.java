/*
 * Turns fling gestures into swipe callbacks on the owning SwipeHandler. The dominant axis decides
 * horizontal versus vertical. A travelled-distance floor and a velocity floor must both be passed
 * before onSwipeLeft, onSwipeRight, onSwipeUp or onSwipeDown fires.
 */
package com.media.MoiDomTVBox;

import android.view.GestureDetector;
import android.view.MotionEvent;

final class SwipeGestureListener extends GestureDetector.SimpleOnGestureListener {
    final SwipeHandler owner;
    private int swipeVelocity = 100;
    private int swipeDistance = 100;

    public SwipeGestureListener(SwipeHandler mdVar) {
        this.owner = mdVar;

        // Scales the velocity floor held in swipeDistance to 200 per 160 dpi, rounded. For
        // example, at 320 dpi, 320 × 1.25 + 0.5 = 400.5, which truncates to 400.
        float density = (float)owner.host.getResources().getDisplayMetrics().densityDpi;
        float baseline = 200f / 160f;
        this.swipeDistance = (int)(density * baseline + 0.5);
    }

    @Override
    public boolean onDown(MotionEvent event) {
        return true;
    }

    @Override
    public boolean onFling(MotionEvent motionEvent, MotionEvent motionEvent2, float velocityX, float velocityY) {
        try {
            float diffY = motionEvent2.getY() - motionEvent.getY();
            float diffX = motionEvent2.getX() - motionEvent.getX();
            if (Math.abs(diffX) > Math.abs(diffY)) {
                // The horizontal branch runs only when |dx| exceeds |dy|. Then |dx| must exceed
                // swipeVelocity (100) and |velocityX| must exceed swipeDistance. For example, dx
                // 150 at speed 500 on a 320 dpi screen fires onSwipeRight.
                if (!(Math.abs(diffX) > ((float) this.swipeVelocity)) || !(Math.abs(velocityX) > ((float) this.swipeDistance))) {
                    return false;
                }
                if (diffX > (0.0f)) {
                    this.owner.onSwipeRight();
                    return false;
                }
                this.owner.onSwipeLeft();
                return false;
            }
            if (Math.abs(diffY) > ((float) this.swipeVelocity) && Math.abs(velocityY) > ((float) this.swipeDistance)) {
                if (diffY > (0.0f)) {
                    this.owner.onSwipeDown();
                    return false;
                }
                this.owner.onSwipeUp();
            }
            return false;
        } catch (Exception error) {
            error.printStackTrace();
            return false;
        }
    }

}
