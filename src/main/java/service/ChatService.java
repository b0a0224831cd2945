/*
 * Lets a caller register the one listener for chat service events.
 */
package service;

import listener.ChatServiceListener;

public interface ChatService {
    void setChatServiceListener(ChatServiceListener listener);
}
