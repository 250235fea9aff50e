// Stands in for the Bukkit API: a chat message that listeners may change before everyone sees it.
package org.bukkit.event.player;

public class AsyncPlayerChatEvent {

    private String message;

    public AsyncPlayerChatEvent(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
