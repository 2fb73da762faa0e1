/*
 * Binds the language bottom sheet layout; with no variables declared, its job is to find the nine
 * IDed views and the root and to track one pending-binding flag. The public constructor builds a
 * ten-slot view array through mapBindings, passes nine views to LanguageBindingBase and keeps the
 * ConstraintLayout root itself. invalidateAll, called at the end of construction, sets the flag
 * and requests a rebind; executeBindings only resets it.
 */
package nl.fentavo.spider.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import nl.fentavo.spider.R;

public class LanguageBindingImpl extends LanguageBindingBase  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Slots follow the layout's order, which alternates text views and dividers. tvTitle is 1,
     * then English 3, Nederlands 5, Deutsch 7 and Francais 9, with viewLine1 to viewLine4 at 2, 4,
     * 6 and 8. The root fills slot 0, so there are 10 slots in all.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.tvTitle, 1);
        sViewsWithIds.put(R.id.viewLine1, 2);
        sViewsWithIds.put(R.id.tvEnglish, 3);
        sViewsWithIds.put(R.id.viewLine2, 4);
        sViewsWithIds.put(R.id.tvNederlands, 5);
        sViewsWithIds.put(R.id.viewLine3, 6);
        sViewsWithIds.put(R.id.tvDeutsch, 7);
        sViewsWithIds.put(R.id.viewLine4, 8);
        sViewsWithIds.put(R.id.tvFrancais, 9);
    }

    private long mDirtyFlags = -1L;

    // views
    private final ConstraintLayout root;

    public LanguageBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private LanguageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow LanguageBindingBase's parameter order: tvDeutsch 7, tvEnglish 3, tvFrancais
        // 9, tvNederlands 5, tvTitle 1, then the dividers 2, 4, 6, 8. A change to the ID table
        // means both lists must change together.
        super(bindingComponent, root, 0
            , (AppCompatTextView) bindings[7]
            , (AppCompatTextView) bindings[3]
            , (AppCompatTextView) bindings[9]
            , (AppCompatTextView) bindings[5]
            , (AppCompatTextView) bindings[1]
            , (View) bindings[2]
            , (View) bindings[4]
            , (View) bindings[6]
            , (View) bindings[8]
            );
        // The root from slot 0 is held locally, since the base class keeps no root; its tag is
        // then cleared and this binding attached to it.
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
        synchronized(this) {
            mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        // Nonzero means pending; the initial -1 and the 1 set by invalidateAll both report true
        // until executeBindings runs.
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
