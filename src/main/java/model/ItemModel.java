package model;

/**
 * A video as its list row shows it (videos_item). The setters of the fixed fields return the item, so a list of videos
 * is written as chains. Its binding observes it: whoever changes the title (BR 27) or the like count (BR 18) calls
 * notifyPropertyChanged with that id.
 */
public class ItemModel extends LikedItem {

    private Long id;
    private String title;
    private String imageUrl;
    private String videoUrl;
    private Boolean live;
    private String created_at;

    public Long getId() {
        return id;
    }

    public ItemModel setId(Long id) {
        this.id = id;
        return this;
    }

    public String getTitle() {
        return title;
    }

    public ItemModel setTitle(String title) {
        this.title = title;
        return this;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public ItemModel setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
        return this;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public ItemModel setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
        return this;
    }

    public Boolean getLive() {
        return live;
    }

    public ItemModel setLive(Boolean live) {
        this.live = live;
        return this;
    }

    public String getCreated_at() {
        return created_at;
    }

    public ItemModel setCreated_at(String created_at) {
        this.created_at = created_at;
        return this;
    }
}
