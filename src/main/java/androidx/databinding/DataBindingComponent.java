package androidx.databinding;

/**
 * The component the data binding runtime hands to every binding. The app's layouts use no
 * instance binding adapters, so it declares none.
 */
public interface DataBindingComponent {
}
