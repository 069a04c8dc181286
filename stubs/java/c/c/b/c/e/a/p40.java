/* Stand-in for the Mobile Ads SDK's wrapper of a native-ad loaded listener (shrunk name c.c.b.c.e.a.p40). */
package c.c.b.c.e.a;

public class p40 {

    public p40(c.c.b.c.a.a0.b_2.c_2 listener) {
    }
}
