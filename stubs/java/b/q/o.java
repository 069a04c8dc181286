/* Stand-in for AndroidX Observer (shrunk name b.q.o): a() is onChanged. */
package b.q;

public interface o<T> {

    void a(T value);
}
