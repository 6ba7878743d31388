/*
 * Holds one spoken prompt in four final fields set once by the constructor; the one-argument
 * constructor makes a type 0 prompt carrying only text, with empty asset path and extra.
 */
package voice;

/**
 * 一条导航播报：文字，或随包音频（assets 路径）
 */
public class VoicePrompt {

    public final int type;
    public final String text;
    public final String assetPath;
    public final String extra;

    public VoicePrompt(int type, String text, String assetPath, String extra) {
        this.type = type;
        this.text = text;
        this.assetPath = assetPath;
        this.extra = extra;
    }

    public VoicePrompt(String text) {
        this(0, text, "", "");
    }
}
