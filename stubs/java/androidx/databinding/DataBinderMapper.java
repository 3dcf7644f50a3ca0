// Stand-in for the androidx data-binding runtime's DataBinderMapper (the real runtime is not
// served): makes the binding of a layout.
package androidx.databinding;

import android.view.View;

/**
 * Unlike the androidx class, this declares only the single-view getDataBinder, with no View[]
 * variant or layout-id lookups.
 */
public abstract class DataBinderMapper {

  public abstract ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId);
}
