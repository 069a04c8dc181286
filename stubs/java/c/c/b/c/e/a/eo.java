/* Stand-in for the Mobile Ads SDK's ad manager (shrunk name c.c.b.c.e.a.eo): c() destroy, d() pause, e() resume. */
package c.c.b.c.e.a;

public interface eo {

    void c();

    void d();

    void e();
}
