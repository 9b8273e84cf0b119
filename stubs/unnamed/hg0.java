// Stand-in for androidx.compose.ui.graphics.vector.PathBuilder under its R8 name: records nothing.
package unnamed;

import java.util.ArrayList;

/**
 * Unlike PathBuilder, no call here adds a node; a stays empty.
 */
public final class hg0 {
    public final ArrayList a = new ArrayList();
    public hg0(int kind) {}
    public void j(float x, float y) {}
    public void h(float x, float y) {}
    public void i(float dx, float dy) {}
    public void c(float x1, float y1, float x2, float y2, float x3, float y3) {}
    public void d(float x1, float y1, float x2, float y2, float x3, float y3) {}
    public void k(float x1, float y1, float x2, float y2) {}
    public void n(float dy) {}
    public void g(float dx) {}
    public void a() {}
}
