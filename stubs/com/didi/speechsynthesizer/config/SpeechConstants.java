// Stand-in for the maker's speech synthesizer SDK constants (com.didi.speechsynthesizer), not served by any registry.
package com.didi.speechsynthesizer.config;

public class SpeechConstants {

    /** Asset names of the speech and text models. */
    public static final String TTS_SPEECH_MODLE = "tts/speech_model.dat";
    public static final String TTS_TEXT_MODLE = "tts/text_model.dat";
}
