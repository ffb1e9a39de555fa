// Stand-in for Play services' Api under its ProGuard name d.c.a.a.e.a.a_2: an API with its client builder (field a).
package d.c.a.a.e.a;

import java.util.Collections;
import java.util.List;

public class a_2 {

    public static class BaseClientBuilder {
        /** getImpliedScopes: App Indexing implies none */
        public List<Object> a(Object options) {
            return Collections.emptyList();
        }
    }

    public final BaseClientBuilder a;

    public a_2(BaseClientBuilder clientBuilder) {
        this.a = clientBuilder;
    }
}
