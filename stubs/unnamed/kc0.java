// Stand-in for kotlin.jvm.functions.Function0 under its R8 name (click handlers).
package unnamed;

public interface kc0 extends ActionCallback {}
