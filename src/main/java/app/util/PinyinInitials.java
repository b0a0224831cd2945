/*
 * Returns an uppercase initial for a string: its first character if that is a letter, the first
 * letter of the pinyin of a leading Chinese character, and a space otherwise.
 */
package app.util;

import net.sourceforge.pinyin4j.PinyinHelper;
import net.sourceforge.pinyin4j.format.HanyuPinyinCaseType;
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat;
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType;
import net.sourceforge.pinyin4j.format.exception.BadHanyuPinyinOutputFormatCombination;

public class PinyinInitials {
    // 获取汉字首字母的类
    public static char firstLetter(String hanzi) {
        // Null, empty and whitespace-only input all give a space.
        if (hanzi == null || hanzi.trim().length() == 0) {
            return ' ';
        }
        char[] cs = hanzi.toCharArray();
        char c0 = cs[0];
        if (Character.isUpperCase(c0)) { //英文大写
            return c0;
        }
        if (Character.isLowerCase(c0)) { // 英文小写
            c0 = Character.toUpperCase(c0);
            return c0;
        }
        HanyuPinyinOutputFormat format = new HanyuPinyinOutputFormat();
        format.setCaseType(HanyuPinyinCaseType.UPPERCASE);
        format.setToneType(HanyuPinyinToneType.WITHOUT_TONE);
        // Only characters in U+4E00–U+9FA5 reach pinyin4j; digits, punctuation and other
        // non-letter characters fall through to a space, as does a swallowed format exception.
        if (String.valueOf(c0).matches("[\\u4E00-\\u9FA5]+")) { // 汉语
            try {
                String[] arr = PinyinHelper.toHanyuPinyinStringArray(c0, format);
                // For a character with several readings, the second reading is used only when the
                // next character is 庆; otherwise the first listed reading is used.
                if (arr != null && arr.length > 1) {
                    String cc = arr[1];
                    if (cc != null && cs.length > 1) {
                        if (cs[1] == '庆') {
                            return cc.charAt(0);
                        }
                    }
                }

                if (arr != null && arr.length > 0) {
                    String cc = arr[0];
                    if (cc != null) {
                        return cc.charAt(0);
                    }
                }
            } catch (BadHanyuPinyinOutputFormatCombination baHanyu) {

            }
        }
        return ' ';
    }
}
