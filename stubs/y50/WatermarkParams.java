// Stand-in for the watermark SDK's host-side parameters: identified by the host's config key.
package y50;

public interface WatermarkParams extends watermarkconfig.WatermarkParams {

    @Override
    default String getIdentifier() {
        return apolloKey();
    }
}
