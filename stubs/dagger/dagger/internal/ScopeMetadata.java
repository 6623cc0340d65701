// Stand-in for Dagger's ScopeMetadata (dagger 2.39+), which the committed factories carry; the committed component needs
// dagger 2.38.1's MemoizedSentinel and public DoubleCheck.reentrantCheck, which later versions dropped.
package dagger.internal;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.CLASS)
public @interface ScopeMetadata {
    String[] value() default {};
}
