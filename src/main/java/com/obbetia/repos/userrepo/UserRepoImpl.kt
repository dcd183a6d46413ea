/*
 * Serves the signed-in user's data from two backends: the user's node in the Firebase Realtime
 * Database through FirebaseDBHelper, and HTTP endpoints for documents and Alexa linking wrapped by
 * SafeApiRequest. The user and scooter ids come from SessionManager, with no network call. Most
 * methods return cold Flows of Result, and the HTTP ones emit Loading and then one wrapped
 * response each time they are collected. The suspend methods handle the FCM token list and the app
 * version, log any exception, and return normally or with a fallback value instead of throwing.
 */
package com.obbetia.repos.userrepo

import com.obbetia.common.datastore.SessionManager
import com.obbetia.common.datastore.models.User
import com.obbetia.common.utils.APIEventName
import com.obbetia.firebase.realtimedb.DatabasePath
import com.obbetia.firebase.realtimedb.FirebaseDBHelper
import com.obbetia.firebase.realtimedb.child
import com.obbetia.firebase.realtimedb.deleteDataFlow
import com.obbetia.firebase.realtimedb.getData
import com.obbetia.repos.scooterrepo.observeRealtimeData
import com.obbetia.firebase.realtimedb.setData
import com.obbetia.network.api.AuthService
import com.obbetia.network.api.DocumentService
import com.obbetia.network.helpers.SafeApiRequest
import com.obbetia.network.models.request.AlexaRequest
import com.obbetia.network.models.response.AlexaResponse
import com.obbetia.network.models.response.BaseResponse
import com.obbetia.networkutils.KmmApiHelper
import com.obbetia.networkutils.Result
import com.obbetia.networkutils.apievents.AuthEvent
import com.midetia.coronalite.dataModels.requestModels.ChangePhoneNoRequest
import com.midetia.coronalite.dataModels.requestModels.ChangePhoneNoResponse
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.tasks.await
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import timber.log.Timber
import javax.inject.Inject

