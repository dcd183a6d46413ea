package androidx.databinding;

/**
 * The app's data binding component, which the data binding compiler generates in the app module.
 * Every binding adapter of this app is static (@JvmStatic), so it declares no adapter getters.
 */
public interface DataBindingComponent {
}
