package model;

/**
 * A comment on a news item as the backend lists it (the comments screen's rows, comments_item): who wrote it (name and
 * photo), its text and when.
 */
public class Comment {

    private String userName;
    private String userPhoto;
    private String comment;
    private String date;

    public String getUserName() {
        return userName;
    }

    public String getUserPhoto() {
        return userPhoto;
    }

    public String getComment() {
        return comment;
    }

    public String getDate() {
        return date;
    }
}
