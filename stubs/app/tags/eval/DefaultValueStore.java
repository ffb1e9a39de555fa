// Stand-in for the Tag Manager store of macro values (Play services internal.gtm): the runtime's variables.
package app.tags.eval;

import java.util.HashMap;
import java.util.Map;

public final class DefaultValueStore implements ValueStore {
    public final Runtime runtime = new Runtime();

    public static final class Runtime {
        public final Variables variables = new Variables();
    }

    public static final class Variables {
        public final Map<String, Object> values = new HashMap<>();

        public Map<String, Object> toMap() {
            return new HashMap<>(values);
        }
    }
}
