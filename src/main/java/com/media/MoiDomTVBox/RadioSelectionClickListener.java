/*
 * Reads the checked radio button id from the owner's track group (-1 when nothing is checked) and
 * passes it, with the owner's audio track list, to onTrackSelected.
 */
package com.media.MoiDomTVBox;

import android.view.View;

class RadioSelectionClickListener implements View.OnClickListener {
    final AudioTrackDialogBuilder owner;

    RadioSelectionClickListener(AudioTrackDialogBuilder owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        int i = AudioTrackDialogBuilder.getTrackGroup(owner).getCheckedRadioButtonId();
        owner.onTrackSelected(AudioTrackDialogBuilder.getAudioTracks(owner), i);
    }
}
