package androidx.databinding;

/**
 * Written by hand in place of the one the data binding plugin generates: this app binds no
 * adapters, so it declares no members.
 */
public interface DataBindingComponent {
}
