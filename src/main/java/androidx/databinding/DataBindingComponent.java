package androidx.databinding;

/**
 * The app's binding component type (normally written by the data-binding compiler). No layout
 * here uses instance binding adapters, so it declares no getters.
 */
public interface DataBindingComponent {
}
