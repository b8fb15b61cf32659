/*
 * Runs the action behind a menu dialog choice once that dialog has been cancelled. The chosen
 * section's ordinal is mapped to a case number, which selects a mode switch, a menu action or a
 * follow-up dialog.
 */
package com.media.MoiDomTVBox;

import android.content.DialogInterface;

class ChannelsCancelListener2 implements DialogInterface.OnCancelListener {
    final ChannelsActivity activity;

    ChannelsCancelListener2(ChannelsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        // Cancelling without a selection, for example with the back key, leaves everything
        // unchanged.
        if (ChannelsActivity.getMenuDialog(this.activity).isSelectionMade()) {
            // The ordinal is translated through EnumOrdinalMaps; a section that maps to a number
            // outside 1 to 5 matches no case and does nothing.
            switch (EnumOrdinalMaps.menuActionOrdinals[ChannelsActivity.getMenuDialog(this.activity).getSelectedSection().ordinal()]) {
                case 1:
                    // Acts only while screenMode is 3: the current mode is left first, then mode
                    // 5673 is entered.
                    if (this.activity.screenMode != 3) {
                        return;
                    }
                    ChannelsActivity.leaveCurrentMode(this.activity);
                    ChannelsActivity.switchToMode(this.activity, 5673);
                    return;
                case 2:
                    ChannelsActivity.runPrimaryMenuAction(this.activity);
                    return;
                case 3:
                    ChannelsActivity.runSecondaryMenuAction(this.activity);
                    return;
                case 4:
                    new ChannelsMenuDialog(this, this.activity, R.string.exit).show();
                    return;
                case 5:
                    new CacheTask(this, this.activity).show();
            }
        }

    }
}
