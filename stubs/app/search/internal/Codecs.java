// Stand-in for the Play services AIDL parcel helper Codecs (as shaded in internal.icing): writes an
// interface to a Parcel as its binder.
package app.search.internal;

import android.os.IInterface;
import android.os.Parcel;

public final class Codecs {
    public static void writeStrongBinder(Parcel out, IInterface value) {
        out.writeStrongBinder(value == null ? null : value.asBinder());
    }
}
