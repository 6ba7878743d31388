// Stand-in for the watermark SDK's global config: wraps the host's parameters.
package watermarkconfig;

public class WatermarkGlobalConfig {

    public final WatermarkParams params;

    public WatermarkGlobalConfig(WatermarkParams params) {
        this.params = params;
    }

    @Override
    public String toString() {
        return "WatermarkGlobalConfig{" + params.getIdentifier() + "}";
    }
}
