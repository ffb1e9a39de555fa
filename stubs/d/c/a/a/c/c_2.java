// Stand-in for Play services App Indexing's AppIndexApi under its ProGuard name d.c.a.a.c.c_2 (implemented by app.search.internal.i_2).
package d.c.a.a.c;

public interface c_2 {
}
