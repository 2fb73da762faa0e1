/*
 * Binds the gender bottom sheet layout, which declares no variables, so the binding only locates
 * its views and tracks whether a rebind is pending. The public constructor maps the tagged root
 * plus five IDed views into a six-slot array and passes five of them to GenderBindingBase in that
 * class's parameter order. It keeps the root locally; invalidateAll marks the binding pending and
 * executeBindings later clears the mark.
 */
package nl.fentavo.spider.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import nl.fentavo.spider.R;

public class GenderBindingImpl extends GenderBindingBase  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Slot numbers follow the layout's ID order: tvTitle 1, viewLine1 2, tvMr 3, viewLine2 4,
     * tvMrs 5; slot 0 is the root, giving the array size of 6.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.tvTitle, 1);
        sViewsWithIds.put(R.id.viewLine1, 2);
        sViewsWithIds.put(R.id.tvMr, 3);
        sViewsWithIds.put(R.id.viewLine2, 4);
        sViewsWithIds.put(R.id.tvMrs, 5);
    }

    /**
     * Begins as -1 so every bit reads dirty; hasPendingBindings stays true until executeBindings
     * sets it to 0.
     */
    private long mDirtyFlags = -1L;

    // views
    private final ConstraintLayout root;

    public GenderBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private GenderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Base parameters run tvMr, tvMrs, tvTitle, viewLine1, viewLine2, so the slots are taken
        // as 3, 5, 1, 2, 4.
        super(bindingComponent, root, 0
            , (AppCompatTextView) bindings[3]
            , (AppCompatTextView) bindings[5]
            , (AppCompatTextView) bindings[1]
            , (View) bindings[2]
            , (View) bindings[4]
            );
        // The root is held here because GenderBindingBase has no root field; its layout tag is
        // cleared once mapping is done.
        this.root = (ConstraintLayout) bindings[0];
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
        // With nothing to bind, executing just resets the flags to 0.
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
        // Marks a pending binding, then requestRebind() is called outside the lock.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

}
