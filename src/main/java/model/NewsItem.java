/*
 * Holds one news item's fields behind plain getters and setters and carries them between screens
 * as a Parcelable. writeToParcel writes id, resourceId, seven strings and then the two flags in a
 * fixed order, and the Parcel constructor reads them back in that same order. CREATOR is what
 * Android calls to rebuild an item, or an array of items, from a Parcel. The setters only assign.
 * None of them calls notifyPropertyChanged, so a bound view changes only when the caller sends the
 * notification itself.
 */
package model;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.databinding.BaseObservable;

/**
 * A news item of the news lists, the news detail and the comments screen (news_item, fragment_comments), passed between
 * them as a Parcelable argument. Its bindings observe it: whoever changes a property calls notifyPropertyChanged with
 * its BR id: date 7, description 9, id 14, image 15, logo 19, resource 25, resourceId 26, title 27, url 30.
 */
public class NewsItem extends BaseObservable implements Parcelable {

    private long id;
    private int resourceId;
    private String resource;
    private String logo;
    private String title;
    private String image;
    private String description;
    private String date;
    private String url;
    private boolean favorite;
    private boolean playing;

    /**
     * Leaves id and resourceId at 0, both flags false and every string null until the setters fill
     * them.
     */
    public NewsItem() {
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public int getResourceId() {
        return resourceId;
    }

    public void setResourceId(int resourceId) {
        this.resourceId = resourceId;
    }

    public String getResource() {
        return resource;
    }

    public void setResource(String resource) {
        this.resource = resource;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public boolean isFavorite() {
        return favorite;
    }

    public void setFavorite(boolean favorite) {
        this.favorite = favorite;
    }

    /** Whether the row shows its item as playing (its play button's icon). */
    public boolean getPlaying() {
        return playing;
    }

    public void setPlaying(boolean playing) {
        this.playing = playing;
    }

    /**
     * Reads the fields in exactly the order writeToParcel writes them. Moving, adding or dropping
     * a read on one side without the same change on the other puts every later value into the
     * wrong field.
     */
    protected NewsItem(Parcel in) {
        id = in.readLong();
        resourceId = in.readInt();
        // readString returns null where a null string was written, so unset texts are still null
        // after the trip.
        resource = in.readString();
        logo = in.readString();
        title = in.readString();
        image = in.readString();
        description = in.readString();
        date = in.readString();
        url = in.readString();
        // The booleans travel as ints: any nonzero int reads back as true, which matches the 1 or
        // 0 written below.
        favorite = in.readInt() != 0;
        playing = in.readInt() != 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeLong(id);
        out.writeInt(resourceId);
        out.writeString(resource);
        out.writeString(logo);
        out.writeString(title);
        out.writeString(image);
        out.writeString(description);
        out.writeString(date);
        out.writeString(url);
        out.writeInt(favorite ? 1 : 0);
        out.writeInt(playing ? 1 : 0);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Parcelable requires this public static CREATOR field. The framework calls createFromParcel
     * to rebuild one item and newArray to size an array of items.
     */
    public static final Creator<NewsItem> CREATOR = new Creator<NewsItem>() {
        @Override
        public NewsItem createFromParcel(Parcel in) {
            return new NewsItem(in);
        }

        @Override
        public NewsItem[] newArray(int size) {
            return new NewsItem[size];
        }
    };
}
