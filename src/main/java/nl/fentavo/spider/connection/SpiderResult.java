/*
 * Parcelable value holding three strings and two lists that travel between Android components.
 * writeToParcel and readFromParcel must keep the same order: the strings first, then addresses,
 * then ports.
 */
package nl.fentavo.spider.connection;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class SpiderResult implements Parcelable {

    /**
     * Default to empty, though a parcelled null host comes back as null.
     */
    public String host = "";
    public String subtitle = "";
    public String description = "";

    public ArrayList<String> addresses;
    public ArrayList<Integer> ports;

    /**
     * Only this constructor guarantees non-null lists. The Parcel constructor takes whatever
     * readArrayList returns, which is null if a null list was written.
     */
    public SpiderResult() {
        addresses = new ArrayList<>();
        ports = new ArrayList<>();
    }

    public SpiderResult(Parcel in){
        readFromParcel(in);
    }

    public void readFromParcel(Parcel in) {
        host = in.readString();
        subtitle = in.readString();
        description = in.readString();
        // A null class loader is enough here because the lists hold String and Integer, which
        // Parcel writes as built-in value types.
        addresses = in.readArrayList(null);
        ports = in.readArrayList(null);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(host);
        dest.writeString(subtitle);
        dest.writeString(description);
        dest.writeList(addresses);
        dest.writeList(ports);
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
