/*
 * Binds the CMS layout, which declares no variables, so its work is finding the views and tracking
 * one pending flag. The public constructor maps the tagged root and the two IDed views into a
 * three-slot array and hands them to the base class. invalidateAll then marks a binding as
 * pending, and requestRebind leads to executeBindings, which only clears the flag.
 */
package nl.fentavo.spider.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import nl.fentavo.spider.R;

public class CmsCommonBindingImpl extends CmsCommonBindingBase  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Gives each view ID its slot in the mapped array: wb_cms goes to 1 and ivClose to 2, with the
     * root at 0, hence the size of 3 passed to mapBindings.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.wb_cms, 1);
        sViewsWithIds.put(R.id.ivClose, 2);
    }

    /**
     * Starts at -1, all bits set, so the binding reads as pending until the first executeBindings
     * clears it.
     */
    private long mDirtyFlags = -1L;

    public CmsCommonBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private CmsCommonBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are cast in the base constructor's order, not in slot order: root 0, ivClose 2,
        // wbCms 1.
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[0]
            , (AppCompatImageView) bindings[2]
            , (WebView) bindings[1]
            );
        // Clears the root's layout tag now that the views are mapped; setRootTag then ties this
        // binding to the root view.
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
        synchronized(this) {
            // No variables or expressions are bound, so executing only clears the pending flag.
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
        // The flag is set while locked, before requestRebind() is called, so the pending state is visible to
        // it.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }
}
