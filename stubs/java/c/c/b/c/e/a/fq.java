/* Stand-in for the Mobile Ads SDK's fallback loader delegate (shrunk name c.c.b.c.e.a.fq). */
package c.c.b.c.e.a;

public class fq {
}
