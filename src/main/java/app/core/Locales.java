/*
 * Aliases Locale.GERMAN and Locale.FRENCH for LanguageManager.applyLocale; companion stays null.
 */
package app.core;

import java.util.Locale;

public final class Locales {
    public static final Locales companion = null;
    public static final Locale GERMAN = Locale.GERMAN;
    public static final Locale FRENCH = Locale.FRENCH;
}
