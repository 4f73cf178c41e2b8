/*
 * Declares the app's HTTP endpoints for Retrofit, which builds an implementation from these
 * annotations at runtime. Each method maps to one server path, resolved against the base URL set
 * where the Retrofit instance is built. Callers pass plain strings, and most methods send them as
 * a form-encoded POST body. They get back a Call that does nothing until it is executed or
 * enqueued, and the registered converter parses the reply, usually into a list of one model type.
 * Several methods share a path and differ only in the fields they send or the model they parse
 * into.
 */
package bralanor.com.cabuscopy.api_interface;

import bralanor.com.cabuscopy.getter_setter.AddRide_Response;
import bralanor.com.cabuscopy.getter_setter.BannerListResponse;
import bralanor.com.cabuscopy.getter_setter.CartMiniBalanceResponse;
import bralanor.com.cabuscopy.getter_setter.Error_msg_response;
import bralanor.com.cabuscopy.getter_setter.Error_msg_response_with_OTP;
import bralanor.com.cabuscopy.getter_setter.FAQResponse;
import bralanor.com.cabuscopy.getter_setter.GetStateListResponse;
import bralanor.com.cabuscopy.getter_setter.GetVersionResponse;
import bralanor.com.cabuscopy.getter_setter.HolidayMark_Response;
import bralanor.com.cabuscopy.getter_setter.IntroSlideResponse;
import bralanor.com.cabuscopy.getter_setter.LoginResponse;
import bralanor.com.cabuscopy.getter_setter.NotificationListResponse;
import bralanor.com.cabuscopy.getter_setter.Refer_CabUs_Ride_response;
import bralanor.com.cabuscopy.getter_setter.RideDetailByWalletIdResponse;
import bralanor.com.cabuscopy.getter_setter.RidePlan_DateWise_Response;
import bralanor.com.cabuscopy.getter_setter.RideSummary_CartList_Response;
import bralanor.com.cabuscopy.getter_setter.TotalScheduleRideResponse;
import bralanor.com.cabuscopy.getter_setter.Totaluserbalance_Response;
import bralanor.com.cabuscopy.getter_setter.UserBalanceResponse;
import bralanor.com.cabuscopy.getter_setter.UserProfileResponse;
import bralanor.com.cabuscopy.getter_setter.WalletSummaryResponse;
import bralanor.com.cabuscopy.getter_setter.Withdraw_response;

import io.reactivex.Observable;

import java.util.ArrayList;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

/**
 * No path starts with a slash, so each is appended to the base URL's own path; a leading slash
 * would resolve from the host root instead. A returned Call runs only once, so retrying needs
 * clone().
 */
public interface ApiInterface {

    /**
     * Sends mobile and passcode as form fields. The reply is parsed as a list of LoginResponse, so
     * callers read the result from its elements rather than from a single object.
     */
    @FormUrlEncoded
    @POST("login")
    Call<ArrayList<LoginResponse>> login(
            @Field("mobile") String mobile,
            @Field("passcode") String passcode);

    /**
     * Hits the same sendOtp path as sendOtp below. Only the key differs, email here and mobile
     * there, and type is passed through unchanged in both.
     */
    @FormUrlEncoded
    @POST("sendOtp")
    Call<ArrayList<Error_msg_response_with_OTP>> sendOtpToEmail(
            @Field("email") String email,
            @Field("type") String type);

    @FormUrlEncoded
    @POST("sendOtp")
    Call<ArrayList<Error_msg_response_with_OTP>> sendOtp(
            @Field("mobile") String mobile,
            @Field("type") String type);

    @FormUrlEncoded
    @POST("verifyOtpViaEmail")
    Call<ArrayList<Error_msg_response>> verifyOtpViaEmail(
            @Field("email") String email,
            @Field("otp") String otp);

    /**
     * Unlike verifyOtpViaEmail, this sends a type field alongside the mobile number and code.
     */
    @FormUrlEncoded
    @POST("verifyOtp")
    Call<ArrayList<Error_msg_response>> verifyOtp(
            @Field("mobile") String mobile,
            @Field("otp") String otp,
            @Field("type") String type);


