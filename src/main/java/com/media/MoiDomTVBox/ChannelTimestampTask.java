/*
 * Runs from a ChannelsDelayedPost. It focuses the activity's focus view, records a day for the
 * current item if none is stored yet, and then refreshes the activity.
 */
package com.media.MoiDomTVBox;

import java.util.Date;

class ChannelTimestampTask implements Runnable {
    final ChannelsDelayedPost parent;

    ChannelTimestampTask(ChannelsDelayedPost parent) {
        super();
        this.parent = parent;
    }

    @Override
    public void run() {
        ChannelsActivity.getFocusView(parent.activity).requestFocus();
        if (ChannelsActivity.getCurrentItem(parent.activity) != null) {
            long l = (long) ChannelsActivity.getCurrentItem(parent.activity).getStartTime();
            if (!ChannelsActivity.getSelectedDays(parent.activity).containsKey(ChannelsActivity.getCurrentItem(parent.activity).getNumber())) {
                // getStartTime is treated as seconds and scaled to milliseconds; a value of zero
                // or less is replaced by the current time.
                long l1 = l * 1000L;
                l = l1;
                if (l1 <= 0L) {
                    l = System.currentTimeMillis();
                }
                // The truncateToDay result goes back to seconds and is stored under the item
                // number, and only when that key had no entry.
                l = AppSettingsUtil.truncateToDay(new Date(l)).getTime() / 1000L;
                ChannelsActivity.getSelectedDays(parent.activity).put(ChannelsActivity.getCurrentItem(parent.activity).getNumber(), Long.valueOf(l));
            }
        }
        parent.activity.refresh();
    }
}
