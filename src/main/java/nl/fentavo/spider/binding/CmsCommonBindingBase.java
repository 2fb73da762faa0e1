/*
 * Holds the views of the CMS screen layout for its binding subclass: the root ConstraintLayout,
 * the close icon and the WebView. The constructor forwards the binding state to ViewDataBinding
 * and stores the three views, which the subclass takes from its mapped view array.
 */
package nl.fentavo.spider.binding;

import android.view.View;
import android.webkit.WebView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class CmsCommonBindingBase extends ViewDataBinding {

  public final ConstraintLayout root;

  public final AppCompatImageView ivClose;

  public final WebView wbCms;

  protected CmsCommonBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout root, AppCompatImageView ivClose, WebView wbCms) {
    super(_bindingComponent, _root, _localFieldCount);
    this.root = root;
    this.ivClose = ivClose;
    this.wbCms = wbCms;
  }
}
