/*
 * Abstract holder for a connect-screen layout's views. The constructor forwards the binding
 * component, root and observed-field count to ViewDataBinding and keeps four of the passed views
 * as public final fields. Subclasses only cast and supply the views, and callers then read the
 * fields directly.
 */
package nl.fentavo.spider.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.ViewDataBinding;

public abstract class ConnectBaseBinding extends ViewDataBinding {

    public final AppCompatImageView ivSpiderButton;
    public final AppCompatImageView ivSpiderMobile;
    public final AppCompatTextView tvChooseLanguage;
    public final AppCompatTextView tvConnect;

    protected ConnectBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
    , Group btnConnect, AppCompatImageView ivEye, AppCompatImageView ivHanskampText, AppCompatImageView ivSpiderButton, AppCompatImageView ivSpiderMobile
    , AppCompatTextView tvChooseLanguage, AppCompatTextView tvConnect) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivSpiderButton = ivSpiderButton;
        this.ivSpiderMobile = ivSpiderMobile;
        this.tvChooseLanguage = tvChooseLanguage;
        this.tvConnect = tvConnect;
    }
}
