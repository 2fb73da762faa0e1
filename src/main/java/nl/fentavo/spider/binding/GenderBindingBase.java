/*
 * Keeps the two choice text views of the gender bottom sheet, tvMr and tvMrs; the title and the
 * two divider views passed to the constructor are not stored.
 */
package nl.fentavo.spider.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class GenderBindingBase extends ViewDataBinding {

  public final AppCompatTextView tvMr;

  public final AppCompatTextView tvMrs;

  protected GenderBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView tvMr, AppCompatTextView tvMrs, AppCompatTextView tvTitle, View viewLine1,
      View viewLine2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvMr = tvMr;
    this.tvMrs = tvMrs;
  }
}
