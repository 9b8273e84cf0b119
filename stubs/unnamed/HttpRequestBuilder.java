// Stand-in: compile-only shell of a library internal.
package unnamed;

public class HttpRequestBuilder { public Object a, b, d; public void z(mu0 c) {} }
