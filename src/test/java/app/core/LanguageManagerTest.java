/*
 * Checks that LanguageManager can switch back to the device's own language after another one was
 * chosen. It also checks that choosing the device's language stores "language_system" as the saved
 * choice, not the locale itself.
 */
package app.core;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import java.util.Locale;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubs.keystore.AndroidKeyStoreProvider;

@RunWith(RobolectricTestRunner.class)
public class LanguageManagerTest {
    @Before
    public void setUp() {
        // Registers the AndroidKeyStore provider from the stubs package before any test runs,
        // because setLanguage saves the choice that getSavedLanguage reads back.
        AndroidKeyStoreProvider.install();
    }

    /** The application records the device's language at start, so choosing it again after another one works. */
    @Test
    public void systemLanguageCanBeChosenAgainAfterAnother() {
        // Read before setLanguage changes currentLocale, so the later check compares against the
        // locale the device started with.
        Locale device = Locale.getDefault();
        Application app = RuntimeEnvironment.getApplication();
        LanguageManager.INSTANCE.setLanguage(app, "language_french");
        assertEquals(Locales.FRENCH, LanguageManager.currentLocale);
        LanguageManager.INSTANCE.setLanguage(app, "language_system");
        assertEquals(device, LanguageManager.currentLocale);
        assertEquals("language_system", LanguageManager.INSTANCE.getSavedLanguage(app));
    }
}
