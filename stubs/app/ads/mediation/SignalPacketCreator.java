// Stand-in for the Mobile Ads SDK's SignalPacket creator: reads back the safe-parcel fields SignalPacket writes.
package app.ads.mediation;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

public final class SignalPacketCreator implements Parcelable.Creator<SignalPacket> {
    @Override
    public SignalPacket createFromParcel(Parcel in) {
        String key = null;
        long timestamp = 0L;
        AdEvent payload = null;
        Bundle extras = null;
        // Unlike the SDK's reader, neither the object-header id nor a read past end is checked
        // here.
        int end = readSize(in, in.readInt());
        end += in.dataPosition();
        while (in.dataPosition() < end) {
            int header = in.readInt();
            int size = readSize(in, header);
            int fieldEnd = in.dataPosition() + size;
            // Unknown ids are skipped.
            switch (header & 0xFFFF) {
                case 1:
                    key = in.readString();
                    break;
                case 2:
                    timestamp = in.readLong();
                    break;
                case 3:
                    payload = AdEvent.CREATOR.createFromParcel(in);
                    break;
                case 4:
                    extras = in.readBundle(SignalPacketCreator.class.getClassLoader());
                    break;
            }
            in.setDataPosition(fieldEnd);
        }
        return new SignalPacket(key, timestamp, payload, extras);
    }

    @Override
    public SignalPacket[] newArray(int size) {
        return new SignalPacket[size];
    }

    // The size sits in the header's high half, or in the next int when that half is 0xFFFF.
    private static int readSize(Parcel in, int header) {
        return (header & 0xFFFF0000) == 0xFFFF0000 ? in.readInt() : header >>> 16;
    }
}
