/*
 * Parcelable record that pairs a key and a timestamp with an AdEvent payload and a Bundle of
 * extras. writeToParcel lays out four numbered fields inside one header, and CREATOR supplies the
 * SignalPacketCreator used to rebuild instances.
 */
package app.ads.mediation;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import safeparcel.BaseParcelable;
import safeparcel.ParcelWriter;

public final class SignalPacket extends BaseParcelable {
    public static final Parcelable.Creator<SignalPacket> CREATOR = new SignalPacketCreator();
    public final String key;
    public long timestamp;
    public AdEvent payload;
    public final android.os.Bundle extras;

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        // The position returned here is passed to finishHeader once all four fields are written.
        int header = ParcelWriter.beginHeader(dest, 20293);
        ParcelWriter.writeString(dest, 1, key, false);
        long time = this.timestamp;
        // Field 2 header: id 2, eight bytes of data.
        dest.writeInt(524290);
        dest.writeLong(time);
        ParcelWriter.writeParcelable(dest, 3, payload, flags, false);
        ParcelWriter.writeBundle(dest, 4, extras, false);
        ParcelWriter.finishHeader(dest, header);
    }

    public SignalPacket(String key, long timestamp, AdEvent payload, Bundle extras) {
        this.key = key;
        this.timestamp = timestamp;
        this.payload = payload;
        this.extras = extras;
    }
}
