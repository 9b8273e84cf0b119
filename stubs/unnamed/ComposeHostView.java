// Stand-in for androidx.compose.ui.platform.ComposeView: composes its body into real Views, again on each Recomposer request.
package unnamed;

import android.content.Context;
import android.graphics.Insets;
import android.os.Build;
import android.view.WindowInsets;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import kotlinx.coroutines.Job;

public final class ComposeHostView extends FrameLayout {
    /** The column the composition fills. */
    public final LinearLayout root;
    private ComposableBody body;
    private Job flows;

    public ComposeHostView(Context context) {
        super(context);
        final ScrollView scroll = new ScrollView(context);
        scroll.setFillViewport(true);
        root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        scroll.addView(root, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        addView(scroll, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        // The window is edge-to-edge: keep the content clear of the bars, the cutout and the keyboard.
        setOnApplyWindowInsetsListener((v, insets) -> {
            final Insets i = Build.VERSION.SDK_INT >= Build.VERSION_CODES.R
                    ? insets.getInsets(WindowInsets.Type.systemBars() | WindowInsets.Type.displayCutout() | WindowInsets.Type.ime())
                    : insets.getSystemWindowInsets();
            v.setPadding(i.left, i.top, i.right, i.bottom);
            return insets;
        });
    }

    /**
     * The parent context is ignored, while ComposeView keeps it as the parent of its composition.
     */
    public void setParentCompositionContext(Object parent) {}

    /** Composes at once, so the views exist right after onCreate. */
    public void setContent(ComposableBody body) {
        this.body = body;
        Recomposer.register(this);
        recompose();
    }

    /**
     * Every pass reruns the whole body, while Compose reruns only the scopes that were
     * invalidated.
     */
    public void recompose() {
        if (body == null) return;
        final ee0 composer = new ee0(getContext(), root);
        body.g(composer, 0);
        composer.finish();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        Recomposer.register(this);
        if (flows == null) flows = HostFlows.collect(getContext(), Recomposer::request);
    }

    @Override
    protected void onDetachedFromWindow() {
        Recomposer.unregister(this);
        if (flows != null) flows.cancel((java.util.concurrent.CancellationException) null);
        flows = null;
        super.onDetachedFromWindow();
    }
}
