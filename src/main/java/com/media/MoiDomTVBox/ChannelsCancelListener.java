/*
 * Handles cancellation of a VideoFilesDialog. It always reactivates target first. Then, only if
 * the dialog is loading and has a current item, it copies the dialog's selected index and item
 * list into activity and starts playback of that item's URL.
 */
package com.media.MoiDomTVBox;

import android.content.DialogInterface;

class ChannelsCancelListener implements DialogInterface.OnCancelListener {
    final ChannelsActivity activity;

    private ChannelsActivity target;

    public ChannelsCancelListener(ChannelsActivity activity, ChannelsActivity target) {
        this.activity = activity;
        this.target = target;
    }

    @Override
    public void onCancel(DialogInterface dialoginterface) {
        target.setActive(true);
        // The cast throws ClassCastException if this listener is set on any other dialog type.
        VideoFilesDialog videofilesdialog = (VideoFilesDialog) dialoginterface;
        if (videofilesdialog.isLoading()) {
            if (videofilesdialog.getCurrentItem() != null) {
                ChannelsActivity.setSelectedFileIndex(activity, videofilesdialog.getSelectedIndex());
                ChannelsActivity.setVideoFiles(activity, videofilesdialog.getItems());
                // The title is cleared first so that it ends up empty when there is no current
                // program, rather than keeping an earlier title.
                ChannelsActivity.setCurrentTitle(activity, "");
                if (ChannelsActivity.getCurrentProgram(activity) != null) {
                    ChannelsActivity.setCurrentTitle(activity, ChannelsActivity.getCurrentProgram(activity).getTitle());
                }
                ChannelsActivity.setVideoUrl(activity, videofilesdialog.getCurrentItem().getUrl());
                activity.playVideoUrl(ChannelsActivity.getVideoUrl(activity));
            }
        }
    }
}
