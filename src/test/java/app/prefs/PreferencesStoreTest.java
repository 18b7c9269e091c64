/*
 * Checks the encrypted preference store that KsPrefsProvider builds. A value written with
 * Preferences.put is read back through a newly provided instance, both by the typed
 * storage.getValue and by get with a default. The shared-preferences XML on disk must hold an
 * entry but show neither the key nor the value as plain text. After remove, get gives the default
 * and storage.getValue throws KeyNotFoundException. A second test checks that a BigDecimal keeps
 * its type and scale.
 */
package app.prefs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import java.io.File;
import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.di.providers.KsPrefsProvider;
import app.di.providers.ProvidersModule;
import app.storage.exceptions.KeyNotFoundException;
import kotlin.jvm.internal.Reflection;
import stubs.keystore.AndroidKeyStoreProvider;

@RunWith(RobolectricTestRunner.class)
public class PreferencesStoreTest {
    private Application app;
    private javax.inject.Provider<Preferences> provider;

    @Before
    public void setUp() {
        // Must come before provider.get(), which builds the store on top of the keystore.
        AndroidKeyStoreProvider.install();
        app = RuntimeEnvironment.getApplication();
        provider = new KsPrefsProvider(new ProvidersModule(), () -> app);
    }

    @Test
    public void ldapUserIdReadsBackFromNewStoreEncryptedOnDiskAndIsRemoved() throws Exception {
        // Written through one provider.get() instance and read below through another.
        Preferences.put(provider.get(), "LdapUserId", "ldap-4711", null, 4);

        Preferences reopened = provider.get();
        assertEquals("ldap-4711", reopened.storage.getValue("LdapUserId", Reflection.getOrCreateKotlinClass(String.class)));
        assertEquals("ldap-4711", reopened.get("LdapUserId", "none"));

        // The XML file that backs this store in the app's data directory.
        File file = new File(app.getDataDir(), "shared_prefs/ksp_default-ch.bkw.homeenergy.xml");
        String xml = new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
        // The file must hold at least one string entry, so the check on the next line is not
        // passing on an empty file.
        assertTrue(xml, xml.contains("<string name="));
        assertFalse(xml, xml.contains("ldap-4711") || xml.contains("LdapUserId"));

        reopened.remove("LdapUserId");
        // Read through a fresh instance, so the removal must have reached storage.
        Preferences afterRemoval = provider.get();
        assertEquals("none", afterRemoval.get("LdapUserId", "none"));
        // Unlike get with a default, the typed read throws for a missing key.
        assertThrows(KeyNotFoundException.class,
                () -> afterRemoval.storage.getValue("LdapUserId", Reflection.getOrCreateKotlinClass(String.class)));
    }

    @Test
    public void bigDecimalReadsBackAsBigDecimal() {
        Preferences store = provider.get();
        Preferences.put(store, "Amount", new BigDecimal("12.50"), null, 4);
        // BigDecimal.equals compares scale too, so the value must come back as 12.50, not as 12.5.
        assertEquals(new BigDecimal("12.50"), store.storage.getValue("Amount", Reflection.getOrCreateKotlinClass(BigDecimal.class)));
    }
}
