/*
 * Handles a tap in the video files dialog's list. It looks up the tapped content item, stores it
 * as the dialog's current item, and then cancels the dialog with its loading flag set.
 */
package com.media.MoiDomTVBox;

import android.view.View;
import android.widget.AdapterView;
import android.widget.HeaderViewListAdapter;
import android.widget.Toast;
import com.media.MoiDomTVBox.adapter.PlayItemAdapter;
import com.media.MoiDomTVBox.service.ContentItem;

class ItemClickListener implements AdapterView.OnItemClickListener {

	final VideoFilesDialog owner;

	ItemClickListener(VideoFilesDialog owner) {
		super();
		this.owner = owner;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// The list has a header, so its adapter is a HeaderViewListAdapter that wraps the
		// PlayItemAdapter; the cast throws ClassCastException if the list is set up without that
		// wrapper.
		PlayItemAdapter adapter = ((PlayItemAdapter) ((HeaderViewListAdapter) VideoFilesDialog.listViewOf(this.owner)
				.getAdapter()).getWrappedAdapter());

		if (adapter != null) {
			// position 0 is the list header
			ContentItem item = adapter.getItem(position - 1);
			// A missing item shows a failure toast and returns before the flag and cancel below,
			// so the dialog stays open.
			if (item == null) {
				Toast.makeText(owner.getContext(), owner.getContext().getResources().getString(R.string.url_failed), Toast.LENGTH_LONG).show();
				return;
			}
			VideoFilesDialog.setCurrentItem(owner, item);
		}
		// Also reached when the wrapped adapter is null, and then the dialog closes without a new
		// current item.
		owner.loading = true;
		owner.cancel();
	}
}
