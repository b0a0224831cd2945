package mic;

/**
 * Remembers whose microphone the room's mic controls act on (the host's).
 */
public class MicController {
    private String attendeeId;

    public void setAttendeeId(String attendeeId) {
        this.attendeeId = attendeeId;
    }

    public String getAttendeeId() {
        return attendeeId;
    }
}
