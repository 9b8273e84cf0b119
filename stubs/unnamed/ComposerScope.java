// Stand-in for androidx.compose.runtime.Composer: no slot table; it always runs and emits real Views, reused by position.
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayDeque;
import java.util.function.Supplier;

public class ComposerScope {
    public final Context context;
    public boolean inserting;
    public long compoundKeyHash;
    private final ArrayDeque<Frame> stack = new ArrayDeque<>();
    private StringBuilder capture;
    private int captureDepth;

    private static final class Frame {
        final ViewGroup group;
        int cursor;
        Frame(ViewGroup group) { this.group = group; }
    }

    public ComposerScope(Context context, ViewGroup root) {
        this.context = context;
        stack.push(new Frame(root));
    }

    /** The child at the cursor when it has this class, else a new one in its place; the cursor moves on. */
    public <T extends View> T emit(Class<T> type, Supplier<T> make) {
        if (capture != null) return make.get();
        final Frame f = stack.peek();
        final View old = f.cursor < f.group.getChildCount() ? f.group.getChildAt(f.cursor) : null;
        T view;
        if (old != null && old.getClass() == type) {
            view = type.cast(old);
        } else {
            view = make.get();
            if (old != null) f.group.removeViewAt(f.cursor);
            f.group.addView(view, f.cursor);
        }
        f.cursor++;
        return view;
    }

    /** The node being set up (the innermost open one). */
    public ViewGroup currentNode() { return stack.peek().group; }

    public boolean capturing() { return capture != null; }

    public void appendText(String text) { if (capture != null && text != null) capture.append(text); }

    /** Runs a button's content collecting its texts, and returns them as the label. */
    public String captureText(Runnable content) {
        final StringBuilder outer = capture;
        final int depth = captureDepth;
        capture = new StringBuilder();
        try {
            content.run();
            return capture.toString();
        } finally {
            capture = outer;
            captureDepth = depth;
        }
    }

    /**
     * Always true, so no composable is ever skipped, while Compose skips one when its inputs are
     * unchanged and it is not dirty.
     */
    public boolean shouldExecute(int changed, boolean dirty) { return true; }
    public void skipToGroupEnd() {}
    /**
     * Nothing is stored, so every remember block computes its value again on each pass, while
     * Compose returns the slot's stored value.
     */
    public Object rememberedValue() { return ComposerKeys.Empty; }
    public void updateRememberedValue(Object value) {}
    /**
     * Always true, while Compose answers true only when the value differs from the one stored in
     * the slot.
     */
    public boolean changed(Object value) { return true; }
    public void startReplaceGroup(int key) {}
    public LocalsMap currentCompositionLocalMap() { return LocalsMap.INSTANCE; }

    public void startReusableNode() {
        if (capture != null) return;
        final Frame f = stack.peek();
        inserting = !(f.cursor < f.group.getChildCount() && f.group.getChildAt(f.cursor) instanceof NodeLayout);
    }

    public void createNode(Object factory) {
        if (capture != null) { captureDepth++; return; }
        stack.push(new Frame(emit(NodeLayout.class, () -> new NodeLayout(context))));
    }

    public void useNode() { createNode(null); }

    /** end(true) closes the open node, dropping the children it no longer has; end(false) ends a group. */
    public void end(boolean node) {
        if (!node) return;
        if (capture != null) { captureDepth--; return; }
        trim(stack.pop());
    }

    /** Ends the pass: the root drops the children it no longer has. */
    public void finish() {
        while (stack.size() > 1) trim(stack.pop());
        trim(stack.peek());
    }

    private static void trim(Frame f) {
        if (f.group.getChildCount() > f.cursor) f.group.removeViews(f.cursor, f.group.getChildCount() - f.cursor);
    }

    /** A node property: the measure policy sets the direction and gravity, the modifier the rest. */
    void setNode(Object setter, Object value) {
        if (capture != null) return;
        final ViewGroup node = currentNode();
        if (!(node instanceof NodeLayout)) return;
        final NodeLayout n = (NodeLayout) node;
        if (setter == UiNodeDefaults.setMeasurePolicy) {
            if (value instanceof ql1) {
                n.setOrientation(NodeLayout.HORIZONTAL);
                n.setGravity(((ql1) value).gravity);
            } else if (value instanceof wy0) {
                n.setOrientation(NodeLayout.VERTICAL);
                n.setGravity(((wy0) value).gravity);
            }
        } else if (setter == UiNodeDefaults.setModifier) {
            Modifiers.apply(n, (yz0) value);
        }
    }
}
