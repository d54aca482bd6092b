/*
 * Declares the Retrofit endpoints for the question bank and the wallet: topic lists by dictionary
 * type, random practice questions, saving practice results, the search balance, recharge, and
 * keyword search. Question calls return an ArrayList of PracticeModel inside a Response, and
 * wallet calls return a MyWalletModel.
 */
package com.project.zhyapplication.api;

import com.milalia.fastdev.http.rx.Response;
import com.project.zhyapplication.ui.myWallet.model.MyWalletModel;
import com.project.zhyapplication.ui.practice.model.PracticeModel;
import com.project.zhyapplication.ui.subjectTypeBank.model.SubjectTypeBankModel;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * Body maps are typed Map<String,String>, so every value, numbers included, must be passed as a
 * string before serialization. The Java parameter named category is sent under the query key
 * dictType.
 */
public interface SubjectService {

    /**
     * 获取专题题库数据
     */
    @GET("dict/list")
    Observable<Response<ArrayList<SubjectTypeBankModel>>> GetSubjectTypeList(@Query("dictType")String category);

    /**
     * 获取练习随机数据
     */
    @POST("question/random")
    Observable<Response<ArrayList<PracticeModel>>> GetPracticeList(@Body Map<String,String> request);

    /**
     * 提交练习数据
     */
    @POST("error/save")
    Observable<Response<String>> submitPractice(@Body Map<String,String> request);

    /**
     * 获取搜索余额
     */
    @GET("wallet/querySortNum")
    Observable<Response<MyWalletModel>> getSearchNum();

    /**
     * 钱包充值
     */
    @POST("wallet/recharge")
    Observable<Response<MyWalletModel>> walletRecharge(@Body Map<String,String> request);

    /**
     * 进行关键词搜索
     */
    @POST("question/search")
    Observable<Response<ArrayList<PracticeModel>>> getSearchList(@Body Map<String, String> map);
}
