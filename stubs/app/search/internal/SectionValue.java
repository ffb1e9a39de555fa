// Stand-in for the Play services App Indexing document section (appdatasearch): a Parcelable holding its text.
package app.search.internal;

import android.os.Parcel;
import android.os.Parcelable;

public final class SectionValue implements Parcelable {
    public static final Parcelable.Creator<SectionValue> CREATOR = new Parcelable.Creator<SectionValue>() {
        @Override
        public SectionValue createFromParcel(Parcel in) {
            return new SectionValue(in.readString());
        }

        @Override
        public SectionValue[] newArray(int size) {
            return new SectionValue[size];
        }
    };

    public final String content;

    public SectionValue(String content) {
        this.content = content;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(content);
    }
}
