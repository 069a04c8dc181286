/*
 * App record that can travel through a Parcel. Only packageName and label are written and read, in
 * that order; icon is never parcelled, so an instance rebuilt from a Parcel has a null icon.
 */
package app.list.adapter;

import android.graphics.drawable.Drawable;
import android.os.Parcel;
import android.os.Parcelable;

public class ParcelableAppInfo implements Parcelable {

    public String packageName;
    public String label;
    public Drawable icon;

    public ParcelableAppInfo() {
    }

    public ParcelableAppInfo(Parcel in) {
        // Reads must follow the order writeToParcel uses: packageName first, then label.
        packageName = in.readString();
        label = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(packageName);
        dest.writeString(label);
    }

    public static final Creator<ParcelableAppInfo> CREATOR = new Creator<ParcelableAppInfo>() {
        @Override
        public ParcelableAppInfo createFromParcel(Parcel in) {
            return new ParcelableAppInfo(in);
        }

        @Override
        public ParcelableAppInfo[] newArray(int size) {
            return new ParcelableAppInfo[size];
        }
    };
}
