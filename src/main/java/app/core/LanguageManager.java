/*
 * Switches the app locale among French, German and the system locale, and saves the choice.
 * setLanguage compares the requested key with the one stored under language_key. Only when they
 * differ does it call applyLocale and then save the key. applyLocale records the chosen locale in
 * currentLocale and pushes it into the resource configuration; the system branch needs
 * systemLocale to be assigned beforehand.
 */
package app.core;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.os.LocaleList;

import java.util.Locale;

import kotlin.jvm.internal.Intrinsics;

public final class LanguageManager {
    public static final LanguageManager INSTANCE = new LanguageManager();
    public static Locale currentLocale;
    public static Locale systemLocale;

    public final String getSavedLanguage(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("language", Context.MODE_PRIVATE);
        Intrinsics.checkNotNullExpressionValue(sharedPreferences, "context.getSharedPrefere\u2026LE, Context.MODE_PRIVATE)");
        // Falls back to language_system when nothing is stored, so a fresh install reads as the
        // system setting.
        String string = sharedPreferences.getString("language_key", "language_system");
        return string != null ? string : "language_system";
    }

    public final void applyLocale(Context context, String language) {
        Locale locale;
        Resources resources = context.getResources();
        Intrinsics.checkNotNullExpressionValue(resources, "context.resources");
        Configuration configuration = resources.getConfiguration();
        int hashCode = language.hashCode();
        // The hash test is only a quick filter before equals; any other key, language_system
        // included, falls through to the system locale.
        if (hashCode == -1475489695 && language.equals("language_french")) {
            locale = Locales.FRENCH;
        } else if (hashCode == -1458480051 && language.equals("language_german")) {
            locale = Locales.GERMAN;
        } else {
            locale = systemLocale;
            if (locale == null) {
                // Throws if systemLocale was never assigned, before currentLocale or the
                // configuration changes.
                Intrinsics.throwUninitializedPropertyAccessException("systemLocale");
                throw null;
            }
        }
        currentLocale = locale;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            LocaleList localeList = new LocaleList(new Locale[]{locale});
            LocaleList.setDefault(localeList);
            configuration.setLocales(localeList);
            context.getApplicationContext().createConfigurationContext(configuration);
            Locale.setDefault(locale);
        } else {
            configuration.locale = locale;
        }
        // Runs on both branches and is the step that updates the passed context's resources.
        context.getResources().updateConfiguration(configuration, context.getResources().getDisplayMetrics());
    }

    public final boolean setLanguage(Context context, String language) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(language, "language");
        // Returns false without touching the locale or the stored key when that key is already
        // saved, for example when German is chosen twice.
        if (Intrinsics.areEqual(language, getSavedLanguage(context))) {
            return false;
        }
        applyLocale(context, language);
        SharedPreferences sharedPreferences = context.getSharedPreferences("language", Context.MODE_PRIVATE);
        Intrinsics.checkNotNullExpressionValue(sharedPreferences, "context.getSharedPrefere\u2026LE, Context.MODE_PRIVATE)");
        SharedPreferences.Editor edit = sharedPreferences.edit();
        edit.putString("language_key", language);
        // apply writes asynchronously, after the locale has already been applied; true tells the
        // caller that the language changed.
        edit.apply();
        return true;
    }
}
