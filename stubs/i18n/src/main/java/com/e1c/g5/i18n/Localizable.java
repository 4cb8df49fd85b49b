// Stand-in for the maker's module com.e1c.g5i18n.
package com.e1c.g5.i18n;

import java.lang.annotation.ElementType;
import java.lang.annotation.Target;

/**
 * Marks an interface of messages that LocalizableFactory can create.
 */
@Target(ElementType.TYPE)
public @interface Localizable {
}