    /**
     * All nine fields are positional Strings, so swapping two arguments still compiles but sends
     * the values under the wrong keys. Retrofit leaves a null argument out of the body instead of
     * sending it empty.
     */
    @FormUrlEncoded
    @POST("register")
    Call<ArrayList<LoginResponse>> register(
            @Field("first_name") String first_name,
            @Field("last_name") String last_name,
            @Field("email") String email,
            @Field("mobile") String mobile,
            @Field("passcode") String passcode,
            @Field("referral_code") String referral_code,
            @Field("city") String city,
            @Field("state") String state,
            @Field("from_type") String from_type);


    @FormUrlEncoded
    @POST("checkEmail")
    Call<ArrayList<Error_msg_response>> checkEmail(
            @Field("email") String email);

    @FormUrlEncoded
    @POST("checkMobileNo")
    Call<ArrayList<Error_msg_response>> checkMobileNo(
            @Field("mobile") String mobile);

    /**
     * Identifies the account by user_id and resends the whole set of editable fields, not only the
     * ones that changed.
     */
    @FormUrlEncoded
    @POST("editProfile")
    Call<ArrayList<Error_msg_response>> editProfile(
            @Field("user_id") String user_id,
            @Field("first_name") String first_name,
            @Field("last_name") String last_name,
            @Field("email") String email,
            @Field("mobile") String mobile,
            @Field("city") String city,
            @Field("state") String state);

    @FormUrlEncoded
    @POST("walletSummary")
    Call<ArrayList<WalletSummaryResponse>> walletSummary(
            @Field("user_id") String user_id);

    /**
     * The type value selects what the server summarises; the reply uses the same model as cartList
     * and getAllRoutineRide1.
     */
    @FormUrlEncoded
    @POST("rideSummary")
    Call<ArrayList<RideSummary_CartList_Response>> rideSummary(
            @Field("user_id") String user_id,
            @Field("type") String type);

    /**
     * A plain GET with no parameters, so nothing but the path is sent.
     */
    @GET("getVersion")
    Call<ArrayList<GetVersionResponse>> getVersion();


    @GET("Getstates")
    Call<ArrayList<GetStateListResponse>> Getstates();

    @FormUrlEncoded
    @POST("userBalance")
    Call<ArrayList<UserBalanceResponse>> userBalance(
            @Field("user_id") String user_id);

    /**
     * The key here is userid with no underscore, unlike user_id in userBalance, and the server
     * receives whichever key is written.
     */
    @FormUrlEncoded
    @POST("Totaluserbalance")
    Call<ArrayList<Totaluserbalance_Response>> totaluserbalance(
            @Field("userid") String userid);


    /**
     * Every value, including amount, is a String, so the caller decides the number format before
     * sending.
     */
    @FormUrlEncoded
    @POST("addMoney")
    Call<ArrayList<Withdraw_response>> addMoney(
            @Field("user_id") String user_id,
            @Field("name") String name,
            @Field("description") String description,
            @Field("currency") String currency,
            @Field("amount") String amount);



    /**
     * Same addMoney path as above, with rideid added as the first field to tie the payment to a
     * ride.
     */
    @FormUrlEncoded
    @POST("addMoney")
    Call<ArrayList<Withdraw_response>> addMoneyWithRideId(
            @Field("rideid") String rideid,
            @Field("user_id") String user_id,
            @Field("name") String name,
            @Field("description") String description,
            @Field("currency") String currency,
            @Field("amount") String amount);


    @FormUrlEncoded
    @POST("cancelRide")
    Call<ArrayList<Error_msg_response>> cancelRide(
            @Field("user_id") String user_id,
            @Field("ride_id") String ride_id);

    @FormUrlEncoded
    @POST("checkoutCartRide")
    Call<ArrayList<Error_msg_response>> checkoutCartRide(
            @Field("user_id") String user_id);


    /**
     * Keyed only by order_refno, with no user field in the body.
     */
    @FormUrlEncoded
    @POST("deleteCartRide")
    Call<ArrayList<Withdraw_response>> deleteCartRide(
            @Field("order_refno") String order_refno);

