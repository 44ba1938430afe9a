// Stand-in for the androidx.databinding runtime (not served): the base of the app's generated bindings.
package androidx.databinding;

import android.os.Handler;
import android.os.Looper;
import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.viewbinding.ViewBinding;

public abstract class ViewDataBinding extends BaseObservable implements ViewBinding {
    private static final Handler HANDLER = new Handler(Looper.getMainLooper());

    protected final DataBindingComponent mBindingComponent;
    private final View mRoot;
    private final LiveData<?>[] mLiveData;
    private final Observer<?>[] mObservers;
    private LifecycleOwner mLifecycleOwner;
    private boolean mPendingRebind;
    private final Runnable mRebindRunnable = this::executePendingBindings;

    protected ViewDataBinding(Object bindingComponent, View root, int localFieldCount) {
        mBindingComponent = (DataBindingComponent) bindingComponent;
        mRoot = root;
        mLiveData = new LiveData<?>[localFieldCount];
        mObservers = new Observer<?>[localFieldCount];
    }

    protected abstract void executeBindings();

    public abstract boolean hasPendingBindings();

    public abstract void invalidateAll();

    protected abstract boolean onFieldChange(int localFieldId, Object object, int fieldId);

    /** The generated bindings of this app set their variables through typed setters only. */
    public boolean setVariable(int variableId, Object value) {
        return false;
    }

    @Override
    public View getRoot() {
        return mRoot;
    }

    public LifecycleOwner getLifecycleOwner() {
        return mLifecycleOwner;
    }

    /** LiveData fields are observed for the owner's lifetime once an owner is set. */
    public void setLifecycleOwner(LifecycleOwner owner) {
        mLifecycleOwner = owner;
        for (int i = 0; i < mLiveData.length; i++) {
            LiveData<?> data = mLiveData[i];
            if (data != null) {
                removeObserver(i);
                observe(i, data);
            }
        }
    }

    protected void requestRebind() {
        // Posts the rebind whatever state the lifecycle owner is in, unlike the library, which
        // skips the request until the owner is at least started.
        if (mPendingRebind) {
            return;
        }
        mPendingRebind = true;
        HANDLER.post(mRebindRunnable);
    }

    public void executePendingBindings() {
        // Runs the bindings even when called from inside executeBindings, unlike the library,
        // which then only requests another rebind.
        HANDLER.removeCallbacks(mRebindRunnable);
        mPendingRebind = false;
        if (hasPendingBindings()) {
            executeBindings();
        }
    }

    protected boolean updateLiveDataRegistration(int localFieldId, LiveData<?> observable) {
        if (mLiveData[localFieldId] == observable) {
            return false;
        }
        removeObserver(localFieldId);
        if (observable != null) {
            observe(localFieldId, observable);
        }
        return true;
    }

    private void removeObserver(int localFieldId) {
        LiveData<?> data = mLiveData[localFieldId];
        if (data != null) {
            removeObserver(data, mObservers[localFieldId]);
        }
        mLiveData[localFieldId] = null;
        mObservers[localFieldId] = null;
    }

    @SuppressWarnings("unchecked")
    private static <T> void removeObserver(LiveData<T> data, Observer<?> observer) {
        data.removeObserver((Observer<? super T>) observer);
    }

    private <T> void observe(final int localFieldId, final LiveData<T> data) {
        Observer<T> observer = value -> {
            if (onFieldChange(localFieldId, data, 0)) {
                requestRebind();
            }
        };
        mLiveData[localFieldId] = data;
        mObservers[localFieldId] = observer;
        if (mLifecycleOwner != null) {
            data.observe(mLifecycleOwner, observer);
        }
    }

    public static boolean safeUnbox(Boolean value) {
        return value != null && value;
    }

    public static int safeUnbox(Integer value) {
        return value == null ? 0 : value;
    }

    public static long safeUnbox(Long value) {
        return value == null ? 0L : value;
    }

    public static float safeUnbox(Float value) {
        return value == null ? 0f : value;
    }

    /** Collects the views of a layout: the root's layout tag is index 0, binding_N tags index N, ids the given index. */
    protected static Object[] mapBindings(DataBindingComponent component, View root, int numBindings,
            SparseIntArray viewsWithIds) {
        Object[] bindings = new Object[numBindings];
        mapBindings(root, bindings, viewsWithIds, true);
        return bindings;
    }

    protected static Object[] mapBindings(DataBindingComponent component, View[] roots, int numBindings,
            SparseIntArray viewsWithIds) {
        Object[] bindings = new Object[numBindings];
        for (View root : roots) {
            mapBindings(root, bindings, viewsWithIds, true);
        }
        return bindings;
    }

    private static void mapBindings(View view, Object[] bindings, SparseIntArray viewsWithIds, boolean isRoot) {
        Object tag = view.getTag();
        int index = -1;
        if (isRoot && tag instanceof String && ((String) tag).startsWith("layout")) {
            index = 0;
        } else if (tag instanceof String && ((String) tag).startsWith("binding_")) {
            index = Integer.parseInt(((String) tag).substring("binding_".length()));
        } else if (viewsWithIds != null && view.getId() != View.NO_ID) {
            index = viewsWithIds.get(view.getId(), -1);
        }
        if (index >= 0 && bindings[index] == null) {
            bindings[index] = view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                mapBindings(group.getChildAt(i), bindings, viewsWithIds, false);
            }
        }
    }
}
