package com.media.MoiDomTVBox;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.media.MediaPlayer;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.media.MoiDomTVBox.service.DialogButton;
import com.media.MoiDomTVBox.utils.MediaTrackHelper;

public abstract class AudioTrackDialogBuilder extends AlertDialog.Builder implements
        DialogInterface.OnClickListener {
    private Context context;
    private View view;
    private RadioGroup trackGroup;
    private DialogButton audioTracks;
    private static final String inflaterService = decodeChars(toXorChars("\u002d\u0039\u0065\u0046\u0009\u0035\u0007\u0075\u0047\u001a\u002d\u0039\u0068\u004c\u000e"));

    public AudioTrackDialogBuilder(Context context, MediaPlayer mediaPlayer, int defaultSelectedTrack, DialogButton audioTracks) {
        super(context);
        this.context = context;
        this.audioTracks = audioTracks;
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(inflaterService);
        view = inflater.inflate(R.layout.audio_track, null);
        setCancelable(true);

        // 对话框标题
        setTitle(R.string.audio_track);
        setView(view);

        trackGroup = (RadioGroup) view.findViewById(R.id.tracks);
        MediaTrackHelper helper = MediaTrackHelper.getInstance();
        helper.populateTrackButtons(mediaPlayer, this.context,
                trackGroup, defaultSelectedTrack);

        for (int i = 0; i < trackGroup.getChildCount(); i++) {
            RadioButton rb = (RadioButton) trackGroup.getChildAt(i);
            if (rb != null) {
                rb.setOnClickListener(new RadioSelectionClickListener(this));
            }
        }
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dismissDialog(dialog);
    }

    public void dismissDialog(DialogInterface dialog) {
        dialog.dismiss();
    }

    public abstract void onTrackSelected(DialogButton buttonId,
                                         int selectedTrack);
    private static String decodeChars(char[] charArray) {
        for(int i = 0; charArray.length > i; i++) {
            int value;
            switch(i % 5) {
                case 0: value = 65; break;
                case 1: value = 88; break;
                case 2: value = 28; break;
                case 3: value = 41; break;
                default: value = 124; break;
            }
            charArray[i] = (char)(value ^ charArray[i]);
        }
        return new String(charArray).intern();
    }
    private static char[] toXorChars(String str) {
        char chars[] = str.toCharArray();
        int secretIdx = 0;
        if (chars.length < 2) chars[secretIdx] = (char)(chars[secretIdx] ^ 124);
        return chars;
    }
    static RadioGroup getTrackGroup(AudioTrackDialogBuilder audioTrackDialogBuilder) {
        return audioTrackDialogBuilder.trackGroup;
    }

    static DialogButton getAudioTracks(AudioTrackDialogBuilder audioTrackDialogBuilder) {
        return audioTrackDialogBuilder.audioTracks;
    }

}
