/*
 * Empty module class; KsPrefsProvider only checks an instance of it for null.
 */
package app.di.providers;

public final class ProvidersModule {
}
