/*
 * Click listener for the group list: stores the clicked ChannelList as the dialog's selected group
 * in eGroups mode, then cancels the dialog.
 */
package com.media.MoiDomTVBox;

import android.view.View;
import android.widget.AdapterView;

import com.media.MoiDomTVBox.service.ChannelList;

class GroupItemClickListener implements AdapterView.OnItemClickListener {
    final GroupSelectDialog dialog;

    GroupItemClickListener(GroupSelectDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        GroupSelectDialog.setGroupMode(dialog, GroupMode.eGroups);
        GroupSelectDialog.setSelectedGroup(dialog, (ChannelList) parent.getItemAtPosition(position));
        // Set before cancel() so the dialog's cancel handling can already read it.
        dialog.busy = true;
        dialog.cancel();
    }
}
