/*
 * Binds the splash screen layout, whose root ConstraintLayout holds the logo and logo text images,
 * without any bound variables. The public constructor fills a three-slot array, passes the two
 * images to SplashBindingBase in slot order and keeps the root itself. invalidateAll then marks
 * the binding pending. executeBindings, reached through requestRebind, resets that mark, after
 * which hasPendingBindings returns false.
 */
package nl.fentavo.spider.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import nl.fentavo.spider.R;

public class SplashBindingImpl extends SplashBindingBase  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * ivLogo is slot 1 and ivLogoText slot 2, after the root at slot 0, so three slots are mapped.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.ivLogo, 1);
        sViewsWithIds.put(R.id.ivLogoText, 2);
    }

    /**
     * All bits are set at start, and any nonzero value counts as pending in hasPendingBindings.
     */
    private long mDirtyFlags = -1L;

    // views
    private final ConstraintLayout root;

    public SplashBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private SplashBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (AppCompatImageView) bindings[1]
            , (AppCompatImageView) bindings[2]
            );
        // Kept locally since SplashBindingBase stores no root. Clearing its tag follows mapping,
        // and setRootTag links the view back to this binding.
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
        // No bound expressions, so executing only zeroes the flags.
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
        // Sets one dirty bit while locked, then requestRebind() is called outside the lock.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }
}
