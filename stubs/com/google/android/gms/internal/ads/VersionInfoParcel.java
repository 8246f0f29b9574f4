// Stand-in for the Mobile Ads SDK's version info: no caller reads a field of it, so it carries none.
package com.google.android.gms.internal.ads;

import android.os.Parcel;

import safeparcel.BaseParcelable;

public final class VersionInfoParcel extends BaseParcelable {
    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }
}
