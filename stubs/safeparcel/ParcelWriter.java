// Stand-in for Play services' safe-parcel writer: each field is a header (id, size) before its data.
package safeparcel;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelWriter {
    private ParcelWriter() {
    }

    // A header holds the id in its low half and the size in its high half. 0xFFFF there means
    // the size follows as its own int, which is patched in by finishHeader.
    public static int beginHeader(Parcel dest, int id) {
        dest.writeInt(0xFFFF0000 | id);
        dest.writeInt(0);
        return dest.dataPosition();
    }

    public static void finishHeader(Parcel dest, int start) {
        int end = dest.dataPosition();
        dest.setDataPosition(start - 4);
        dest.writeInt(end - start);
        dest.setDataPosition(end);
    }

    public static void writeString(Parcel dest, int id, String value, boolean writeNull) {
        // A null value writes nothing even when writeNull is set, here and below; the SDK's writer
        // then writes an empty field.
        if (value == null) {
            return;
        }
        int start = beginHeader(dest, id);
        dest.writeString(value);
        finishHeader(dest, start);
    }

    public static void writeParcelable(Parcel dest, int id, Parcelable value, int flags, boolean writeNull) {
        if (value == null) {
            return;
        }
        int start = beginHeader(dest, id);
        value.writeToParcel(dest, flags);
        finishHeader(dest, start);
    }

    public static void writeBundle(Parcel dest, int id, Bundle value, boolean writeNull) {
        if (value == null) {
            return;
        }
        int start = beginHeader(dest, id);
        dest.writeBundle(value);
        finishHeader(dest, start);
    }
}
