/* Stand-in for the datatransport RetryStrategy (shrunk name c.c.b.a.f.p.a_2); only AppUtils' unused helper names it. */
package c.c.b.a.f.p;

public interface a_2<I, O> {
}
