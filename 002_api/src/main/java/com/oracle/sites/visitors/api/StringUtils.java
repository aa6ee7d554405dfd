/*
 * Static string helpers for building and cleaning query text: escaping for Lucene-style keyword
 * queries and for single-quoted JQL literals, null-aware emptiness and equality tests, prefix
 * stripping, byte order mark removal and space-joined concatenation. Every method is stateless and
 * reads only its arguments and the precompiled constants, so calls may come in any order and from
 * any thread.
 */
package com.oracle.sites.visitors.api;

import com.oracle.sites.visitors.api.utils.Validator;

import java.nio.charset.Charset;
import java.util.regex.Pattern;

public final class StringUtils {

    private static final String ESCAPED_SINGLE_QUOTE = "''";

    private static final String SINGLE_QUOTE = "'";

    /**
     * Pattern that consists the chars that need to be escaped:
     * \, +, -, ! ( ) : ^ [ ] { } ~
     */
    private static final String LUCENE_ESCAPE_CHARS = "[\\\\+\\-\\!\\(\\)\\:\\^\\[\\]\\{\\}\\~]";


    /**
     * Compiled once so that every escape call reuses the same character class instead of
     * recompiling it.
     */
    private static final Pattern LUCENE_PATTERN = Pattern.compile(LUCENE_ESCAPE_CHARS);

    /**
     * String to replace whatever special chars is found
     */
    private static final String REPLACEMENT_STRING = "\\\\$0";

    //No instances
    private StringUtils(){}


	/**
	 * Escape the special characters in the user query
	 */
	public static String escapeLuceneKeywords(String keywords) {
        if (keywords == null) {
            return null;
        }

	    // In the replacement the doubled backslash yields one literal backslash and $0 the whole
	    // match, so "a+b" becomes "a\+b" and "(x)" becomes "\(x\)".
	    String escaped = LUCENE_PATTERN.matcher(keywords).replaceAll(REPLACEMENT_STRING);
	    // Single quotes are not in the character class, so they are handled here by doubling;
	    // "it's" becomes "it''s".
	    escaped = escaped.replaceAll(SINGLE_QUOTE, ESCAPED_SINGLE_QUOTE);
	    // Double quotes get their backslash last, so that added backslash is not escaped again by
	    // the character-class pass above; a"b becomes a\"b.
	    escaped = escaped.replaceAll("\\\"", "\\\\\"");

	    return escaped;
    }

    private static final String BOM_CHARS[] = {
        new String(new byte[]{(byte) 0xFE, (byte) 0xFF, (byte) 0x00, (byte) 0x00}, Charset.forName("UTF-32LE")),
        new String(new byte[]{(byte) 0x00, (byte) 0x00, (byte) 0xFF, (byte) 0xFE}, Charset.forName("UTF-32BE")),
        new String(new byte[]{(byte) 0xFF, (byte) 0xFE}, Charset.forName("UTF-16LE")),
        new String(new byte[]{(byte) 0xFE, (byte) 0xFF}, Charset.forName("UTF-16BE")),
        new String(new byte[]{(byte) 0xEF, (byte) 0xBB, (byte) 0xBF}, Charset.forName("UTF8")),
        };

	public static boolean isEmpty(String value) {
		// Whitespace-only input counts as empty, so "  " returns true just as null does.
		return null == value || "".equals(value.trim());
	}

    public static boolean isEqual(String s1, String s2) {
        // Two nulls are equal; a null s1 with a non-null s2 skips the equals call and falls
        // through to false.
        if ((s1 == null) && (s2 == null)) {
            return true;
        }

        if (s1 != null) {
            return s1.equals(s2);
        }

        return false;
    }

	public static String escapeLiteral(String value) {
		// No escaping is done here, so callers pass escapeJQL output when the value may hold
		// quotes; a null value is concatenated as the text null, giving 'null'.
		return SINGLE_QUOTE + value + SINGLE_QUOTE;
	}

    public static String extractSubstring(String source, String[] prefixes) {
        Validator.required(source, "source string");

        String res = "";
        // Every prefix is tested and a later match overwrites an earlier one, so with prefixes
        // {"a", "ab"} the source "abc" yields "c", not "bc".
        for(String prefix: prefixes) {
            if (source.startsWith(prefix)) {
                res = source.substring(prefix.length());
            }
        }

        // If no prefix matched or the remainder is blank, the whole source is returned; source
        // "ab" with prefix "ab" gives back "ab".
        if (isEmpty(res)) {
            res = source;
        }

        return res;
    }

    public static String escapeJQL(String value) {
        if (null != value) {
            // The quote is used as a regex but has no special meaning there, so each single quote
            // is simply doubled.
            return value.replaceAll(SINGLE_QUOTE, ESCAPED_SINGLE_QUOTE);
        }

        return null;
    }

    public static String unescapeJQL(String value) {
        if (null != value) {
            // Reverses escapeJQL by collapsing each pair of quotes to one, so "a''b" gives "a'b".
            return value.replaceAll(ESCAPED_SINGLE_QUOTE, SINGLE_QUOTE);
        }

        return null;
    }

    public static String removeBOMCharacter(String value) {

        // Strips the first leading byte order mark found in BOM_CHARS
        for (String bomPrefix: BOM_CHARS) {
            // Entries of length zero are skipped so they cannot match every string; only the first
            // matching entry, in array order, is stripped and the rest are not tried.
            if (bomPrefix.length() > 0 && value.startsWith(bomPrefix)) {
                return value.substring(bomPrefix.length());
            }
        }

        return value;
    }

    /*Prepends each non-empty arg with a space and concatenates them*/
    public static String concatWithSpace(String ...args) {
        StringBuffer buf = new StringBuffer();

        for (int i = 0; i < args.length; i++) {
            // Null and empty arguments are skipped and each kept one is preceded by a space, so
            // ("a", null, "", "b") gives " a b" and no arguments give "".
            if (null != args[i] && !args[i].isEmpty()) {
                buf.append(' ');
                buf.append(args[i]);
            }
        }

        return buf.toString();
    }

}
