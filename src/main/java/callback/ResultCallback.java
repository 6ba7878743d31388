/*
 * Callback for one asynchronous result: onSuccess with the data, or onFail with the exception.
 */
package callback;

/**
 * 异步结果回调：成功返回数据，失败返回异常
 */
public interface ResultCallback<T> {

    void onSuccess(T result);

    void onFail(Exception e);
}
