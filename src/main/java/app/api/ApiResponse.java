package app.api;

/**
 * The backend's answer to an action: {"error": false, "message": "..."}. The app reads whether it failed; the message
 * (for a like or a favourite, the new count) is for people reading the exchange.
 */
public class ApiResponse {

    private boolean error;

    public boolean isError() {
        return error;
    }
}
