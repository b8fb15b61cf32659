package com.media.MoiDomTVBox;

import android.content.Context;
import android.content.res.XmlResourceParser;
import android.util.AttributeSet;
import android.util.Xml;
import android.view.InflateException;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class ViewInflater {

    private static final String unusedTag;
    private static final String entryTag;
    private static final String rootTag;
    private static final String spareTag;
    private static final String extraTag;
    private static final String ignoredTag;
    private static final String[] messages;

    private Context context;

    static {
        unusedTag = decrypt(toKeyChars("\u0002\u0035\u0033\u0065\u0055"));
        entryTag = decrypt(toKeyChars("\u000c\u0033\u0039\u007d"));
        rootTag = decrypt(toKeyChars("\u0008\"\u0032\u0065"));
        spareTag = decrypt(toKeyChars("\u000c\u0029\u003f\u007c\u0050\u0001\""));
        extraTag = decrypt(toKeyChars("\u0008\"\u002e\u0077\u0040"));
        ignoredTag = decrypt(toKeyChars("\u0017\"\u002d\u0065\u0040\u0016\u0033\u001a\u007f\u0046\u0010\u0034"));

        messages = new String[] {
                decrypt(toKeyChars("\u0030\u0029\u0039\u0068\u0055\u0000\u0024\u0028\u0075\u0041\u0045\"\u0032\u0074\u0005\n\u0021\u007c\u0074\u004a\u0006\u0032\u0031\u0075\u004b\u0011")),
                decrypt(toKeyChars("\u0020\u003f\u002c\u0075\u0046\u0011\u002e\u0032\u0077\u0005\u0008\"\u0032\u0065\u0009\u0045\u0020\u0033\u0064\u0005")),
                decrypt(toKeyChars("\u0020\u0035\u002e\u007f\u0057\u0045\u002e\u0032\u0076\u0049\u0004\u0033\u0035\u007e\u0042\u0045\u002a\u0039\u007e\u0050\u0045\u001f\u0011\\"))
        };
    }

    public ViewInflater(Context ctx) {
        context = ctx;
    }

    static Context getContext(ViewInflater inflater) {
        return inflater.context;
    }

    private void parseBody(XmlPullParser xmlpullparser, AttributeSet attrs, ChannelListAdapter adapter)
            throws IOException, XmlPullParserException {
        ViewTagHandler handler = new ViewTagHandler(this, adapter);

        // the first start tag has to be the root tag
        int type = xmlpullparser.getEventType();
        do {
            if (type == 2) {
                String name = xmlpullparser.getName();

                if (name.equals(rootTag)) {
                    type = xmlpullparser.next();
                    break;
                }

                throw new RuntimeException(messages[1] + name);
            }

            type = xmlpullparser.next();
        } while (type != 1);

        boolean done = false;
        String skippedTag = null;
        boolean skipping = false;

        // entry tags go to the handler, any other tag is skipped up to its end tag
        while (!done) {
            boolean endTag = false;
            String name = null;

            switch (type) {
                case 1:
                    throw new RuntimeException(messages[0]);

                case 2:
                    if (skipping)
                        break;

                    name = xmlpullparser.getName();
                    if (name.equals(entryTag)) {
                        handler.startEntry(attrs);
                        break;
                    }

                    skipping = true;
                    skippedTag = name;
                    break;

                case 3:
                    name = skippedTag;
                    endTag = true;
                    break;

                default:
                    break;
            }

            if (endTag) {
                String endName = xmlpullparser.getName();

                if (skipping && endName.equals(name)) {
                    skippedTag = null;
                    skipping = false;
                } else {
                    boolean checkRoot = true;
                    if (endName.equals(entryTag)) {
                        checkRoot = false;
                        if (!handler.isEntryFinished()) {
                            handler.finishEntry();
                        }
                    }

                    if (checkRoot && endName.equals(rootTag)) {
                        done = true;
                    }

                    skippedTag = name;
                }
            }

            type = xmlpullparser.next();
        }
    }

    private static String decrypt(char[] s) {
        int size = s.length;
        for (int i = 0; i < size; i++) {
            char ch = s[i];

            switch (i % 5) {
                case 0:
                    s[i] = (char) (ch ^ 0x65);
                    break;
                case 1:
                    s[i] = (char) (ch ^ 0x47);
                    break;
                case 2:
                    s[i] = (char) (ch ^ 0x5c);
                    break;
                case 3:
                    s[i] = (char) (ch ^ 0x10);
                    break;
                default:
                    s[i] = (char) (ch ^ 0x25);
                    break;
            }
        }

        return new String(s).intern();
    }

    private static char[] toKeyChars(String s) {
        char[] tempKey = s.toCharArray();
        if (tempKey.length < 2)
            tempKey[0] ^= 0x25;
        return tempKey;
    }

    public void inflate(int resId, ChannelListAdapter adapter)
    {
        XmlResourceParser xmlResourceParser = null;

        try {
            xmlResourceParser = context.getResources().getLayout(resId);
            parseBody(xmlResourceParser, Xml.asAttributeSet(xmlResourceParser), adapter);
        } catch (XmlPullParserException e) {
            throw new InflateException(messages[2], e);
        } catch (IOException e) {
            throw new InflateException(messages[2], e);
        } finally {
            if (xmlResourceParser != null)
                xmlResourceParser.close();
        }
    }
}
