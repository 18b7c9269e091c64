/*
 * Draws ints from ThreadLocalRandom.current(), fetched on each call so each calling thread uses
 * its own generator.
 */
package f.z.d;

import f.x.c.j_2;

import java.util.Random;
import java.util.concurrent.ThreadLocalRandom;

public final class a extends f.z.a {
    @Override
    public Random b() {
        ThreadLocalRandom current = ThreadLocalRandom.current();
        j_2.d(current, "ThreadLocalRandom.current()");
        return current;
    }
}
