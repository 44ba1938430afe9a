// Stand-in for androidx.viewbinding (not served): the one interface the view bindings implement.
package androidx.viewbinding;

import android.view.View;

public interface ViewBinding {
    View getRoot();
}
