/*
 * Wraps one value for one-time use: getContentIfNotHandled returns it on the first call and null
 * on every later call.
 */
package app.core;

public class Event<T> {
    public final T content;
    public boolean handled;

    public Event(T content) {
        this.content = content;
    }

    public final T getContentIfNotHandled() {
        if (this.handled) {
            return null;
        }
        this.handled = true;
        return this.content;
    }
}
