package chat;

import stream.LiveStreamManager;

/**
 * Runs room work once the live SDKs (video and chat) are set up.
 */
public class ChatManager {
    public void runWhenReady(Runnable runnable) {
        if (LiveStreamManager.getInstance().isReady()) {
            runnable.run();
        }
    }
}
