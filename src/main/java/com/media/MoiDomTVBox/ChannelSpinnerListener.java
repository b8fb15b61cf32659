/*
 * Reacts to a choice in the view-mode spinner by reading the mode code from the selected
 * ChannelList, saving it unless it is one of three excluded codes, and applying it to the
 * activity. An ignore flag on the activity lets exactly one selection event pass unhandled.
 */
package com.media.MoiDomTVBox;

import android.view.View;
import android.widget.AdapterView;

import com.media.MoiDomTVBox.service.ChannelList;
import com.media.MoiDomTVBox.service.ChannelSource;

public class ChannelSpinnerListener implements AdapterView.OnItemSelectedListener {
    final ChannelsActivity activity;
    /**
     * Separate from activity: activity supplies the ignore flag and the application context, while
     * this reference receives applyViewMode.
     */
    private ChannelsActivity channelsActivity;
    private ChannelSource channelList;

    public ChannelSpinnerListener(final ChannelsActivity activity, final ChannelsActivity channelsActivity,
                                  final ChannelSource channelList) {
        this.activity = activity;
        this.channelsActivity = channelsActivity;
        this.channelList = channelList;
    }

    @Override
    public void onItemSelected(final AdapterView<?> parent, final View view, final int position,
                               final long id) {
        // While the flag is set, the event is swallowed and the flag is cleared, so only the next
        // selection is acted on.
        if (!ChannelsActivity.isSelectionIgnored(this.activity)) {
            final ChannelList item = (ChannelList) parent.getItemAtPosition(position);
            if (item != null) {
                // getPosition here yields the mode code stored in the item, not the spinner index.
                final int mode = item.getPosition();
                // These three modes are applied but never saved, so the stored view mode keeps its
                // previous value.
                if (mode != 5675 && mode != 5671 && mode != 5677) {
                    AppSettingsUtil.saveViewMode(mode, this.activity.getApplicationContext());
                }

                this.channelsActivity.applyViewMode(mode);
            }

            return;
        }

        ChannelsActivity.setSelectionIgnored(this.activity, false);
    }

    @Override
    public void onNothingSelected(final AdapterView<?> parent) {
    }
}
