// Stand-in for androidx.activity.result.ActivityResultLauncher.
package unnamed;

public final class ResultLauncher {
    private final ResultRegistry registry;
    private final String key;
    private final ResultContract contract;

    public ResultLauncher(ResultRegistry registry, String key, ResultContract contract, int unused) {
        this.registry = registry;
        this.key = key;
        this.contract = contract;
    }

    public void launch(Object input) { registry.launch(key, contract, input); }
}
