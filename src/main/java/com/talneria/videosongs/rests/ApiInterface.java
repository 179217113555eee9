/*
 * Declares the server's GET endpoints for Retrofit, each relative to RestAdapter.baseUrl with its
 * arguments sent as query parameters. Each method returns an unstarted Call that the caller
 * enqueues and may cancel.
 */
package com.talneria.videosongs.rests;

import com.talneria.videosongs.callbacks.CallbackCategories;
import com.talneria.videosongs.callbacks.CallbackCategoryDetails;
import com.talneria.videosongs.callbacks.CallbackListVideo;
import com.talneria.videosongs.callbacks.CallbackVideoDetail;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface ApiInterface {

    @GET("api/get_posts/")
    Call<CallbackListVideo> getVideos(
            @Query("page") int page,
            @Query("count") int count,
            @Query("order") String order,
            @Query("api_key") String apiKey
    );

    /**
     * id is the category's id; page and count select which slice of its videos comes back.
     */
    @GET("api/get_category_posts/")
    Call<CallbackCategoryDetails> getCategoryVideos(
            @Query("id") String id,
            @Query("page") int page,
            @Query("count") int count,
            @Query("order") String order,
            @Query("api_key") String apiKey
    );

    /**
     * The only endpoint here sent without an api_key parameter.
     */
    @GET("api/get_post_detail/")
    Call<CallbackVideoDetail> getVideoDetail(
            @Query("id") String id
    );

    @GET("api/get_category_index/")
    Call<CallbackCategories> getAllCategories(
            @Query("api_key") String apiKey
    );

    /**
     * ActivitySearch starts page at 1 and asks for 20 results per page.
     */
    @GET("api/get_search_results/")
    Call<CallbackListVideo> getSearchPosts(
            @Query("search") String search,
            @Query("page") int page,
            @Query("count") int count,
            @Query("api_key") String apiKey
    );

}
