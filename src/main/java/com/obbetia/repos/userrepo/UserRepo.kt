/*
 * Declares the contract for user data: saved home and work addresses, profile, notification
 * settings, documents, push tokens, app version, session feedback, phone number changes and Alexa
 * linking. Most operations return a Flow of Result that callers collect for outcomes, while the
 * token and version calls are suspend functions returning plain values. Nearly every userId
 * parameter defaults to getUserId(), evaluated afresh on each call that omits it.
 */
package com.obbetia.repos.userrepo

import com.obbetia.common.datastore.models.User
import com.obbetia.network.models.request.AlexaRequest
import com.obbetia.network.models.response.AlexaResponse
import com.obbetia.network.models.response.BaseResponse
import com.obbetia.networkutils.Result
import com.midetia.coronalite.dataModels.requestModels.ChangePhoneNoResponse
import kotlinx.coroutines.flow.Flow
import okhttp3.RequestBody

interface UserRepo {
    fun getUserId(): String
    fun observeHomeAndWork(userId: String = getUserId()): Flow<Result<User.Locations>>
    fun updateHomeAndWork(
        userId: String = getUserId(),
        address: User.Locations.Address,
        isHome: Boolean,
    ): Flow<Result<Unit>>

    fun deleteHomeAndWork(
        userId: String = getUserId(), isHome: Boolean
    ): Flow<Result<Unit>>


    fun getUserDetails(userId: String = getUserId()): Flow<Result<User>>
    fun getUserNotifications(userId: String = getUserId()): Flow<Result<User.Settings.Notifications>>
    fun updateUserNotification(
        userId: String = getUserId(), status: Boolean, isChargingNotification: Boolean
    ): Flow<Result<Unit>>


    fun getDocuments(userId: String = getUserId()): Flow<Result<User.Documents>>

    fun uploadDocument(
        userId: String = getUserId(), documentType: String, requestFile: RequestBody
    ): Flow<Result<BaseResponse>>

    /**
     * Takes only a document key and no userId, so the key alone must identify the document.
     */
    fun deleteDocument(documentKey: Int): Flow<Result<BaseResponse>>

    suspend fun updateFcmToken(userId: String = getUserId(), fcmToken: String)

    suspend fun removeUserFCMToken(userId: String = getUserId())

    suspend fun getUserFCMTokenCount(userId: String = getUserId()): Long

    /**
     * Nullable, so callers must handle a missing stored version.
     */
    suspend fun getAppVersion(userId: String = getUserId()): String?

    suspend fun updateAppVersion(userId: String = getUserId(), appVersion: String = "10.2.1")


    /**
     * Both defaults are evaluated at call time, so omitting them requires getUserId() and
     * getScooterId() to return usable values then.
     */
    fun getSessionFeedbackData(userId: String = getUserId(), scooterId: String = getScooterId()): Flow<Result<User.SessionData>>

    fun changeMobileNumber(mobile: String): Flow<Result<ChangePhoneNoResponse>>
    //Alexa
    fun getAlexaCode(clientId: String, clientSecret: String): Flow<Result<AlexaResponse>>

    fun getScooterId(): String

    fun authorizeAlexa(alexaRequest: AlexaRequest): Flow<Result<BaseResponse>>
    fun observeAlexaStatus(userId: String = getUserId()): Flow<Result<Boolean>>


}
