package com.google.android.gms.internal.ads;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

/**
 * Stand-in for the ads SDK's paid-event parcel (Google Mobile Ads internals, not available here):
 * two ints, a string and a long, written as SafeParcel fields 1 to 4 (ParcelDataCreator reads
 * them back).
 */
public class zzvl implements Parcelable {
    public final int first;
    public final int second;
    public final String text;
    public final long value;

    public zzvl(int first, int second, String text, long value) {
        this.first = first;
        this.second = second;
        this.text = text;
        this.value = value;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        int start = SafeParcelWriter.beginObjectHeader(dest);
        SafeParcelWriter.writeInt(dest, 1, first);
        SafeParcelWriter.writeInt(dest, 2, second);
        SafeParcelWriter.writeString(dest, 3, text);
        SafeParcelWriter.writeLong(dest, 4, value);
        SafeParcelWriter.finishObjectHeader(dest, start);
    }
}
