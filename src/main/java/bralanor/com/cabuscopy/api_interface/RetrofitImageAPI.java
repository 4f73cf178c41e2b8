/*
 * Fetches one fixed image path relative to the base URL as raw bytes.
 */
package bralanor.com.cabuscopy.api_interface;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.GET;

public interface RetrofitImageAPI {

    @GET("gurudwara-2314.jpg")
    Call<ResponseBody> getImageDetails();
}
