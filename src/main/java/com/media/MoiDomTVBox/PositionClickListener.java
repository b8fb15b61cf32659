/*
 * Click listener for one row of the channel list adapter. It reports the row's group and child
 * positions to the adapter's listener, if one is set. Then, if that group is not empty, it marks
 * the adapter expanded and refreshes it.
 */
package com.media.MoiDomTVBox;

import android.view.View;

class PositionClickListener implements View.OnClickListener {
	final ChannelListAdapter owner;
	final int groupPosition;
	final int childPosition;

	PositionClickListener(ChannelListAdapter owner, int groupPosition, int childPosition) {
		super();
		this.owner = owner;
		this.groupPosition = groupPosition;
		this.childPosition = childPosition;
	}

	@Override
	public void onClick(View v) {
		if (ChannelListAdapter.getListener(owner) != null) {
			ChannelListAdapter.getListener(owner).onSelected(owner, groupPosition, childPosition);
		}
		// This check runs even when no listener is set, and an empty group never causes a refresh.
		if (!owner.getGroup(groupPosition).isEmpty()) {
			ChannelListAdapter.setExpanded(owner, true);
			owner.refresh();
		}
	}
}
