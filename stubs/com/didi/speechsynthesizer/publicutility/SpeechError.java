// Stand-in for the maker's speech synthesizer SDK error type (com.didi.speechsynthesizer), not served by any registry.
package com.didi.speechsynthesizer.publicutility;

public class SpeechError {

    public final int code;
    public final String description;

    public SpeechError(int code, String description) {
        this.code = code;
        this.description = description;
    }

    @Override
    public String toString() {
        return "SpeechError{" + code + ", " + description + "}";
    }
}
