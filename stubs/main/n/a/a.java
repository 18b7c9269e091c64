// javax.inject's Provider under the shrunk name the app's factories implement and take; the component hands them these.
package n.a;

public interface a<T> extends javax.inject.Provider<T> {
}
