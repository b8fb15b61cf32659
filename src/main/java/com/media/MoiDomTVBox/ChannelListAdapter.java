/*
 * A list adapter for a fixed set of ChannelListEntry rows, added in order through addItem. Each
 * row is a TextView showing the entry title. The listener and expanded flag are kept for other
 * classes, which reach them through the static accessors.
 */
package com.media.MoiDomTVBox;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

// The channel context menu: one row per ChannelListEntry, read from res/xml/channel_menu.xml by ViewInflater.
public class ChannelListAdapter extends BaseAdapter {
    private final ArrayList<ChannelListEntry> items = new ArrayList<ChannelListEntry>();
    private SelectionListener listener;
    private boolean expanded;

    public void addItem(ChannelListEntry entry) {
        items.add(entry);
    }

    public ChannelListEntry getMenuItem(int position) {
        return items.get(position);
    }

    public void setListener(SelectionListener listener) {
        this.listener = listener;
    }

    /**
     * Static accessors give other classes of the package the listener and let them set the
     * expanded flag. setExpanded returns the value it was given.
     */
    static SelectionListener getListener(ChannelListAdapter adapter) {
        return adapter.listener;
    }

    static boolean setExpanded(ChannelListAdapter adapter, boolean expanded) {
        adapter.expanded = expanded;
        return expanded;
    }

    // Entries have no sub-items.
    public List<ChannelListEntry> getGroup(int position) {
        return new ArrayList<ChannelListEntry>();
    }

    public void refresh() {
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    /**
     * Ids are positions, so they change if items are inserted before a row.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled view is reused as it is. This holds only because every row comes from the
        // same one-TextView system layout.
        TextView row = (TextView) (convertView != null ? convertView
                : LayoutInflater.from(parent.getContext()).inflate(android.R.layout.simple_list_item_1, parent, false));
        row.setText(items.get(position).getTitle());
        row.setFocusable(true);
        // A new listener is bound for each call, so a recycled row always carries its current
        // position.
        row.setOnClickListener(new PositionClickListener(this, position, 0));
        return row;
    }
}
