package android.databinding;

/**
 * The component interface that the data binding compiler generates; no binding adapter of this
 * app needs an instance method, so it declares none.
 */
public interface DataBindingComponent {
}
