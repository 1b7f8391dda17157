package model;

import androidx.databinding.BaseObservable;

/**
 * A music track or ringtone as a list row shows it (music_item, ringtones_item). Its binding observes it: whoever changes
 * a property calls notifyPropertyChanged (or setType, notifyChange) with its BR id: title 27, artist 3, url 30,
 * like count 18. The like count is text, read under the names likeCount, likesCount and likes; liked is also read as
 * isFavorite.
 */
public class TrackItem extends BaseObservable {

    private long id;
    private String title;
    private String artist;
    private String url;
    private boolean liked;
    private String likeCount = "0";

    /** The track's number: its Firestore document's id, under which its like is sent to the backend. */
    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getArtist() {
        return artist;
    }

    public void setArtist(String artist) {
        this.artist = artist;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public boolean isLiked() {
        return liked;
    }

    public void setLiked(boolean liked) {
        this.liked = liked;
    }

    public boolean isFavorite() {
        return liked;
    }

    public String getLikeCount() {
        return likeCount;
    }

    public void setLikeCount(String likeCount) {
        this.likeCount = likeCount;
    }

    public String getLikesCount() {
        return likeCount;
    }

    public void setLikesCount(String likeCount) {
        this.likeCount = likeCount;
    }

    public String getLikes() {
        return likeCount;
    }

    /** Tells the bindings that the property with this BR id changed. */
    public void setType(int fieldId) {
        notifyPropertyChanged(fieldId);
    }

    /** Tells the bindings that the property with this BR id changed. */
    public void notifyChange(int fieldId) {
        notifyPropertyChanged(fieldId);
    }
}
