/*
 * Declares each HTTP endpoint as a Retrofit method returning a Flowable, which sends its request
 * on subscription and emits the parsed envelope. Single-object calls return ApiResult and are
 * unwrapped by ApiResultTransformer. List pages return ApiNextResult, which
 * ApiNextResultTransformer keeps whole so the caller can read the next cursor. Calls about the
 * signed-in user add the access token as a header. The sign-up and login calls, the app info and
 * the FAQs go without it.
 */
package com.obsara.haoqi.api;

import com.obsara.haoqi.api.request.CommentLesson;
import com.obsara.haoqi.api.request.Data;
import com.obsara.haoqi.api.request.LearnCourse;
import com.obsara.haoqi.api.request.PlayCourse;
import com.obsara.haoqi.api.request.SubscribeCourse;
import com.obsara.haoqi.api.request.Text;
import com.obsara.haoqi.api.request.VerifyCode;
import com.obsara.haoqi.api.response.AnswerWorkResult;
import com.obsara.haoqi.api.response.ApiNextResult;
import com.obsara.haoqi.api.response.ApiResult;
import com.obsara.haoqi.api.response.AppInfo;
import com.obsara.haoqi.api.response.ConfirmOrderResult;
import com.obsara.haoqi.api.response.CourseGroupBuy;
import com.obsara.haoqi.api.response.CoursePresent;
import com.obsara.haoqi.api.response.CreateOrderResult;
import com.obsara.haoqi.api.response.IMMsg;
import com.obsara.haoqi.api.response.IsBind;
import com.obsara.haoqi.api.response.IsExist;
import com.obsara.haoqi.api.response.LoginUser;
import com.obsara.haoqi.api.response.MineUser;
import com.obsara.haoqi.api.response.MsgCount;
import com.obsara.haoqi.api.response.Success;
import com.obsara.haoqi.api.response.SystemMsg;
import com.obsara.haoqi.api.response.UpdatedUser;
import com.obsara.haoqi.api.response.UploadToken;
import com.obsara.haoqi.vo.CourseDetail;
import com.obsara.haoqi.vo.FAQuestion;
import com.obsara.haoqi.vo.LessonComment;
import com.obsara.haoqi.vo.LessonDetail;
import com.obsara.haoqi.vo.LessonWork;
import com.obsara.haoqi.vo.ListCourse;
import com.obsara.haoqi.vo.ListLesson;
import com.obsara.haoqi.vo.MyCourse;
import com.obsara.haoqi.vo.MyWork;
import com.obsara.haoqi.vo.OrderCourse;
import com.obsara.haoqi.vo.WorkBook;
import com.obsara.haoqi.vo.WrongBook;

import java.util.List;
import java.util.Map;

import io.reactivex.Flowable;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

/** The HaoQi REST API (Retrofit); "Data" bodies carry Encryptor-encrypted JSON, the access token travels in the "token" header. */
public interface ApiService {

    /**
     * Takes the phone number inside a Data body; none of the account calls up to bindPhoneWechat
     * send a token.
     */
    @POST("user/code")
    Flowable<ApiResult<Success>> createVerifyCode(@Body Data phone);

    @POST("user/code/verify")
    Flowable<ApiResult<Success>> verifyCode(@Body VerifyCode verifyCode);

    @POST("user/exist")
    Flowable<ApiResult<IsExist>> checkExist(@Body Data exist);

    /**
     * Unlike checkExist, the phone goes as a plain query parameter rather than inside a Data body.
     */
    @GET("user/bind")
    Flowable<ApiResult<IsBind>> checkPhoneBound(@Query("phone") String phone);

    /**
     * login and register share both types, a Data body in and LoginUser out.
     */
    @POST("user/login")
    Flowable<ApiResult<LoginUser>> login(@Body Data login);

    @POST("user/register")
    Flowable<ApiResult<LoginUser>> register(@Body Data login);

