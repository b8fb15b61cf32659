package com.media.MoiDomTVBox;

import android.view.View;

/**
 * Handles a click by selecting the eVOD main-menu section on the settings dialog, flagging that a
 * selection was made, then cancelling that dialog.
 */
class CancelButtonListener implements View.OnClickListener {
    final SettingsDialog dialog;

    CancelButtonListener(SettingsDialog dialog_inst) {
        this.dialog = dialog_inst;
    }

    @Override
    public void onClick(View v) {
        SettingsDialog.setSelectedSection(dialog, MainMenuSection.eVOD);
        dialog.selectionMade = true;
        dialog.cancel();
    }
}
