package android.databinding;

/**
 * Normally generated into the app by the data binding compiler. This app binds no adapters, so
 * the component declares no members.
 */
public interface DataBindingComponent {
}