class UserRepoImpl @Inject constructor(
    private val kmmApiHelper: KmmApiHelper,
    private val sessionManager: SessionManager,
    private val firebaseDBHelper: FirebaseDBHelper,
    private val safeApiRequest: SafeApiRequest,
    internal val documentService: DocumentService,
    private val authService: AuthService
) : UserRepo {

    /**
     * Runs once per instance and only logs the user database reference at debug level.
     */
    init {
        Timber.d(firebaseDBHelper.getUserDb().toString())
    }

    /**
     * Both ids come from the current session object, so they reflect whatever session is active at
     * the time of the call.
     */
    override fun getUserId(): String = sessionManager.userSession.userId

    override fun getScooterId(): String = sessionManager.userSession.selectedScooterId

    /**
     * The number is wrapped in a ChangePhoneNoRequest inside an AuthEvent, and KmmApiHelper
     * produces the whole Flow.
     */
    override fun changeMobileNumber(mobile: String): Flow<Result<ChangePhoneNoResponse>> =
        kmmApiHelper.callKmmApi(AuthEvent.UpdateMobileNumber(ChangePhoneNoRequest(mobile)))

    override fun getUserDetails(userId: String): Flow<Result<User>> =
        firebaseDBHelper.getUserDb()?.child(userId).getData<User>()

    /**
     * Listens on the LOCATIONS child of this user's node, which is the parent of the HOME and WORK
     * children that updateHomeAndWork and deleteHomeAndWork change.
     */
    override fun observeHomeAndWork(userId: String): Flow<Result<User.Locations>> =
        firebaseDBHelper.let {
            it.observeRealtimeData<User.Locations>(it.getUserDb()?.child(userId).child(DatabasePath.LOCATIONS))
        }

    override fun uploadDocument(
        userId: String,
        documentType: String,
        requestFile: okhttp3.RequestBody
    ): Flow<Result<BaseResponse>> {
        // The file name is documentType followed by the millisecond clock, so uploading "passport"
        // at 1000 ms names the part "passport1000". This lets repeated uploads of one type get
        // different names.
        val docPart =
            MultipartBody.Part.createFormData(
                "doc",
                documentType + System.currentTimeMillis(),
                requestFile
            )
        //Convert to request body from string
        val userIdPart =
            userId.toRequestBody(MultipartBody.FORM)
        val docTypePart =
            documentType.toRequestBody(MultipartBody.FORM)
        // The parts are built when the method is called, but the request only runs when the Flow
        // is collected, and it runs again for each collector.
        return flow {
            emit(Result.Loading)
            emit(
                safeApiRequest.apiRequest(
                    APIEventName.DOCUMENT_UPLOAD,
                    { documentService.uploadDocument(docTypePart, userIdPart, docPart) }
                )
            )
        }
    }

    override fun getDocuments(userId: String): Flow<Result<User.Documents>> =
        firebaseDBHelper.let {
            // Reads from the DOCUMENTS child of the same user node that uploadDocument and
            // deleteDocument act on through the HTTP service.
            it.observeRealtimeData<User.Documents>(it.getUserDb()?.child(userId).child(DatabasePath.DOCUMENTS))
        }


    /**
     * Takes only the document's integer key, and the HTTP service is called with that key alone.
     */
    override fun deleteDocument(
        documentKey: Int
    ): Flow<Result<BaseResponse>> = flow {
        emit(Result.Loading)
        emit(
            safeApiRequest.apiRequest(
                APIEventName.DOCUMENT_DELETE,
                { documentService.deleteDocument(documentKey) }
            )
        )
    }

    override fun updateHomeAndWork(
        userId: String,
        address: User.Locations.Address,
        isHome: Boolean
    ): Flow<Result<Unit>> {
        // isHome picks the HOME or WORK child under LOCATIONS, so saving the home address targets
        // a different path from the work address.
        return firebaseDBHelper.getUserDb()?.child(userId).child(DatabasePath.LOCATIONS).child(
            if (isHome) DatabasePath.HOME else DatabasePath.WORK
        ).setData(address)
    }

    /**
     * Uses the same path choice as updateHomeAndWork, so a delete with isHome = false targets only
     * the WORK child.
     */
    override fun deleteHomeAndWork(userId: String, isHome: Boolean): Flow<Result<Unit>> =
        firebaseDBHelper.getUserDb()?.child(userId).child(DatabasePath.LOCATIONS)
            .child(if (isHome) DatabasePath.HOME else DatabasePath.WORK).deleteDataFlow()

    override fun getUserNotifications(userId: String): Flow<Result<User.Settings.Notifications>> =
        firebaseDBHelper.getUserDb()?.child(userId).child(DatabasePath.SETTINGS)
            .child(DatabasePath.NOTIFICATIONS).getData<User.Settings.Notifications>()


    /**
     * isChargingNotification picks the CHARGING child, and false picks NAVIGATION. The boolean
     * status is stored directly at that leaf.
     */
    override fun updateUserNotification(
        userId: String,
        status: Boolean,
        isChargingNotification: Boolean
    ): Flow<Result<Unit>> =
        firebaseDBHelper.getUserDb()?.child(userId).child(DatabasePath.SETTINGS)
            .child(DatabasePath.NOTIFICATIONS)
            .child(if (isChargingNotification) DatabasePath.CHARGING else DatabasePath.NAVIGATION)
            .setData(status)

    override suspend fun updateFcmToken(userId: String, fcmToken: String) {
        try {
            // A blank token returns before any database read.
            if (fcmToken.isBlank()) return
            // The read's one result is used. A failed read (offline, permission, a stored list
            // that does not decode) writes nothing, so the other devices' tokens stay. An absent
            // node comes back as a null value (a NullPointerException error, see toResult); the
            // list then starts empty and the token is written as a one-element list.
            val tokensList: MutableList<String> =
                when (val result = firebaseDBHelper.getUserDb()?.child(userId).child(DatabasePath.TOKENS)
                    .getData<List<String>>()
                    .firstOrNull { it !is Result.Loading }) {
                    is Result.Success -> result.data.toMutableList()
                    is Result.GenericError ->
                        if (result.exception is NullPointerException) mutableListOf() else return
                    else -> return
                }
            // The contains check stops a token from being added twice. A token that is already
            // present still leads to the unchanged list being written back.
            if (!tokensList.contains(fcmToken)) {
                tokensList.add(fcmToken)
            }
            // setValue's Task is not awaited, so the function can return before the write
            // finishes.
            firebaseDBHelper.getUserDb()?.child(userId).child(DatabasePath.TOKENS)
                ?.setValue(tokensList)
        } catch (e: Exception) {
            // Every exception is logged and swallowed, so callers get a normal return either way.
            Timber.e(e)
        }
    }

    override suspend fun getUserFCMTokenCount(userId: String): Long =
        try {
            // The count is the number of children under TOKENS, so a stored list ["a", "b"] gives
            // 2. A null anywhere in the chain makes !! throw, and the catch then returns 0.
            firebaseDBHelper.getUserDb()?.child(userId).child(DatabasePath.TOKENS)?.get()?.await()
                ?.childrenCount!!
        } catch (e: Exception) {
            Timber.e(e)
            0L
        }


    /**
     * A missing node yields null through takeIf. A stored value that is not a String fails the
     * cast, and the catch also returns null.
     */
    override suspend fun getAppVersion(userId: String): String? = try {
        firebaseDBHelper.getUserDb()?.child(userId).child(DatabasePath.APP_VERSION)?.get()?.await()
            ?.takeIf { it.exists() }
            ?.value as String?
    } catch (e: Exception) {
        Timber.e(e)
        null
    }

    override suspend fun removeUserFCMToken(userId: String) {
        try {
            // Removes the whole TOKENS node, which includes every token updateFcmToken added, not
            // just the current device's token.
            firebaseDBHelper.getUserDb()
                ?.child(userId)
                .child(DatabasePath.TOKENS)
                ?.removeValue()?.await()
        } catch (e: Exception) {
            Timber.e(e)
        }
    }

override suspend fun updateAppVersion(userId: String, appVersion: String) {
    try {
        // Unlike the token write, this write is awaited, so a failed write reaches the catch and
        // is logged.
        firebaseDBHelper.getUserDb()?.child(userId)
            .child(DatabasePath.APP_VERSION)
            ?.setValue(appVersion)?.await()
    } catch (e: Exception) {
        Timber.e(e)
    }
}

override fun getSessionFeedbackData(
    userId: String,
    scooterId: String
): Flow<Result<User.SessionData>> =
    firebaseDBHelper.let {
        // Listens on the single SESSION_FEEDBACK entry keyed by scooterId under this user.
        it.observeRealtimeData<User.SessionData>(it.getUserDb()?.child(userId).child(DatabasePath.SESSION_FEEDBACK)?.child(scooterId))
    }

/**
 * The client id and secret are passed straight to AuthService. The code it returns is intended for
 * the request that authorizeAlexa sends.
 */
override fun getAlexaCode(clientId: String, clientSecret: String): Flow<Result<AlexaResponse>> =
    flow {
        emit(Result.Loading)
        emit(
            safeApiRequest.apiRequest(
                APIEventName.ALEXA_CODE,
                { authService.getAlexaAuthorizationCode(clientId, clientSecret) }
            )
        )
    }

override fun authorizeAlexa(alexaRequest: AlexaRequest): Flow<Result<BaseResponse>> = flow {
    emit(Result.Loading)
    emit(
        safeApiRequest.apiRequest(
            APIEventName.ALEXA_AUTH,
            { authService.authorizeAlexa(alexaRequest) }
        )
    )
}

override fun observeAlexaStatus(userId: String): Flow<Result<Boolean>> =
    firebaseDBHelper.let {
        // Streams the boolean stored at APP, then VOICE_ASSISTANT, then ALEXA under the user node.
        it.observeRealtimeData<Boolean>(
            it.getUserDb()?.child(userId).child(DatabasePath.APP).child(DatabasePath.VOICE_ASSISTANT)
                .child(DatabasePath.ALEXA)
        )
    }
}
