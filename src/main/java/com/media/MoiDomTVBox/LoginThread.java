package com.media.MoiDomTVBox;

import android.os.Handler;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

class LoginThread extends Thread {
    final LoginActivity activity;
    final Handler handler;
    private static final String[] encodedStrings;

    LoginThread(LoginActivity _activity, Handler _handler) {
        activity = _activity;
        handler = _handler;
    }

    private static final String decodeString(char[] chars) {
        char[] chars1 = chars;
        int len = chars1.length;
        for (int i = 0; len > i; i++) {
            int i1 = toIndex(i);
            chars1[i] ^= i1;
        }
        return new String(chars1).intern();
    }

    private static final int toIndex(int return_value) {
        switch (return_value % 5) {
            case 0:
                return 33;
            case 1:
                return 102;
            case 2:
                return 106;
            case 3:
                return 44;
        }
        return 23;
    }

    private static final char[] xorPrepare(String s) {
        char[] chars = s.toCharArray();
        if (chars.length < 2) {
            chars[0] ^= 23;
        }
        return chars;
    }

    static {
        encodedStrings = new String[]{
                decodeString(xorPrepare("\u0049\u0012\u001e\\\u002d\u000e\u0049\u0006\u0043\u0074\u0040\n\u0002\u0043\u0064\u0055\\\u0052\u001c\u002f\u0011\u0049")),
                decodeString(xorPrepare("\u0054\u0014\u0006")),
                decodeString(xorPrepare("\u0045\u0003\u0019\u004f\u0065\u0048\u0016\u001e\u0045\u0078\u004f")),
                decodeString(xorPrepare("\u0004\u0015\u001f\\\u0073\u0040\u0012\u000f\u0013\u0061\u0044\u0014\u0019\u0045\u0078\u004f\u005b\u004f\u0048"))
        };
    }

    @Override
    public void run() {
        try {
            Document doc = activity.fetchDocument(String.format(encodedStrings[3],
                    AppSettingsUtil.decryptText(encodedStrings[0]), Integer.valueOf(AppSettingsUtil.getVersionCode(activity))));
            if (doc != null) {
                String version = "";
                Element ce = doc.getDocumentElement();

                NodeList nl1 = ce.getElementsByTagName(encodedStrings[1]);
                if (nl1.getLength() > 0) {
                    for (int i = 0; i < nl1.getLength(); i++) {
                        Node n = nl1.item(i);
                        short t = n.getNodeType();
                        if (t == 1) {
                            Element element = (Element) n;
                            version = AppSettingsUtil.getElementText(encodedStrings[1], element);
                            break;
                        }
                    }
                }
                String izdel = "";
                // -1 until decided; 0 means a version was found and an update is offered
                int versionMissing = -1;
                nl1 = ce.getElementsByTagName(encodedStrings[2]);
                if (nl1.getLength() > 0) {
                    for (int i = 0; i < nl1.getLength(); i++) {
                        Node n = nl1.item(i);
                        short t = n.getNodeType();
                        if (t == 1) {
                            Element element = (Element) n;
                            izdel = AppSettingsUtil.getElementText(encodedStrings[2], element);
                            break;
                        }
                    }
                }
                if (versionMissing == -1) {
                    versionMissing = version.equals("") ? 1 : 0;
                }

                if (versionMissing == 0) {
                    handler.post(new UpdateDialogTask(activity, version, izdel));
                    return;
                }
                activity.runOnUiThread(new ConnectionErrorRunnable(this));
                return;
            }
			activity.runOnUiThread(new ConnectionCheckRunnable(this));
        } catch (Exception e) {
        }
    }
}
