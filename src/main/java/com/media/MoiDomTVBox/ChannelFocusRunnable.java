/*
 * Runnable that, when run, gives input focus to the channels view of the activity held by its
 * ChannelsPostRunnable owner.
 */
package com.media.MoiDomTVBox;

class ChannelFocusRunnable implements Runnable
{
    final ChannelsPostRunnable owner;

    ChannelFocusRunnable(ChannelsPostRunnable postRunnable)
    {
        owner = postRunnable;
    }

    public void run()
    {
        ChannelsActivity.getChannelsView(owner.activity).requestFocus();
    }
}
