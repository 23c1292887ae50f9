/*
 * Splits text into sentences at each period and returns the first sentence, the first two, or
 * everything after the first two, each ending with a period and passed through
 * Utils.checkDataValidity. Null or empty input returns an empty string.
 */
package com.renratix.outings.support;

public class StringUtils {

    public static String getFirstLineOfStr(String str) {
        String firstLineStr = "";

        if (str == null || str.equals("")) {
            return firstLineStr;
        }

        // For "A. B. C." the split gives ["A", " B", " C"] and the result is "A."; input made only
        // of periods splits to an empty array, so the else branch returns the input plus a period.
        if (str.split("\\.").length > 0) {
            firstLineStr = str.split("\\.")[0] + ".";
        } else {
            firstLineStr = str + ".";
        }
        return Utils.checkDataValidity(firstLineStr);
    }

    public static String getFirstTwoLinesOfStr(String str) {
        String firstLineStr = "";

        if (str == null || str.equals("")) {
            return firstLineStr;
        }

        if (str.split("\\.").length > 1) {
            // For "A. B. C." this yields "A. B."; single-sentence input falls to the next branch.
            firstLineStr = str.split("\\.")[0] + "." + str.split("\\.")[1] + ".";
        } else if (str.split("\\.").length > 0) {
            firstLineStr = str.split("\\.")[0] + ".";
        } else {
            firstLineStr = str + ".";
        }
        return Utils.checkDataValidity(firstLineStr);
    }

    public static String splitFirstTwoLinesOfStr(String str) {
        StringBuilder firstLineStr = new StringBuilder();

        if (str == null || str.equals("")) {
            return firstLineStr.toString();
        }

        String[] strlst = str.split("\\.");

        // For "A. B. C." only index 2 is appended, giving " C."; with two or fewer sentences the
        // result is built from an empty string.
        if (strlst.length > 2) {
            for (int i = 2; i < strlst.length; i++) {
                firstLineStr.append(strlst[i] + ".");
            }
        }
        return Utils.checkDataValidity(firstLineStr.toString());
    }

}
