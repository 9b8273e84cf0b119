/*
 * Kotlin function type that takes five arguments and returns one result.
 */
package unnamed;

import kotlin.Function;

public interface FiveArgFunction extends Function {
    Object apply(Object arg1, Object arg2, Object arg3, Object arg4, Object arg5);
}
