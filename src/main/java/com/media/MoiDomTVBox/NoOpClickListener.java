/*
 * Dialog button listener whose onClick body is empty, so a press adds no action beyond the
 * dialog's own handling.
 */
package com.media.MoiDomTVBox;

import android.content.DialogInterface;

class NoOpClickListener implements android.content.DialogInterface.OnClickListener {
    final UpdateDialogTask owner;

    NoOpClickListener(UpdateDialogTask updateDialogTask) {
        this.owner = updateDialogTask;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
    }
}
