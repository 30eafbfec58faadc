/*
 * Stand-in for android.viewbinding.ViewBinding, the one interface that the data binding
 * library's ViewDataBinding implements and that no served artifact holds.
 */
package android.viewbinding;

import android.view.View;

public interface ViewBinding {
    View getRoot();
}
