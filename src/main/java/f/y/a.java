/*
 * Holds one value of type V for a delegated property: the read method returns the stored value,
 * and the write method stores a new one unless the check below throws first.
 */
package f.y;

import f.a.a.a.v0.i.k_2;
import f.a.l_2;
import f.x.c.j_2;

public abstract class a<V> implements b<Object, V> {

    public V a;

    public a(V initialValue) {
        this.a = initialValue;
    }

    @Override
    public V b(Object thisRef, l_2<?> property) {
        j_2.e(property, "property");
        return a;
    }

    @Override
    public void a(Object thisRef, l_2<?> property, V newValue) {
        j_2.e(property, "property");
        // The cast requires each instance to be a k_2; any other subclass fails here with
        // ClassCastException on write.
        k_2 renderer = (k_2) this;
        j_2.e(property, "property");
        // writes are refused once the options are read-only
        if (renderer.c.a_5) {
            throw new IllegalStateException("Cannot modify readonly DescriptorRendererOptions");
        }
        this.a = newValue;
        j_2.e(property, "property");
    }
}
