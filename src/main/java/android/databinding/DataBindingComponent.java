package android.databinding;

/**
 * The app declares no binding adapters on a component, so this is empty.
 */
public interface DataBindingComponent {
}
