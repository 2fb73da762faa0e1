/*
 * Binds the progress dialog layout, a FrameLayout root with a single message text view, and binds
 * no variables. The public constructor maps both views into a two-slot array, gives the message
 * view to ProgressBindingBase and keeps the root itself. A dirty flag links the steps:
 * invalidateAll sets it and requests a rebind, executeBindings clears it, and hasPendingBindings
 * reports whether it is nonzero.
 */
package nl.fentavo.spider.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import nl.fentavo.spider.R;

public class ProgressBindingImpl extends ProgressBindingBase  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * tvMessage takes slot 1 after the root at 0, so mapBindings is called with 2 slots.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.tvMessage, 1);
    }

    /**
     * Any nonzero value counts as pending; -1 holds until the constructor's invalidateAll replaces
     * it with 1.
     */
    private long mDirtyFlags = -1L;

    // views
    private final FrameLayout root;

    public ProgressBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ProgressBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (AppCompatTextView) bindings[1]
            );
        // The slot-0 root must be a FrameLayout for this cast to succeed. It is kept here because
        // the base class has no root field, and its layout tag is cleared after mapping.
        this.root = (FrameLayout) bindings[0];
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
        // Nothing to evaluate; executing just clears the flags.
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
