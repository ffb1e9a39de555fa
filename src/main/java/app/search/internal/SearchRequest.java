/*
 * Parcelable request value carrying an array of section values, a name, an enabled flag and an
 * account. Equality and hashing cover all four fields, with the array compared by content, and
 * writeToParcel emits them as a safe-parcel object with field ids 1 to 4.
 */
package app.search.internal;

import android.accounts.Account;
import android.os.Parcel;
import android.os.Parcelable;

import app.common.internal.Equality;
import app.common.internal.safeparcel.SafeParcelWriter;
import app.common.internal.safeparcel.SafeParcelableBase;

import java.util.Arrays;

public final class SearchRequest extends SafeParcelableBase {
    public static final Parcelable.Creator<SearchRequest> CREATOR = new SearchRequestCreator();
    public final Account account;
    public final SectionValue[] items;
    public final String name;
    public final boolean enabled;

    public SearchRequest(SectionValue[] items, String name, boolean enabled, Account account) {
        this.items = items;
        this.name = name;
        this.enabled = enabled;
        this.account = account;
    }

    @Override
    public final boolean equals(Object o) {
        if (!(o instanceof SearchRequest)) {
            return false;
        }
        SearchRequest searchRequest = (SearchRequest) o;
        // Items are compared element by element, so two requests holding separately built but
        // equal arrays are equal, and two null arrays also match.
        return Equality.equal(this.name, searchRequest.name) && Equality.equal(this.enabled, searchRequest.enabled) && Equality.equal(this.account, searchRequest.account) && Arrays.equals(this.items, searchRequest.items);
    }

    @Override
    public final int hashCode() {
        // Hashing the items' contents keeps hashCode in step with equals; example: two requests
        // that differ only in array identity get the same hash.
        return Arrays.hashCode(new Object[]{
                this.name, Boolean.valueOf(this.enabled), this.account, Integer.valueOf(Arrays.hashCode(this.items))
        });
    }

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        // The returned header position is what finishObjectHeader needs once all fields are
        // written, so every field goes between the two calls.
        int headerStart = SafeParcelWriter.beginObjectHeader(out, 20293);
        // Field ids 1 to 4 tag items, name, enabled and account in turn.
        SafeParcelWriter.writeTypedArray(out, 1, this.items, flags, false);
        SafeParcelWriter.writeString(out, 2, this.name, false);
        boolean enabled = this.enabled;
        // The 4 matches the size of the int written next, which carries the boolean as 1 or 0.
        SafeParcelWriter.writeHeader(out, 3, 4);
        out.writeInt(enabled ? 1 : 0);
        SafeParcelWriter.writeParcelable(out, 4, this.account, flags, false);
        SafeParcelWriter.finishObjectHeader(out, headerStart);
    }
}
