/*
 * Rebuilds a zzae from a parcel written in the SafeParcel field layout. createFromParcel reads the
 * object header to learn where the object ends. It then loops over tagged fields and switches on
 * each field id to fill two longs, a boolean, three strings and a bundle. Any field that is absent
 * keeps its default of 0, false or null. newArray supplies the typed array that Parcelable
 * requires.
 */
package unnamed;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.internal.measurement.zzae;

public final class EventParamsCreator implements Parcelable.Creator {
    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int size) {
        return new zzae[size];
    }

    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        int validateObjectHeader = SafeParcelReader.validateObjectHeader(parcel);
        long firstLong = 0;
        long secondLong = 0;
        String firstString = null;
        String secondString = null;
        String thirdString = null;
        Bundle bundle = null;
        boolean flag = false;
        // Fields may arrive in any order, and the loop stops once the read position reaches the
        // end offset taken from the header.
        while (parcel.dataPosition() < validateObjectHeader) {
            int readHeader = SafeParcelReader.readHeader(parcel);
            switch (SafeParcelReader.getFieldId(readHeader)) {
                case 1:
                    firstLong = SafeParcelReader.readLong(parcel, readHeader);
                    break;
                case 2:
                    secondLong = SafeParcelReader.readLong(parcel, readHeader);
                    break;
                case 3:
                    flag = SafeParcelReader.readBoolean(parcel, readHeader);
                    break;
                case 4:
                    firstString = SafeParcelReader.createString(parcel, readHeader);
                    break;
                case 5:
                    secondString = SafeParcelReader.createString(parcel, readHeader);
                    break;
                case 6:
                    thirdString = SafeParcelReader.createString(parcel, readHeader);
                    break;
                case 7:
                    bundle = SafeParcelReader.createBundle(parcel, readHeader);
                    break;
                default:
                    // Ids outside 1 to 7 are skipped, which lets the parcel still be read when it
                    // carries fields this reader does not handle.
                    SafeParcelReader.skipUnknownField(parcel, readHeader);
                    break;
            }
        }
        // Checks that reading stopped exactly at the end offset recorded in the header.
        SafeParcelReader.ensureAtEnd(parcel, validateObjectHeader);
        // Constructor order differs from field-id order: the boolean, which is field 3, is passed
        // third, right after both longs.
        return new zzae(firstLong, secondLong, flag, firstString, secondString, thirdString, bundle);
    }
}
