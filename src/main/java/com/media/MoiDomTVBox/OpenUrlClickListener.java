package com.media.MoiDomTVBox;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

class OpenUrlClickListener implements View.OnClickListener {
    private static final String[] encodedStrings;

    static {
        encodedStrings = (new String[]{
                decode(toChars("\u004d\u006a\u007d\u006a\u0036\n\u0031\u0065\u0075\u006f\u0044\u0072\u0061\u0075\u007f\u0051\u0024\u0031\u002a\u0034\u0015\u0031\u007a\u006f\u006e\u0056\u007d\u007b\u0073\u007c\u0051\u0077\u0066\u0074")), decode(toChars("\u0044\u0070\u006d\u0068\u0063\u004c\u007a\u0027\u0073\u0062\u0051\u007b\u0067\u006e\"\u0044\u007d\u007d\u0073\u0063\u004b\u0030\u005f\u0053\u0049\u0072"))
        });
    }

    final LoginActivity activity;

    OpenUrlClickListener(LoginActivity activity) {
        this.activity = activity;
    }

    // XOR-decodes an obfuscated string literal
    private static String decode(char ac[]) {
        int i = ac.length;
        for (int j = 0; j < i; j++) {
            char c = ac[j];
            int k;
            switch (j % 5) {
                case 0:
                    k = '%';
                    break;

                case 1:
                    k = 30;
                    break;

                case 2:
                    k = '\t';
                    break;

                case 3:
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
