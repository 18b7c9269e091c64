package f.z;

import f.x.c.f_2;

public abstract class c {
    /**
     * It has no source of its own. Every call reads c.a when the call is made.
     */
    public static final a b_4 = new a(null);
    public static final c a = f.w.b.a.b();

    public static final class a extends c {
        public a(f_2 marker) {
        }

        // delegates to the platform source held in c.a
        @Override
        public int a() {
            return c.a.a();
        }
    }

    public abstract int a();
}
