/*
 * Lists heat pump modes, each paired with an apiValue string, and makes them Parcelable.
 * Parcelling writes name() rather than apiValue, and HeatPumpModeCreator reads it back with
 * Enum.valueOf. This keeps both sides in step even where apiValue differs from the name, as it
 * does for HOT_WATER.
 */
package app.core;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;

public enum HeatPumpMode implements Parcelable {
    NONE("NONE"),
    COMBINED("COMBINED"),
    HOT_WATER("HOT_WATER_HEAT_PUMP"),
    HEATING("HEATING_HEAT_PUMP");
    
    public static final Parcelable.Creator CREATOR = new HeatPumpModeCreator();
    public final String apiValue;

    public static final class HeatPumpModeCreator implements Parcelable.Creator {
        @Override
        public final Object createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "in");
            // A null or unknown string in the parcel makes valueOf throw.
            return Enum.valueOf(HeatPumpMode.class, parcel.readString());
        }

        @Override
        public final Object[] newArray(int size) {
            return new HeatPumpMode[size];
        }
    }

    HeatPumpMode(String apiValue) {
        this.apiValue = apiValue;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        Intrinsics.checkNotNullParameter(parcel, "parcel");
        parcel.writeString(name());
    }
}
