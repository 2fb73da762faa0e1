package nl.fentavo.spider.connection;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

/**
 * Parcelable search result; fields are written and read in the same fixed order.
 */
public class SpiderResult implements Parcelable {

    /**
     * Default to empty, though a parcelled null title comes back as null.
     */
    public String title = "";
    public String subtitle = "";
    public String description = "";

    public ArrayList<String> tags;
    public ArrayList<Integer> ids;

    public SpiderResult() {
        tags = new ArrayList<>();
        ids = new ArrayList<>();
    }

    /**
     * Fields keep their empty defaults only until readFromParcel overwrites them.
     */
    public SpiderResult(Parcel in){
        readFromParcel(in);
    }

    public void readFromParcel(Parcel in) {
        title = in.readString();
        subtitle = in.readString();
        description = in.readString();
        // A null class loader means the system loader, which is enough for String and Integer
        // elements.
        tags = in.readArrayList(null);
        ids = in.readArrayList(null);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order must match readFromParcel exactly, or fields are read into the wrong slots.
        dest.writeString(title);
        dest.writeString(subtitle);
        dest.writeString(description);
        dest.writeList(tags);
        dest.writeList(ids);
    }

    public static final Parcelable.Creator<SpiderResult> CREATOR
            = new Parcelable.Creator<SpiderResult>() {
        @Override
        public SpiderResult createFromParcel(Parcel in) {
            return new SpiderResult(in);
        }

        @Override
        public SpiderResult[] newArray(int size) {
            return new SpiderResult[size];
        }
    };
}
