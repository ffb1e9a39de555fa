// Stand-in for Play services' AbstractSafeParcelable: a Parcelable written in the SafeParcel layout.
package app.common.internal.safeparcel;

import android.os.Parcelable;

public abstract class SafeParcelableBase implements Parcelable {
    @Override
    public int describeContents() {
        return 0;
    }
}
