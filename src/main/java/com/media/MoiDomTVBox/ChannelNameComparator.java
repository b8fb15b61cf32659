/*
 * Orders channels by title using locale-aware collation, ascending or descending according to the
 * activity's current sort order, which is read again on every comparison.
 */
package com.media.MoiDomTVBox;

import com.media.MoiDomTVBox.service.Channel;

import java.text.Collator;
import java.util.Comparator;
import java.util.Locale;

class ChannelNameComparator implements Comparator<Channel> {
    /**
     * Built once when the class loads from an encoded constant, then used as the language of the
     * collation locale.
     */
    private static final String localeTag = decode(prepareChars("\u0058\u003b"));
    final ChannelsActivity activity;
    final Collator collator;

    ChannelNameComparator(ChannelsActivity activity) {
        this.activity = activity;
        // A Collator compares by language rules rather than raw character codes, so accented or
        // non-Latin titles sort the way readers expect.
        this.collator = Collator.getInstance(new Locale(localeTag, ""));
    }

    // XOR-decodes an obfuscated string constant with a five-value key.
    private static String decode(char[] source) {
        int len = source.length;

        for (int i = 0; len > i; ++i) {
            char ch = source[i];

            // The key repeats every five characters and each character takes the value chosen by i
            // % 5; for example, index 7 gets the case 2 value, 29.
            switch (i % 5) {
                case 0:
                    ch = (char) (61 ^ ch);
                    break;
                case 1:
                    ch = (char) (85 ^ ch);
                    break;
                case 2:
                    ch = (char) (29 ^ ch);
                    break;
                case 3:
                    ch = (char) (38 ^ ch);
                    break;
                case 4:
                default:
                    ch = (char) (64 ^ ch);
                    break;
            }

            source[i] = ch;
        }

        return (new String(source)).intern();
    }

    private static char[] prepareChars(String text) {
        char[] chars = text.toCharArray();
        if (chars.length < 2) {
            chars[0] = (char) (64 ^ chars[0]);
        }

        return chars;
    }

    @Override
    public int compare(Channel channel1, Channel channel2) {
        String a = channel1.getTitle();
        String b = channel2.getTitle();
        // Sort order 1 gives ascending titles; any other value negates the collator result, which
        // reverses the order, including ties that stay 0.
        return ChannelsActivity.getSortOrder(this.activity) == 1 ? this.collator.compare(a, b) : this.collator.compare(a, b) * -1;
    }
}
