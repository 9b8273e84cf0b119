package unnamed;

/**
 * Function of five arguments; the arguments and the result are untyped Objects.
 */
public interface FiveArgFunction extends AnyFunction {
    Object apply(Object arg1, Object arg2, Object arg3, Object arg4, Object arg5);
}