    @POST("user/password/reset")
    Flowable<ApiResult<Success>> resetPassword(@Body Data findPassword);

    /**
     * Sent without a token, unlike bindWechat just below, which needs one.
     */
    @POST("user/wechat/phone")
    Flowable<ApiResult<Success>> bindPhoneWechat(@Body Data phoneWechatBind);

    @POST("user/wechat")
    Flowable<ApiResult<Success>> bindWechat(@Header("token") String accessToken, @Body Data wechatBind);

    @POST("user/profile")
    Flowable<ApiResult<UpdatedUser>> updateUser(@Header("token") String accessToken, @Body Data updateUser);

    @GET("user/avatar/token")
    Flowable<ApiResult<UploadToken>> getUploadToken(@Header("token") String accessToken);

    @GET("user/mine")
    Flowable<ApiResult<MineUser>> getMineUser(@Header("token") String accessToken);

    @GET("app/info")
    Flowable<ApiResult<AppInfo>> getAppInfo();

    @GET("faqs")
    Flowable<ApiResult<List<FAQuestion>>> getFAQs();

    /**
     * Retrofit fills {faqId} from the argument, so each id gives its own request path.
     */
    @GET("faqs/{faqId}")
    Flowable<ApiResult<FAQuestion>> getFAQ(@Path("faqId") String faqId);

    @GET("messages/count")
    Flowable<ApiResult<MsgCount>> getMsgCount(@Header("token") String accessToken);

    /**
     * Takes a Text body rather than Data and answers with a single IMMsg.
     */
    @POST("messages/im")
    Flowable<ApiResult<IMMsg>> addImMsg(@Header("token") String accessToken, @Body Text text);

    /**
     * Paged. Pass a null cursor for the first page, since Retrofit leaves out null query values;
     * after that, pass the cursor from the previous ApiNextResult. size is sent as the page size.
     */
    @GET("messages/im")
    Flowable<ApiNextResult<List<IMMsg>>> getImMsgs(@Header("token") String accessToken, @Query("cursor") String cursor, @Query("size") int pageSize);

    @GET("messages/system")
    Flowable<ApiNextResult<List<SystemMsg>>> getSystemMsgs(@Header("token") String accessToken, @Query("cursor") String cursor, @Query("size") int pageSize);

    /**
     * Same paging as getImMsgs; getCommentsOfLesson further down returns the same LessonComment
     * pages for one lesson id.
     */
    @GET("comments/mine")
    Flowable<ApiNextResult<List<LessonComment>>> getLessonComments(@Header("token") String accessToken, @Query("cursor") String cursor, @Query("size") int pageSize);

    @GET("orders/course/{courseId}")
    Flowable<ApiResult<OrderCourse>> getOrderCourse(@Header("token") String accessToken, @Path("courseId") String courseId);

    /**
     * Both order calls send Data bodies and get distinct result types, CreateOrderResult and
     * ConfirmOrderResult.
     */
    @POST("orders")
    Flowable<ApiResult<CreateOrderResult>> createOrder(@Header("token") String accessToken, @Body Data createOrder);

    @POST("orders/confirm")
    Flowable<ApiResult<ConfirmOrderResult>> confirmOrder(@Header("token") String accessToken, @Body Data confirmOrder);

    @GET("orders/presents")
    Flowable<ApiNextResult<List<CoursePresent>>> getCoursePresents(@Header("token") String accessToken, @Query("cursor") String cursor, @Query("size") int pageSize);

    @GET("courses")
    Flowable<ApiNextResult<List<ListCourse>>> getCourses(@Header("token") String accessToken, @Query("cursor") String cursor, @Query("size") int pageSize);

    @GET("courses/mine")
    Flowable<ApiNextResult<List<MyCourse>>> getMyCourses(@Header("token") String accessToken, @Query("cursor") String cursor, @Query("size") int pageSize);

