package com.google.android.gms.common.internal.safeparcel;

import android.os.Parcel;

/**
 * Stand-in for Play services' SafeParcel writer (Google Play services, not available here); the
 * layout is described in SafeParcelReader. Sized fields get a 0xFFFF header and their size after
 * the payload is written.
 */
public final class SafeParcelWriter {
    private SafeParcelWriter() {
    }

    public static int beginObjectHeader(Parcel parcel) {
        return beginSized(parcel, SafeParcelReader.OBJECT_HEADER);
    }

    public static void finishObjectHeader(Parcel parcel, int start) {
        finishSized(parcel, start);
    }

    public static void writeInt(Parcel parcel, int id, int value) {
        parcel.writeInt((4 << 16) | id);
        parcel.writeInt(value);
    }

    public static void writeLong(Parcel parcel, int id, long value) {
        parcel.writeInt((8 << 16) | id);
        parcel.writeLong(value);
    }

    public static void writeString(Parcel parcel, int id, String value) {
        if (value == null) {
            return;
        }
        int start = beginSized(parcel, id);
        parcel.writeString(value);
        finishSized(parcel, start);
    }

    /** Writes the header and a size slot; returns the position where the payload starts. */
    private static int beginSized(Parcel parcel, int id) {
        parcel.writeInt(0xFFFF0000 | id);
        parcel.writeInt(0);
        return parcel.dataPosition();
    }

    private static void finishSized(Parcel parcel, int start) {
        int end = parcel.dataPosition();
        parcel.setDataPosition(start - 4);
        parcel.writeInt(end - start);
        parcel.setDataPosition(end);
    }
}
