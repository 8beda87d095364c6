/*
 * Declares the backend's HTTP endpoints for Retrofit. Each method maps to one request relative to
 * the configured base URL and returns a Call, which the caller executes or enqueues and whose body
 * is parsed into the declared response type. @Path values are substituted into the URL template,
 * @Body objects are serialized by the configured converter, @Field values are sent form-encoded,
 * and @Part/@PartMap values are sent as multipart. Ride-style operations repeat once per service:
 * with no prefix and under moto/, courier/ and cargo/. The URL prefix alone selects the service,
 * while request and response types stay the same.
 */
package com.quarora.api;

import com.quarora.ui.ConfirmationRide.model.AvailableDriverResponse;
import com.quarora.ui.ConfirmationRide.model.CreateRequestResponse;
import com.quarora.ui.ConfirmationRide.model.GetFareResponse;
import com.quarora.ui.ConfirmationRide.model.PaymentScucessResponse;
import com.quarora.ui.ConfirmationRide.model.PaymentSucessRequest;
import com.quarora.ui.ConfirmationRide.model.RouteMap;
import com.quarora.ui.ConfirmationRide.model.TaxiRequest;
import com.quarora.ui.ConfirmationRide.model.VehicleListResponse;
import com.quarora.ui.choosetimedateslot.model.SendTimeDetailsRequest;
import com.quarora.ui.confirmationHandyMan.model.HandyManFareRequest;
import com.quarora.ui.confirmationfood.model.AddMoreItemsRequest;
import com.quarora.ui.confirmationfood.model.FoodConfirmationResponse;
import com.quarora.ui.confirmationfood.model.PaymentFoodConfirmModel;
import com.quarora.ui.confirmationfood.model.PaymentFoodConfirmResponse;
import com.quarora.ui.confirmationfood.model.PaymentFoodModel;
import com.quarora.ui.confirmationfood.model.PaymentFoodResponse;
import com.quarora.ui.foodhome.model.FoodResponse;
import com.quarora.ui.foodhome.model.GroceryProductListResponse;
import com.quarora.ui.foodhome.model.ServiceListResponse;
import com.quarora.ui.handymanproviderdetails.model.HandyManTimingResponse;
import com.quarora.ui.history.model.HistoryResponse;
import com.quarora.ui.inbox.model.ChatHistory;
import com.quarora.ui.login.model.RegisterRequest;
import com.quarora.ui.login.model.RegisterResponse;
import com.quarora.ui.lookingdriverbooking.model.CommonResponse;
import com.quarora.ui.lookingdriverbooking.model.FirebaseUser;
import com.quarora.ui.lookingdriverbooking.model.PaynowResponse;
import com.quarora.ui.lookingdriverbooking.model.RideCompleteRequest;
import com.quarora.ui.lookingdriverbooking.presenter.NotificationStartTripResponse;
import com.quarora.ui.main.model.GetBannerResponse;
import com.quarora.ui.main.model.RideResponse;
import com.quarora.ui.map.model.GoogleApiPlacesResponse;
import com.quarora.ui.orderslist.model.OrderListResponse;
import com.quarora.ui.ordertracking.model.HandyManRating;
import com.quarora.ui.ordertracking.model.JobDetailsResponse;
import com.quarora.ui.ordertracking.model.OrderTrackingResponse;
import com.quarora.ui.otpverification.model.OtpVerificationResponse;
import com.quarora.ui.profile.model.ProfileResponse;
import com.quarora.ui.restarantdetails.model.AddCartRequest;
import com.quarora.ui.restarantdetails.model.FoodItemResponse;
import com.quarora.ui.restarantdetails.model.FoodModelRequest;
import com.quarora.ui.restarantdetails.model.IncrementDecrementCartRequest;
import com.quarora.ui.restarnt.model.ProviderResponse;
import com.quarora.ui.restarnt.model.RestarantResponse;
import com.quarora.ui.restarnt.model.ServiceProviderResponse;
import com.quarora.ui.restarnt.model.SubServiceResponse;
import com.quarora.ui.updateprofile.model.LogoutResponse;
import com.quarora.ui.updateprofile.model.ProfileUpdateResponse;

