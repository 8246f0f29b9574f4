// Stand-in for the Mobile Ads SDK's adapter configuration: no caller reads a field of it, so it carries none.
package app.ads.mediation;

import android.os.Parcel;
import android.os.Parcelable;

import safeparcel.BaseParcelable;

public final class AdapterConfig extends BaseParcelable {
    public static final Parcelable.Creator<AdapterConfig> CREATOR = new Parcelable.Creator<AdapterConfig>() {
        @Override
        public AdapterConfig createFromParcel(Parcel in) {
            return new AdapterConfig();
        }

        @Override
        public AdapterConfig[] newArray(int size) {
            return new AdapterConfig[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }
}
