package net.norlador.air.utils;

import java.nio.charset.Charset;

/**
 * Turns Chinese text into pinyin letters for the city index. The common hanzi (GB2312 level 1)
 * are stored in pinyin order, so the code at which each initial letter starts is enough to spell
 * a character by its pinyin initial: getSelling("北京") gives "bj". A few rarer hanzi found in
 * place names have their initial listed in EXTRA; other characters are kept as they are.
 */
public class CharacterParser {

    /**
     * GB2312 codes (high byte * 256 + low byte) where the level-1 hanzi of each initial begin;
     * the last entry is the end of level 1.
     */
    private static final int[] INITIAL_START = {
            45217, 45253, 45761, 46318, 46826, 47010, 47297, 47614, 48119, 49062, 49324, 49896,
            50371, 50614, 50622, 50906, 51387, 51446, 52218, 52698, 52980, 53689, 54481, 55290};
    private static final char[] INITIALS = "abcdefghjklmnopqrstwxyz".toCharArray();
    /**
     * Hanzi outside GB2312 level 1 that start Chinese place names, each followed by its initial.
     */
    private static final String EXTRA = "亳b儋d婺w嵊s岷m泸l溧l湄m漯l濮p璧b綦q衢q邳p郫p鄱p阆l黟y圳z珲h";

    private static CharacterParser sInstance;

    private final Charset mGb2312 = Charset.forName("GB2312");

    public static synchronized CharacterParser getInstance() {
        if (sInstance == null) {
            sInstance = new CharacterParser();
        }
        return sInstance;
    }

    /**
     * The text with each common hanzi replaced by its lowercase pinyin initial.
     */
    public String getSelling(String chs) {
        StringBuilder out = new StringBuilder(chs.length());
        for (int i = 0; i < chs.length(); i++) {
            char c = chs.charAt(i);
            char initial = c < 0x80 ? 0 : initialOf(c);
            out.append(initial != 0 ? initial : c);
        }
        return out.toString();
    }

    private char initialOf(char c) {
        int extra = EXTRA.indexOf(c);
        if (extra >= 0 && extra % 2 == 0) {
            return EXTRA.charAt(extra + 1);
        }
        byte[] bytes = String.valueOf(c).getBytes(mGb2312);
        if (bytes.length != 2) {
            return 0;
        }
        int code = (bytes[0] & 0xff) * 256 + (bytes[1] & 0xff);
        for (int i = INITIALS.length - 1; i >= 0; i--) {
            if (code >= INITIAL_START[i]) {
                return code < INITIAL_START[INITIAL_START.length - 1] ? INITIALS[i] : 0;
            }
        }
        return 0;
    }
}
