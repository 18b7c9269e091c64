/*
 * Returns the Random fetched from its b$a field on each call, cast from Object.
 */
package f.z;

import f.x.c.j_2;

import java.util.Random;

public final class b extends f.z.a {

    public final b$a c = new b$a();

    @Override
    public Random b() {
        Object obj = c.get();
        j_2.d(obj, "implStorage.get()");
        return (Random) obj;
    }
}
