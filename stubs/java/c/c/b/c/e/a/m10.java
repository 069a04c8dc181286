/* Stand-in for the Mobile Ads SDK's mediation adapter creator (shrunk name c.c.b.c.e.a.m10). */
package c.c.b.c.e.a;

public class m10 {
}
