/*
 * Parcelable creator that rebuilds a zzvl from a SafeParcel-encoded object. It reads the object
 * header to find the end position, walks the field headers up to it, then hands the collected
 * values to the zzvl constructor.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.internal.ads.zzvl;

public final class ParcelDataCreator implements Parcelable.Creator
{
	@Override
	public final Object createFromParcel(Parcel parcel)
	{
		int end = SafeParcelReader.validateObjectHeader(parcel);
		int secondInt = 0;
		String stringValue = null;
		int firstInt = 0;

		long longValue = 0;
		// Field ids 1 and 2 fill the two ints, 3 the string and 4 the long. Any other id is
		// skipped, and an absent field keeps its default of 0 or null.
		while (parcel.dataPosition() < end)
		{
			int header = SafeParcelReader.readHeader(parcel);
			switch (SafeParcelReader.getFieldId(header))
			{
				case 1:
					firstInt = SafeParcelReader.readInt(parcel, header);
					break;
				case 2:
					secondInt = SafeParcelReader.readInt(parcel, header);
					break;
				case 3:
					stringValue = SafeParcelReader.createString(parcel, header);
					break;
				case 4:
					longValue = SafeParcelReader.readLong(parcel, header);
					break;
				default:
					SafeParcelReader.skipUnknownField(parcel, header);
			}
		}
		// Confirms that reading stopped exactly at the end position taken from the header before
		// the object is built.
		SafeParcelReader.ensureAtEnd(parcel, end);
		return(new zzvl(firstInt, secondInt, stringValue, longValue));
    }

	@Override
	public final Object[] newArray(int size)
	{
		return(new zzvl[size]);
	}
}
