/*
 * Converts a model to JSON and passes it through Android parcels. toJson looks up the Moshi
 * adapter for the runtime class, so a subclass's own properties are written too. The parcel round
 * trip keeps no fields: writeToParcel writes only the marker 1, and createFromParcel builds a new
 * base-class instance for it.
 */
package app.data.remote;

import android.os.Parcel;
import android.os.Parcelable;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;

public class JsonParcelableModel implements Parcelable {

    /**
     * Serializes this model to a Json String, including null values.
     *
     * @param moshi Moshi instance for serializing
     * @return serialized string
     */
    public final String toJson(Moshi moshi) {

        JsonAdapter adapter = moshi.adapter(this.getClass());

        // serializeNulls makes properties whose value is null appear as explicit JSON nulls
        // instead of being left out.
        return adapter.serializeNulls().toJson(this);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flag) {
        parcel.writeInt(1);
    }

    public static final Creator CREATOR = new JsonParcelableCreator();

    public static final class JsonParcelableCreator implements Parcelable.Creator {

        @Override
        public final JsonParcelableModel createFromParcel(Parcel in) {
            JsonParcelableModel model;
            // A nonzero marker means an instance was written, and a zero marker means null.
            if (in.readInt() != 0) {
                model = new JsonParcelableModel();
            } else {
                model = null;
            }

            return model;
        }

        @Override
        public final JsonParcelableModel[] newArray(int size) {
            return new JsonParcelableModel[size];
        }
    }
}
