// Stand-in for the support library class android.support.v7.app.AppCompatActivity (ProGuard name a.b.g.a.o).
package a.b.g.a;

public class o extends android.support.v7.app.AppCompatActivity {
}
