/*
 * Exercises the HTTP layer the way an app would, against the test server set up by AppTestBase.
 * Records is a service defined by the caller, and result() unwraps its Observable calls by
 * composing ResponseTransformer.result() and waiting for the stream to end. The first test logs
 * in, saves and reads through token-signed requests, then checks the refusal after the token is
 * removed. The second test feeds hand-built Response objects and errors straight into the
 * transformer.
 */
package com.milalia.fastdev;

import com.alibaba.fastjson.JSONObject;
import com.milalia.fastdev.base.BaseHttpRequester;
import com.milalia.fastdev.http.PageList;
import com.milalia.fastdev.http.rx.ApiException;
import com.milalia.fastdev.http.rx.Response;
import com.milalia.fastdev.http.rx.ResponseTransformer;
import com.milalia.utils.SPUtil;
import com.project.zhyapplication.AppTestBase;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import io.reactivex.Observable;
import io.reactivex.observers.TestObserver;

import okhttp3.ResponseBody;

import org.junit.Test;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

import static com.project.zhyapplication.UiDriver.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** A caller's own services through ApiManager (token and signature headers), ResponseTransformer, BaseHttpRequester. */
public class BaseHttpTest extends AppTestBase {

    /** A caller's service interface. */
    public interface Records {
        /**
         * The Observable endpoints return the Response envelope for result() to unwrap; categories
         * returns a raw Call so its body can be read as plain text.
         */
        @POST("error/save")
        Observable<Response<String>> save(@Body Map<String, String> body);

        @GET("error/records")
        Observable<Response<PageList<JSONObject>>> records(@Query("current") int current, @Query("size") int size, @Query("category") String category);

        @GET("dict/list")
        Call<ResponseBody> categories(@Query("dictType") String type);
    }

    /**
     * compose applies the transformer and test() subscribes at once. Waiting for termination lets
     * callers read values() or errors() without racing the request.
     */
    private static <T> TestObserver<T> result(Observable<Response<T>> call) {
        TestObserver<T> observer = call.compose(ResponseTransformer.result()).test();
        waitFor(() -> observer.isTerminated());
        return observer;
    }

    @Test
    public void callerReadsAndWritesThroughSignedRequests() throws Exception {
        // Logging in stores a token, which is added to every later request along with the
        // signature headers.
        loggedIn("13800000031", "pass1234", "王五");
        Map<String, String> exam = new HashMap<>();
        exam.put("category", "computer");
        exam.put("score", "85");
        exam.put("errorSet", "101,102");
        // The server checks the token and the MD5(MD5(body)) / MD5(MD5(query)) signatures.
        result(service(Records.class).save(exam)).assertValue("保存成功");
        // The record just saved is the only one in its category, so page 1 reports total 1 and the
        // score reads back as 85.
        PageList<JSONObject> page = result(service(Records.class).records(1, 10, "computer")).values().get(0);
        assertEquals(1, page.getTotal());
        assertEquals(85, page.getRecords().get(0).getIntValue("score"));
        // Without a token the request goes out unsigned and the server refuses it.
        SPUtil.removeKey("token");
        // With the token key removed from SPUtil, the server answers 503 and ResponseTransformer
        // turns that into an ApiException with the code and message.
        ApiException refused = (ApiException) result(service(Records.class).records(1, 10, "computer")).errors().get(0);
        assertEquals(503, (int) refused.getCode());
        assertEquals("TOKEN失效，请重新登录", refused.getMessage());

        // A separate BaseHttpRequester on the same base URL; execute() runs the call
        // synchronously, and the body is read once as a string.
        String text = new BaseHttpRequester(server.baseUrl()).create(Records.class).categories("major_type").execute().body().string();
        // The whole text is the assertion message, so a failure shows what came back.
        assertTrue(text, text.contains("计算机基础"));
    }

    /**
     * Builds an envelope by hand so the transformer can be tested without any server.
     */
    private static <T> Response<T> response(int code, String message, T data) {
        Response<T> response = new Response<>();
        response.setCode(code);
        response.setMessage(message);
        response.setData(data);
        return response;
    }

    @Test
    public void responsesBecomeDataOrApiExceptions() {
        // Code 200 with data emits the data itself.
        result(Observable.just(response(200, "ok", 42))).assertValue(42);
        // No data: the message stands in for it.
        result(Observable.just(response(200, "已删除", (String) null))).assertValue("已删除");
        // Any other code becomes an ApiException carrying the envelope's code and message, even
        // when data is present.
        ApiException refused = (ApiException) result(Observable.just(response(500, "余额不足", "x"))).errors().get(0);
        assertEquals(500, (int) refused.getCode());
        assertEquals("余额不足", refused.getMessage());
        Observable<Response<String>> broken = Observable.error(new IOException("连接超时"));
        // An upstream exception, here an IOException, also becomes an ApiException, with code 0
        // and the exception's message.
        ApiException failed = (ApiException) result(broken).errors().get(0);
        assertEquals(0, (int) failed.getCode());
        assertEquals("连接超时", failed.getMessage());
    }
}
