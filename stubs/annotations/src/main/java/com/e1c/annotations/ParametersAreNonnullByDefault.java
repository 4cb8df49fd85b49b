// Stand-in for the maker's module com.e1c.annotations.
package com.e1c.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Target;

/**
 * Marks a package whose parameters are non-null unless annotated otherwise.
 */
@Target(ElementType.PACKAGE)
public @interface ParametersAreNonnullByDefault {
}
