/**
 * Treats every parameter in this package as non-null by default unless it is annotated otherwise.
 */
@ParametersAreNonnullByDefault
package com.e1c.g5rt.debugger.core;

import com.e1c.annotations.ParametersAreNonnullByDefault;
