/*
 * Singleton ok2curl logger whose log method discards every curl command string.
 */
package app.di.providers;

public final class NoOpLogger implements com.moczul.ok2curl.logger.Loggable {
    public static final NoOpLogger INSTANCE = new NoOpLogger();

    @Override
    public final void log(String str) {
    }
}
