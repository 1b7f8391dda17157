package model;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.databinding.BaseObservable;

/**
 * An image of the image lists and the image viewer (content_image), passed to the viewer as the "image" extra. Its
 * binding observes it: whoever changes the like count (BR 18) calls notifyPropertyChanged with that id. The like count is
 * text.
 */
public class ImageItem extends BaseObservable implements Parcelable {

    private long id;
    private String url;
    private String name;
    private boolean liked;
    private String likes = "0";
    private int category;

    public ImageItem() {
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean getLiked() {
        return liked;
    }

    public void setLiked(boolean liked) {
        this.liked = liked;
    }

    public String getLikes() {
        return likes;
    }

    public void setLikes(String likes) {
        this.likes = likes;
    }

    /** The id of the image's category (ImageEntry.id), by which the repository picks a category's images. */
    public int getCategory() {
        return category;
    }

    public void setCategory(int category) {
        this.category = category;
    }

    protected ImageItem(Parcel in) {
        id = in.readLong();
        url = in.readString();
        name = in.readString();
        liked = in.readInt() != 0;
        likes = in.readString();
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeLong(id);
        out.writeString(url);
        out.writeString(name);
        out.writeInt(liked ? 1 : 0);
        out.writeString(likes);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<ImageItem> CREATOR = new Creator<ImageItem>() {
        @Override
        public ImageItem createFromParcel(Parcel in) {
            return new ImageItem(in);
        }

        @Override
        public ImageItem[] newArray(int size) {
            return new ImageItem[size];
        }
    };
}
