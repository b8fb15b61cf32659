/*
 * An activity that shows the video_info layout. The listener methods it implements have empty
 * bodies, so clicks, selections and playlist events reach it but change nothing.
 */
package com.media.MoiDomTVBox;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.media.MoiDomTVBox.service.ChannelPlaylist;

public class VideoInfoActivity extends Activity implements ServiceListener, AdapterView.OnItemClickListener, AdapterView.OnItemLongClickListener, AdapterView.OnItemSelectedListener {


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Window feature 1 is FEATURE_NO_TITLE. A window feature has to be requested before
        // setContentView.
        requestWindowFeature(1);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.video_info);
    }

    @Override
    public boolean onItemLongClick(AdapterView<?> adapterView, View view, int i, long j) {
        // Returning false reports the long click as not handled.
        return false;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long j) {
    }

    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long j) {
    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {
    }

    @Override
    public void onEventReceived(ChannelPlaylist channelPlaylist) {
    }
}