    /**
     * The Java names morning_evening and return_morning_evening go out under the keys
     * pickuptiming_type and return_timing_type, and only the key reaches the server. Coordinates
     * are Strings, so their decimal form comes from the caller.
     */
    @FormUrlEncoded
    @POST("addRide")
    Call<ArrayList<AddRide_Response>> addRide(
            @Field("user_id") String user_id,
            @Field("ride_type") String ride_type,
            @Field("no_of_cabs") String no_of_cabs,
            @Field("way_type") String way_type,
            @Field("first_name") String first_name,
            @Field("last_name") String last_name,
            @Field("mobile") String mobile,
            @Field("pickup_latitude") String pickup_latitude,
            @Field("pickup_longitude") String pickup_longitude,
            @Field("dropoff_latitude") String dropoff_latitude,
            @Field("dropoff_longitude") String dropoff_longitude,
            @Field("start_date") String start_date,
            @Field("end_date") String end_date,
            @Field("days_type") String days_type,
            @Field("pickup_time") String pickup_time,
            @Field("returnpickup_time") String returnpickup_time,
            @Field("pickuptiming_type") String morning_evening,
            @Field("return_timing_type") String return_morning_evening,
            @Field("pickup_address") String pickup_address,
            @Field("dropoff_address") String dropoff_address,
            @Field("days_name") String days_name);



    /**
     * Names the cart row by ride_cart_id plus change_status instead of a user id. The remaining
     * twenty fields follow addRide's order exactly.
     */
    @FormUrlEncoded
    @POST("editCartRide")
    Call<ArrayList<Error_msg_response>> editCartRide(
            @Field("ride_cart_id") String ride_cart_id,
            @Field("change_status") String change_status,
            @Field("ride_type") String ride_type,
            @Field("no_of_cabs") String no_of_cabs,
            @Field("way_type") String way_type,
            @Field("first_name") String first_name,
            @Field("last_name") String last_name,
            @Field("mobile") String mobile,
            @Field("pickup_latitude") String pickup_latitude,
            @Field("pickup_longitude") String pickup_longitude,
            @Field("dropoff_latitude") String dropoff_latitude,
            @Field("dropoff_longitude") String dropoff_longitude,
            @Field("start_date") String start_date,
            @Field("end_date") String end_date,
            @Field("days_type") String days_type,
            @Field("pickup_time") String pickup_time,
            @Field("returnpickup_time") String returnpickup_time,
            @Field("pickuptiming_type") String morning_evening,
            @Field("return_timing_type") String return_morning_evening,
            @Field("pickup_address") String pickup_address,
            @Field("dropoff_address") String dropoff_address,
            @Field("days_name") String days_name);



    /**
     * Adds holiday_marked_date and final_amount to addRide's field set and names the user with the
     * key userid.
     */
    @FormUrlEncoded
    @POST("editRide")
    Call<ArrayList<Error_msg_response>> editRide(
            @Field("userid") String userid,
            @Field("ride_id") String ride_id,
            @Field("ride_type") String ride_type,
            @Field("no_of_cabs") String no_of_cabs,
            @Field("way_type") String way_type,
            @Field("first_name") String first_name,
            @Field("last_name") String last_name,
            @Field("mobile") String mobile,
            @Field("pickup_latitude") String pickup_latitude,
            @Field("pickup_longitude") String pickup_longitude,
            @Field("dropoff_latitude") String dropoff_latitude,
            @Field("dropoff_longitude") String dropoff_longitude,
            @Field("start_date") String start_date,
            @Field("end_date") String end_date,
            @Field("days_type") String days_type,
            @Field("pickup_time") String pickup_time,
            @Field("returnpickup_time") String returnpickup_time,
            @Field("pickuptiming_type") String morning_evening,
            @Field("return_timing_type") String return_morning_evening,
            @Field("pickup_address") String pickup_address,
            @Field("dropoff_address") String dropoff_address,
            @Field("holiday_marked_date") String holiday_marked_date,
            @Field("days_name") String days_name,
            @Field("final_amount") String final_amount);


