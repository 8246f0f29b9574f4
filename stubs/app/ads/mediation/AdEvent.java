// Stand-in for the Mobile Ads SDK's ad event: no caller reads a field of it, so it carries none.
package app.ads.mediation;

import android.os.Parcel;
import android.os.Parcelable;

import safeparcel.BaseParcelable;

public final class AdEvent extends BaseParcelable {
    public static final Parcelable.Creator<AdEvent> CREATOR = new Parcelable.Creator<AdEvent>() {
        @Override
        public AdEvent createFromParcel(Parcel in) {
            return new AdEvent();
        }

        @Override
        public AdEvent[] newArray(int size) {
            return new AdEvent[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }
}
