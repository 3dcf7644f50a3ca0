// Stand-in for the androidx data-binding runtime's DataBindingComponent (the real runtime is not
// served); the app's bindings use no binding-adapter instances, so it has no members.
package androidx.databinding;

public interface DataBindingComponent {
}
