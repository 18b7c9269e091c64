/*
 * Produces int values by delegating to whichever Random the subclass returns from b().
 */
package f.z;

import java.util.Random;

public abstract class a extends c {

    @Override
    public int a() {
        return b().nextInt();
    }

    public abstract Random b();
}
