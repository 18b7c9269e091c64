/*
 * Empty class; FirebaseAnalyticsProvider requires an instance and throws NullPointerException when
 * it is null.
 */
package app.di.providers;

public final class FirebaseModule {

}
