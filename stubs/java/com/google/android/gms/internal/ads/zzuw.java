package com.google.android.gms.internal.ads;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Stand-in for the ads SDK's ad-error parcel (Google Mobile Ads internals, not available here):
 * an error code (a), message (b) and domain; I() gives the code.
 */
public class zzuw implements Parcelable {
    public final int a;
    public final String b;
    public final String domain;

    public zzuw(int a, String b) {
        this(a, b, "");
    }

    public zzuw(int a, String b, String domain) {
        this.a = a;
        this.b = b;
        this.domain = domain;
    }

    public int I() {
        return a;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(a);
        dest.writeString(b);
        dest.writeString(domain);
    }
}
