package androidx.databinding;

/**
 * The app's binding component: the data binding compiler generates this interface into each app
 * that uses data binding (with a getter per binding adapter class that needs an instance). The
 * app's bindings use only static adapters, so it has no members.
 */
public interface DataBindingComponent {
}