    /**
     * Takes the same parameter list as editRide but posts to a different path, so choosing one or
     * the other picks the server-side handling.
     */
    @FormUrlEncoded
    @POST("editRideNew")
    Call<ArrayList<Error_msg_response>> editRideNew(
            @Field("userid") String userid,
            @Field("ride_id") String ride_id,
            @Field("ride_type") String ride_type,
            @Field("no_of_cabs") String no_of_cabs,
            @Field("way_type") String way_type,
            @Field("first_name") String first_name,
            @Field("last_name") String last_name,
            @Field("mobile") String mobile,
            @Field("pickup_latitude") String pickup_latitude,
            @Field("pickup_longitude") String pickup_longitude,
            @Field("dropoff_latitude") String dropoff_latitude,
            @Field("dropoff_longitude") String dropoff_longitude,
            @Field("start_date") String start_date,
            @Field("end_date") String end_date,
            @Field("days_type") String days_type,
            @Field("pickup_time") String pickup_time,
            @Field("returnpickup_time") String returnpickup_time,
            @Field("pickuptiming_type") String morning_evening,
            @Field("return_timing_type") String return_morning_evening,
            @Field("pickup_address") String pickup_address,
            @Field("dropoff_address") String dropoff_address,
            @Field("holiday_marked_date") String holiday_marked_date,
            @Field("days_name") String days_name,
            @Field("final_amount") String final_amount);



    @Multipart
    @POST("updateProfileImage")
    Call<ArrayList<Error_msg_response>> updateProfileImage(
            @Part("user_id") RequestBody user_id,
            @Part MultipartBody.Part profile_image);


    /**
     * Posts to the same getAllRoutineRide path as getAllRoutineRide below but parses the reply
     * into the cart-list model. Which one to call depends on the model the caller needs.
     */
    @FormUrlEncoded
    @POST("getAllRoutineRide")
    Call<ArrayList<RideSummary_CartList_Response>> getAllRoutineRide1(
            @Field("user_id") String user_id);

    @FormUrlEncoded
    @POST("getAllRoutineRideByDate")
    Call<ArrayList<RidePlan_DateWise_Response>> getAllRoutineRideByDate(
            @Field("user_id") String user_id);


    /**
     * Same path and field as getAllRoutineRide1, with the reply read as HolidayMark_Response
     * entries.
     */
    @FormUrlEncoded
    @POST("getAllRoutineRide")
    Call<ArrayList<HolidayMark_Response>> getAllRoutineRide(
            @Field("user_id") String user_id);


    /**
     * Marks one ride on one date by sending user, date and ride together.
     */
    @FormUrlEncoded
    @POST("holidayMarked")
    Call<ArrayList<Error_msg_response>> holidayMarked(
            @Field("user_id") String user_id,
            @Field("date") String date,
            @Field("ride_id") String ride_id);

    /**
     * Sends the same three fields as holidayMarked; only the path differs.
     */
    @FormUrlEncoded
    @POST("discountinueRide")
    Call<ArrayList<Error_msg_response>> discountinueRide(
            @Field("user_id") String user_id,
            @Field("date") String date,
            @Field("ride_id") String ride_id);



    @FormUrlEncoded
    @POST("getRideDetailByWalletId")
    Call<ArrayList<RideDetailByWalletIdResponse>> getRideDetailByWalletId(
            @Field("user_id") String user_id,
            @Field("wallet_id") String wallet_id);



    /**
     * Sends only the user id, with no amount.
     */
    @FormUrlEncoded
    @POST("encash")
    Call<ArrayList<Error_msg_response>> encash(
            @Field("user_id") String user_id);



    /**
     * Unlike encash, this carries an amount as a String chosen by the caller.
     */
    @FormUrlEncoded
    @POST("withdrawlRequest")
    Call<ArrayList<Withdraw_response>> withdrawlRequest(
            @Field("user_id") String user_id,
            @Field("amount") String amount);


    /**
     * Posts to the rideSummaryByDate path without the ride_type field.
     */
    @FormUrlEncoded
    @POST("rideSummaryByDate")
    Call<ArrayList<RidePlan_DateWise_Response>> rideSummary1(
            @Field("user_id") String user_id,
            @Field("type") String type);


