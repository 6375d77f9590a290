/*
 * Stores nothing: the ScrimInsetsFrameLayout passed to the constructor is dropped and only
 * ViewDataBinding's setup runs.
 */
package app.ui.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.internal.ScrimInsetsFrameLayout;

public abstract class AbstractScrimBinding extends ViewDataBinding {
  public AbstractScrimBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ScrimInsetsFrameLayout containerFrame) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
