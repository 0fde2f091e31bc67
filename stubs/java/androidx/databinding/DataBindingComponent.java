// Stand-in for the data-binding runtime (no registry serves it): the per-app component of binding
// adapters; this app's adapters are static, so it has no members.
package androidx.databinding;

public interface DataBindingComponent {
}
