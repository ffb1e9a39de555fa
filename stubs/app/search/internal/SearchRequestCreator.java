// Stand-in for the Play services Creator of SearchRequest: reads back the SafeParcel fields that
// SearchRequest.writeToParcel writes (app.common.internal.safeparcel.SafeParcelWriter layout).
package app.search.internal;

import android.accounts.Account;
import android.os.BadParcelableException;
import android.os.Parcel;
import android.os.Parcelable;

public final class SearchRequestCreator implements Parcelable.Creator<SearchRequest> {
    @Override
    public SearchRequest createFromParcel(Parcel in) {
        int header = in.readInt();
        if ((header & 0xFFFF) != 20293) {
            throw new BadParcelableException("Expected object header, got 0x" + Integer.toHexString(header));
        }
        int end = in.readInt() + in.dataPosition();
        SectionValue[] items = null;
        String name = null;
        boolean enabled = false;
        Account account = null;
        while (in.dataPosition() < end) {
            int fieldHeader = in.readInt();
            int size = (fieldHeader >>> 16) == 0xFFFF ? in.readInt() : fieldHeader >>> 16;
            int next = in.dataPosition() + size;
            switch (fieldHeader & 0xFFFF) {
                case 1:
                    items = in.createTypedArray(SectionValue.CREATOR);
                    break;
                case 2:
                    name = in.readString();
                    break;
                case 3:
                    enabled = in.readInt() != 0;
                    break;
                case 4:
                    account = Account.CREATOR.createFromParcel(in);
                    break;
            }
            in.setDataPosition(next);
        }
        return new SearchRequest(items, name, enabled, account);
    }

    @Override
    public SearchRequest[] newArray(int size) {
        return new SearchRequest[size];
    }
}
