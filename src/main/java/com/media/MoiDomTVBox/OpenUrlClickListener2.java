package com.media.MoiDomTVBox;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

class OpenUrlClickListener2 implements android.view.View.OnClickListener
{

    private static final String urls[];

    final InfoDialogBuilder parent;

    OpenUrlClickListener2(InfoDialogBuilder parent)
    {
        this.parent = parent;
    }

    private static String decrypt(char[] s) {
        int size = s.length;
        for (int i = 0; i < size; i++) {
            char ch = s[i];

            switch (i % 5) {
                case 0:
                    s[i] = (char) (ch ^ 0x2d);
                    break;
                case 1:
                    s[i] = (char) (ch ^ 0x7c);
                    break;
                case 2:
                    s[i] = (char) (ch ^ 0x59);
                    break;
                case 3:
                    s[i] = (char) (ch ^ 0x27);
                    break;
                default:
                    s[i] = (char) (ch ^ 0x1b);
                    break;
            }
        }

        return new String(s).intern();
    }

    private static char[] toKeyChars(String s) {
        char[] tempKey = s.toCharArray();
        if (tempKey.length < 2) {
            tempKey[0] ^= 0x1b;
        }

        return tempKey;
    }

    public void onClick(View view)
    {
        String s = urls[1];
        Intent intent = new Intent(urls[0]);
        Uri uri = Uri.parse(s);
        try
        {
            intent.setData(uri);
            InfoDialogBuilder.contextOf(parent).startActivity(intent);
            return;
        }
        catch(ActivityNotFoundException activitynotfoundexception) { }
    }

    static
    {
        urls = (new String[] {
            decrypt(toKeyChars("\u004c\u0012\u003d\u0055\u0074\u0044\u0018\u0077\u004e\u0075\u0059\u0019\u0037\u0053\u0035\u004c\u001f\u002d\u004e\u0074\u0043\u0052\u000f\u006e\u005e\u007a")), decrypt(toKeyChars("\u0045\u0008\u002d\u0057\u0021\u0002\u0053\u0035\u0048\u0078\u004c\u0010\u0031\u0048\u0068\u0059\u0046\u0061\u0017\u0023\u001d\u0053"))
        });
    }
}
