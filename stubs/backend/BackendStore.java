/*
 * The backend stand-in's data (see BackendServer): news, accounts, favourites, likes, views and comments, in memory,
 * first filled from a JSON file. Every answer is JSON in the shapes that app.api.ApiService reads.
 */
package backend;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.Reader;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

final class BackendStore {
    static final int PAGE_SIZE = 20;
    static final int BANNERS = 5;

    /** Newest first. */
    private final List<JsonObject> news = new ArrayList<>();
    private final Map<String, JsonObject> accounts = new LinkedHashMap<>();
    private final Map<String, Set<Long>> favorites = new HashMap<>();
    /** Per user, the news ids opened, the last one first. */
    private final Map<String, LinkedList<Long>> history = new HashMap<>();
    /** In the order they were written: id, news_id, user_id, comment, date. */
    private final List<JsonObject> comments = new ArrayList<>();
    /** Per kind ("images", "ringtones", "videos"), per item id, the users who like it. */
    private final Map<String, Map<Long, Set<String>>> likes = new HashMap<>();

    /**
     * The file holds {"news": [...], "accounts": [...], "comments": [...]}; news items have NewsItem's keys (id,
     * resourceId, resource, logo, title, image, description, date, url), accounts the form keys the app sends (user_id,
     * display_name, email_address, photo_url ...), comments news_id, user_id, comment and date. Only news is required.
     */
    BackendStore(Reader data) {
        JsonObject root = new Gson().fromJson(data, JsonObject.class);
        for (JsonElement item : root.getAsJsonArray("news")) {
            news.add(item.getAsJsonObject());
        }
        // Dates are written yyyy-MM-dd HH:mm:ss, as the app reads them, so their text sorts as they do; the sort keeps
        // the file's order otherwise.
        news.sort((a, b) -> text(b, "date").compareTo(text(a, "date")));
        for (JsonElement item : array(root, "accounts")) {
            accounts.put(text(item.getAsJsonObject(), "user_id"), item.getAsJsonObject());
        }
        for (JsonElement item : array(root, "comments")) {
            JsonObject comment = item.getAsJsonObject();
            comment.addProperty("id", comments.size() + 1);
            comments.add(comment);
        }
    }

    synchronized JsonObject createAccount(Map<String, String> params) {
        // The app sends the account's user id under this key.
        String userId = required(params, "Phone ");
        if (accounts.containsKey(userId)) {
            return answer(false, "exists");
        }
        JsonObject account = new JsonObject();
        account.addProperty("user_id", userId);
        account.addProperty("app_id", params.get("app_id"));
        accounts.put(userId, account);
        return answer(false, "created");
    }

    synchronized JsonObject registerUser(Map<String, String> params) {
        String userId = required(params, "user_id");
        JsonObject account = accounts.computeIfAbsent(userId, id -> new JsonObject());
        account.addProperty("user_id", userId);
        copy(params, account, "created", "display_name", "email_address", "photo_url");
        return answer(false, "registered");
    }

    synchronized JsonObject updateUser(Map<String, String> params) {
        JsonObject account = accounts.get(required(params, "user_id"));
        if (account == null) {
            return answer(true, "no such account");
        }
        copy(params, account, "display_name", "email_address", "photo_url");
        return answer(false, "updated");
    }

    /** The latest news when notifications are on (status 1), none when they are off. */
    synchronized JsonArray notifications(String userId, int status) {
        return status == 1 ? render(news.subList(0, Math.min(PAGE_SIZE, news.size())), userId) : new JsonArray();
    }

    synchronized JsonObject toggleFavorite(String userId, long newsId) {
        if (find(newsId) == null) {
            return answer(true, "no such news");
        }
        Set<Long> own = favorites.computeIfAbsent(userId, id -> new LinkedHashSet<>());
        if (own.remove(newsId)) {
            return answer(false, "removed");
        }
        own.add(newsId);
        return answer(false, "added");
    }