import java.util.HashMap;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.PartMap;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface ApiInterface {

    @GET("resend_otp/{mob}")
    Call<CommonResponse> resendOtp(@Path("mob") String mob);

    /**
     * The int version is written into the path as decimal text. Segment order is
     * version/user_type/device, matching the parameter order.
     */
    @GET("check_updation/{version}/{user_type}/{device}")
    Call<CommonResponse> checkForceUpdation(@Path("version") int version, @Path("user_type") String user_type, @Path("device") String device);

    @GET("handyman/service_list")
    Call<ServiceListResponse> getHandyManServiceList();

    /**
     * Five segments in fixed order: serviceId/lat/lng/time/date. Coordinates are strings, so the
     * caller's formatting goes into the URL unchanged.
     */
    @GET("handyman/provider_list/{serviceId}/{lat}/{lng}/{time}/{date}")
    Call<ServiceProviderResponse> getNearByProviderDetails(@Path("serviceId") String serviceId, @Path("lat") String lat, @Path("lng") String lng, @Path("time") String time, @Path("date") String date);

    @GET("handyman/service_wise_list/{service_id}")
    Call<SubServiceResponse> getSubServiceList(@Path("service_id") String service_id);

    /**
     * The request object is serialized into the body by the converter. The response is parsed as
     * HandyManTimingResponse.
     */
    @POST("handyman_cart")
    Call<HandyManTimingResponse> sendTimingDetails(@Body SendTimeDetailsRequest sendTimeDetailsRequest);

    /**
     * Despite the "get" name, this POSTs the fare request body and only gets a CommonResponse
     * back.
     */
    @POST("handyman_checkout")
    Call<CommonResponse> getHandyManFareDetails(@Body HandyManFareRequest handyManFareRequest);

    @GET("email_verify")
    Call<CommonResponse> verifyEmail();

    // Food services
    @GET("food/style_list/{country}")
    Call<FoodResponse> getFoodStyleList(@Path("country") String country);

    /**
     * The radius is a path string like the coordinates, so its units and format are whatever the
     * caller supplies.
     */
    @GET("food/provider_list/{style_id}/{lat}/{lng}/{radius}")
    Call<RestarantResponse> getRestarantLists(@Path("style_id") String style_id, @Path("lat") String lat, @Path("lng") String lng, @Path("radius") String radius);

    @GET("food_list/{provider_id}")
    Call<FoodItemResponse> getProductItem(@Path("provider_id") String provider_id);

    /**
     * Increase and reduce share one request type, and both answer with a refreshed
     * FoodItemResponse.
     */
    @POST("increase_cart_quantity")
    Call<FoodItemResponse> getDetailsIncrement(@Body IncrementDecrementCartRequest incrementDecrementCartRequest);

    @POST("reduce_cart_quantity")
    Call<FoodItemResponse> getDetailsDecrement(@Body IncrementDecrementCartRequest incrementDecrement);

    @POST("add_to_cart")
    Call<FoodItemResponse> addCart(@Body AddCartRequest addCartRequest);

    @POST("food/add_more_item")
    Call<FoodItemResponse> getFoodMoreItems(@Body AddMoreItemsRequest addMoreItemsRequest);

    /**
     * The cart request returns FoodConfirmationResponse, the same type that mart_cart uses.
     */
    @POST("food_cart")
    Call<FoodConfirmationResponse> getConfirmationDetails(@Body FoodModelRequest foodModelRequest);

    /**
     * Checkout and payment use separate request models (PaymentFoodModel, then
     * PaymentFoodConfirmModel) and separate response types.
     */
    @POST("food_checkout")
    Call<PaymentFoodResponse> getPaymentDetails(@Body PaymentFoodModel foodModel);

    @POST("food_payment")
    Call<PaymentFoodConfirmResponse> getPaymentConfirm(@Body PaymentFoodConfirmModel paymentFoodConfirmModel);

    // Grocery
    @GET("mart/product_list/{country}")
    Call<GroceryProductListResponse> getProductList(@Path("country") String country);

    /**
     * The mart item list reuses FoodItemResponse, so food and mart screens can parse items the
     * same way.
     */
    @GET("mart_list/{providerId}")
    Call<FoodItemResponse> getDrinksMartList(@Path("providerId") String providerId);

    @GET("mart/provider_list/{productId}/{lat}/{lng}/{radius}")
    Call<ProviderResponse> getProviderList(@Path("productId") String productId, @Path("lat") String lat, @Path("lng") String lng, @Path("radius") String radius);

    /**
     * The endpoints from here to mart_payment mirror the food cart, quantity and checkout calls
     * under mart paths, with identical request and response types.
     */
    @POST("mart_cart")
    Call<FoodConfirmationResponse> getMartList(@Body FoodModelRequest foodModelRequest);

    @POST("mart/add_more_item")
    Call<FoodItemResponse> getMartMoreItems(@Body AddMoreItemsRequest addMoreItemsRequest);

    @POST("mart/increase_cart_quantity")
    Call<FoodItemResponse> getDetailsIncrementMart(@Body IncrementDecrementCartRequest incrementDecrementCartRequest);

    @POST("mart/reduce_cart_quantity")
    Call<FoodItemResponse> getDetailsDecrementMart(@Body IncrementDecrementCartRequest incrementDecrement);

    @POST("mart/add_to_cart")
    Call<FoodItemResponse> addCartMart(@Body AddCartRequest addCartRequest);

    @POST("mart_checkout")
    Call<PaymentFoodResponse> getMarkPaymentDetails(@Body PaymentFoodModel foodModel);

    @POST("mart_payment")
    Call<PaymentFoodConfirmResponse> getMartPayment(@Body PaymentFoodConfirmModel paymentFoodConfirmModel);

    @GET("getbanner")
    Call<GetBannerResponse> getBanners();

    /**
     * All four vehicle-list calls take a country path segment and return VehicleListResponse; only
     * the URL differs.
     */
    @GET("get_taxi_vehicles/{country}")
    Call<VehicleListResponse> getTaxiVehicles(@Path("country") String country);

    @GET("get_moto_vehicles/{country}")
    Call<VehicleListResponse> getMotoVeicles(@Path("country") String country);

    @GET("get_courier_vehicles/{country}")
    Call<VehicleListResponse> getCourierVeicles(@Path("country") String country);

    @GET("get_cargo_vehicles/{country}")
    Call<VehicleListResponse> getCargoVeicles(@Path("country") String country);

    //Ride Api
    @POST("create-request")
    Call<CreateRequestResponse> createRequest(@Body TaxiRequest taxiRequest);

    //Ride Api
    @POST("moto/create-request")
    Call<CreateRequestResponse> createRequestMoto(@Body TaxiRequest taxiRequest);

    //Ride Api
    @POST("courier/create-request")
    Call<CreateRequestResponse> createRequestCourier(@Body TaxiRequest taxiRequest);

    //Ride Api
    @POST("cargo/create-request")
    Call<CreateRequestResponse> createRequestCargo(@Body TaxiRequest taxiRequest);

    /**
     * The fare calls mirror the create-request variants, with the same body type and a
     * GetFareResponse reply.
     */
    @POST("get-fare")
    Call<GetFareResponse> getFareDetails(@Body TaxiRequest taxiRequest);

    @POST("moto/get-fare")
    Call<GetFareResponse> getFareDetailsMoto(@Body TaxiRequest taxiRequest);

    @POST("courier/get-fare")
    Call<GetFareResponse> getFareDetailsCourier(@Body TaxiRequest taxiRequest);

    @POST("cargo/get-fare")
    Call<GetFareResponse> getFareDetailsCargo(@Body TaxiRequest taxiRequest);


    /**
     * The template placeholder is "id" but is bound to the request_id parameter; the unprefixed
     * variant is getDriverDetails below.
     */
    @GET("moto/get-available-drivers/{id}")
    Call<AvailableDriverResponse> getDriverDetailsMoto(@Path("id") String request_id);

    @GET("courier/get-available-drivers/{id}")
    Call<AvailableDriverResponse> getDriverDetailsCourier(@Path("id") String request_id);

    @GET("cargo/get-available-drivers/{id}")
    Call<AvailableDriverResponse> getDriverDetailsCargo(@Path("id") String request_id);


    @FormUrlEncoded
    @POST("paynow")
    Call<PaynowResponse> getPaynowDetails(@Field("request_id") String request_id, @Field("payment_type") String payment_type);

    @FormUrlEncoded
    @POST("moto/paynow")
    Call<PaynowResponse> getPaynowMotoDetails(@Field("request_id") String request_id, @Field("payment_type") String payment_type);

    @FormUrlEncoded
    @POST("courier/paynow")
    Call<PaynowResponse> getPaynowCourierDetails(@Field("request_id") String request_id, @Field("payment_type") String payment_type);

    @FormUrlEncoded
    @POST("cargo/paynow")
    Call<PaynowResponse> getPaynowCargoDetails(@Field("request_id") String request_id, @Field("payment_type") String payment_type);

    /**
     * Uses the same URL template as getStatus, but parses the reply as HistoryResponse; the first
     * segment is labelled id in the template and trip_type here.
     */
    @GET("service_status/{id}/{request_id}")
    Call<HistoryResponse> getHistory(@Path("id") String trip_type, @Path("request_id") String request_id);

    @GET("user/get_current_request")
    Call<RideResponse> getRideStatus();

    /**
     * The start_trip calls take only a request id and follow the usual prefix pattern.
     */
    @GET("start_trip/{request_id}")
    Call<NotificationStartTripResponse> getNotification(@Path("request_id") String request_id);

    @GET("moto/start_trip/{request_id}")
    Call<NotificationStartTripResponse> getNotificationMoto(@Path("request_id") String request_id);

    @GET("courier/start_trip/{request_id}")
    Call<NotificationStartTripResponse> getNotificationCourier(@Path("request_id") String request_id);

    @GET("cargo/start_trip/{request_id}")
    Call<NotificationStartTripResponse> getNotificationCargo(@Path("request_id") String request_id);

    /**
     * Rating and comments go out as form strings, so any numeric rating must be formatted by the
     * caller.
     */
    @FormUrlEncoded
    @POST("rate_provider")
    Call<RatingResponse> getRatingResponse(@Field("request_id") String request_id, @Field("rating") String rating, @Field("comments") String comments);

    @FormUrlEncoded
    @POST("moto/rate_provider")
    Call<RatingResponse> getRatingResponseMoto(@Field("request_id") String request_id, @Field("rating") String rating, @Field("comments") String comments);

    @FormUrlEncoded
    @POST("courier/rate_provider")
    Call<RatingResponse> getRatingResponseCourier(@Field("request_id") String request_id, @Field("rating") String rating, @Field("comments") String comments);

    @FormUrlEncoded
    @POST("cargo/rate_provider")
    Call<RatingResponse> getRatingResponseCargo(@Field("request_id") String request_id, @Field("rating") String rating, @Field("comments") String comments);

    @GET("get-available-drivers/{id}")
    Call<AvailableDriverResponse> getDriverDetails(@Path("id") String request_id);

    /**
     * The fixed query parameters in the template stay in place, and input is appended URL-encoded
     * as an extra query parameter.
     */
    @GET("place/autocomplete/json?sensor=false&key=YOUR_GOOGLE_API_KEY")
    Call<GoogleApiPlacesResponse> getGoogleApiPlacesResponse(@Query("input") String input);

    /**
     * The calls from here to get_chat_history carry no parameters beyond the path.
     */
    @GET("get_profile")
    Call<ProfileUpdateResponse> getProfile();

    @GET("logout")
    Call<LogoutResponse> logout();

    @GET("get_chat_list")
    Call<ChatHistory> getChatList();

    @GET("get_chat_history/{request_id}/{service_type}")
    Call<ChatHistory> getChat(@Path("request_id") String request_id, @Path("service_type") String service_type);

    /**
     * The id fills the file name in front of ".json", resolved against the base URL like the other
     * relative paths.
     */
    @GET("{id}.json")
    Call<FirebaseUser> getStatusRide(@Path("id") String id);

    @GET("status_tracking/{id}")
    Call<OrderListResponse> getStatusTracking(@Path("id") String id);


    /**
     * The leading slash makes this path absolute, so Retrofit resolves it against the base URL's
     * host and drops any path the base URL has.
     */
    @GET("/maps/api/directions/json?sensor=false&language=pt&key=YOUR_GOOGLE_API_KEY")
    Call<RouteMap> getRoute(@Query("origin") String origin, @Query("destination") String destination);

    //Multi part
    @Multipart
    @POST("save_profile")
    Call<ProfileResponse> profileSave(@PartMap HashMap<String, RequestBody> partMap,
                                      @Part MultipartBody.Part image);

    /**
     * Each map entry becomes a part named by its key. A null map makes Retrofit throw when the
     * call is built, and a null image part is left out.
     */
    @Multipart
    @POST("update_profile")
    Call<ProfileUpdateResponse> profileUpdate(@PartMap HashMap<String, RequestBody> partMap,
                                              @Part MultipartBody.Part image);

    //Ride Complete
    @POST("ride_complete")
    Call<CommonResponse> rideCompleted(@Body RideCompleteRequest rideCompleteRequest);


    @POST("moto/ride_complete")
    Call<CommonResponse> rideCompletedMoto(@Body RideCompleteRequest rideCompleteRequest);


    @POST("courier/ride_complete")
    Call<CommonResponse> rideCompletedCourier(@Body RideCompleteRequest rideCompleteRequest);


    @POST("cargo/ride_complete")
    Call<CommonResponse> rideCompletedCargo(@Body RideCompleteRequest rideCompleteRequest);


    /**
     * access_by and request_id are sent form-encoded. The reply is wrapped in FirebaseDetails,
     * whose request_data holds the details.
     */
    @FormUrlEncoded
    @POST("get-request-details")
    Call<FirebaseDetails> getDriversDetails(@Field("access_by") String access_by,
                                            @Field("request_id") String request_id);

    @FormUrlEncoded
    @POST("moto/get-request-details")
    Call<FirebaseDetails> getDriversDetailsMoto(@Field("access_by") String access_by,
                                                @Field("request_id") String request_id);

    @FormUrlEncoded
    @POST("courier/get-request-details")
    Call<FirebaseDetails> getDriversDetailsCourier(@Field("access_by") String access_by,
                                                   @Field("request_id") String request_id);

    @FormUrlEncoded
    @POST("cargo/get-request-details")
    Call<FirebaseDetails> getDriversDetailsCargo(@Field("access_by") String access_by,
                                                 @Field("request_id") String request_id);


    /**
     * Overloads the no-argument getBanners, adding a role path segment.
     */
    @GET("getbanner/{role}")
    Call<GetBannerResponse> getBanners(@Path("role") String type);

    @GET("service_status/{id}/{request_id}")
    Call<OrderTrackingResponse> getStatus(@Path("id") String id, @Path("request_id") String request_id);


    /**
     * Login and registration share one endpoint and request type.
     */
    @POST("user_login")
    Call<RegisterResponse> loginOrRegister(@Body RegisterRequest registerRequest);

    /**
     * Phone and OTP are sent as form fields; the reply is OtpVerificationResponse.
     */
    @FormUrlEncoded
    @POST("otp_verify")
    Call<OtpVerificationResponse> otpVerifiy(@Field("phone") String phone,
                                             @Field("otp") String otp);


    /**
     * Reports a payment result in the request body and gets PaymentScucessResponse back.
     */
    @POST("mt_paynow")
    Call<PaymentScucessResponse> getSucessResultPayment(@Body PaymentSucessRequest paymentSucessRequest);

    @GET("get_pictures/{id}")
    Call<JobDetailsResponse> getPictures(@Path("id") String id);

    /**
     * The handyman rating object is sent as the body, unlike the form-encoded rate_provider calls.
     */
    @POST("submit_rating")
    Call<CommonResponse> sendRating(@Body HandyManRating handyManRating);

}
