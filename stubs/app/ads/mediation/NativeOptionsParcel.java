// Stand-in for the Mobile Ads SDK's native-options parcel: no caller reads a field of it, so it carries none.
package app.ads.mediation;

import android.os.Parcel;
import android.os.Parcelable;

import safeparcel.BaseParcelable;

public final class NativeOptionsParcel extends BaseParcelable {
    public static final Parcelable.Creator<NativeOptionsParcel> CREATOR = new Parcelable.Creator<NativeOptionsParcel>() {
        @Override
        public NativeOptionsParcel createFromParcel(Parcel in) {
            return new NativeOptionsParcel();
        }

        @Override
        public NativeOptionsParcel[] newArray(int size) {
            return new NativeOptionsParcel[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }
}
