// Stand-in for Play services App Indexing's AppIndex under its ProGuard name d.c.a.a.c.b_2: its API (a) and AppIndexApi (b).
package d.c.a.a.c;

public class b_2 {
    public static final d.c.a.a.e.a.a_2 a = new d.c.a.a.e.a.a_2(new d.c.a.a.e.a.a_2.BaseClientBuilder());
    public static final c_2 b = new app.search.internal.i_2();
}
