// Stand-in for the Tag Manager script runtime's function value (Play services internal.gtm).
package app.tags.eval;

public final class FunctionValue extends ScriptValue<NativeFunction> {
    public final NativeFunction implementation;

    public FunctionValue(NativeFunction implementation) {
        super(implementation);
        this.implementation = implementation;
    }
}
