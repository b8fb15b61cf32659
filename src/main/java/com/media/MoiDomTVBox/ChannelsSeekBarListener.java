package com.media.MoiDomTVBox;

import android.widget.SeekBar;

class ChannelsSeekBarListener implements SeekBar.OnSeekBarChangeListener
{
    private static final String[] trackingLabels;
    final ChannelsActivity activity;
    
    static {
        trackingLabels = new String[] { decode(prepareChars("\u003a\u0070\u002e\u003a\u006b\u0004\u007b")), decode(prepareChars("\u0039\u0079\u002a\u0028\u006b\u0004\u007b")) };
    }
    
    ChannelsSeekBarListener(final ChannelsActivity activity) {
        this.activity = activity;
    }
    
    // XOR-decodes an obfuscated string constant with a five-value key.
    private static String decode(final char[] array) {
        for (int length = array.length, i = 0; length > i; ++i) {
            final char c = array[i];
            int key = 0;
            switch (i % 5) {
                default: {
                    key = 2;
                    break;
                }
                case 0: {
                    key = 106;
                    break;
                }
                case 1: {
                    key = 28;
                    break;
                }
                case 2: {
                    key = 79;
                    break;
                }
                case 3: {
                    key = 67;
                    break;
                }
            }
            array[i] = (char)(c ^ key);
        }
        return new String(array).intern();
    }
    
    private static char[] prepareChars(final String s) {
        final char[] charArray = s.toCharArray();
        if (charArray.length < 2) {
            charArray[0] ^= 0x2;
        }
        return charArray;
    }
    
    @Override
    public void onProgressChanged(final SeekBar seekBar, final int progress, final boolean fromUser) {
        if (fromUser) {
            ChannelsActivity.getPositionLabel(this.activity).setText(AppSettingsUtil.formatDuration((int)(progress / 10.0f * this.activity.duration / 100.0f)));
        }
    }
    
    @Override
    public void onStartTrackingTouch(final SeekBar seekBar) {
        ChannelsActivity.setTrackingLabel(this.activity, ChannelsSeekBarListener.trackingLabels[1]);
        ChannelsActivity.setSeeking(this.activity, true);
    }
    
    @Override
    public void onStopTrackingTouch(final SeekBar seekBar) {
        ChannelsActivity.setTrackingLabel(this.activity, ChannelsSeekBarListener.trackingLabels[0]);
        final int position = (int)(seekBar.getProgress() / 10.0f * this.activity.duration / 100.0f);
        ChannelsActivity.seekTo(this.activity, position);
        ChannelsActivity.setSeeking(this.activity, false);
    }
}
