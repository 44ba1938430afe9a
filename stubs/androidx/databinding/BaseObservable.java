// Stand-in for the androidx.databinding runtime (not served): property-change notification.
package androidx.databinding;

/**
 * Keeps no callback list, unlike the library class, so listeners cannot be added.
 */
public class BaseObservable {
    /** Bindings here observe LiveData, not Observable properties, so nobody listens for these. */
    public void notifyPropertyChanged(int fieldId) {
    }
}
