package dns;

import androidx.annotation.NonNull;

import java.util.List;

/**
 * 外部提供配置
 */
public interface DnsInput {
    /** 请求地址  */
    String getUrl();

    /** uid  */
    String getUid();

    /** dns 阻塞 hosts  */
    @NonNull
    List<String> getBlackHosts();

    /** 需要提前解析的 hosts  */
    @NonNull
    List<String> getPreHosts();

    /**
     * 功能是否开启
     */
    boolean isAllowed();
}