    /**
     * Comes out of ApiResultTransformer as a bare Integer.
     */
    @GET("courses/mine/count")
    Flowable<ApiResult<Integer>> getMyCourseCount(@Header("token") String accessToken);

    @GET("courses/{courseId}")
    Flowable<ApiResult<CourseDetail>> getCourseDetail(@Header("token") String accessToken, @Path("courseId") String courseId);

    /**
     * Not paged: the whole lesson list comes in one ApiResult.
     */
    @GET("courses/{courseId}/lessons")
    Flowable<ApiResult<List<ListLesson>>> getCourseLessons(@Header("token") String accessToken, @Path("courseId") String courseId);

    /**
     * subscribeCourse, playCourse, learnLesson and commentLesson take typed request objects
     * instead of Data, and each answers with Success.
     */
    @POST("courses/subscribe")
    Flowable<ApiResult<Success>> subscribeCourse(@Header("token") String accessToken, @Body SubscribeCourse subscribeCourse);

    @POST("courses/play")
    Flowable<ApiResult<Success>> playCourse(@Header("token") String accessToken, @Body PlayCourse playCourse);

    @GET("lessons/{lessonId}")
    Flowable<ApiResult<LessonDetail>> getLessonDetail(@Header("token") String accessToken, @Path("lessonId") String lessonId);

    @POST("lessons/learn")
    Flowable<ApiResult<Success>> learnLesson(@Header("token") String accessToken, @Body LearnCourse learnCourse);

    @GET("lessons/{lessonId}/comments")
    Flowable<ApiNextResult<List<LessonComment>>> getCommentsOfLesson(@Header("token") String accessToken, @Path("lessonId") String lessonId, @Query("cursor") String cursor, @Query("size") int pageSize);

    @POST("lessons/comment")
    Flowable<ApiResult<Success>> commentLesson(@Header("token") String accessToken, @Body CommentLesson commentLesson);

    @GET("lessons/{lessonId}/works")
    Flowable<ApiResult<List<LessonWork>>> getWorks(@Header("token") String accessToken, @Path("lessonId") String lessonId);

    /**
     * The map itself is the body, serialized by the converter of the Retrofit instance. The reply,
     * AnswerWorkResult, carries total and right counts.
     */
    @POST("lessons/{lessonId}/works")
    Flowable<ApiResult<AnswerWorkResult>> answerWorks(@Header("token") String accessToken, @Path("lessonId") String lessonId, @Body Map<String, Integer> answers);

    /**
     * Paged like the others, with an extra integer filter passed as a query value.
     */
    @GET("workbooks")
    Flowable<ApiNextResult<List<WorkBook>>> getWorkBooks(@Header("token") String accessToken, @Query("type") int type, @Query("cursor") String cursor, @Query("size") int pageSize);

    /**
     * Combines a path id, an integer status filter and the usual cursor and size paging.
     */
    @GET("workbooks/{bookId}/works")
    Flowable<ApiNextResult<List<MyWork>>> getBookWorks(@Header("token") String accessToken, @Path("bookId") String bookId, @Query("status") int workStatus, @Query("cursor") String cursor, @Query("size") int pageSize);

    @GET("wrongbooks")
    Flowable<ApiNextResult<List<WrongBook>>> getWrongBooks(@Header("token") String accessToken, @Query("cursor") String cursor, @Query("size") int pageSize);

    /**
     * Unlike getBookWorks, these works come unpaged as LessonWork, the type getWorks also returns.
     */
    @GET("wrongbooks/{bookId}/works")
    Flowable<ApiResult<List<LessonWork>>> getWrongWorks(@Header("token") String accessToken, @Path("bookId") String bookId);

    /**
     * Paged, with an integer status filter in the query like getWorkBooks.
     */
    @GET("orders/groups")
    Flowable<ApiNextResult<List<CourseGroupBuy>>> getGroupBuys(@Header("token") String accessToken, @Query("status") int status, @Query("cursor") String cursor, @Query("size") int pageSize);
}
