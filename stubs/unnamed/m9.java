// Stand-in: compile-only shell of a library internal.
package unnamed;

public abstract class m9 { public android.view.ActionMode h; }
