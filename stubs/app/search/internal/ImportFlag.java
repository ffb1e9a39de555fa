// Stand-in for the Play services parcel helper (internal.icing) the renamer called ImportFlag: writes an
// interface to a Parcel as its binder.
package app.search.internal;

import android.os.IInterface;
import android.os.Parcel;

public final class ImportFlag {
    public static void writeInterface(Parcel out, IInterface value) {
        out.writeStrongBinder(value == null ? null : value.asBinder());
    }
}
