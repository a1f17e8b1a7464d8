package android.databinding;

/**
 * What the data-binding compiler generates in each app: the interface that hands binding adapters
 * to the bindings. This app has no binding adapters, so it is empty.
 */
public interface DataBindingComponent {
}
