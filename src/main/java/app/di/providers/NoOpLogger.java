package app.di.providers;

/**
 * One shared instance; its only method ignores every message passed in.
 */
public final class NoOpLogger implements g.f.a.f.a {
    public static final NoOpLogger INSTANCE = new NoOpLogger();

    @Override
    public final void a(String str) {
    }
}
