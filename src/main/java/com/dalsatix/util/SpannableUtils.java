/*
 * Replaces numbered placeholders such as %1$s and %2$s in a format CharSequence with supplied
 * texts, and can style each inserted text with a CharacterStyle. The fixed-arity overloads wrap
 * their arguments in StringAndSpan pairs and delegate to the varargs formatWithSpans; plain
 * CharSequence inserts get a null span. That method makes one regex pass to record matches and set
 * spans, then a reverse pass to swap in the texts. formatWithSpan instead styles one whole string.
 */
package com.dalsatix.util;

import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.SpannedString;
import android.text.style.CharacterStyle;
import android.util.Pair;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import unnamed.FormatArgMatch;

public class SpannableUtils {
    /**
     * Pairs an insert text (first) with the style to apply to it (second). A null second leaves
     * that insert unstyled.
     */
    public static class StringAndSpan extends Pair<CharSequence, CharacterStyle> {
        public StringAndSpan(CharSequence first, CharacterStyle second) {
            super(first, second);
        }
    }

    /**
     * The span covers the whole of str, from 0 to its length, and the result is an immutable
     * SpannedString built from it.
     */
    public static CharSequence formatWithSpan(CharSequence str, CharacterStyle span) {
        SpannableString ss = new SpannableString(str);
        ss.setSpan(span, 0, str.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return new SpannedString(ss);
    }

    public static CharSequence formatWithSpans(
            CharSequence fmtStr, CharSequence insert1, CharSequence insert2) {
        return formatWithSpans(
                fmtStr, new StringAndSpan(insert1, null), new StringAndSpan(insert2, null));
    }

    public static CharSequence formatWithSpans(
            CharSequence fmtStr,
            CharSequence insert1,
            CharSequence insert2,
            CharSequence insert3) {
        return formatWithSpans(
                fmtStr,
                new StringAndSpan(insert1, null),
                new StringAndSpan(insert2, null),
                new StringAndSpan(insert3, null));
    }

    public static CharSequence formatWithSpans(
            CharSequence fmtStr,
            CharSequence insert1,
            CharSequence insert2,
            CharSequence insert3,
            CharSequence insert4) {
        return formatWithSpans(
                fmtStr,
                new StringAndSpan(insert1, null),
                new StringAndSpan(insert2, null),
                new StringAndSpan(insert3, null),
                new StringAndSpan(insert4, null));
    }

    public static CharSequence formatWithSpans(
            CharSequence fmtStr, String insert1, CharacterStyle span) {
        return formatWithSpans(fmtStr, new StringAndSpan(insert1, span));
    }

    public static CharSequence formatWithSpans(
            CharSequence fmtStr,
            String insert1,
            CharacterStyle span1,
            String insert2,
            CharacterStyle span2) {
        return formatWithSpans(
                fmtStr, new StringAndSpan(insert1, span1), new StringAndSpan(insert2, span2));
    }

    public static CharSequence formatWithSpans(
            CharSequence fmtStr,
            String insert1,
            CharacterStyle span1,
            String insert2,
            CharacterStyle span2,
            String insert3,
            CharacterStyle span3) {
        return formatWithSpans(
                fmtStr,
                new StringAndSpan(insert1, span1),
                new StringAndSpan(insert2, span2),
                new StringAndSpan(insert3, span3));
    }

    public static CharSequence formatWithSpans(
            CharSequence fmtStr,
            String insert1,
            CharacterStyle span1,
            String insert2,
            CharacterStyle span2,
            String insert3,
            CharacterStyle span3,
            String insert4,
            CharacterStyle span4) {
        return formatWithSpans(
                fmtStr,
                new StringAndSpan(insert1, span1),
                new StringAndSpan(insert2, span2),
                new StringAndSpan(insert3, span3),
                new StringAndSpan(insert4, span4));
    }

    public static CharSequence formatWithSpans(CharSequence fmtStr, StringAndSpan... inserts) {
        // Instead of re-finding the param indicators at every step, capture the match region once.
        // in order of match time
        var changeList = new FormatArgMatch[fmtStr.length()];

        // Spans and replacements are applied to a builder copied from fmtStr, so the caller's
        // format text itself is not modified.
        var builder = new SpannableStringBuilder(fmtStr);
        int matchCount = 0;
        for (Matcher fmtMatcher = Pattern.compile(FORMAT_INDICATOR_PATTERN).matcher(fmtStr);
                fmtMatcher.find(); ) {
            // Placeholders are 1-based, so %2$s gives argNum 1 and selects inserts[1]. A number of
            // 0 or above inserts.length is skipped, and its placeholder stays in the text as
            // written.
            final int argNum = Integer.parseInt(fmtMatcher.group(1)) - 1;
            if (argNum < 0 || argNum >= inserts.length) {
                // invalid argument indicator (must start at $1)
                continue;
            }

            var matchInfo = new FormatArgMatch(argNum, fmtMatcher.start(), fmtMatcher.end(), 0);
            // Each valid placeholder takes one slot. Every placeholder spans several characters, so
            // the format's length bounds the number of slots needed.
            changeList[matchCount] = matchInfo;

            // The span is set on the placeholder's own range in the builder, before the
            // replacement pass swaps that range for the insert text.
            CharacterStyle span = inserts[matchInfo.argIndex].second;
            if (span != null) {
                builder.setSpan(
                        span, matchInfo.start, matchInfo.end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            matchCount++;
        }

        // Iterate in reverse so that each replacement doesn't mess up the .start() and .end() index
        // values of the other matches.
        for (int i = matchCount - 1; i >= 0; i--) {
            // Only slots below matchCount are filled; slots past it stay null.
            var matchInfo = changeList[i];
            if (matchInfo == null) {
                continue;
            }

            // Example: with format "a %1$s b %2$s" and inserts X and Y, %2$s at 9..13 is replaced
            // first. The range 2..6 recorded for %1$s is still correct when it is replaced next,
            // giving "a X b Y".
            builder.replace(matchInfo.start, matchInfo.end, inserts[matchInfo.argIndex].first);
        }

        // Returns the mutable builder itself, unlike formatWithSpan, which returns an immutable
        // SpannedString.
        return builder;
    }

    // Pattern w/ 1st capturing group for index of argument to format, e.g.
    // "formatting %1$s awesome example with %2$s" -> group(1) will return "1" and "2" in each pass
    // respectively.
    private static final String FORMAT_INDICATOR_PATTERN = "%([1-9][0-9]*?)\\$s";
}
