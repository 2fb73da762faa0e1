/*
 * Binds a connect-screen layout, rooted at a ScrollView and carrying no data variables, to the
 * fields of ConnectBaseBinding. mapBindings fills an 8-slot array from the view tree, and the
 * private constructor casts the slots into the base constructor. A single dirty flag, guarded by
 * the instance lock, tracks whether a rebind is still due.
 */
package nl.fentavo.spider.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ScrollView;

import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import nl.fentavo.spider.R;

public class ConnectBinding extends ConnectBaseBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * The ids map to slots 1 through 7. Slot 0 holds the root, which is why mapBindings is given a
     * count of 8.
     */
    private static final SparseIntArray sViewsWithIds;
    private final ScrollView scrollView;
    private long mDirtyFlags = -1L;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ivEye, 1);
        sViewsWithIds.put(R.id.ivHanskampText, 2);
        sViewsWithIds.put(R.id.tvChooseLanguage, 3);
        sViewsWithIds.put(R.id.ivSpiderButton, 4);
        sViewsWithIds.put(R.id.ivSpiderMobile, 5);
        sViewsWithIds.put(R.id.tvConnect, 6);
        sViewsWithIds.put(R.id.btnConnect, 7);
    }

    public ConnectBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private ConnectBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Cast order must follow the base constructor's parameters, not the slot numbers.
        // tvChooseLanguage is slot 3 but the sixth view argument, and btnConnect is slot 7 but
        // comes first.
        super(bindingComponent, root, 0
                , (Group) bindings[7]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
        );
        this.scrollView = (ScrollView) bindings[0];
        this.scrollView.setTag(null);
        setRootTag(root);
        // Runs after the field initializer, so mDirtyFlags ends at 1 and requestRebind schedules
        // the first executeBindings.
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
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            } else {
                return false;
            }
        }
    }

    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }

        requestRebind();
    }
}
