/*
 * A ListView of VOD groups tied to its hosting ChannelsActivity that adds D-pad wrap-around. Up on
 * the first row jumps to the last, and Down on the last row jumps to the first. Each jump then
 * starts a runnable on a new thread, given this list and a Handler. Left is passed to the
 * activity. Keys are intercepted only while the list itself has focus; otherwise ListView's own
 * handling runs.
 */
package com.media.MoiDomTVBox;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ListView;

public class VODGroupsListView extends ListView {
    private ChannelsActivity activity;

    public VODGroupsListView(Context context) {
        super(context);
        bindActivity(context);
    }

    public VODGroupsListView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        bindActivity(context);
    }

    public VODGroupsListView(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
        bindActivity(context);
    }

    private void bindActivity(Context context) {
        // The list must be created with a ChannelsActivity as its context; any other context makes
        // this cast throw.
        this.activity = (ChannelsActivity) context;
    }

    @Override
    public void clearChildFocus(View view) {
        super.clearChildFocus(view);
    }

    @Override
    public boolean onKeyDown(int i, KeyEvent keyEvent) {
        int selectedItemPosition;
        switch (i) {
            case KeyEvent.KEYCODE_DPAD_UP:
                if (isFocused()) {
                    selectedItemPosition = getSelectedItemPosition();
                    // Any row other than the first, including -1 when nothing is selected, gets
                    // normal ListView handling.
                    if (selectedItemPosition != 0) {
                        return super.onKeyDown(i, keyEvent);
                    }
                    // wrap around to the last item
                    int lastPos = 0;
                    // An empty list leaves lastPos at 0.
                    if (getCount() - 1 >= 0) {
                        lastPos = getCount() - 1;
                    }
                    setItemChecked(lastPos, true);
                    setSelection(lastPos);
                    if (getAdapter() != null && getAdapter().getCount() > 0) {
                        // The Handler is created on the key-dispatch thread, so it is bound to
                        // that thread's looper before the runnable starts on its own thread. This
                        // branch also requires a non-empty adapter.
                        new Thread(new VodGroupsPostRunnable(this, new Handler())).start();
                    }
                    return true;
                }
                return super.onKeyDown(i, keyEvent);
            case KeyEvent.KEYCODE_DPAD_DOWN:
                if ( isFocused()) {
                    selectedItemPosition = getSelectedItemPosition();
                    // Wrapping happens only when the last row of a non-empty list is selected.
                    if (selectedItemPosition == -1 || getCount() <= 0 || selectedItemPosition != getCount() - 1) {
                        return super.onKeyDown(i, keyEvent);
                    }
                    // wrap around to the first item
                    setItemChecked(0, true);
                    setSelection(0);
                    if (getAdapter() != null) {
                        // Unlike the Up branch, this one starts its runnable whenever an adapter
                        // is set, even an empty one.
                        new Thread(new VodGroupsPostTask(this, new Handler())).start();
                    }
                    return true;
                }
                return super.onKeyDown(i, keyEvent);
            case KeyEvent.KEYCODE_DPAD_LEFT:
                if ( isFocused()) {
                    // Consuming Left keeps ListView from also handling it.
                    this.activity.onVodGroupsLeftPressed();
                    return true;
                }
                return super.onKeyDown(i, keyEvent);
            default:
                return super.onKeyDown(i, keyEvent);
        }
    }
}
