/*
 * Retrofit interface for the app's backend HTTP GET endpoints. Retrofit generates the
 * implementation, and each method returns a Call that does nothing until it is executed or
 * enqueued. Most paths carry a fixed dbname query built from the name constant, and Retrofit
 * appends each @Query argument as a further URL-encoded parameter. Responses are parsed into model
 * lists, single model objects or plain strings, while the ad-tracking endpoints return raw
 * response bodies. Several list endpoints page through results with an integer offset that the
 * caller supplies.
 */
package com.telvomex.bodovideo.service;

import com.telvomex.bodovideo.model.Ad;
import com.telvomex.bodovideo.model.Category;
import com.telvomex.bodovideo.model.Comment;
import com.telvomex.bodovideo.model.Favourite;
import com.telvomex.bodovideo.model.Setting;
import com.telvomex.bodovideo.model.Video;

import java.util.ArrayList;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface ApiService {

    /**
     * This must stay a compile-time constant because it is concatenated into annotation values. It
     * holds the same text as Util.DB_NAME, but the two are separate constants, so editing one
     * leaves the other unchanged.
     */
    String name = "telvomex_bodovideo";

    @GET("getCategories.php?dbname=" + name)
    Call<ArrayList<Category>> getCategories();

    @GET("getHomeVideos.php?dbname=" + name)
    Call<ArrayList<Video>> getHomeVideos(@Query("userid") String userid, @Query("offset") int offset,@Query("filter") String filter);


    @GET("getHDVideos.php?dbname=" + name)
    Call<ArrayList<Video>> getHDVideos(@Query("offset") int offset);

    @GET("getTrendingVideos.php?dbname=" + name)
    Call<ArrayList<Video>> getTrendingVideos(@Query("offset") int offset,@Query("filter") String filter);

    @GET("getLatestVideos.php?dbname=" + name)
    Call<ArrayList<Video>> getLatestVideos(@Query("offset") int offset,@Query("filter") String filter);

    /**
     * The history, favourite and suggested lookups use the numbered script variants and also send
     * the app's package name.
     */
    @GET("getHistoryVideos2.php?dbname=" + name)
    Call<ArrayList<Video>> getHistoryVideos(@Query("userid") String userid, @Query("offset") int offset,@Query("package") String packageName);

    @GET("getFavouriteVideos2.php?dbname=" + name)
    Call<ArrayList<Video>> getFavouriteVideos(@Query("userid") String userid,@Query("package") String packageName);

    @GET("getComments.php?dbname=" + name)
    Call<ArrayList<Comment>> getComments(@Query("userid") String userid, @Query("videoid") String videoid);

    /**
     * Returns a single Favourite object rather than a video list, the same response type as
     * setFavouriteVideo.
     */
    @GET("getSuggestedVideos2.php?dbname=" + name)
    Call<Favourite> getSuggestedVideos(@Query("userid") String userid, @Query("videoid") String videoid,@Query("categoryid") int categoryid,@Query("package") String packageName);

    @GET("setFavouriteVideo2.php?dbname=" + name)
    Call<Favourite> setFavouriteVideo(@Query("userid") String userid, @Query("videoid") String videoid,@Query("package") String packageName);

    @GET("insertUserVideo.php?dbname=" + name)
    Call<String> insertUserVideo(@Query("userid") String userid, @Query("videoid") String videoid, @Query("catid") String catid);

    @GET("addComment.php?dbname=" + name)
    Call<String> addComment(@Query("userid") String userid, @Query("comment") String comment, @Query("videoid") String videoid);

    @GET("getUserId.php?dbname=" + name)
    Call<String> getUserId(@Query("deviceid") String deviceid);

    @GET("getSearchVideos.php?dbname=" + name)
    Call<ArrayList<Video>> getSearchVideos(@Query("userid") String userid, @Query("keyword") String keyword,@Query("offset") int offset);

    @GET("getSettings.php?dbname=" + name)
    Call<Setting> getSettings(@Query("userid") String userid,@Query("count") int count);

    @GET("updateOnServerThatUserMadeAdFree.php?dbname=" + name)
    Call<String> updateOnServerThatUserMadeAdFree(@Query("userid") String userid);

    @GET("saveReview.php?dbname=" + name)
    Call<String> saveReview(@Query("userid") String userid, @Query("review") String review);

    @GET("getNotificationVideo.php?dbname=" + name)
    Call<Video> getNotificationVideo(@Query("userid") String userid);

    @GET("updateVideoError.php?dbname=" + name)
    Call<String> updateVideoError(@Query("reason") String reason, @Query("videoid") String videoid,@Query("userid") String userid);

    /**
     * The ad endpoints leave out the dbname parameter and use uid instead of userid. Their
     * ResponseBody is returned unparsed and must be closed by whoever reads it.
     */
    @GET("updateAdsSeen.php")
    Call<ResponseBody> updateAdsSeen(@Query("uid") String uid, @Query("package") String packageName,@Query("adid") String adid);

    @GET("getHomeVideosByCategoryId.php?dbname="+ name)
    Call<ArrayList<Video>> getHomeVideosByCategoryId(@Query("offset") int offset,@Query("categoryid") int categoryid,@Query("filter") String filter);

    @GET("getHomeVideosBySubCategoryId.php?dbname="+ name)
    Call<ArrayList<Video>> getHomeVideosBySubCategoryId(@Query("offset") int offset,@Query("subcategoryid") int subcategoryid,@Query("filter") String filter);

    @GET("updateBackAdsSeen.php")
    Call<ResponseBody> updateBackAdsSeen(@Query("uid") String uid, @Query("package") String packageName,@Query("adid") String adid);

    /**
     * Returns the parsed Ad model; this path also sends no dbname.
     */
    @GET("getAdsForVideoApp.php")
    Call<Ad> getAds(@Query("uid") String uid, @Query("package") String packageName);

}
