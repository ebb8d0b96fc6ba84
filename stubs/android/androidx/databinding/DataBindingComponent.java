// Stands in for the data-binding runtime library (not served): the component the compiler would
// generate with getters for instance binding adapters; the app's adapters are all static, so it is empty.
package androidx.databinding;

public interface DataBindingComponent {
}
