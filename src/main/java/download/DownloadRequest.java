/*
 * Describes one download through its Builder: url, expected md5, progress scale and listener.
 * Fields left unset stay null, except progressStep, which defaults to 100.
 */
package download;

/**
 * 一次下载：地址、期望的 md5、进度粒度和回调
 */
public class DownloadRequest {
    public final String url;
    public final String md5;
    public final int progressStep;
    public final DownloadListener listener;

    private DownloadRequest(Builder builder) {
        this.url = builder.url;
        this.md5 = builder.md5;
        this.progressStep = builder.progressStep;
        this.listener = builder.listener;
    }

    public static class Builder {
        private String url;
        private String md5;
        /**
         * With the default of 100, progress reads as a percentage; a step of 10 would report 0 to
         * 10 instead.
         */
        private int progressStep = 100;
        private DownloadListener listener;

        public Builder setUrl(String url) {
            this.url = url;
            return this;
        }

        public Builder setMd5(String md5) {
            this.md5 = md5;
            return this;
        }

        /** Progress is reported in 0..progressStep. */
        public Builder setProgressStep(int progressStep) {
            this.progressStep = progressStep;
            return this;
        }

        public Builder setListener(DownloadListener listener) {
            this.listener = listener;
            return this;
        }

        /**
         * Copies the builder's current values into final fields, so later builder changes do not
         * affect a request already built.
         */
        public DownloadRequest build() {
            return new DownloadRequest(this);
        }
    }
}
