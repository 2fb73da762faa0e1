/*
 * Exposes the message text view of the progress dialog layout, which its subclass takes from slot
 * 1 of the mapped view array.
 */
package nl.fentavo.spider.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class ProgressBindingBase extends ViewDataBinding {

  public final AppCompatTextView tvMessage;

  protected ProgressBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView tvMessage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvMessage = tvMessage;
  }
}
