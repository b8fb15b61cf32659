/*
 * Reacts to selection changes in a category adapter view. Each selection either switches the
 * activity to the chosen category or, when the activity has flagged the selection to be ignored,
 * only clears that flag.
 */
package com.media.MoiDomTVBox;

import android.view.View;
import android.widget.AdapterView;

import com.media.MoiDomTVBox.service.ChannelSource;
import com.media.MoiDomTVBox.service.NameValuePair;

public class ChannelsItemSelectedListener implements android.widget.AdapterView.OnItemSelectedListener {
    final ChannelsActivity activity;
    private ChannelsActivity channels;
    private ChannelSource source;

    public ChannelsItemSelectedListener(ChannelsActivity activity, ChannelsActivity channels,
                                        ChannelSource source) {
        this.activity = activity;
        this.channels = channels;
        this.source = source;
    }

    @Override
    public void onItemSelected(AdapterView<?> adapterview, View view, int i, long l) {
        // An ignored selection uses up the flag, so only the next selection is skipped and later
        // ones are processed normally.
        if (!ChannelsActivity.isIgnoringSelection(activity)) {
            NameValuePair namevaluepair = (NameValuePair) adapterview.getItemAtPosition(i);
            // No category switch happens while the activity is updating its list or when the
            // position holds no item.
            if (namevaluepair != null && !ChannelsActivity.isUpdatingList(activity)) {
                ChannelsActivity.selectCategory(activity, namevaluepair.getName());
            }
            return;
        }
        ChannelsActivity.setIgnoringSelection(activity, false);
    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterview) {
    }
}
