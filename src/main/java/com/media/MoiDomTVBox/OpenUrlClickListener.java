package com.media.MoiDomTVBox;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

class OpenUrlClickListener implements View.OnClickListener {
    private static final String[] encodedStrings;

    static {
        encodedStrings = (new String[]{
                decode(toChars("")), decode(toChars(""))
        });
    }

    final LoginActivity activity;

    OpenUrlClickListener(LoginActivity loginactivity) {
        activity = loginactivity;
    }

    // XOR-decodes an obfuscated string literal
    private static String decode(char ac[]) {
        int i = ac.length;
        for (int j = 0; j < i; j++) {
            char c = ac[j];
            int k;
            switch (j % 5) {
                case 0: // '\0'
                    k = '%';
                    break;

                case 1: // '\001'
                    k = 30;
                    break;

                case 2: // '\002'
                    k = '\t';
                    break;

                case 3: // '\003'
                    k = 26;
                    break;

                default:
                    k = '\f';
                    break;
            }
            ac[j] = (char) (k ^ c);
        }

        return (new String(ac)).intern();
    }

    private static char[] toChars(String s) {
        char ac[] = s.toCharArray();
        if (ac.length < 2) {
            ac[0] = (char) (ac[0] ^ 0xc);
        }
        return ac;
    }

    @Override
    public void onClick(View view) {
        String s = encodedStrings[0];
        Intent intent = new Intent(encodedStrings[1]);
        intent.setData(Uri.parse(s));
        try {
            activity.startActivity(intent);
        } catch (ActivityNotFoundException activitynotfoundexception) {
        }
    }
}
