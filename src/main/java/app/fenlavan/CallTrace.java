/*
 * Collects timing and routing data for one OkHttp request, found again through the request's tag
 * keyed by CallTrace.class. The static lookups fetch the trace from a Call, an interceptor Chain
 * or a Retrofit call. Interceptors record nesting in interceptorTimeline, and the event listener
 * adds the hosts and IPs used. onCallStart or onCallFailed stamps the end time and hands the call
 * to CallRecorder. Each timing getter reads from transCall when it is enabled and from the current
 * CallDetail when it is not.
 */
package app.fenlavan;

import android.os.SystemClock;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.didiglobal.rabbit.stat.CallRecorder;
import com.didiglobal.rabbit.stat.TransCall;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import logging.TraceLogger;
import okhttp3.Call;
import okhttp3.EventListener;
import okhttp3.Interceptor;
import okhttp3.Request;

/**
 * trace for a single {@link Call#request()}
 */
public class CallTrace {
    public final String tag = CallTrace.class.getSimpleName();

    public final TransCall transCall = new TransCall();
    /**
     * The detail for the current attempt. It is created with a back-reference to this trace, and
     * its start and end are set through setStartTime and onCallStart.
     */
    public CallDetail detail = new CallDetail(this);
    public List<CallDetail> details = new ArrayList<>();

    /**
     * {@link Interceptor}耗时信息
     */
    public final InterceptorTimeline interceptorTimeline = new InterceptorTimeline();

    public long startTime;
    public long endTime;
    public long responseTime;
    public String method;
    public Request request;

    public EventListener eventListener;
    /**
     * Sets, so a host or IP reached more than once counts only once in getRetryCount.
     */
    public final Set<String> hosts = new HashSet<>();
    public final Set<String> ips = new HashSet<>();
    public boolean canceled;
    public int retryIndex;
    public boolean failed = false;

    @Nullable
    public static CallTrace fromCall(@NonNull Call call) {
        return call.request().tag(CallTrace.class);
    }

    @Nullable
    public static CallTrace fromChain(@NonNull Interceptor.Chain chain) {
        return chain.call().request().tag(CallTrace.class);
    }

    @Nullable
    public static CallTrace fromRetrofitCall(@NonNull retrofit2.Call<?> call) {
        return call.request().tag(CallTrace.class);
    }

    @NonNull
    public static CallTrace getOrCreate(@NonNull Interceptor.Chain chain) {
        CallTrace trace = chain.call().request().tag(CallTrace.class);
        return null == trace ? new CallTrace() : trace;
    }

    public void setEventListener(EventListener eventListener) {
        this.eventListener = eventListener;
    }

    /**
     * Despite its name, this records the end of the call. Once endTime is set, repeat calls do
     * nothing unless the call's cancel state now differs from the stored one, so a late
     * cancellation can stamp the end again.
     */
    public void onCallStart(Call call) {

        if (endTime != 0 && call.isCanceled() == canceled) {
            return;
        }

        detail.markEnd();
        // The first request seen is kept, so a later call object does not replace it.
        request = null == request ? call.request() : request;
        // 标志最新的网络请求时间
        endTime = SystemClock.uptimeMillis();

        this.method = request.method();
        transCall.setEndTime(endTime);
        canceled = call.isCanceled();
        CallRecorder.record(call, request);
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
        detail.setStartTime(startTime);
    }

    /**
     * The end is stamped before the exception is attached, so a failed attempt still gets an end
     * time and a CallRecorder entry.
     */
    public void onCallFailed(Call call, IOException e) {
        onCallStart(call);
        detail.setException(e);
    }

    public void onCallCanceled(@NonNull Call call) {
        canceled = true;
    }

    public void setResponseTime(long responseTime) {
        this.responseTime = responseTime;
    }

    /**
     * Counts the stored details, plus one when transCall holds a recording.
     */
    public int getTotalCount() {
        return details.size() + (transCall.isRecorded() ? 1 : 0);
    }

    /**
     * retry + redirect数量
     */
    public int getRetryCount() {
        // Takes the larger of the distinct host count and distinct IP count, less one. For
        // example, hosts {a, b} and ips {1, 2, 3} give max(1, 2) = 2. Empty sets give -1.
        return Math.max(hosts.size() - 1, ips.size() - 1);
    }

    public int getRetryIndex() {
        return retryIndex;
    }

    public void setRetryIndex(int retryIndex) {
        this.retryIndex = retryIndex;
    }

    public long getElapsed() {
        return transCall.isEnabled() ? transCall.getElapsed()
                : detail.getElapsedTiming().time;
    }

    /**
     * 网络请求时长duration
     */
    public long getDuration() {
        // Both times come from uptimeMillis. While onCallStart has not run, endTime is 0 and the
        // result is negative.
        return endTime - startTime;
    }

    /**
     * request耗时
     */
    public long getResponseDuration() {
        // Stays negative until setResponseTime has been called.
        return responseTime - startTime;
    }

    public boolean isFailed() {
        return failed;
    }

    public void setFailed(boolean failed) {
        this.failed = failed;
    }

    public long getReportedTime() {
        return transCall.isEnabled() ? transCall.getReportedTime()
                : detail.getReportedTiming().time;
    }

    public long getStartTime() {
        return startTime;
    }

    public long getEndTime() {
        return endTime;
    }

    public String getDescription() {
        return transCall.isEnabled() ? transCall.describe(startTime)
                : detail.describe(startTime);
    }

    @NonNull
    public List<CallDetail> getDetails() {
        return details;
    }

    public boolean hasTransCall() {
        return transCall.isEnabled();
    }

    @NonNull
    public CallDetail getDetail() {
        return detail;
    }

    public Request getRequest() {
        return request;
    }

    public String getMethod() {
        return method;
    }

    @NonNull
    public TransCall getTransCall() {
        return transCall;
    }

    public String getConnectionInfo() {
        return hasTransCall() ? transCall.getConnectionInfo() : detail.getConnectionInfo();
    }

    public void addHost(String host) {
        TraceLogger.log(tag, "hostRecord host = " + host);
        hosts.add(host);
    }

    public void addIp(String ip) {
        ips.add(ip);
    }

    public EventListener getEventListener() {
        return eventListener;
    }

    public boolean wasCanceled() {
        // && binds tighter than ||, so this is true when the flag is set, or when the detail's
        // exception has a message containing "Canceled".
        return canceled || null != detail.getException() && null != detail.getException().getMessage()
                && detail.getException().getMessage().contains("Canceled");
    }
}
