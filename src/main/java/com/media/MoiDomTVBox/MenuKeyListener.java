/*
 * Key listener for a GroupSelectDialog that acts only on key-down events. Menu or D-pad left
 * clears the selected group, sets main-menu mode, marks the dialog busy and cancels it. Enter or
 * D-pad center sets group mode and stores the list's selected item as the group. It returns false
 * on every path, so the key event is never consumed and other handlers still see it.
 */
package com.media.MoiDomTVBox;

import android.view.KeyEvent;
import android.view.View;

import com.media.MoiDomTVBox.service.ChannelList;

class MenuKeyListener implements View.OnKeyListener
{

    final GroupSelectDialog dialog;

    MenuKeyListener(GroupSelectDialog dlg)
    {
        super();
        dialog = dlg;
    }

    public boolean onKey(View view, int i, KeyEvent keyevent)
    {
        if(keyevent.getAction() == KeyEvent.ACTION_DOWN)
        {
            switch(i)
            {
            case KeyEvent.KEYCODE_MENU:
            case KeyEvent.KEYCODE_DPAD_LEFT:
                GroupSelectDialog.setGroupMode(dialog, GroupMode.eShowMainMenu);
                GroupSelectDialog.setSelectedGroup(dialog, null);
                // busy is set before cancel(), so anything reacting to the cancel already sees it
                // true.
                dialog.busy = true;
                dialog.cancel();
                return false;

            case KeyEvent.KEYCODE_ENTER:
            case KeyEvent.KEYCODE_DPAD_CENTER:
                GroupSelectDialog.setGroupMode(dialog, GroupMode.eGroups);
                // The selected item is cast to ChannelList, so an item of any other type would
                // throw ClassCastException.
                ChannelList channel = (ChannelList)GroupSelectDialog.getGroupList(dialog).getSelectedItem();
                // A null selection leaves the earlier selected group in place, although the mode
                // has already changed to eGroups.
                if(channel != null)
                    GroupSelectDialog.setSelectedGroup(dialog, channel);
                break;
            }
        }
        return false;
    }
}
