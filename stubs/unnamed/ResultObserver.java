// Stand-in for the lifecycle observer of androidx ActivityResultRegistry.register (results are delivered in any state).
package unnamed;

public final class ResultObserver {
    public final ValueChangeHandler callback;
    public final ResultContract contract;

    public ResultObserver(ResultRegistry registry, String key, ValueChangeHandler callback, ResultContract contract) {
        this.callback = callback;
        this.contract = contract;
        registry.observers.put(key, this);
    }
}
