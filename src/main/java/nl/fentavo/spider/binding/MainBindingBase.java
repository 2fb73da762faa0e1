/*
 * Exposes the root ConstraintLayout of the main activity layout to code using the binding; the
 * constructor also receives the bottom navigation view but keeps no field for it.
 */
package nl.fentavo.spider.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.bottomnavigation.BottomNavigationView;

public abstract class MainBindingBase extends ViewDataBinding {

  public final ConstraintLayout root;

  protected MainBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout root, BottomNavigationView navView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.root = root;
  }
}
