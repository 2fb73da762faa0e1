/*
 * Binds the main activity layout, a ConstraintLayout root holding the bottom navigation view, with
 * no variables to evaluate. Construction maps the tagged root to slot 0 and nav_view to slot 1 and
 * hands both to MainBindingBase. It then clears the root's tag, attaches the binding and calls
 * invalidateAll. The flag set there is what hasPendingBindings reports until executeBindings
 * resets it.
 */
package nl.fentavo.spider.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import nl.fentavo.spider.R;

public class MainBindingImpl extends MainBindingBase  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * nav_view is the only IDed view bound, in slot 1, so mapBindings gets an array size of 2.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.nav_view, 1);
    }

    private long mDirtyFlags = -1L;

    public MainBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private MainBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Here the root goes to the base class, which stores it in the public root field; the
        // navigation view is passed on but not stored.
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[0]
            , (BottomNavigationView) bindings[1]
            );
        this.root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // No expressions exist, so executing only resets the pending flags to 0.
        synchronized(this) {
            mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    public void invalidateAll() {
        // Marks one pending binding before requestRebind() is called.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }
}
