/*
 * Strips a fixed set of characters from a string and maps several others onto single replacements,
 * giving the same result as ABHArabicDiacritics.getDiacriticinsensitive. The constructor runs the
 * normalization once and stores the result, so getOutput returns a cached value. main prints a
 * sample string before and after normalizing.
 */
package com.utils.arabic_search;

public final class ArabicNormalizer {

    /**
     * Set once in the constructor; later calls to getOutput never normalize again.
     */
    private final String output;
    /**
     * Only read by normalize during construction; nothing outside the class can reach it.
     */
    private String input;

    public ArabicNormalizer(final String text) {
        this.input = text;
        this.output = this.normalize();
    }

    /**
     * Each replaceAll builds a new string, so the text is scanned once per entry: 58 deletions
     * followed by 7 replacements, 65 passes in all. Every pattern is a single plain character, so
     * it matches literally as a regex. The replacement strings contain no $ or backslash, which
     * replaceAll would otherwise treat specially. A null input throws at the first call.
     */
    private String normalize() {
        return this.input
                .replaceAll("\u0610", "")
                .replaceAll("\u0611", "")
                .replaceAll("\u0612", "")
                .replaceAll("\u0613", "")
                .replaceAll("\u0614", "")
                .replaceAll("\u0615", "")
                .replaceAll("\u0616", "")
                .replaceAll("\u0617", "")
                .replaceAll("\u0618", "")
                .replaceAll("\u0619", "")
                .replaceAll("\u061A", "")
                .replaceAll("\u06D6", "")
                .replaceAll("\u06D7", "")
                .replaceAll("\u06D8", "")
                .replaceAll("\u06D9", "")
                .replaceAll("\u06DA", "")
                .replaceAll("\u06DB", "")
                .replaceAll("\u06DC", "")
                .replaceAll("\u06DD", "")
                .replaceAll("\u06DE", "")
                .replaceAll("\u06DF", "")
                .replaceAll("\u06E0", "")
                .replaceAll("\u06E1", "")
                .replaceAll("\u06E2", "")
                .replaceAll("\u06E3", "")
                .replaceAll("\u06E4", "")
                .replaceAll("\u06E5", "")
                .replaceAll("\u06E6", "")
                .replaceAll("\u06E7", "")
                .replaceAll("\u06E8", "")
                .replaceAll("\u06E9", "")
                .replaceAll("\u06EA", "")
                .replaceAll("\u06EB", "")
                .replaceAll("\u06EC", "")
                .replaceAll("\u06ED", "")
                .replaceAll("\u0640", "")
                .replaceAll("\u064B", "")
                .replaceAll("\u064C", "")
                .replaceAll("\u064D", "")
                .replaceAll("\u064E", "")
                .replaceAll("\u064F", "")
                .replaceAll("\u0650", "")
                .replaceAll("\u0651", "")
                .replaceAll("\u0652", "")
                .replaceAll("\u0653", "")
                .replaceAll("\u0654", "")
                .replaceAll("\u0655", "")
                .replaceAll("\u0656", "")
                .replaceAll("\u0657", "")
                .replaceAll("\u0658", "")
                .replaceAll("\u0659", "")
                .replaceAll("\u065A", "")
                .replaceAll("\u065B", "")
                .replaceAll("\u065C", "")
                .replaceAll("\u065D", "")
                .replaceAll("\u065E", "")
                .replaceAll("\u065F", "")
                .replaceAll("\u0670", "")
                .replaceAll("\u0624", "\u0648")
                .replaceAll("\u0629", "\u0647")
                .replaceAll("\u064A", "\u0649")
                .replaceAll("\u0626", "\u0649")
                .replaceAll("\u0622", "\u0627")
                .replaceAll("\u0623", "\u0627")
                .replaceAll("\u0625", "\u0627");
    }

    public String getOutput() {
        return this.output;
    }

    /**
     * Demo entry point with no effect on the class. The last character of the sample is in the
     * deleted set, so it is absent from the printed output.
     */
    public static void main(final String[] args) {
        final String input = "\u0643\u064e\u0644\u0651\u064e\u0627 \u0644\u064e\u0627 \u062a\u064f\u0637\u0650\u0639\u0652\u0647\u064f \u0648\u064e\u0627\u0633\u0652\u062c\u064f\u062f\u0652 \u0648\u064e\u0627\u0642\u0652\u062a\u064e\u0631\u0650\u0628\u0652 \u06e9";
        System.out.println("Before: " + input);
        final String output = new ArabicNormalizer(input).getOutput();
        System.out.println("After: " + output);
    }
}
