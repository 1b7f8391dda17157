package model;

import androidx.databinding.BaseObservable;

/**
 * A list row's item that the user likes (a track, a ringtone, a video): whether the user likes it, and its like count as
 * text.
 */
public abstract class LikedItem extends BaseObservable {

    private boolean liked;
    private String likeCount = "0";

    public boolean isLiked() {
        return liked;
    }

    public void setLiked(boolean liked) {
        this.liked = liked;
    }

    public String getLikeCount() {
        return likeCount;
    }

    public void setLikeCount(String likeCount) {
        this.likeCount = likeCount;
    }
}
