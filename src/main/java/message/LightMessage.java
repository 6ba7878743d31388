package message;

/**
 * Message a traffic-light handler hands to its listener with an event key.
 */
public class LightMessage {
}