    /**
     * Same path as rideSummary1, adding the dateType argument under the key ride_type.
     */
    @FormUrlEncoded
    @POST("rideSummaryByDate")
    Call<ArrayList<RidePlan_DateWise_Response>> rideSummaryByDate(
            @Field("user_id") String user_id,
            @Field("type") String type,
            @Field("ride_type") String dateType);



    @FormUrlEncoded
    @POST("referCabRide")
    Call<ArrayList<Refer_CabUs_Ride_response>> referCabRide(
            @Field("user_id") String user_id);


    /**
     * The reason and comment strings go out as given, in separate fields.
     */
    @FormUrlEncoded
    @POST("helpDesk")
    Call<ArrayList<Error_msg_response>> helpDesk(
            @Field("user_id") String user_id,
            @Field("reason") String reason,
            @Field("comment") String comment);

    @FormUrlEncoded
    @POST("cartList")
    Call<ArrayList<RideSummary_CartList_Response>> cartList(
            @Field("user_id") String user_id);


    /**
     * Returns a list of CartMiniBalanceResponse for the user, from its own path separate from
     * cartList.
     */
    @FormUrlEncoded
    @POST("getCartMiniBalance")
    Call<ArrayList<CartMiniBalanceResponse>> getCartMiniBalance(
            @Field("user_id") String user_id);



    @FormUrlEncoded
    @POST("userProfile")
    Call<ArrayList<UserProfileResponse>> userProfile(
            @Field("user_id") String user_id);

    /**
     * A POST with no parameters and no form encoding, so Retrofit sends an empty request body.
     */
    @POST("introSlideList")
    Call<ArrayList<IntroSlideResponse>> introSlideList();

    /**
     * Like introSlideList, this is a bodiless POST that returns a list.
     */
    @POST("bannerList")
    Call<ArrayList<BannerListResponse>> bannerList();


   /**
    * Sends profile extras such as gender, date of birth, location and GST number, keyed by
    * user_id, separately from editProfile.
    */
   @FormUrlEncoded
   @POST("updateUserInfo")
   Call<ArrayList<Error_msg_response>> updateUserInfo(
           @Field("user_id") String user_id,
           @Field("gender") String gender,
           @Field("dob") String dob,
           @Field("location") String location,
           @Field("gst_no") String gst_no);

   @FormUrlEncoded
   @POST("notificationList")
   Call<ArrayList<NotificationListResponse>> notificationList(
           @Field("user_id") String user_id);


    /**
     * Takes the same user and date fields as totalScheduleRide but posts to another path and
     * parses the reply into the ride-summary model.
     */
    @FormUrlEncoded
    @POST("totalPlannedRide")
    Call<ArrayList<RideSummary_CartList_Response>> totalPlannedRide(
            @Field("user_id") String user_id,
            @Field("date") String date);


    @FormUrlEncoded
    @POST("totalScheduleRide")
    Call<ArrayList<TotalScheduleRideResponse>> totalScheduleRide(
            @Field("user_id") String user_id,
            @Field("date") String date);

    /**
     * Both passcode values are sent as given, and nothing here checks that they match.
     */
    @FormUrlEncoded
    @POST("changePasscode")
    Call<ArrayList<Error_msg_response>> changePasscode(
            @Field("mobile") String mobile,
            @Field("new_passcode") String new_passcode,
            @Field("confirm_passcode") String confirm_passcode);

    /**
     * The email-keyed twin of changePasscode, sending the same two passcode fields.
     */
    @FormUrlEncoded
    @POST("changePasscodeViaEmail")
    Call<ArrayList<Error_msg_response>> changePasscodeViaEmail(
            @Field("email") String email,
            @Field("new_passcode") String new_passcode,
            @Field("confirm_passcode") String confirm_passcode);

    /**
     * Returns an RxJava Observable of a single model, not a Call of a list. The request starts on
     * subscribe, and it needs an RxJava2 call adapter registered on the Retrofit instance.
     */
    @FormUrlEncoded
    @POST("showAlertRide")
    Observable<Error_msg_response> showAlertRide(
             @Field("user_id") String user_id);



    /**
     * Another bodiless POST; despite the path, no data is sent and the FAQ list comes back.
     */
    @POST("addFaq")
    Call<ArrayList<FAQResponse>> addFaq();
}
