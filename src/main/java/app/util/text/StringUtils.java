/*
 * Provides small helpers that join strings, numbers and objects through StringBuilder or +
 * concatenation. Methods that take a StringBuilder append to the caller's builder, so its contents
 * change, and most then return its full text, including anything already in it.
 */
package app.util.text;

import android.util.Log;

import androidx.fragment.app.Fragment;

import kotlin.jvm.internal.Intrinsics;

import java.util.Arrays;

import org.xmlpull.v1.XmlPullParser;

public class StringUtils {

    public static String buildWithCapacity(int capacity, String text, int number) {

        // capacity only sizes the builder's initial buffer; longer text still fits because the
        // builder grows.
        return new StringBuilder(capacity).append(text).append(number).toString();
    }

    public static String appendTwo(StringBuilder sb, String text1, String text2) {

        return sb.append(text1).append(text2).toString();
    }

    public static String appendThree(StringBuilder sb, String text1, String text2, String text3) {

        return sb.append(text1).append(text2).append(text3).toString();
    }

    public static String appendParserPosition(XmlPullParser parser, StringBuilder sb, String text) {

        return sb.append(parser.getPositionDescription()).append(text).toString();
    }

    public static String formatArgs(Object[] args, int size, String format, String errorMsg) {

        // Only the first size elements of args are passed; a size above args.length pads with
        // nulls, which format prints as null, and a negative size throws
        // NegativeArraySizeException. Formatting uses the default locale.
        String formatted = String.format(format, Arrays.copyOf(args, size));
        Intrinsics.checkNotNullExpressionValue(formatted, errorMsg);
        return formatted;
    }

    public static StringBuilder startBuilder(String text) {

        return new StringBuilder().append(text);
    }

    public static StringBuilder startBuilderWithInt(String text1, int number, String text2) {

        return new StringBuilder().append(text1).append(number).append(text2);
    }

    public static StringBuilder startBuilderTwo(String text1, String text2) {

        return new StringBuilder().append(text1).append(text2);
    }

    /**
     * The fragment's toString is appended and the builder's whole text is logged at debug level
     * under tag.
     */
    public static void logFragment(StringBuilder sb, Fragment fragment, String tag) {

        sb.append(fragment);
        Log.d(tag, sb.toString());
    }

    /**
     * The class's simple name is written twice, before dbName and again before upgradeMsg; a class
     * Foo gives Foo, dbName, Foo, upgradeMsg in that order.
     */
    public static String appendClassName(Class cls, StringBuilder sb, String dbName, String upgradeMsg) {

        sb.append(cls.getSimpleName());
        sb.append(dbName);
        sb.append(cls.getSimpleName());
        sb.append(upgradeMsg);
        return sb.toString();
    }

    public static String concatInt(String headerValue, int number) {

        return headerValue + number;
    }

    public static String concatFragment(String headerValue, Fragment fragment, String clickLocation) {

        return headerValue + fragment +  clickLocation;
    }

    public static String concatObject(String headerValue, Object object) {

        return headerValue + object;
    }

    public static String concatStrings(String headerValue, String tag) {

        return headerValue + tag;
    }

    public static String concatThree(String text1, String text2, String text3) {

        return text1 + text2 + text3;
    }

    public static String appendIntAndString(StringBuilder sb, int number, String text) {

        return sb.append(number).append(text).toString();
    }
}
