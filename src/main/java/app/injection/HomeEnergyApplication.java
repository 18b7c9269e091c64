/*
 * Records the device locale in LanguageManager before the base application's start-up runs.
 */
package app.injection;

import java.util.Locale;

import app.core.LanguageManager;

/**
 * The application the manifest names: it builds the object graph at start.
 */
public final class HomeEnergyApplication extends BaseApplication {
    @Override
    public void onCreate() {
        // The device's language, before any activity applies a chosen one: "language_system" falls back to it.
        LanguageManager.systemLocale = Locale.getDefault();
        // Called after the assignment, so anything super.onCreate starts already sees systemLocale
        // set.
        super.onCreate();
    }
}
