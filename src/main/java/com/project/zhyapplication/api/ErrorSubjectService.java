/*
 * Declares the Retrofit endpoints for mistake-question data: questions paged within one record,
 * records paged by category, and all mistake questions paged by category. Each call returns an
 * RxJava Observable that sends the request only when subscribed and parses the body into a
 * Response wrapping a PageList.
 */
package com.project.zhyapplication.api;

import com.milalia.fastdev.http.PageList;
import com.milalia.fastdev.http.rx.Response;
import com.project.zhyapplication.ui.errorType.model.RecordModel;
import com.project.zhyapplication.ui.practice.model.PracticeModel;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.Query;

public interface ErrorSubjectService {

    /**
     * 获取错题数据
     */
    @GET("error/data")
    Observable<Response<PageList<PracticeModel>>> GetErrorSubjectList(
            @Query("current") Integer current,
            @Query("size") Integer size,
            @Query("recordId") Integer recordId
    );
    /**
     * 获取错题记录数据
     */
    @GET("error/records")
    Observable<Response<PageList<RecordModel>>> GetErrorRecordsList(
            @Query("current") Integer current,
            @Query("size") Integer size,
            @Query("category") String category
    );

    /**
     * 获取所有错题数据
     */
    @GET("error/AllData")
    Observable<Response<PageList<PracticeModel>>> GetAllErrorSubjectList(
            @Query("current") Integer current,
            @Query("size") Integer size,
            @Query("category") String category
    );
}
