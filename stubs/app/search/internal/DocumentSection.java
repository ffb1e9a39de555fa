// Stand-in for the Play services App Indexing record (internal.icing) sent with a query: a Parcelable.
package app.search.internal;

import android.os.Parcelable;

public interface DocumentSection extends Parcelable {
}
