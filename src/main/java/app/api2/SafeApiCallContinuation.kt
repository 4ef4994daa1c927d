/*
 * Runs one API call and folds every outcome into an ApiResult, so callers never see an exception
 * or a raw Retrofit response. Success requires HTTP success, a non-null body and a body status of
 * exactly 200; only then is the payload mapped through onSuccess. Backend errors keep their
 * status, message and dataError; HTTP errors keep the HTTP code; missing bodies and thrown errors
 * all become code -1.
 */
package app.api2

import app.billing.model.ApiResult
import app.billing.model.BaseResponse
import app.billing.model.ResultStatus
import java.io.IOException
import retrofit2.HttpException
import retrofit2.Response
import timber.log.Timber

suspend fun <T: Any, R: Any> safeApiCall(
    block: suspend () -> Response<BaseResponse<T>>,
    onSuccess: (T) -> R
) : ApiResult<R> {
    return try {
        val retrofitResponse = block()

        // HTTP failures such as 404 or 500 land in the outer else with that code as the status.
        if(retrofitResponse.isSuccessful) {
            val baseResponse = retrofitResponse.body()
            return if(baseResponse != null) {
                // A 2xx response can still carry a backend error, e.g. status 401 in the body,
                // which is passed through with its message and dataError.
                if(baseResponse.status == 200) {
                    // An exception thrown by onSuccess is caught below and reported as a -1 error.
                    val result = onSuccess(baseResponse.data)

                    val apiResult = ApiResult<R>(
                        ResultStatus.SUCCESS,
                        result,
                        200,
                        null,
                        null
                    )
                    return apiResult;
                } else {
                    val apiResult = ApiResult<R>(
                        ResultStatus.ERROR,
                        null,
                        baseResponse.status,
                        baseResponse.message,
                        baseResponse.dataError
                    )
                    return apiResult;
                }
            } else {
                // An empty body on a successful HTTP reply is reported as -1, the same code used
                // for thrown errors.
                val apiResult = ApiResult<R>(
                    ResultStatus.ERROR,
                    null,
                    -1,
                    "Something went wrong",
                    null
                )
                apiResult
            }
        } else {
            val apiResult = ApiResult<R>(
                ResultStatus.ERROR,
                null,
                retrofitResponse.code(),
                "Something went wrong",
                null
            )
            return apiResult;
        }
    } catch (e: Throwable) {
        Timber.e(e)
        // All three branches build the same -1 result; the split only lets the exception types be
        // told apart later.
        return when(e) {
            is IOException -> {
                val apiResult = ApiResult<R>(
                    ResultStatus.ERROR,
                    null,
                    -1,
                    "Something went wrong",
                    null
                )
                return apiResult;
            }
            is HttpException -> {
                val apiResult = ApiResult<R>(
                    ResultStatus.ERROR,
                    null,
                    -1,
                    "Something went wrong",
                    null
                )
                return apiResult;
            }
            else -> {
                val apiResult = ApiResult<R>(
                    ResultStatus.ERROR,
                    null,
                    -1,
                    "Something went wrong",
                    null
                )
                return apiResult;
            }
        }
    }
}
