/*
 * On click, selects the settings section on the dialog, records that a choice was made, and then
 * cancels the dialog, so code that runs on cancel sees both values.
 */
package com.media.MoiDomTVBox;

import android.view.View;

class SettingsDialogConfirmListener implements android.view.View.OnClickListener
{

    final SettingsDialog dialog;

    SettingsDialogConfirmListener(SettingsDialog dialog)
    {
        this.dialog = dialog;
    }

    public void onClick(View view)
    {
        SettingsDialog.setSelectedSection(dialog, MainMenuSection.eSettings);
        dialog.selectionMade = true;
        dialog.cancel();
    }
}
