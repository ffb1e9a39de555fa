/*
 * Abstract callbacks stub that hands its interface descriptor string to the BinderStub
 * constructor.
 */
package app.search.internal;

public abstract class AppDataSearchCallbacksStub extends BinderStub implements AppDataSearchCallbacks {
    public AppDataSearchCallbacksStub() {
        super("com.google.android.gms.appdatasearch.internal.ILightweightAppDataSearchCallbacks");
    }
}
