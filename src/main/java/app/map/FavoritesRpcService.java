/*
 * Declares the favorites HTTP calls as an RpcService interface whose annotations describe each
 * request to the RPC framework. The class-level path, interceptor and transporter apply to all
 * three methods, so each request goes to a sub-path under /fav. Every method serializes its map
 * argument with HttpBodySerializer and returns nothing directly. Results arrive through the
 * callback parameter, which is delivered on the main thread.
 */
package app.map;

import com.didi.map.certificateencryption.RootCATransporter;
import com.didi.map.nettransformation.UrlRpcInterceptorV2;
import com.didichuxing.foundation.gson.GsonDeserializer;
import com.didichuxing.foundation.io.StringDeserializer;
import com.didichuxing.foundation.net.rpc.http.HttpBodySerializer;
import com.didichuxing.foundation.rpc.RpcService;
import com.didichuxing.foundation.rpc.annotation.BodyParameter;
import com.didichuxing.foundation.rpc.annotation.Deserialization;
import com.didichuxing.foundation.rpc.annotation.Interception;
import com.didichuxing.foundation.rpc.annotation.Path;
import com.didichuxing.foundation.rpc.annotation.QueryParameter;
import com.didichuxing.foundation.rpc.annotation.Serialization;
import com.didichuxing.foundation.rpc.annotation.TargetThread;
import com.didichuxing.foundation.rpc.annotation.ThreadType;
import com.didichuxing.foundation.rpc.annotation.Transportation;
import com.sdk.poibase.model.common.RpcCommon;

import java.util.Map;

import app.rpc.RpcEndpoint;

@Path("/fav")
@Interception(UrlRpcInterceptorV2.class)
@Transportation(RootCATransporter.class)
public interface FavoritesRpcService extends RpcService {
    /**
     * Resolves to /fav/gets. The common map goes in the query string and the favorites map in the
     * body, and Gson parses the reply into RpcCommon.
     */
    @Path("/gets")
    @RpcEndpoint
    @Serialization(HttpBodySerializer.class)
    @Deserialization(GsonDeserializer.class)
    void fetchFavorites(@QueryParameter("") Map<String, Object> mapCommonParam, @BodyParameter("") Map<String, Object> mapFav
            , @TargetThread(ThreadType.MAIN) RpcService.Callback<RpcCommon> cmnCallback);

    /**
     * Unlike the other two calls, this one passes the reply on as a raw String through
     * StringDeserializer, with no Gson parsing.
     */
    @Path("/update")
    @RpcEndpoint
    @Serialization(HttpBodySerializer.class)
    @Deserialization(StringDeserializer.class)
    void updateFavorites(@BodyParameter("") Map<String, Object> mapFav
            , @TargetThread(ThreadType.MAIN) Callback<String> strCallback);

    /**
     * Posts to /fav/delete, and Gson maps the JSON reply onto DeleteFavoritesResult.
     */
    @Path("/delete")
    @RpcEndpoint
    @Serialization(HttpBodySerializer.class)
    @Deserialization(GsonDeserializer.class)
    void deleteFavorites(@BodyParameter("") Map<String, Object> mapFav
            , @TargetThread(ThreadType.MAIN) Callback<DeleteFavoritesResult> delCallback);


}
