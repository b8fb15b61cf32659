/*
 * Expects startEntry and then finishEntry for each entry. startEntry reads the id and title
 * attributes and clears the finished flag. finishEntry adds the entry to the adapter and sets the
 * flag again.
 */
package com.media.MoiDomTVBox;

import android.util.AttributeSet;

// Turns each entry tag that ViewInflater meets into a ChannelListEntry of the adapter.
class ViewTagHandler {
    private final ViewInflater inflater;
    private final ChannelListAdapter adapter;
    private int actionId;
    private String title;
    private boolean entryFinished;

    ViewTagHandler(ViewInflater inflater, ChannelListAdapter adapter) {
        this.inflater = inflater;
        this.adapter = adapter;
    }

    void startEntry(AttributeSet attrs) {
        // A missing id attribute gives -1; a missing title gives resource 0, for which getString
        // throws Resources.NotFoundException.
        actionId = attrs.getAttributeIntValue(null, "id", -1);
        title = ViewInflater.getContext(inflater).getString(attrs.getAttributeResourceValue(null, "title", 0));
        entryFinished = false;
    }

    boolean isEntryFinished() {
        return entryFinished;
    }

    void finishEntry() {
        adapter.addItem(new ChannelListEntry(actionId, title));
        entryFinished = true;
    }
}
