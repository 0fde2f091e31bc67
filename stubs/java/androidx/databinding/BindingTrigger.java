// Stand-in for the data-binding runtime (no registry serves it): the marker that started the
// binding compiler on a module.
package androidx.databinding;

import java.lang.annotation.ElementType;
import java.lang.annotation.Target;

@Target(ElementType.TYPE)
public @interface BindingTrigger {
}
