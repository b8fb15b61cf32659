package com.media.MoiDomTVBox;

import android.content.DialogInterface;

class ChannelsCancelListener2 implements DialogInterface.OnCancelListener {
    final ChannelsActivity activity;

    ChannelsCancelListener2(ChannelsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        boolean flag = AppSettingsUtil.debugEnabled;
        if (ChannelsActivity.getMenuDialog(this.activity).isSelectionMade()) {
            // With the flag set, each case continues into the following actions.
            switch (EnumOrdinalMaps.menuActionOrdinals[ChannelsActivity.getMenuDialog(this.activity).getSelectedSection().ordinal()]) {
                case 1:
                    if (this.activity.screenMode != 3) {
                        return;
                    }
                    ChannelsActivity.leaveCurrentMode(this.activity);
                    ChannelsActivity.switchToMode(this.activity, 5673);
                    if (!flag) {
                        return;
                    }
                case 2:
                    ChannelsActivity.runPrimaryMenuAction(this.activity);
                    if (!flag) {
                        return;
                    }
                case 3:
                    ChannelsActivity.runSecondaryMenuAction(this.activity);
                    if (!flag) {
                        return;
                    }
                case 4:
                    new ChannelsMenuDialog(this, this.activity, R.string.exit).show();
                    if (!flag) {
                        return;
                    }
                case 5:
                    new CacheTask(this, this.activity).show();
            }
        }

    }
}
