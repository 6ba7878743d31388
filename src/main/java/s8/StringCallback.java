/*
 * A single-method interface that delivers one String result and can be the target of a lambda.
 */
package s8;

@annotations.ApiSurface
public interface StringCallback {

    void onResult(String result);
}
