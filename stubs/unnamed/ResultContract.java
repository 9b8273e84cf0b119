// Stand-in for androidx.activity.result.contract.ActivityResultContracts.GetContent (kind 1).
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

public final class ResultContract {
    public final int kind;

    public ResultContract(int kind) { this.kind = kind; }

    public Intent createIntent(Context context, Object input) {
        return new Intent(Intent.ACTION_GET_CONTENT).addCategory(Intent.CATEGORY_OPENABLE)
                .setType(input != null ? (String) input : "image/*");
    }

    public Object parseResult(int resultCode, Intent data) {
        return resultCode == Activity.RESULT_OK && data != null ? data.getData() : null;
    }
}
