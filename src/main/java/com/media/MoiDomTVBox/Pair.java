package com.media.MoiDomTVBox;

public class Pair {
  private static final String[] encodedStrings;

  public Object first;
  public Object second;

  static {
    encodedStrings = (new String[]{
            decode(toChars("\u0061")), decode(toChars("\u0060")), decode(toChars("\u000c\u0040"))
    });
  }

  public Pair() {
    first = null;
    second = null;
  }

  public Pair(Object first, Object second) {
    this.first = first;
    this.second = second;
  }

  public Pair(Pair pair) {
    first = pair.first;
    second = pair.second;
  }

  // XOR-decodes an obfuscated string literal
  private static String decode(char ac[]) {
    int i = ac.length;
    for (int j = 0; j < i; j++) {
      char c = ac[j];
      int k;
      switch (j % 5) {
        case 0:
          k = ' ';
          break;

        case 1:
          k = '`';
          break;

        case 2:
          k = 'J';
          break;

        case 3:
          k = 'a';
          break;

        default:
          k = 'i';
          break;
      }
      ac[j] = (char) (k ^ c);
    }

    return (new String(ac)).intern();
  }

  private static char[] toChars(String s) {
    char ac[] = s.toCharArray();
    if (ac.length < 2) {
      ac[0] = (char) (ac[0] ^ 0x69);
    }
    return ac;
  }

  public boolean isEqualTo(Pair pair) {
    return pair != null && (first == null ? pair.first == null : first.equals(pair.first))
        && (second == null ? pair.second == null : second.equals(pair.second));
  }

  @Override
  public synchronized Object clone() {
    return new Pair(this);
  }

  @Override
  public boolean equals(Object obj) {
    return obj instanceof Pair ? isEqualTo((Pair) obj) : false;
  }

  @Override
  public int hashCode() {
    int i;
    if (first == null) {
      i = 0;
    } else {
      i = first.hashCode();
    }

    if (second != null) {
      return i ^ second.hashCode();
    } else {
      return i;
    }
  }

  @Override
  public String toString() {
    return encodedStrings[0] + first + encodedStrings[2] + second + encodedStrings[1];
  }
}
