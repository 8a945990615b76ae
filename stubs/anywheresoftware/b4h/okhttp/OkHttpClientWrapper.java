// Stand-in for the B4A OkHttp library's client, request and response objects; the HTTP work is done
// by the real com.squareup.okhttp3:okhttp. Events: "<event>_responsesuccess(response, taskId)",
// "<event>_responseerror(response, reason, statusCode, taskId)" and, from GetAsynchronously,
// "<event>_streamfinish(success, taskId)", each posted to the main thread of the given BA.
package anywheresoftware.b4h.okhttp;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Credentials;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class OkHttpClientWrapper extends AbsObjectWrapper<OkHttpClient> {
    private static final AtomicInteger inFlight = new AtomicInteger();
    private String eventName;

    /** Requests executed whose last event (error or stream finish) has not been posted yet. */
    public static int requestsInFlight() {
        return inFlight.get();
    }

    public void Initialize(String eventName) {
        this.eventName = eventName.toLowerCase(BA.cul);
        setObject(new OkHttpClient());
    }

    public void Execute(BA ba, OkHttpRequest request, int taskId) {
        execute(ba, request.build(), request.getTimeout(), taskId);
    }

    /** Sends the user name and password with basic authentication. */
    public void ExecuteCredentials(BA ba, OkHttpRequest request, int taskId, String user, String password) {
        Request r = request.build().newBuilder().header("Authorization", Credentials.basic(user, password)).build();
        execute(ba, r, request.getTimeout(), taskId);
    }

    private void execute(final BA ba, Request request, int timeout, final int taskId) {
        OkHttpClient client = getObject().newBuilder().connectTimeout(timeout, TimeUnit.MILLISECONDS)
                .readTimeout(timeout, TimeUnit.MILLISECONDS).writeTimeout(timeout, TimeUnit.MILLISECONDS).build();
        inFlight.incrementAndGet();
        final OkHttpClientWrapper sender = this;
        client.newCall(request).enqueue(new Callback() {
            public void onFailure(Call call, IOException e) {
                OkHttpResponse res = new OkHttpResponse();
                ba.raiseEventFromDifferentThread(sender, null, 0, eventName + "_responseerror", false,
                        new Object[]{res, e.toString(), -1, taskId});
                res.done();
            }

            public void onResponse(Call call, Response response) {
                final OkHttpResponse res = new OkHttpResponse();
                res.setObject(response);
                if (response.isSuccessful()) {
                    ba.raiseEventFromDifferentThread(sender, null, 0, eventName + "_responsesuccess", false,
                            new Object[]{res, taskId});
                    // After the event: a response that the app did not stream is closed and no longer counted.
                    BA.handler.post(new Runnable() {
                        public void run() {
                            if (!res.streaming)
                                res.Release();
                        }
                    });
                    return;
                }
                try {
                    res.errorResponse = response.body() == null ? "" : response.body().string();
                } catch (IOException e) {
                    res.errorResponse = "";
                }
                response.close();
                ba.raiseEventFromDifferentThread(sender, null, 0, eventName + "_responseerror", false,
                        new Object[]{res, response.message(), response.code(), taskId});
                res.done();
            }
        });
    }

    /**
     * Only GET and POST with a byte array can be set up in this stub, while the B4A OkHttpRequest
     * also offers others such as InitializePut2, InitializeDelete and SetHeader.
     */
    public static class OkHttpRequest extends AbsObjectWrapper<Request.Builder> {
        private String method;
        private byte[] data;
        private String contentType;
        private int timeout = 30000;

        private void init(String url, String method, byte[] data) {
            setObject(new Request.Builder().url(url));
            this.method = method;
            this.data = data;
        }

        public void InitializeGet(String url) {
            init(url, "GET", null);
        }

        public void InitializePost2(String url, byte[] data) {
            init(url, "POST", data);
        }

        public void SetContentType(String contentType) {
            this.contentType = contentType;
        }

        public int getTimeout() {
            return timeout;
        }

        public void setTimeout(int milliseconds) {
            timeout = milliseconds;
        }

        Request build() {
            MediaType type = MediaType.parse(contentType == null ? "application/octet-stream" : contentType);
            RequestBody body = data == null ? null : RequestBody.create(data, type);
            return getObject().method(method, body).build();
        }
    }

    public static class OkHttpResponse extends AbsObjectWrapper<Response> {
        private String errorResponse = "";
        private final AtomicBoolean counted = new AtomicBoolean(true);
        volatile boolean streaming;

        /** The body of a failed response ("" for a successful one or one that never came). */
        public String getErrorResponse() {
            return errorResponse;
        }

        public void Release() {
            if (getObject() != null)
                getObject().close();
            done();
        }

        void done() {
            if (counted.getAndSet(false))
                inFlight.decrementAndGet();
        }

        /** Copies the body to out on another thread, then raises "<event>_streamfinish(success, taskId)". */
        public void GetAsynchronously(final BA ba, String eventName, final OutputStream out, final boolean closeWhenDone, final int taskId) {
            streaming = true;
            final String event = eventName.toLowerCase(BA.cul) + "_streamfinish";
            final OkHttpResponse sender = this;
            Thread t = new Thread(new Runnable() {
                public void run() {
                    boolean success = false;
                    try {
                        InputStream in = getObject().body().byteStream();
                        byte[] buf = new byte[8192];
                        int n;
                        while ((n = in.read(buf)) > 0)
                            out.write(buf, 0, n);
                        if (closeWhenDone)
                            out.close();
                        success = true;
                    } catch (Exception e) {
                        ba.setLastException(e);
                        if (closeWhenDone)
                            try {
                                out.close();
                            } catch (IOException ignored) {
                                // the failure is already recorded
                            }
                    } finally {
                        getObject().close();
                    }
                    ba.raiseEventFromDifferentThread(sender, null, 0, event, false, new Object[]{success, taskId});
                    done();
                }
            }, "okhttp-stream-" + taskId);
            t.setDaemon(true);
            t.start();
        }
    }
}
