/*
 * Holds MIME type strings as public constants, grouped by top-level type. Most values join one of
 * the five prefix constants with a subtype. Every operand is a compile-time constant, so each
 * result is also a constant that the compiler folds into a single string. The class has no methods
 * or state, so callers just read the fields.
 */
package brasavio;

/**
 * The class is final, so it cannot be extended. Code that uses these fields gets the values copied
 * in at compile time, so changing a value here means recompiling that code too.
 */
public final class MimeTypes {
    /**
     * These two are written as full literals rather than through a prefix constant, so editing
     * APPLICATION_PREFIX or IMAGE_PREFIX leaves them unchanged.
     */
    public static final String NETCDF = "application/x-netcdf";
    public static final String IEF_IMAGE = "image/ief";
    /**
     * Each prefix ends in a slash, so appending a bare subtype gives a complete type, while a
     * suffix written with its own leading slash would produce a doubled one. The prefixes are
     * public, so callers can also test a type's family with startsWith.
     */
    public static final String APPLICATION_PREFIX = "application/";
    public static final String TEXT_PREFIX = "text/";
    public static final String AUDIO_PREFIX = "audio/";
    public static final String IMAGE_PREFIX = "image/";
    public static final String VIDEO_PREFIX = "video/";
    /**
     * Resolves to "application/octet-stream", the generic binary type.
     */
    public static final String OCTET_STREAM = APPLICATION_PREFIX + "octet-stream";
    /**
     * Text subtypes follow; for example PLAIN_TEXT joins "text/" and "plain" into "text/plain",
     * and HTML_TEXT becomes "text/html".
     */
    public static final String PLAIN_TEXT = TEXT_PREFIX + "plain";
    public static final String HTML_TEXT = TEXT_PREFIX + "html";
    public static final String CSS_TEXT = TEXT_PREFIX + "css";
    public static final String CSV_TEXT = TEXT_PREFIX + "csv";
    public static final String H323_TEXT = TEXT_PREFIX + "h323";
    public static final String IULS_TEXT = TEXT_PREFIX + "iuls";
    public static final String RICH_TEXT = TEXT_PREFIX + "richtext";
    public static final String SCRIPTLET_TEXT = TEXT_PREFIX + "scriptlet";
    public static final String TSV_TEXT = TEXT_PREFIX + "tab-separated-values";
    public static final String WEBVIEW_HTML_TEXT = TEXT_PREFIX + "webviewhtml";
    public static final String COMPONENT_TEXT = TEXT_PREFIX + "x-component";
    public static final String SETEXT_TEXT = TEXT_PREFIX + "x-setext";
    public static final String VCARD_TEXT = TEXT_PREFIX + "x-vcard";
    /**
     * XML_TEXT gives "text/xml" and differs from the XML constant further down, which uses the
     * application prefix and gives "application/xml", so the two strings never compare equal.
     */
    public static final String XML_TEXT = TEXT_PREFIX + "xml";
    /**
     * Audio subtypes: MPEG_AUDIO becomes "audio/mpeg" and WAV_AUDIO becomes "audio/x-wav", where
     * the x- part marks a nonstandard subtype.
     */
    public static final String BASIC_AUDIO = AUDIO_PREFIX + "basic";
    public static final String MID_AUDIO = AUDIO_PREFIX + "mid";
    public static final String MPEG_AUDIO = AUDIO_PREFIX + "mpeg";
    public static final String AIFF_AUDIO = AUDIO_PREFIX + "x-aiff";
    public static final String MPEG_URL_AUDIO = AUDIO_PREFIX + "x-mpegurl";
    public static final String REAL_AUDIO = AUDIO_PREFIX + "x-pn-realaudio";
    public static final String WAV_AUDIO = AUDIO_PREFIX + "x-wav";
    /**
     * Image subtypes: SVG_IMAGE keeps the plus sign in its suffix and resolves to "image/svg+xml".
     */
    public static final String BMP_IMAGE = IMAGE_PREFIX + "bmp";
    public static final String COD_IMAGE = IMAGE_PREFIX + "cod";
    public static final String GIF_IMAGE = IMAGE_PREFIX + "gif";
    public static final String JPEG_IMAGE = IMAGE_PREFIX + "jpeg";
    public static final String PIPEG_IMAGE = IMAGE_PREFIX + "pipeg";
    public static final String SVG_IMAGE = IMAGE_PREFIX + "svg+xml";
    public static final String TIFF_IMAGE = IMAGE_PREFIX + "tiff";
    public static final String CMU_RASTER_IMAGE = IMAGE_PREFIX + "x-cmu-raster";
    public static final String CMX_IMAGE = IMAGE_PREFIX + "x-cmx";
    public static final String ICON_IMAGE = IMAGE_PREFIX + "x-icon";
    public static final String PORTABLE_ANYMAP_IMAGE = IMAGE_PREFIX + "x-portable-anymap";
    public static final String PORTABLE_BITMAP_IMAGE = IMAGE_PREFIX + "x-portable-bitmap";
    public static final String PORTABLE_GRAYMAP_IMAGE = IMAGE_PREFIX + "x-portable-graymap";
    public static final String PORTABLE_PIXMAP_IMAGE = IMAGE_PREFIX + "x-portable-pixmap";
    public static final String RGB_IMAGE = IMAGE_PREFIX + "x-rgb";
    public static final String XBITMAP_IMAGE = IMAGE_PREFIX + "x-xbitmap";
    public static final String XPIXMAP_IMAGE = IMAGE_PREFIX + "x-xpixmap";
    public static final String XWINDOWDUMP_IMAGE = IMAGE_PREFIX + "x-xwindowdump";
    /**
     * Video subtypes: MPEG_VIDEO is "video/mpeg", so it shares its subtype with MPEG_AUDIO, but
     * the two strings differ in their prefix.
     */
    public static final String AVI_VIDEO = VIDEO_PREFIX + "avi";
    public static final String MPEG_VIDEO = VIDEO_PREFIX + "mpeg";
    public static final String QUICKTIME_VIDEO = VIDEO_PREFIX + "quicktime";
    public static final String MS_ASF_VIDEO = VIDEO_PREFIX + "x-ms-asf";
    public static final String LA_ASF_VIDEO = VIDEO_PREFIX + "x-la-asf";
    public static final String SGI_MOVIE = VIDEO_PREFIX + "x-sgi-movie";
    /**
     * Application subtypes, not sorted: the vnd. subtypes are vendor-specific and the x- ones are
     * nonstandard.
     */
    public static final String MS_PKISTL = APPLICATION_PREFIX + "vnd.ms-pkistl";
    public static final String STUFFIT = APPLICATION_PREFIX + "x-stuffit";
    public static final String PDF = APPLICATION_PREFIX + "pdf";
    public static final String ENVOY = APPLICATION_PREFIX + "envoy";
    public static final String XML = APPLICATION_PREFIX + "xml";
    public static final String MS_PKISECCAT = APPLICATION_PREFIX + "vnd.ms-pkiseccat";
    public static final String WAIS_SOURCE = APPLICATION_PREFIX + "x-wais-source";
    public static final String X509_CA_CERT = APPLICATION_PREFIX + "x-x509-ca-cert";
    public static final String MS_PKIPKO = APPLICATION_PREFIX + "ynd.ms-pkipko";
    /**
     * ZIP is "application/zip", while GZIP, COMPRESSED, COMPRESS, TAR, GTAR and USTAR each carry a
     * separate x- subtype, so a check for archives has to name each one.
     */
    public static final String ZIP = APPLICATION_PREFIX + "zip";
    public static final String MS_PUBLISHER = APPLICATION_PREFIX + "x-mspublisher";
    public static final String MS_SCHEDULE = APPLICATION_PREFIX + "x-msschedule";
    public static final String MS_TERMINAL = APPLICATION_PREFIX + "x-msterminal";
    public static final String MS_WRITE = APPLICATION_PREFIX + "x-mswrite";
    public static final String PERFMON = APPLICATION_PREFIX + "x-perfmon";
    public static final String BCPIO = APPLICATION_PREFIX + "x-bcpio";
    public static final String ODA = APPLICATION_PREFIX + "oda";
    public static final String JAVASCRIPT = APPLICATION_PREFIX + "x-javascript";
    public static final String COMPRESSED = APPLICATION_PREFIX + "x-compressed";
    public static final String SET_PAYMENT_INITIATION = APPLICATION_PREFIX + "set-payment-initiation";
    public static final String INTERNET_PROPERTY_STREAM = APPLICATION_PREFIX + "internet-property-stream";
    public static final String MS_PROJECT = APPLICATION_PREFIX + "vnd.ms-project";
    public static final String CSH = APPLICATION_PREFIX + "x-csh";
    public static final String MS_WORKS = APPLICATION_PREFIX + "vnd.ms-works";
    public static final String RTF = APPLICATION_PREFIX + "rtf";
    public static final String DIRECTOR = APPLICATION_PREFIX + "x-director";
    public static final String MS_OUTLOOK = APPLICATION_PREFIX + "vnd.ms-outlook";
    public static final String CPIO = APPLICATION_PREFIX + "x-cpio";
    public static final String FUTURESPLASH = APPLICATION_PREFIX + "futuresplash";
    public static final String MS_EXCEL = APPLICATION_PREFIX + "vnd.ms-excel";
    public static final String COMPRESS = APPLICATION_PREFIX + "x-compress";
    public static final String MS_MEDIAVIEW = APPLICATION_PREFIX + "x-msmediaview";
    public static final String MS_DOWNLOAD = APPLICATION_PREFIX + "x-msdownload";
    public static final String SET_REGISTRATION_INITIATION = APPLICATION_PREFIX + "set-registration-initiation";
    public static final String POSTSCRIPT = APPLICATION_PREFIX + "postscript";
    public static final String MS_CLIP = APPLICATION_PREFIX + "x-msclip";
    public static final String HDF = APPLICATION_PREFIX + "x-hdf";
    public static final String MS_MONEY = APPLICATION_PREFIX + "x-msmoney";
    public static final String CDF = APPLICATION_PREFIX + "x-cdf";
    public static final String FRACTALS = APPLICATION_PREFIX + "fractals";
    public static final String LATEX = APPLICATION_PREFIX + "x-latex";
    public static final String MS_ACCESS = APPLICATION_PREFIX + "x-msaccess";
    public static final String PKI_CERT_STORE = APPLICATION_PREFIX + "vnd.ms-pkicertstore";
    public static final String INTERNET_SIGNUP = APPLICATION_PREFIX + "x-internet-signup";
    public static final String HTA = APPLICATION_PREFIX + "hta";
    public static final String MS_CARDFILE = APPLICATION_PREFIX + "x-mscardfile";
    /**
     * MS_WORD is "application/msword" with no vnd. or x- part, unlike MS_EXCEL and MS_POWERPOINT,
     * which use vnd.ms- subtypes.
     */
    public static final String MS_WORD = APPLICATION_PREFIX + "msword";
    public static final String GZIP = APPLICATION_PREFIX + "x-gzip";
    public static final String MAC_BINHEX = APPLICATION_PREFIX + "mac-binhex40";
    public static final String PKCS10 = APPLICATION_PREFIX + "pkcs10";
    public static final String IPHONE = APPLICATION_PREFIX + "x-iphone";
    public static final String OLESCRIPT = APPLICATION_PREFIX + "olescript";
    public static final String PICS_RULES = APPLICATION_PREFIX + "pics-rules";
    public static final String GTAR = APPLICATION_PREFIX + "x-gtar";
    public static final String PKIX_CRL = APPLICATION_PREFIX + "pkix-crl";
    public static final String MS_METAFILE = APPLICATION_PREFIX + "x-msmetafile";
    public static final String WINHLP = APPLICATION_PREFIX + "winhlp";
    public static final String MS_POWERPOINT = APPLICATION_PREFIX + "vnd.ms-powerpoint";
    public static final String DVI = APPLICATION_PREFIX + "x-dvi";
    /**
     * The four PKCS7 constants below differ only after "x-pkcs7-", so a startsWith test on that
     * text matches all of them.
     */
    public static final String PKCS12 = APPLICATION_PREFIX + "x-pkcs12";
    public static final String PKCS7_CERTIFICATES = APPLICATION_PREFIX + "x-pkcs7-certificates";
    public static final String PKCS7_CERT_REQ_RESP = APPLICATION_PREFIX + "x-pkcs7-certreqresp";
    public static final String PKCS7_MIME = APPLICATION_PREFIX + "x-pkcs7-mime";
    public static final String PKCS7_SIGNATURE = APPLICATION_PREFIX + "x-pkcs7-signature";
    public static final String SH = APPLICATION_PREFIX + "x-sh";
    public static final String SHAR = APPLICATION_PREFIX + "x-shar";
    public static final String SHOCKWAVE_FLASH = APPLICATION_PREFIX + "x-shockwave-flash";
    public static final String SV4CPIO = APPLICATION_PREFIX + "x-sv4cpio";
    public static final String SV4CRC = APPLICATION_PREFIX + "x-sv4crc";
    public static final String TAR = APPLICATION_PREFIX + "x-tar";
    public static final String TCL = APPLICATION_PREFIX + "x-tcl";
    public static final String TEX = APPLICATION_PREFIX + "x-tex";
    public static final String TEXINFO = APPLICATION_PREFIX + "x-texinfo";
    /**
     * TROFF is a prefix of TROFF_MAN, TROFF_ME and TROFF_MS, so a startsWith match on TROFF also
     * catches the three variants; equals tells them apart.
     */
    public static final String TROFF = APPLICATION_PREFIX + "x-troff";
    public static final String TROFF_MAN = APPLICATION_PREFIX + "x-troff-man";
    public static final String TROFF_ME = APPLICATION_PREFIX + "x-troff-me";
    public static final String TROFF_MS = APPLICATION_PREFIX + "x-troff-ms";
    /**
     * USTAR is "application/x-ustar". Every field is a constant, so new fields can be added in any
     * position without depending on declaration order.
     */
    public static final String USTAR = APPLICATION_PREFIX + "x-ustar";
}