    synchronized JsonArray favorites(String userId) {
        Set<Long> own = favorites.getOrDefault(userId, new LinkedHashSet<>());
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject item : news) {
            if (own.contains(item.get("id").getAsLong())) {
                found.add(item);
            }
        }
        return render(found, userId);
    }

    synchronized JsonArray bySource(String userId, int resourceId) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject item : news) {
            if (item.get("resourceId").getAsInt() == resourceId) {
                found.add(item);
            }
        }
        return render(found, userId);
    }

    synchronized JsonArray all(String userId) {
        return render(news, userId);
    }

    synchronized JsonArray banners() {
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject item : news) {
            if (found.size() < BANNERS && !text(item, "image").isEmpty()) {
                found.add(item);
            }
        }
        return render(found, "");
    }

    synchronized JsonArray view(Map<String, String> params) {
        String userId = required(params, "user_id");
        long newsId = Long.parseLong(required(params, "news_id"));
        if (find(newsId) == null) {
            throw new IllegalArgumentException("no such news: " + newsId);
        }
        LinkedList<Long> viewed = history.computeIfAbsent(userId, id -> new LinkedList<>());
        viewed.remove(newsId);
        viewed.addFirst(newsId);
        return history(userId);
    }

    synchronized JsonArray history(String userId) {
        List<JsonObject> found = new ArrayList<>();
        for (long id : history.getOrDefault(userId, new LinkedList<>())) {
            found.add(find(id));
        }
        return render(found, userId);
    }

    /** A page (from 1) of the news item's comments, newest first, each as the author's name, photo, text and date. */
    synchronized JsonArray comments(long newsId, int page) {
        List<JsonObject> found = new ArrayList<>();
        for (int i = comments.size() - 1; i >= 0; i--) {
            if (comments.get(i).get("news_id").getAsLong() == newsId) {
                found.add(comments.get(i));
            }
        }
        JsonArray answer = new JsonArray();
        for (JsonObject comment : page(found, page)) {
            JsonObject author = accounts.getOrDefault(text(comment, "user_id"), new JsonObject());
            JsonObject row = new JsonObject();
            row.add("id", comment.get("id"));
            row.addProperty("userName", text(author, "display_name"));
            row.addProperty("userPhoto", text(author, "photo_url"));
            row.addProperty("comment", text(comment, "comment"));
            row.addProperty("date", text(comment, "date"));
            answer.add(row);
        }
        return answer;
    }

    /** A page of the news that the user commented on, the last commented first. */
    synchronized JsonArray commented(String userId, int page) {
        Set<Long> ids = new LinkedHashSet<>();
        for (int i = comments.size() - 1; i >= 0; i--) {
            if (text(comments.get(i), "user_id").equals(userId)) {
                ids.add(comments.get(i).get("news_id").getAsLong());
            }
        }
        List<JsonObject> found = new ArrayList<>();
        for (long id : ids) {
            found.add(find(id));
        }
        return render(page(found, page), userId);
    }

    synchronized JsonObject addComment(Map<String, String> params) {
        String userId = required(params, "user_id");
        long newsId = Long.parseLong(required(params, "news_id"));
        String text = params.getOrDefault("comment", "").trim();
        if (find(newsId) == null || text.isEmpty()) {
            return answer(true, text.isEmpty() ? "empty comment" : "no such news");
        }
        JsonObject comment = new JsonObject();
        comment.addProperty("id", comments.size() + 1);
        comment.addProperty("news_id", newsId);
        comment.addProperty("user_id", userId);
        comment.addProperty("comment", text);
        comment.addProperty("date", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date()));
        comments.add(comment);
        return answer(false, "added");
    }

    /** Adds the user's like of the item of this kind, or takes it back; the message is the item's like count. */
    synchronized JsonObject toggleLike(String kind, String userId, long itemId) {
        Set<String> users = likes.computeIfAbsent(kind, k -> new HashMap<>()).computeIfAbsent(itemId, id -> new LinkedHashSet<>());
        if (!users.remove(userId)) {
            users.add(userId);
        }
        return answer(false, String.valueOf(users.size()));
    }

    private JsonObject find(long newsId) {
        for (JsonObject item : news) {
            if (item.get("id").getAsLong() == newsId) {
                return item;
            }
        }
        return null;
    }

    /** Copies of the items, each marked favorite when it is one of the user's. */
    private JsonArray render(List<JsonObject> items, String userId) {
        Set<Long> own = favorites.getOrDefault(userId, new LinkedHashSet<>());
        JsonArray answer = new JsonArray();
        for (JsonObject item : items) {
            JsonObject copy = item.deepCopy();
            copy.addProperty("favorite", own.contains(item.get("id").getAsLong()));
            answer.add(copy);
        }
        return answer;
    }

    private static <T> List<T> page(List<T> items, int page) {
        int from = Math.min(items.size(), Math.max(0, page - 1) * PAGE_SIZE);
        return items.subList(from, Math.min(items.size(), from + PAGE_SIZE));
    }

    static JsonObject answer(boolean error, String message) {
        JsonObject answer = new JsonObject();
        answer.addProperty("error", error);
        answer.addProperty("message", message);
        return answer;
    }

    static String required(Map<String, String> params, String key) {
        String value = params.get(key);
        if (value == null || value.isEmpty()) {
            throw new IllegalArgumentException("missing " + key.trim());
        }
        return value;
    }

    private static void copy(Map<String, String> params, JsonObject account, String... keys) {
        for (String key : keys) {
            if (params.containsKey(key)) {
                account.addProperty(key, params.get(key));
            }
        }
    }

    private static String text(JsonObject object, String key) {
        JsonElement value = object.get(key);
        return value == null || value.isJsonNull() ? "" : value.getAsString();
    }

    private static JsonArray array(JsonObject root, String key) {
        return root.has(key) ? root.getAsJsonArray(key) : new JsonArray();
    }
}
