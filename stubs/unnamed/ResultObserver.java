// Stand-in for the lifecycle observer of androidx ActivityResultRegistry.register (results are delivered in any state).
package unnamed;

import kotlin.jvm.functions.Function1;

public final class ResultObserver {
    public final Function1 callback;
    public final ResultContract contract;

    public ResultObserver(ResultRegistry registry, String key, Function1 callback, ResultContract contract) {
        this.callback = callback;
        this.contract = contract;
        registry.observers.put(key, this);
    }
}
