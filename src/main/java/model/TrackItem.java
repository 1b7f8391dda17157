package model;

/**
 * A music track or ringtone as a list row shows it (music_item, ringtones_item). Its binding observes it: whoever changes
 * a property calls notifyPropertyChanged with its BR id: title 27, artist 3, url 30,
 * like count 18. The like count is text.
 */
public class TrackItem extends LikedItem {

    private long id;
    private String title;
    private String artist;
    private String url;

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
}
