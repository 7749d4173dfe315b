/*
 * Holds a start and an end wall-clock time in milliseconds, where zero means not yet recorded;
 * recordStart and recordEnd stamp the current time and getDurationMillis subtracts the two. The
 * pair round-trips through a JSON object, and Parcelable reuses that by writing the JSON as one
 * string and parsing it back in the Parcel constructor.
 */
package com.brivono.fs.trframework;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONObject;

public final class TimeSpan implements JsonModel, Parcelable {
    public long endMillis;
    public long startMillis;

    public TimeSpan() {
    }

    public final void recordStart() {
        long start = this.startMillis;
        int sign = -1;
        if (start < 0) {
        } else if (start == 0) {
            sign = 0;
        } else {
            sign = 1;
        }
        // The start is overwritten on every call, while the end is not, so starting again after an
        // end can make the duration negative.
        this.startMillis = System.currentTimeMillis();
    }

    public final void recordEnd(boolean force) {
        // Only the first call stamps the end unless force is true; for example a second
        // recordEnd(false) keeps the earlier value.
        if (this.endMillis == 0 || force) {
            this.endMillis = System.currentTimeMillis();
        }
    }

    public final void fillFromJson(JSONObject json) {
        this.startMillis = JsonUtils.getLongValue(json, "startTime");
        this.endMillis = JsonUtils.getLongValue(json, "endTime");
    }

    public final JSONObject toJsonObject() {
        JSONObject json = new JSONObject();
        // The enum constant names give the keys "startTime" and "endTime", matching the strings
        // fillFromJson reads.
        JsonUtils.putValue(json, TimeKey.startTime, Long.valueOf(this.startMillis));
        JsonUtils.putValue(json, TimeKey.endTime, Long.valueOf(this.endMillis));
        return json;
    }

    public TimeSpan(Parcel parcel) {
        try {
            fillFromJson(new JSONObject(parcel.readString()));
        } catch (Exception ignored) {
            // an unreadable parcel leaves both times at zero
        }
    }

    public final long getDurationMillis() {
        long start = this.startMillis;
        // Zero in either field means unrecorded, so the result is 0; start 1000 and end 1500 give
        // 500.
        if (start == 0 || this.endMillis == 0) {
            return 0;
        }
        return this.endMillis - start;
    }

    public final int describeContents() {
        return 0;
    }

    public final void writeToParcel(Parcel parcel, int flags) {
        // The Parcel constructor must read exactly this single string back.
        parcel.writeString(toJsonObject().toString());
    }

    public enum TimeKey {
        startTime,
        endTime
    }

    public static final Parcelable.Creator<TimeSpan> CREATOR = new Parcelable.Creator<TimeSpan>() {
        public final TimeSpan createFromParcel(Parcel parcel) {
            return new TimeSpan(parcel);
        }

        public final TimeSpan[] newArray(int size) {
            return new TimeSpan[size];
        }
    };
}
