// Stand-in for Google Analytics' configuration flags (Play services analytics internals): settings with
// their default values.
package app.tags.eval;

public final class Flags {
    public static final Setting<Long> longSetting = new Setting<>(0L);
    public static final Setting<Integer> intSetting = new Setting<>(0);
    public static final Setting<String> idListSetting = new Setting<>("");

    public static final class Setting<T> {
        public final T value;

        public Setting(T value) {
            this.value = value;
        }
    }
}
