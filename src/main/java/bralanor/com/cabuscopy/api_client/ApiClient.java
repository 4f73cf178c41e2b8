package bralanor.com.cabuscopy.api_client;

import android.os.Handler;
import android.os.Looper;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The Retrofit client of the app's backend. Its base URL is the setting (system property)
 * "cabus.baseUrl", by default a server on this machine.
 */
public class ApiClient {
    private static final String BASE_URL_PROPERTY = "cabus.baseUrl";
    private static final String DEFAULT_BASE_URL = "http://127.0.0.1:8085/";

    private static Retrofit retrofit;
    private static String retrofitBaseUrl;

    /** The client, built again when the base URL setting has changed. */
    public static synchronized Retrofit getClient() {
        String baseUrl = System.getProperty(BASE_URL_PROPERTY, DEFAULT_BASE_URL);
        if (retrofit == null || !baseUrl.equals(retrofitBaseUrl)) {
            retrofit = new Retrofit.Builder()
                    .baseUrl(baseUrl)
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    // the screens' callbacks show dialogs: run them on the main thread
                    .callbackExecutor(command -> new Handler(Looper.getMainLooper()).post(command))
                    .build();
            retrofitBaseUrl = baseUrl;
        }
        return retrofit;
    }
}
